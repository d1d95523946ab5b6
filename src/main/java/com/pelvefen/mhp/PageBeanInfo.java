/*
 * Describes Page to bean introspection and builder tools: a plain bean descriptor, thirteen named
 * properties each marked bound, custom editors for the two alignment properties and the background
 * image mode, and no icon. If any descriptor cannot be built, the whole property list falls back
 * to automatic analysis.
 */
package com.pelvefen.mhp;

import com.pelvefen.mhp.ui.BackgroundImageModeEditor;
import com.pelvefen.mhp.ui.HorizontalAlignmentEditor;
import com.pelvefen.mhp.ui.VerticalAlignmentEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* BeanInfo class for page class
*/
public class PageBeanInfo extends SimpleBeanInfo
{
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor bd = new BeanDescriptor(Page.class);

    return bd;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      // Each constructor looks up the property's get/is and set accessors on Page by name and
      // throws if one is missing, so a single absent accessor aborts the whole list.
      PropertyDescriptor  pd1 = new PropertyDescriptor("background", Page.class),
                          pd2 = new PropertyDescriptor("foreground", Page.class),
                          pd3 = new PropertyDescriptor("horizontalAlignment", Page.class),
                          pd4 = new PropertyDescriptor("verticalAlignment", Page.class),
                          pd5 = new PropertyDescriptor("opaque", Page.class),
                          pd6 = new PropertyDescriptor("look", Page.class),
                          pd7 = new PropertyDescriptor("font", Page.class),
                          pd8 = new PropertyDescriptor("backgroundImageURL", Page.class),
                          pd9 = new PropertyDescriptor("backgroundImageMode", Page.class),
                          pd10 = new PropertyDescriptor("label", Page.class),
                          pd11 = new PropertyDescriptor("name", Page.class),
                          pd12 = new PropertyDescriptor("preferredWidth", Page.class),
                          pd13 = new PropertyDescriptor("preferredHeight", Page.class);

      pd1.setBound(true);
      pd2.setBound(true);
      pd3.setBound(true);
      // Builder tools edit this property through the named editor instead of the default editor
      // for its type.
      pd3.setPropertyEditorClass(HorizontalAlignmentEditor.class);
      pd4.setBound(true);
      pd4.setPropertyEditorClass(VerticalAlignmentEditor.class);
      pd5.setBound(true);
      pd6.setBound(true);
      pd7.setBound(true);
      pd8.setBound(true);
      pd9.setBound(true);
      pd9.setPropertyEditorClass(BackgroundImageModeEditor.class);
      pd10.setBound(true);
      pd11.setBound(true);
      pd12.setBound(true);
      pd13.setBound(true);

      return new PropertyDescriptor[] {pd1,pd2,pd3,pd4,pd5,pd6,pd7,pd8,pd9,pd10,pd11,pd12,pd13};
    }catch(Exception ex)
    {
      ex.printStackTrace();
      // A null result tells the Introspector to derive the properties by automatic analysis, so
      // the three editor settings above are lost too.
      return null;
    }
  }

  public Image getIcon(int iconKind)
  {
    return null;
  }
}
