/*
 * Describes FrontEnd to JavaBeans builder tools: twelve properties, each marked bound, with custom
 * editors for the two alignment properties and for the background image mode.
 */
package com.pelvefen.mhp;

public class FrontEndBeanInfo extends java.beans.SimpleBeanInfo
{
	public FrontEndBeanInfo()
	{
	}

	public java.beans.BeanDescriptor getBeanDescriptor()
	{
		// A plain bean descriptor, with no customizer class.
		java.beans.BeanDescriptor bd = new java.beans.BeanDescriptor(
			             com.pelvefen.mhp.FrontEnd.class);
		return bd;
	}

	public java.beans.PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			// Each PropertyDescriptor looks up the getter and setter on FrontEnd by introspection;
			// if any named property lacks them the constructor throws, and the method returns
			// null, which makes introspection fall back to its own analysis of the class.
			java.beans.PropertyDescriptor pd1 = new java.beans.PropertyDescriptor(
				             "background", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd2 = new java.beans.PropertyDescriptor(
				             "foreground", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd3 = new java.beans.PropertyDescriptor(
				             "horizontalAlignment", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd4 = new java.beans.PropertyDescriptor(
				             "verticalAlignment", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd5 = new java.beans.PropertyDescriptor(
				             "opaque", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd6 = new java.beans.PropertyDescriptor(
				             "look", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd7 = new java.beans.PropertyDescriptor(
				             "font", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd8 = new java.beans.PropertyDescriptor(
				             "backgroundImageURL", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd9 = new java.beans.PropertyDescriptor(
				             "backgroundImageMode", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd10 = new java.beans.PropertyDescriptor(
				             "label", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd11 = new java.beans.PropertyDescriptor(
				             "name", com.pelvefen.mhp.FrontEnd.class);
			java.beans.PropertyDescriptor pd12 = new java.beans.PropertyDescriptor(
				             "mainPanel", com.pelvefen.mhp.FrontEnd.class);

			// Bound tells tools that a PropertyChangeEvent is fired when the property changes, as
			// setMainPanel does for mainPanel.
			pd1 . setBound ( true );
			pd2 . setBound ( true );
			pd3 . setBound ( true );
			// These editor classes replace the default text editing for the alignment and
			// image-mode values in a builder's property sheet.
			pd3 . setPropertyEditorClass ( com.pelvefen.mhp.ui.HorizontalAlignmentEditor.class );
			pd4 . setBound ( true );
			pd4 . setPropertyEditorClass ( com.pelvefen.mhp.ui.VerticalAlignmentEditor.class );
			pd5 . setBound ( true );
			pd6 . setBound ( true );
			pd7 . setBound ( true );
			pd8 . setBound ( true );
			pd9 . setBound ( true );
			pd9 . setPropertyEditorClass ( com.pelvefen.mhp.ui.BackgroundImageModeEditor.class );
			pd10 . setBound ( true );
			pd11 . setBound ( true );
			pd12 . setBound ( true );

			// The array order is the order in which tools list the properties.
			java.beans.PropertyDescriptor returnPd[] = {
				pd1 , pd2 , pd3 , pd4 , pd5 , pd6 , pd7 , pd8 , pd9 , pd10 , pd11 , pd12 };
			return returnPd;
		}
		catch (Exception ex)
		{
			ex.printStackTrace ( );
			return null;
		}
	}

	public java.awt.Image getIcon(int iconKind)
	{
		// No icon of any kind is supplied, so tools show their default.
		return null;
	}
}
