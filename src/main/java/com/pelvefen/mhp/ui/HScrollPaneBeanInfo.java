/*
 * Describes HScrollPane to bean-aware tools: the bean class, seven bound properties (including the
 * two HScrollBar links that drive scrolling), and no icon.
 */
package com.pelvefen.mhp.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HScrollPaneBeanInfo extends SimpleBeanInfo
{

	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor bd = new BeanDescriptor (HScrollPane.class);
		return bd;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try 
		{
			// These two resolve to getHorizontalScrollControl/setHorizontalScrollControl and the
			// vertical pair, whose setters fire the property change that setBound announces.
			PropertyDescriptor pd1 = new PropertyDescriptor("horizontalScrollControl", HScrollPane.class);
			PropertyDescriptor pd2 = new PropertyDescriptor("verticalScrollControl", HScrollPane.class);
			// The remaining five properties resolve to accessors inherited from the Swing and AWT
			// component classes.
			PropertyDescriptor pd3 = new PropertyDescriptor("name", HScrollPane.class);
			PropertyDescriptor pd4 = new PropertyDescriptor("background", HScrollPane.class);
			PropertyDescriptor pd5 = new PropertyDescriptor("foreground", HScrollPane.class);
			PropertyDescriptor pd6 = new PropertyDescriptor("opaque", HScrollPane.class);
			PropertyDescriptor pd7 = new PropertyDescriptor("doubleBuffered", HScrollPane.class);

			pd1.setBound(true);
			pd2.setBound(true);
			pd3.setBound(true);
			pd4.setBound(true);
			pd5.setBound(true);
			pd6.setBound(true);
			pd7.setBound(true);
		
			return new PropertyDescriptor[] {pd1,pd2,pd3,pd4,pd5,pd6,pd7};
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Null makes introspection fall back to reflection, which drops this whole list if any
			// one descriptor fails.
			return null;
		}
	}
	
	public Image getIcon(int iconKind)
	{
		return null;
	}	
}
