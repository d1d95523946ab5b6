package com.pelvefen.mhp;

import com.pelvefen.mhp.xml.test.OptionType;
import com.pelvefen.mhp.xml.test.ParameterType;
import com.pelvefen.mhp.xml.test.QuestionGroupType;
import com.pelvefen.mhp.xml.test.QuestionType;
import com.pelvefen.mhp.xml.test.TestConfiguration;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeSupport;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
* Test Bean ...
*/
public class Test extends Component implements TestElement
{
  /** Default class name for questions */
  private String questionsDefaultClassName;
  /** Default class name for questions group container */
  private String questionGroupsDefaultClassName;
  /** Default class name for options */
  private String optionsDefaultClassName;

  /** Common parameters for all questions */
  private List questionsCommonParameters;
  /** Common parameters for all question groups */
  private List questionGroupsCommonParameters;
  /** Common parameters for all options */
  private List optionsCommonParameters;

  private int minimumCorrectAnswers;

  /** Questions */
  private Vector questions;
  /** Question groups */
  private Vector questionGroups;

  /** Support to fire events of property change */
  private PropertyChangeSupport changes = new PropertyChangeSupport(this);

  /** Parent test manager */
  private TestManager testManager;

  /** Listeners */
  private Vector listeners;
  /** First container of questions */
  private Container questionsContainer;

  private String configurationFile = "";

  private JAXBContext jc;
  private TestConfiguration conf;

  private ClassLoader loader;

  public Test()
  {
    questionsDefaultClassName = null;
    optionsDefaultClassName = null;
    questionsCommonParameters = null;
    optionsCommonParameters = null;
    minimumCorrectAnswers = 0;

    loader = ClassLoader.getSystemClassLoader();

    listeners = new Vector();

    try
    {
      jc = JAXBContext.newInstance("com.pelvefen.mhp.xml.test");
      conf = null;
    }catch(Exception ex){ex.printStackTrace();}
  }

  public String getConfigurationFile()
  {
    return configurationFile;
  }

