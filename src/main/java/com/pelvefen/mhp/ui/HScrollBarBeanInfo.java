/*
 * Describes HScrollBar to bean-aware tools through the java.beans introspection API: the bean
 * class itself, twelve properties that are all marked bound, and no icon. The orientation and
 * backgroundMode properties are given their own editor classes, HScrollBarOrientationEditor and
 * BackgroundModeEditor, so tools edit them through those classes rather than a default editor.
 */
package com.pelvefen.mhp.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * HScrollBarBeanInfo
 */
public class HScrollBarBeanInfo extends SimpleBeanInfo
{
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor bd = new BeanDescriptor(HScrollBar.class);
		return bd;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// Each constructor call expects get/set accessors on HScrollBar named after the
			// property (for "minValue", getMinValue and setMinValue). A missing accessor throws
			// IntrospectionException and sends control to the catch below.
			PropertyDescriptor pd1 = new PropertyDescriptor("background",HScrollBar.class);
			PropertyDescriptor pd2 = new PropertyDescriptor("foreground",HScrollBar.class);
			PropertyDescriptor pd3 = new PropertyDescriptor("orientation",HScrollBar.class);
			PropertyDescriptor pd4 = new PropertyDescriptor("minValue",HScrollBar.class);
			PropertyDescriptor pd5 = new PropertyDescriptor("maxValue",HScrollBar.class);
			PropertyDescriptor pd6 = new PropertyDescriptor("value",HScrollBar.class);
			PropertyDescriptor pd7 = new PropertyDescriptor("look",HScrollBar.class);
			PropertyDescriptor pd8 = new PropertyDescriptor("backgroundMode",HScrollBar.class);
			PropertyDescriptor pd9 = new PropertyDescriptor("font",HScrollBar.class);
			PropertyDescriptor pd10 = new PropertyDescriptor("unitIncrement", HScrollBar.class);
			PropertyDescriptor pd11 = new PropertyDescriptor("contentFile", HScrollBar.class);
			PropertyDescriptor pd12 = new PropertyDescriptor("name", HScrollBar.class);

			// Marking a property bound tells tools they can listen for a PropertyChangeEvent
			// whenever it changes.
			pd1.setBound(true);
			pd2.setBound(true);
			pd3.setBound(true);
			pd3.setPropertyEditorClass(HScrollBarOrientationEditor.class);
			pd4.setBound(true);
			pd5.setBound(true);
			pd6.setBound(true);
			pd7.setBound(true);
			pd8.setBound(true);
			pd8.setPropertyEditorClass(BackgroundModeEditor.class);
			pd9.setBound(true);
			pd10.setBound(true);
			pd11.setBound(true);
			pd12.setBound(true);

			return new PropertyDescriptor[] { pd1,pd2,pd3,pd4,pd5,pd6,pd7,pd8,pd9,pd10,pd11,pd12};

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Returning null is the BeanInfo signal to fall back to automatic reflection-based
			// analysis, so a single bad name discards the whole explicit list.
			return null;
		}
	}

	public Image getIcon(int iconKind)
	{
		// Returns no icon for any kind, so tools show their default.
		return null;
	}
}
