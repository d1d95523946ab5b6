/*
 * Describes HRangeLook2 to bean tools, exposing its three size and angle properties as bound,
 * which matches the events its setters fire.
 */
package com.pelvefen.mhp.looks;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HRangeLook2BeanInfo extends SimpleBeanInfo {
	
	public BeanDescriptor getBeanDescriptor() 
	{
		BeanDescriptor bd = new BeanDescriptor(HRangeLook2.class);
		return bd;
	}

	public PropertyDescriptor [] getPropertyDescriptors () {
		try {
			// If a property lacks matching get/set methods, the exception is printed and null is
			// returned, which tells introspection to analyse the class by reflection instead.
			PropertyDescriptor pd1 = new PropertyDescriptor("preferredWidth", HRangeLook2.class);
			PropertyDescriptor pd2 = new PropertyDescriptor("preferredHeight", HRangeLook2.class);
			PropertyDescriptor pd3 = new PropertyDescriptor("thumbDegrees", HRangeLook2.class);
			pd1.setBound(true);pd2.setBound(true);pd3.setBound(true);
			return new PropertyDescriptor[] { pd1, pd2, pd3 };
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}            
	}
	
	/**
	 * No icon is supplied for any icon kind.
	 */
	public Image getIcon(int iconKind) 
	{
		return null;
	}
}
