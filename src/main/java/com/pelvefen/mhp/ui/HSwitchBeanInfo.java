/*
 * Describes HSwitch to JavaBeans introspection so a visual builder knows the bean class, its
 * sixteen bound properties and its action event set, and shows no icon. Custom property editors
 * are attached to four properties: horizontal alignment, vertical alignment, background mode and
 * delayed time mode. The Introspector calls these methods and uses the returned descriptors. When
 * a method returns null, as on a failed lookup here, the Introspector falls back to reflecting
 * over HSwitch itself.
 */
package com.pelvefen.mhp.ui;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HSwitchBeanInfo extends SimpleBeanInfo {
	@Override
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd=new  BeanDescriptor(HSwitch.class);
		return(bd);
	}		
	
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {	
		// Each PropertyDescriptor constructor looks up an is/get reader and a set writer on
		// HSwitch by name. If any of the sixteen lookups fails, an IntrospectionException is
		// thrown, its trace is printed and the method returns null.
		try{
			PropertyDescriptor pd1 = new PropertyDescriptor("background" ,HSwitch.class);
			PropertyDescriptor pd2 = new PropertyDescriptor("foreground" ,HSwitch.class);			
			PropertyDescriptor pd3 = new PropertyDescriptor("horizontalAlignment",HSwitch.class);
			PropertyDescriptor pd4 = new PropertyDescriptor("verticalAlignment",HSwitch.class);			
			PropertyDescriptor pd5 = new PropertyDescriptor("switchGroup",HSwitch.class);
			PropertyDescriptor pd6 = new PropertyDescriptor("switchableState" ,HSwitch.class);
			PropertyDescriptor pd7 = new PropertyDescriptor("backgroundMode" ,HSwitch.class);
			PropertyDescriptor pd8 = new PropertyDescriptor("look" ,HSwitch.class);	
			PropertyDescriptor pd9 = new PropertyDescriptor("font" ,HSwitch.class);	
			PropertyDescriptor pd10 = new PropertyDescriptor("actionCommand" ,HSwitch.class);	
			PropertyDescriptor pd11 = new PropertyDescriptor("fireEventsWhileActioned" ,HSwitch.class);	
			PropertyDescriptor pd12 = new PropertyDescriptor("millisBetweenEvents" ,HSwitch.class);	
			PropertyDescriptor pd13 = new PropertyDescriptor("contentFile" ,HSwitch.class);				
			PropertyDescriptor pd14 = new PropertyDescriptor("name" ,HSwitch.class);				
			PropertyDescriptor pd15 = new PropertyDescriptor("delayedTimeMode" ,HSwitch.class);	
			PropertyDescriptor pd16 = new PropertyDescriptor("delayedTime" ,HSwitch.class);	
			
			
			// setBound(true) only tells builders that the property may be watched for
			// PropertyChangeEvents; it does not make HSwitch fire them.
			pd1.setBound(true);
			pd2.setBound(true);
			pd3.setBound(true);
			// With this editor a builder offers LEFT, CENTER and RIGHT instead of a raw int.
			// Generated source then refers to the HVisible constant.
			pd3.setPropertyEditorClass(com.pelvefen.mhp.ui.HorizontalAlignmentEditor.class);
			pd4.setBound(true);
			pd4.setPropertyEditorClass(com.pelvefen.mhp.ui.VerticalAlignmentEditor.class);			
			pd5.setBound(true);
			pd6.setBound(true);
			pd7.setBound(true);
			pd7.setPropertyEditorClass(com.pelvefen.mhp.ui.BackgroundModeEditor.class);
			pd8.setBound(true);
			pd9.setBound(true);		
			pd10.setBound(true);
			pd11.setBound(true);
			pd12.setBound(true);
			pd13.setBound(true);
			pd14.setBound(true);
			pd15.setBound(true);
			pd15.setPropertyEditorClass(com.pelvefen.mhp.ui.DelayedTimeModeEditor.class);
			pd16.setBound(true);
			// Only descriptors listed in this array are exposed, so a property added above must
			// also be added here.
			return(new PropertyDescriptor[]{pd1,pd2,pd3,pd4,pd5,pd6,pd7,pd8,pd9,pd10,pd11,pd12,pd13,pd14,pd15,pd16});
		}catch(Exception ex){ex.printStackTrace();}
		return(null);
	}		
	
	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
		try{
			// Declares the "action" event set: ActionListener with its single method
			// actionPerformed, registered through HSwitch's addActionListener and
			// removeActionListener. If those methods cannot be found, the trace is printed and
			// null is returned.
			EventSetDescriptor ed1 = new EventSetDescriptor( HSwitch.class,"action",ActionListener.class,new String[] { "actionPerformed" },"addActionListener","removeActionListener" );			
			return(new EventSetDescriptor[]{ed1});			
		}catch(Exception ex){ex.printStackTrace();}
		return(null);
	}	
	
	/**
	 * Returning null for every iconKind makes builders show their own default icon.
	 */
	@Override
	public Image getIcon(int iconKind) {
		return(null);
	}
}
