package com.pelvefen.mhp;

import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
* Test Manager Bean ...
*/
public class TestManager implements TestElement
{
  /** Tests & questions */
  private Vector elements;

  /** Listeners */
  private Vector listeners;

  /** Minimum correct answers */
  private int minimumCorrectAnswers;

  /** Support to fire events of property change */
  private PropertyChangeSupport changes;

  /** Parent test manager */
  private TestManager testManager;

  public TestManager()
  {
    elements = new Vector();
    listeners = new Vector();
    minimumCorrectAnswers = 0;

    changes = new PropertyChangeSupport(this);
  }

  public void addTestElement(TestElement te)
  {
    if (! elements.contains(te))
    {
      elements.add(te);
    }
  }

  public void removeTestElement(TestElement te)
  {
    if (elements.contains(te))
    {
      elements.remove(te);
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
    changes.firePropertyChange("minimumCorrectAnswers", new Integer(old), new Integer(i));
  }

  /**
  * Register a new test listener
  * @param c the listener to add
  */
  public void addTestListener(TestListener c)
  {
    if (! listeners.contains(c))
    {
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
  * Check answers of the managed elements and notify the listeners of the result
  */
  public void checkAnswers()
  {
    if (isPassed())
    {
      for (int i=0 ; i<listeners.size() ; i++)
      {
        TestListener c = (TestListener)listeners.get(i);
        c.testPassed(new TestEvent(this));
      }
    }else
    {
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

    for (int i=0 ; i<elements.size() ; i++)
    {
      TestElement te = (TestElement)elements.get(i);
      if (te.isPassed()) correct++;
    }

    return correct;
  }

  public int countIncorrectAnswers()
  {
    return elements.size() - countCorrectAnswers();
  }

  public int countQuestions()
  {
    return elements.size();
  }

  public boolean isFailed()
  {
    return ! isPassed();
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

  /**
  * Reset the managed elements
  */
  public void reset()
  {
    for (int i=0 ; i<elements.size() ; i++)
    {
      TestElement te = (TestElement)elements.get(i);
      te.reset();
    }
  }

  /**
  * Show correction of the answers
  */
  public void showCorrection()
  {
    for (int i=0 ; i<elements.size() ; i++)
    {
      TestElement te = (TestElement)elements.get(i);
      te.showCorrection();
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

    changes.firePropertyChange("testManager", old, c);
  }
}
