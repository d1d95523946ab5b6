/*
 * Describes HMultiPanel to JavaBeans introspection: a bean descriptor, seventeen bound properties
 * and one event set for context changes. The alignment, background image mode and delayed time
 * mode properties are given their own editor classes, so a builder edits those ints through those
 * editors. No icon is offered.
 */
package com.pelvefen.mhp.ui;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HMultiPanelBeanInfo extends SimpleBeanInfo {
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd =new BeanDescriptor(com.pelvefen.mhp.ui.HMultiPanel.class);
		return bd;
	}

	/**
	 * Each descriptor is built from a property name, so PropertyDescriptor looks up the matching
	 * is/get and set methods on HMultiPanel. If any one of them is missing, the constructor
	 * throws, the catch prints it and the whole method returns null. The introspector then
	 * analyses the class by reflection, as it does for any null answer from a SimpleBeanInfo.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor pd1 =
			  new PropertyDescriptor("background",HMultiPanel.class);
		pd1.setBound(true);
		PropertyDescriptor pd2 =
			  new PropertyDescriptor("foreground",HMultiPanel.class);
		pd2.setBound(true);
		PropertyDescriptor pd3 =
			  new PropertyDescriptor("horizontalAlignment",HMultiPanel.class);
		pd3.setBound(true);
		// The builder edits this int through HorizontalAlignmentEditor instead of its default
		// editor for int.
		pd3.setPropertyEditorClass(HorizontalAlignmentEditor.class);
		PropertyDescriptor pd4 =
			  new PropertyDescriptor("verticalAlignment",HMultiPanel.class);
		pd4.setBound(true);
		pd4.setPropertyEditorClass(VerticalAlignmentEditor.class);
		PropertyDescriptor pd5 =
			  new PropertyDescriptor("opaque",HMultiPanel.class);
		pd5.setBound(true);
		PropertyDescriptor pd6 =
			  new PropertyDescriptor("look",HMultiPanel.class);
		pd6.setBound(true);
		PropertyDescriptor pd7 =
			  new PropertyDescriptor("font",HMultiPanel.class);
		pd7.setBound(true);
		PropertyDescriptor pd8 =
			  new PropertyDescriptor("backgroundImageURL",HMultiPanel.class);
		pd8.setBound(true);
		PropertyDescriptor pd9 =
			  new PropertyDescriptor("backgroundImageMode",HMultiPanel.class);
		pd9.setBound(true);
		pd9.setPropertyEditorClass(BackgroundImageModeEditor.class);
		PropertyDescriptor pd10 =
			  new PropertyDescriptor("label",HMultiPanel.class);
		pd10.setBound(true);
		PropertyDescriptor pd11 =
			  new PropertyDescriptor("context",HMultiPanel.class);
		pd11.setBound(true);
		PropertyDescriptor pd12 =
			  new PropertyDescriptor("configurationFile",HMultiPanel.class);
		pd12.setBound(true);
		PropertyDescriptor pd13 =
			  new PropertyDescriptor("cyclic",HMultiPanel.class);
		pd13.setBound(true);
		PropertyDescriptor pd14 =
			  new PropertyDescriptor("contextManager",HMultiPanel.class);
		pd14.setBound(true);
                PropertyDescriptor pd15 =
			  new PropertyDescriptor("name",HMultiPanel.class);
		pd15.setBound(true);
                PropertyDescriptor pd16 =
			  new PropertyDescriptor("delayedTimeMode",HMultiPanel.class);
		pd16.setBound(true);
                pd16.setPropertyEditorClass(DelayedTimeModeEditor.class);
                PropertyDescriptor pd17 =
			  new PropertyDescriptor("delayedTime",HMultiPanel.class);
		pd17.setBound(true);
		return new PropertyDescriptor[] { pd1, pd2, pd3, pd4, pd5, pd6, pd7, pd8, pd9, pd10, pd11, pd12, pd13, pd14, pd15, pd16, pd17 };
		}
		catch (Exception ex) { ex.printStackTrace(); }
	return null;
	}

	/**
	 * Declares one listener set named context. Builders attach ContextListener instances through
	 * HMultiPanel's addContextListener and removeContextListener, with contextChanged as the
	 * listener method. If any of these names does not resolve, the constructor throws, the stack
	 * trace is printed and null is returned.
	 */
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor ed1 =
			  new EventSetDescriptor(HMultiPanel.class,"context",com.pelvefen.mhp.ContextListener.class,
				new String[] {"contextChanged"},
				"addContextListener","removeContextListener"); 
			
			return new EventSetDescriptor[] {ed1};
		}
		catch (Exception ex) {ex.printStackTrace();}
		return null;
	}

 	/**
 	 * Null for every iconKind, so no icon of any size or colour kind is offered.
 	 */
 	public java.awt.Image getIcon(int iconKind) { return null; }
}
