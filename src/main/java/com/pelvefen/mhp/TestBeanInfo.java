/*
 * Describes Test to bean introspection: four bound properties and one "test" event set built on
 * TestListener, with no icon. If any descriptor fails, that list is returned as null and
 * introspection falls back to automatic analysis.
 */
package com.pelvefen.mhp;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* BeanInfo class for test class
*/
public class TestBeanInfo extends SimpleBeanInfo
{
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor bd = new BeanDescriptor(Test.class);

    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      PropertyDescriptor  pd1 = new PropertyDescriptor("configurationFile", Test.class),
                          pd2 = new PropertyDescriptor("questionsContainer", Test.class),
                          pd3 = new PropertyDescriptor("testManager", Test.class),
                          pd4 = new PropertyDescriptor("name", Test.class);

      // Test fires change events for configurationFile, questionsContainer and testManager from
      // their setters through Component's firePropertyChange.
      pd1.setBound(true);
      pd2.setBound(true);
      pd3.setBound(true);
      pd4.setBound(true);

      return new PropertyDescriptor[] {pd1,pd2,pd3,pd4};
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
      // The add and remove names must match Test's addTestListener and removeTestListener, and
      // each listed name must be a TestListener method, or the constructor throws.
      EventSetDescriptor ed1 = new EventSetDescriptor(Test.class,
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
