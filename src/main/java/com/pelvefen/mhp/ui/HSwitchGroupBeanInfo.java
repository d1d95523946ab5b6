/*
 * Tells JavaBeans introspection that HSwitchGroup exposes only two bound properties, enabled and
 * forcedSelection, and no icon. If either accessor lookup fails, the trace is printed and null is
 * returned, so the Introspector reflects over the class instead.
 */
package com.pelvefen.mhp.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HSwitchGroupBeanInfo extends SimpleBeanInfo {
	@Override
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd=new  BeanDescriptor(HSwitchGroup.class);
		return(bd);
	}		
	
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {		
		try{		
			PropertyDescriptor pd1 = new PropertyDescriptor("enabled" ,HSwitchGroup.class);
			PropertyDescriptor pd2 = new PropertyDescriptor("forcedSelection" ,HSwitchGroup.class);
			
			pd1.setBound(true);
			pd2.setBound(true);		
			return(new PropertyDescriptor[]{pd1,pd2});
		}catch(Exception ex){ex.printStackTrace();}		
		return(null);
	}		
	
	@Override
	public Image getIcon(int iconKind) {
		return(null);
	}
}
