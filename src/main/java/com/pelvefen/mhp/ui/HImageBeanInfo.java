/*
 * Describes HImage to JavaBeans introspection with a plain bean descriptor, ten bound properties
 * (four with custom editor classes) and no icons. No event sets are declared, so SimpleBeanInfo's
 * default of null leaves event discovery to reflection. If any single descriptor cannot be built,
 * the whole property array is dropped and null is returned.
 */
package com.pelvefen.mhp.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* Info del bean del componente imagen
*/
public class HImageBeanInfo extends SimpleBeanInfo {
  
  /**
  * Información bean
  *
  * @return BeanDescriptor informacion
  */  
  public BeanDescriptor getBeanDescriptor() {
    
    // Informacion general bean
    BeanDescriptor bd = new BeanDescriptor(HImage.class);                      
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
        HImage.class);
      
      PropertyDescriptor foreground = new PropertyDescriptor("foreground", 
        HImage.class);
      
      PropertyDescriptor horizontalAlignment = 
        new PropertyDescriptor("horizontalAlignment", HImage.class);
      
      PropertyDescriptor verticalAlignment = 
        new PropertyDescriptor("verticalAlignment", HImage.class);
      
      PropertyDescriptor backgroundMode = 
        new PropertyDescriptor("backgroundMode", HImage.class);
      
      PropertyDescriptor look = 
        new PropertyDescriptor("look", HImage.class);
      
      // imageURL maps to HImage.getImageURL and setImageURL. The setter resolves the path against
      // the tool's working directory and fires "imageURL" only after the image loads with a
      // non-negative size, so listeners get no event for a failed load.
      PropertyDescriptor imageURL = 
        new PropertyDescriptor("imageURL", HImage.class);
      
      PropertyDescriptor name =
        new PropertyDescriptor("name", HImage.class);
      
      PropertyDescriptor delayedTimeMode =
        new PropertyDescriptor("delayedTimeMode", HImage.class);
      
      PropertyDescriptor delayedTime =
        new PropertyDescriptor("delayedTime", HImage.class);
      
      // Establecemos como propiedades vinculadas                    
      background.setBound(true);
      foreground.setBound(true);
      horizontalAlignment.setBound(true);
      
      // Estas propiedades se definen con un dropdown de estados
      horizontalAlignment.setPropertyEditorClass(HorizontalAlignmentEditor.class);
      verticalAlignment.setBound(true);
      verticalAlignment.setPropertyEditorClass(VerticalAlignmentEditor.class);
      backgroundMode.setBound(true);
      backgroundMode.setPropertyEditorClass(BackgroundModeEditor.class);
      look.setBound(true);
      imageURL.setBound(true);
      name.setBound(true);
      
      // delayedTimeMode holds one of HImage's TIME_ constants (0, 1, 2, 4 or 6) and is edited
      // through DelayedTimeModeEditor; its setter repaints and fires only when the value actually
      // changes.
      delayedTimeMode.setBound(true);
      delayedTimeMode.setPropertyEditorClass(DelayedTimeModeEditor.class);
      delayedTime.setBound(true);
      
      pds = new PropertyDescriptor[]{background,foreground,horizontalAlignment,
        verticalAlignment,backgroundMode,look,imageURL,
        name,delayedTimeMode,delayedTime};
      return pds;
    } catch (Exception e){
      e.printStackTrace();
    }
    
    // Returning null after a failure makes the Introspector analyse HImage by reflection instead.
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
