/*
 * Describes HRangeLook1 to bean tools, exposing useGraphicContent and thumbSize as bound
 * properties that match the setters' change events.
 */
package com.pelvefen.mhp.looks;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HRangeLook1BeanInfo extends SimpleBeanInfo {
	
	public BeanDescriptor getBeanDescriptor() 
	{
		BeanDescriptor bd = new BeanDescriptor(HRangeLook1.class);
		return bd;
	}

	public PropertyDescriptor [] getPropertyDescriptors () {
		try {
			// Each descriptor finds its accessors by property name; a failure is printed, and null
			// lets introspection fall back to reflection.
			PropertyDescriptor pd1 = new PropertyDescriptor("useGraphicContent", HRangeLook1.class);
			PropertyDescriptor pd2 = new PropertyDescriptor("thumbSize", HRangeLook1.class);
			pd1.setBound(true);pd2.setBound(true);
			return new PropertyDescriptor[] { pd1, pd2 };
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}            
	}
	
	public Image getIcon(int iconKind) 
	{
		return null;
	}
}