  public void setConfigurationFile(String s)
  {
    String old = configurationFile;

    if (s == null ? old == null : s.equals(old)) return;

    Vector oldGroups = questionGroups;
    questions = new Vector();
    questionGroups = new Vector();

    try
    {

      if ((s != null) && (! s.equals("")))
      {
        URL url = new URL(s);
        URLConnection con = url.openConnection();

        Unmarshaller u = jc.createUnmarshaller();
        u.setValidating(true);
        InputStream in = con.getInputStream();
        try
        {
          conf = (TestConfiguration)u.unmarshal(in);
        }finally
        {
          in.close();
        }

        questionsDefaultClassName = conf.getQuestionsDefaultClassName();
        questionGroupsDefaultClassName = conf.getQuestionGroupsDefaultClassName();
        optionsDefaultClassName = conf.getOptionsDefaultClassName();
        questionsCommonParameters = conf.getQuestionsCommonParameters();
        questionGroupsCommonParameters = conf.getQuestionGroupsCommonParameters();
        optionsCommonParameters = conf.getOptionsCommonParameters();
        minimumCorrectAnswers = new Integer(conf.getMinimumCorrectAnswers()).intValue();

        //Read question groups
        List groupList = conf.getQuestionGroup();
        for (int i=0 ; i<groupList.size() ; i++)
        {
          QuestionGroupType qgt = (QuestionGroupType)groupList.get(i);

          String groupContainerClassName = qgt.getClassName();
          QuestionGroupContainer groupContainer;

          if ((groupContainerClassName == null) || (groupContainerClassName.equals("")))
          {
            if ((questionGroupsDefaultClassName != null) && (! questionGroupsDefaultClassName.equals("")))
            {
              Class groupContainerClass = loader.loadClass(questionGroupsDefaultClassName);
              groupContainer = (QuestionGroupContainer)groupContainerClass.newInstance();
            }else
            {
              groupContainer = new QuestionGroupContainer();
            }
          }else
          {
            Class groupContainerClass = loader.loadClass(groupContainerClassName);
            groupContainer = (QuestionGroupContainer)groupContainerClass.newInstance();
          }

          //Common parameters for question groups
          if (questionGroupsCommonParameters!=null) applyParameters(groupContainer,questionGroupsCommonParameters);

          //Parameters for this group configuration
          if (qgt.getParameters()!=null) applyParameters(groupContainer,qgt.getParameters());

          //Read questions
          List questionList = qgt.getQuestion();
          for (int j=0 ; j<questionList.size() ; j++)
          {
            QuestionType qt = (QuestionType)questionList.get(j);

            //If class is not specified then use default
            String questionClassName = qt.getClassName();
            if ((questionClassName == null) || (questionClassName.equals(""))) questionClassName = questionsDefaultClassName;

            Class questionClass = loader.loadClass(questionClassName);
            TestQuestion q = (TestQuestion)questionClass.newInstance();

            //Common parameters for questions
            if (questionsCommonParameters!=null) applyParameters(q,questionsCommonParameters);

            //Parameters for this question configuration
            if (qt.getParameters()!=null) applyParameters(q,qt.getParameters());

            //Minimum correct options for question
            q.setMinimumCorrectOptionsToTick(qt.getMinimumCorrectOptionsToTick());

            if (qt.getAllowMultipleSelection().equals("yes")) q.setAllowMultipleSelection(true);

            Container optionsContainer = q.getOptionsContainer();
            if (optionsContainer == null) throw new Exception("Container for options not configured in Question class "+questionClassName);

            //Read options
            List optionList = qt.getOption();
            for (int k=0 ; k<optionList.size() ; k++)
            {
              OptionType ot = (OptionType)optionList.get(k);

              //If class is not specified then use default
              String optionClassName = ot.getClassName();
              if ((optionClassName == null) || (optionClassName.equals(""))) optionClassName = optionsDefaultClassName;

              Class optionClass = loader.loadClass(optionClassName);
              TestOption o = (TestOption)optionClass.newInstance();

              //Common parameters for options
              if (optionsCommonParameters!=null) applyParameters(o,optionsCommonParameters);

              //Parameters for this option configuration
              if (ot.getParameters()!=null) applyParameters(o,ot.getParameters());

              if (ot.getCorrect().equals("yes")) o.setCorrect(true);
              o.setOwnerQuestion(q);

              addComponentToContainer(o, optionsContainer, new Integer(k).toString());
            }

            addComponentToContainer(q, groupContainer.getQuestionsContainer(), new Integer(j).toString());

            questions.add(q);
          }

          questionGroups.add(groupContainer);
        }

        if (questionsContainer != null)
        {
          for (int i=0 ; oldGroups != null && i<oldGroups.size() ; i++)
          {
            questionsContainer.remove((Component)oldGroups.get(i));
          }
          for (int i=0 ; i<questionGroups.size() ; i++)
          {
            addComponentToContainer((Component)questionGroups.get(i), questionsContainer, new Integer(i).toString());
          }
        }

        for (int i=0 ; i<listeners.size() ; i++)
        {
          TestListener c = (TestListener)listeners.get(i);
          c.testInitialized(new TestEvent(this));
        }

        configurationFile = s;
        firePropertyChange("configurationFile", old, s);
      }
    }catch(Exception ex){ex.printStackTrace();}
  }

  /**
  * Get the container where the questions groups have been added
  * @return the questions groups container
  */
  public Container getQuestionsContainer()
  {
    return questionsContainer;
  }

  /**
  * Set the container where the questions groups will be added
  * @param c the container to use
  */
  public void setQuestionsContainer(Container c)
  {
    if (c == questionsContainer) return;

    Container old = questionsContainer;
    questionsContainer = c;

    if (questionGroups!=null)
    {
      for (int i=0 ; i<questionGroups.size() ; i++)
      {
        addComponentToContainer((Component)questionGroups.get(i), questionsContainer, new Integer(i).toString());
      }
    }

    firePropertyChange("questionsContainer", old, c);
  }

  /**
  * Add a component to a container with the given constraints
  */
  private void addComponentToContainer(Component cmp, Container cnt, String constraints)
  {
    cnt.add(cmp, constraints);
  }

  private Component getByName(Container c, String name)
  {
    for (int i=0 ; i<c.getComponentCount() ; i++)
    {
      Component cmp = c.getComponent(i);

      if (name.equals(cmp.getName())) return cmp;

      if (cmp instanceof Container)
      {
        Component cmp2 = getByName((Container)cmp,name);
        if (cmp2 != null) return cmp2;
      }
    }

    return null;
  }

