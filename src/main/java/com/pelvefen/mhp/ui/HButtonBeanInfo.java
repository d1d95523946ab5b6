/*
 * Describes HButton to JavaBeans introspection with a plain bean descriptor, sixteen bound
 * properties (five of them with their own editor classes), one action event set and no icons. Each
 * descriptor is built from a property or method name. If HButton lacks a matching method, the
 * constructor throws, the method catches it and returns null, and the Introspector then analyses
 * HButton by reflection instead.
 */
package com.pelvefen.mhp.ui;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* Info del bean del boton
*/
public class HButtonBeanInfo extends SimpleBeanInfo {
  
  /**
  * Información bean
  *
  * @return BeanDescriptor informacion
  */  
  public BeanDescriptor getBeanDescriptor() {
    
    // Informacion general bean
    BeanDescriptor bd = new BeanDescriptor(HButton.class);                      
    // The descriptor carries only the bean class, so its name and description default to what
    // java.beans derives from that class.
    return bd;                                  
  }
  
  /**
  * Información propiedades bean
  *
  * @return PropertyDescriptor informacion de las propiedades
  */  
  public PropertyDescriptor[] getPropertyDescriptors() {
    // If one descriptor below cannot be built, for example because HButton has no getX or isX
    // reader or no setX writer for that name, an IntrospectionException jumps to the catch, so a
    // partial array is never returned.
    PropertyDescriptor[] pds;
    try {
      PropertyDescriptor background = new PropertyDescriptor("background", 
        HButton.class);
      
      PropertyDescriptor foreground = new PropertyDescriptor("foreground", 
        HButton.class);
      
      PropertyDescriptor horizontalAlignment = 
        new PropertyDescriptor("horizontalAlignment", HButton.class);
      
      PropertyDescriptor verticalAlignment = 
        new PropertyDescriptor("verticalAlignment", HButton.class);
      
      PropertyDescriptor backgroundMode = 
        new PropertyDescriptor("backgroundMode", HButton.class);
      
      PropertyDescriptor look = 
        new PropertyDescriptor("look", HButton.class);
      
      PropertyDescriptor font = 
        new PropertyDescriptor("font", HButton.class);
      
      PropertyDescriptor actionCommand = 
        new PropertyDescriptor("actionCommand", HButton.class);
      
      PropertyDescriptor fireEventsWhileActioned =
        new PropertyDescriptor("fireEventsWhileActioned", HButton.class);
      
      PropertyDescriptor actionedWhenFocused =
        new PropertyDescriptor("actionedWhenFocused", HButton.class);
      
      PropertyDescriptor millisBetweenEvents =
        new PropertyDescriptor("millisBetweenEvents", HButton.class);
      
      PropertyDescriptor contentFile =
        new PropertyDescriptor("contentFile", HButton.class);
      
      PropertyDescriptor name =
        new PropertyDescriptor("name", HButton.class);
      
      PropertyDescriptor delayedTimeMode =
        new PropertyDescriptor("delayedTimeMode", HButton.class);
      
      PropertyDescriptor delayedTime =
        new PropertyDescriptor("delayedTime", HButton.class);
      
      PropertyDescriptor colour =
        new PropertyDescriptor("colour", HButton.class);
      
      // Establecemos como propiedades vinculadas                    
      background.setBound(true);
      // Every property in this method is marked bound, which tells builder tools to expect a
      // PropertyChangeEvent under the same name when the value changes.
      foreground.setBound(true);
      horizontalAlignment.setBound(true);
      
      // Estas propiedades se definen con un dropdown de estados
      horizontalAlignment.setPropertyEditorClass(HorizontalAlignmentEditor.class);
      // verticalAlignment, like horizontalAlignment, backgroundMode, delayedTimeMode and colour,
      // gets its own editor class, which a tool instantiates instead of the default editor for the
      // property type.
      verticalAlignment.setBound(true);
      verticalAlignment.setPropertyEditorClass(VerticalAlignmentEditor.class);
      backgroundMode.setBound(true);
      backgroundMode.setPropertyEditorClass(BackgroundModeEditor.class);
      look.setBound(true);
      font.setBound(true);
      actionCommand.setBound(true);
      fireEventsWhileActioned.setBound(true);
      actionedWhenFocused.setBound(true);
      millisBetweenEvents.setBound(true);
      contentFile.setBound(true);
      name.setBound(true);
      
      // Y esta con un dropdown de niveles
      delayedTimeMode.setBound(true);
      delayedTimeMode.setPropertyEditorClass(DelayedTimeModeEditor.class);
      delayedTime.setBound(true);
      colour.setBound(true);
      colour.setPropertyEditorClass(Colour.class);
      
      // Only descriptors placed in this array are exposed, so a property built above but left out
      // here stays hidden from tools.
      pds = new PropertyDescriptor[]{background,foreground,horizontalAlignment,
        verticalAlignment,backgroundMode,look,font,actionCommand,
        fireEventsWhileActioned,actionedWhenFocused,millisBetweenEvents,
        contentFile,name,delayedTimeMode,delayedTime,colour};
      return pds;
    } catch (Exception e){
      e.printStackTrace();
    }
    
    // Null is the SimpleBeanInfo way of giving no explicit information, so after a failure the
    // Introspector falls back to reflective analysis rather than showing no properties.
    return null;
  }
  
  /**
  * Información eventos bean
  *
  * @return EventSetDescriptor informacion de los eventos
  */  
  public EventSetDescriptor[] getEventSetDescriptors() {
    EventSetDescriptor[] ees;               
    try {                   
      // Maps the "action" event set to ActionListener with its single method actionPerformed,
      // registered through addActionListener and removeActionListener; if HButton lacks either
      // method, the constructor throws and null is returned below.
      EventSetDescriptor actionEvent = 
        new EventSetDescriptor(HButton.class,"action",ActionListener.class,
        new String[]{"actionPerformed"},"addActionListener",
        "removeActionListener");                        
      
      ees = new EventSetDescriptor[]{actionEvent};
      return ees;
    }catch (Exception e) {
      e.printStackTrace();
    }                                                                                                     
    return null;
  }        

  /**
  * Información iconos bean
  *
  * @return Image informacion de los iconos
  */  
  public Image getIcon(int iconKind) {
    // No icon is supplied for any iconKind, so tools use their own default.
    return null;    
  }    
}
