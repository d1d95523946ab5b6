package com.pelvefen.mhp;

import com.pelvefen.mhp.ui.HPanel;

import java.awt.Container;
import java.awt.GridLayout;

/**
* Panel bean to be used as a container for questions of the same group
*/
public class QuestionGroupContainer extends HPanel
{
  private Container c;

  public QuestionGroupContainer()
  {
    super();

    setLayout(new GridLayout(0, 1));
    c = this;
  }

  /**
  * Return the questions container
  * The questions of this group are added to this container
  */
  public Container getQuestionsContainer()
  {
    return c;
  }

  /**
  * Set the container to be used for questions of this group
  * @param c the container to use
  */
  public void setQuestionsContainer(Container c)
  {
    Container old = this.c;

    this.c = c;

    firePropertyChange("questionsContainer", old, c);
  }
}
