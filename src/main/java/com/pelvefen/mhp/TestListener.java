package com.pelvefen.mhp;

/**
* Listener for events in tests
*/
public interface TestListener
{
  public void testInitialized(TestEvent evt);
  public void testChecked(TestEvent evt);
  public void testPassed(TestEvent evt);
  public void testFailed(TestEvent evt);
}
