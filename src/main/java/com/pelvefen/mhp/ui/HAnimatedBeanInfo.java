/*
 * Bean info for HAnimated that builder tools read instead of plain reflection. It exposes eleven
 * inherited properties and the two delay properties, and marks all thirteen bound. It attaches the
 * alignment, background mode, play mode and delayed-time editors so that those int values appear
 * as named tags.
 */
package com.pelvefen.mhp.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HAnimatedBeanInfo extends SimpleBeanInfo{
	 
	 // retrieve a BeanDescriptor for
	 // a bean ...
	 public BeanDescriptor getBeanDescriptor() {
	  // No customizer class is given, so only the descriptor itself is supplied.
	  BeanDescriptor bd =
	   new BeanDescriptor(HAnimated.class);
	  return bd;
	 }
	 
	 // get a description of each property
	 public PropertyDescriptor[] getPropertyDescriptors() {
	  // Each PropertyDescriptor looks up getX or isX and setX on HAnimated, and throws
	  // IntrospectionException if one is missing. The catch then returns null, which makes the
	  // Introspector fall back to reflection for all properties.
	  try {
	   // heredadas
	   PropertyDescriptor pd1 =  new PropertyDescriptor("background",HAnimated.class);  
	   PropertyDescriptor pd2 =  new PropertyDescriptor("foreground",HAnimated.class);  
	   PropertyDescriptor pd3 =  new PropertyDescriptor("horizontalAlignment",HAnimated.class); 
	   PropertyDescriptor pd4 =  new PropertyDescriptor("verticalAlignment",HAnimated.class); 
	   PropertyDescriptor pd5 =  new PropertyDescriptor("backgroundMode",HAnimated.class); 
	   PropertyDescriptor pd6 =  new PropertyDescriptor("contentFile",HAnimated.class);
	   PropertyDescriptor pd7 =  new PropertyDescriptor("playMode",HAnimated.class);
	   PropertyDescriptor pd8 = new PropertyDescriptor("delay", HAnimated.class);
	   PropertyDescriptor pd9 = new PropertyDescriptor("position", HAnimated.class);
	   PropertyDescriptor pd10 = new PropertyDescriptor("repeatCount", HAnimated.class);
	   PropertyDescriptor pd11 = new PropertyDescriptor("name", HAnimated.class);
	   
	   // Propias de HAnimated
	   PropertyDescriptor pd12 = new PropertyDescriptor("delayedTimeMode", HAnimated.class);
	   PropertyDescriptor pd13 = new PropertyDescriptor("delayedTime", HAnimated.class);
	   
	  
	   // ligado y editores
	   pd1.setBound(true);
	   pd2.setBound(true);
	   pd3.setBound(true);
	   pd3.setPropertyEditorClass(HorizontalAlignmentEditor.class);
	   pd4.setBound(true);
	   pd4.setPropertyEditorClass(VerticalAlignmentEditor.class);
	   pd5.setBound(true);
	   pd5.setPropertyEditorClass(BackgroundModeEditor.class);
	   pd6.setBound(true);  
	   pd7.setBound(true);
	   pd7.setPropertyEditorClass(PlayModeEditor.class);
	   pd8.setBound(true);
	   pd9.setBound(true);
	   pd10.setBound(true);
	   pd11.setBound(true);
	   pd12.setBound(true);
	   pd12.setPropertyEditorClass(DelayedTimeModeEditor.class);
	   pd13.setBound(true);
	   
	   PropertyDescriptor rv[] =
	    {pd1,pd2,pd3,pd4,pd5,pd6,pd7,pd8,pd9,pd10,pd11,
	      pd12,pd13};
	   return rv;
	  }
	  catch (Exception e) {
	   e.printStackTrace();
	   return null;
	  }
	 }
	 
	 
	 // return a reference to an Image that can be
	 // used as an icon for this bean
	 public Image getIcon(int iconKind) {
	  // Returns null for every iconKind, meaning no icon is supplied.
	  return null;
	 }
	}
