package com.pelvefen.mhp;

/**
* Event source for tests related events
*/
public class TestEvent
{
  private TestElement source;

  public TestEvent(TestElement source)
  {
    this.source = source;
  }

  public TestElement getSource()
  {
    return source;
  }

}