  private void applyParameters(Container c, List params) throws Exception
  {
    for (int i=0 ; i<params.size() ; i++)
    {
      ParameterType pt = (ParameterType)params.get(i);
      String name = pt.getComponentName();
      String property = pt.getProperty();
      String value = pt.getValue();

      String methodName = "set"+property.substring(0,1).toUpperCase()+property.substring(1);
      Component cmp = getByName(c, name);
      Method mth = cmp.getClass().getMethod(methodName, new Class[]{String.class});
      Object[] temp = new Object[] {value};
      mth.invoke(cmp, temp);
    }
  }


  /**
  * Get the minimum necessary correct answers to approve the test
  * @return the minimum correct answers
  */
  public int getMinimumCorrectAnswers()
  {
    return minimumCorrectAnswers;
  }

  /**
  * Set the minimum necessary correct answers to approve the test
  * @param i the minimum correct answers
  */
  public void setMinimumCorrectAnswers(int i)
  {
    int old = minimumCorrectAnswers;
    minimumCorrectAnswers = i;
    firePropertyChange("minimumCorrectAnswers", new Integer(old), new Integer(i));
  }


  /**
  * Check answers of the test and notify the listeners of the result
  */
  public void checkAnswers()
  {
    if (isPassed())
    {
      System.out.println("Test superado -> avisando a los listeners "+listeners.size());
      for (int i=0 ; i<listeners.size() ; i++)
      {
        TestListener c = (TestListener)listeners.get(i);
        c.testPassed(new TestEvent(this));
      }
    }else
    {
      System.out.println("Test fallido -> avisando a los listeners "+listeners.size());
      for (int i=0 ; i<listeners.size() ; i++)
      {
        TestListener c = (TestListener)listeners.get(i);
        c.testFailed(new TestEvent(this));
      }
    }

    for (int i=0 ; i<listeners.size() ; i++)
    {
      TestListener c = (TestListener)listeners.get(i);
      c.testChecked(new TestEvent(this));
    }
  }

  public int countCorrectAnswers()
  {
    int correct = 0;

    for (int i=0 ; i<questions.size() ; i++)
    {
      TestQuestion q = (TestQuestion)questions.get(i);
      if (q.isPassed()) correct++;
    }

    return correct;
  }

  public int countIncorrectAnswers()
  {
    return questions.size() - countCorrectAnswers();
  }

  public int countQuestions()
  {
    return questions.size();
  }

  /**
  * Tell if the test has been passed, checking if the number
  * of correct answers reach the minimum
  */
  public boolean isPassed()
  {
    if (countCorrectAnswers() >= minimumCorrectAnswers) return true;
    return false;
  }

  public boolean isFailed()
  {
    return ! isPassed();
  }

  /**
  * Register a new test listener
  * @param c the listener to add
  */
  public void addTestListener(TestListener c)
  {
    if (! listeners.contains(c))
    {
      System.out.println("A\ufffdadido un TestListener");
      listeners.add(c);
    }
  }

  /**
  * Deregister a test listener
  * @param c the listener to remove
  */
  public void removeTestListener(TestListener c)
  {
    if (listeners.contains(c))
    {
      listeners.remove(c);
    }
  }

  /**
  * Reset the questions of the test
  */
  public void reset()
  {
    for (int i=0 ; i<questions.size() ; i++)
    {
      TestQuestion q = (TestQuestion)questions.get(i);
      q.reset();
    }
  }

  /**
  * Get the tests manager that controls this element
  * @return the tests manager
  */
  public TestManager getTestManager()
  {
    return testManager;
  }

  /**
  * Set the test manager that controls this element
  * @param c the tests manager
  */
  public void setTestManager(TestManager c)
  {
    TestManager old = testManager;

    if (c == old) return;

    if (old != null) old.removeTestElement(this);
    if (c != null) c.addTestElement(this);

    testManager = c;

    firePropertyChange("testManager", old, c);
  }

  /**
  * Show correction of the answers
  */
  public void showCorrection()
  {
    for (int i=0 ; i<questions.size() ; i++)
    {
      TestQuestion q = (TestQuestion)questions.get(i);
      q.showCorrection();
    }
  }
}
