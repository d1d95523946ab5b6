/*
 * Describes HPanel to JavaBeans introspection: a bean descriptor and thirteen bound properties.
 * Alignment, background image mode and delayed time mode are edited through their own editor
 * classes.
 */
package com.pelvefen.mhp.ui;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HPanelBeanInfo extends SimpleBeanInfo {
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd =new BeanDescriptor(com.pelvefen.mhp.ui.HPanel.class);
		return bd;
	}

	/**
	 * If any listed property lacks its accessors on HPanel, the constructor throws, the trace is
	 * printed and null is returned. The introspector then analyses the class by reflection
	 * instead.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor pd1 =
			  new PropertyDescriptor("background",HPanel.class);
		pd1.setBound(true);
		PropertyDescriptor pd2 =
			  new PropertyDescriptor("foreground",HPanel.class);
		pd2.setBound(true);
		PropertyDescriptor pd3 =
			  new PropertyDescriptor("horizontalAlignment",HPanel.class);
		pd3.setBound(true);
		pd3.setPropertyEditorClass(HorizontalAlignmentEditor.class);
		PropertyDescriptor pd4 =
			  new PropertyDescriptor("verticalAlignment",HPanel.class);
		pd4.setBound(true);
		pd4.setPropertyEditorClass(VerticalAlignmentEditor.class);
		PropertyDescriptor pd5 =
			  new PropertyDescriptor("opaque",HPanel.class);
		pd5.setBound(true);
		PropertyDescriptor pd6 =
			  new PropertyDescriptor("look",HPanel.class);
		pd6.setBound(true);
		PropertyDescriptor pd7 =
			  new PropertyDescriptor("font",HPanel.class);
		pd7.setBound(true);
		PropertyDescriptor pd8 =
			  new PropertyDescriptor("backgroundImageURL",HPanel.class);
		pd8.setBound(true);
		PropertyDescriptor pd9 =
			  new PropertyDescriptor("backgroundImageMode",HPanel.class);
		pd9.setBound(true);
		pd9.setPropertyEditorClass(BackgroundImageModeEditor.class);
		PropertyDescriptor pd10 =
			  new PropertyDescriptor("label",HPanel.class);
		pd10.setBound(true);
                PropertyDescriptor pd11 =
			  new PropertyDescriptor("name",HPanel.class);
		pd11.setBound(true);
                PropertyDescriptor pd12 =
			  new PropertyDescriptor("delayedTimeMode",HPanel.class);
		pd12.setBound(true);
                pd12.setPropertyEditorClass(DelayedTimeModeEditor.class);
                PropertyDescriptor pd13 =
			  new PropertyDescriptor("delayedTime",HPanel.class);
		pd13.setBound(true);
		// HPanel's own setters fire PropertyChangeEvents under these same names for label, look,
		// the alignments, opaque, the background image properties and the delayed time properties.
		// That matches what setBound(true) advertises.
		return new PropertyDescriptor[] { pd1, pd2, pd3, pd4, pd5, pd6, pd7, pd8, pd9, pd10, pd11, pd12, pd13 };
		}
		catch (Exception ex) { ex.printStackTrace(); }
	return null;
	}

 	/**
 	 * Null for every iconKind, so no icon is offered.
 	 */
 	public java.awt.Image getIcon(int iconKind) { return null; }
}
