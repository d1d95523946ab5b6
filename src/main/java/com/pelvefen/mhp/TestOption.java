package com.pelvefen.mhp;

import com.pelvefen.mhp.ui.HPanel;
import com.pelvefen.mhp.ui.HSwitch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Panel bean used to represent an option into a question
*/
public class TestOption extends HPanel implements ActionListener
{
  /**
  * HSwitch that represents the option: unselected/selected
  */
  private HSwitch s;

  /**
  * Is this option a correct answer to the question?
  */
  private boolean correct = false;

  /**
  * Question to which this option belongs to
  */
  private TestQuestion question;

  public TestOption()
  {
    super();
  }

  /**
  * Return the switch that represents the selection of the option
  */
  public HSwitch getAnswerSwitch()
  {
    return s;
  }

  /**
  * Set the switch that represents the selection of the option
  */
  public void setAnswerSwitch(HSwitch ns)
  {
    if (s != ns)
    {
      if (s != null) s.removeActionListener(this);

      HSwitch old = s;
      s = ns;
      if (s != null) s.addActionListener(this);

      firePropertyChange("answerSwitch", old, s);
    }
  }

  public TestQuestion getOwnerQuestion()
  {
    return question;
  }

  public void setOwnerQuestion(TestQuestion q)
  {
    TestQuestion old = question;

    question = q;

    firePropertyChange("ownerQuestion", old, q);
  }

  /**
  * Return if this option is a correct answer or not
  */
  public boolean isCorrect()
  {
    return correct;
  }

  public void setCorrect(boolean b)
  {
    boolean old = correct;
    correct = b;
    firePropertyChange("correct", new Boolean(old), new Boolean(b));
  }

  /**
  * ActionListener implementation: tick this option in its question
  */

  public void actionPerformed(ActionEvent evt)
  {
    if (question != null) question.tick(this);
  }
}
