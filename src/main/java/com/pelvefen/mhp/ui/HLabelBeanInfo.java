/*
 * Describes HLabel to JavaBeans introspection with a plain bean descriptor, eleven bound
 * properties (four with custom editor classes) and no icons. Event sets are not declared here, so
 * discovery of events is left to reflection. Each descriptor is looked up by name on HLabel. A
 * single missing accessor aborts the whole array and returns null.
 */
package com.pelvefen.mhp.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* Info del bean del componente Etiqueta
*/
public class HLabelBeanInfo extends SimpleBeanInfo {
  
  /**
  * Información bean
  *
  * @return BeanDescriptor informacion
  */  
  public BeanDescriptor getBeanDescriptor() {
    
    // Informacion general bean
    BeanDescriptor bd = new BeanDescriptor(HLabel.class);                      
    return bd;                                  
  }
  
  /**
  * Información propiedades bean
  *
  * @return PropertyDescriptor informacion de las propiedades
  */  
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] pds;
    try {
      PropertyDescriptor background = new PropertyDescriptor("background", 
        HLabel.class);
      
      PropertyDescriptor foreground = new PropertyDescriptor("foreground", 
        HLabel.class);
      
      PropertyDescriptor horizontalAlignment = 
        new PropertyDescriptor("horizontalAlignment", HLabel.class);
      
      PropertyDescriptor verticalAlignment = 
        new PropertyDescriptor("verticalAlignment", HLabel.class);
      
      PropertyDescriptor look = 
        new PropertyDescriptor("look", HLabel.class);
      
      // label maps to HLabel.getLabel and setLabel. The setter copies the text into the
      // HStaticText content for all states and calls firePropertyChange without first comparing
      // the text to the old value.
      PropertyDescriptor label = 
        new PropertyDescriptor("label", HLabel.class);
      
      PropertyDescriptor backgroundMode = 
        new PropertyDescriptor("backgroundMode", HLabel.class);
      
      PropertyDescriptor font = 
        new PropertyDescriptor("font", HLabel.class);
      
      PropertyDescriptor name =
        new PropertyDescriptor("name", HLabel.class);
      
      PropertyDescriptor delayedTimeMode =
        new PropertyDescriptor("delayedTimeMode", HLabel.class);
      
      PropertyDescriptor delayedTime =
        new PropertyDescriptor("delayedTime", HLabel.class);
      
      // Establecemos como propiedades vinculadas                    
      background.setBound(true);
      foreground.setBound(true);
      horizontalAlignment.setBound(true);
      
      // Estas propiedades se definen con un dropdown de estados
      horizontalAlignment.setPropertyEditorClass(HorizontalAlignmentEditor.class);
      verticalAlignment.setBound(true);
      verticalAlignment.setPropertyEditorClass(VerticalAlignmentEditor.class);
      look.setBound(true);
      label.setBound(true);
      backgroundMode.setBound(true);
      backgroundMode.setPropertyEditorClass(BackgroundModeEditor.class);
      font.setBound(true);
      name.setBound(true);
      
      delayedTimeMode.setBound(true);
      delayedTimeMode.setPropertyEditorClass(DelayedTimeModeEditor.class);
      // delayedTime has no custom editor, so tools use their default editor for int. HLabel's
      // setter fires only on a real change and, unlike setDelayedTimeMode, does not repaint.
      delayedTime.setBound(true);
      
      pds = new PropertyDescriptor[]{background,foreground,horizontalAlignment,
        verticalAlignment,look,label,backgroundMode,
        font,name,delayedTimeMode,delayedTime};
      return pds;
    } catch (Exception e){
      e.printStackTrace();
    }
    
    // Null after a failed descriptor lets the Introspector derive HLabel's properties by
    // reflection.
    return null;
  }
  
  /**
  * Información iconos bean
  *
  * @return Image informacion de los iconos
  */  
  public Image getIcon(int iconKind) {
    return null;
  }    
}
