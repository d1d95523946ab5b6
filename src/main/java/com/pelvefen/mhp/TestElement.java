package com.pelvefen.mhp;

/**
* Interface that defines the behaviour of elements of a test
*/
public interface TestElement
{
  /**
  * Check the answers in this element
  */
  public void checkAnswers();

  /**
  * Reset the test element by restoring default values
  */
  public void reset();

  /**
  * Tell if this element has been passed
  * @return true if the element has been passed, false if has failed
  */
  public boolean isPassed();

  /**
  * Tell if this element has been failed
  * @return true if the element has failed, false if has been passed
  */
  public boolean isFailed();

  /**
  * Return the number of questions in this element
  * @return number of questions
  */
  public int countQuestions();

  /**
  * Return the number of correct answers
  * @return correct answers
  */
  public int countCorrectAnswers();

  /**
  * Return the number of incorrrect answers
  * @return incorrect answers
  */
  public int countIncorrectAnswers();

  /**
  * Get the minimum necessary correct answers to approve the test
  * @return the minimum correct answers
  */
  public int getMinimumCorrectAnswers();

  /**
  * Show the correction for the elements
  */
  public void showCorrection();

  /**
  * Register a new test listener
  * @param c the listener to add
  */
  public void addTestListener(TestListener c);

  /**
  * Deregister a test listener
  * @param c the listener to remove
  */
  public void removeTestListener(TestListener c);

  /**
  * Return the test manager set for this element
  * @return test manager that owns this element
  */
  public TestManager getTestManager();

  /**
  * Set the test manager for this element
  * @param c test manager that owns this element
  */
  public void setTestManager(TestManager c);
}
