/*
 * Describes TestManager to bean introspection: only the testManager property, marked bound, and a
 * "test" event set on TestListener registered through addTestListener and removeTestListener, with
 * no icon. Other accessors such as minimumCorrectAnswers are left out of the explicit list.
 */
package com.pelvefen.mhp;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* BeanInfo class for tests manager class
*/
public class TestManagerBeanInfo extends SimpleBeanInfo
{
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor bd = new BeanDescriptor(TestManager.class);

    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      // Throws if TestManager lacks getTestManager or setTestManager. The catch then returns null,
      // and the property list comes from automatic analysis.
      PropertyDescriptor  pd3 = new PropertyDescriptor("testManager", TestManager.class);

      pd3.setBound(true);

      return new PropertyDescriptor[] {pd3};
    }catch(Exception ex)
    {
      ex.printStackTrace();
      return null;
    }
  }

  public EventSetDescriptor[] getEventSetDescriptors()
  {
    try
    {
      EventSetDescriptor ed1 = new EventSetDescriptor(TestManager.class,
                                                      "test",
                                                       TestListener.class,
                                                       new String[] {"testInitialized", "testPassed", "testFailed", "testChecked"},
                                                       "addTestListener",
                                                       "removeTestListener");

      return new EventSetDescriptor[] {ed1};
    }catch(Exception ex)
    {
      ex.printStackTrace();
      return null;
    }
  }

  public Image getIcon(int iconKind)
  {
    return null;
  }
}
