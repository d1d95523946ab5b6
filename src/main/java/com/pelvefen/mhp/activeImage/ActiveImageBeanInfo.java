/*
 * Describes ActiveImage to JavaBeans builder tools: which of its properties are exposed, which of
 * them use the custom editors for alignment, mouse behaviour and delayed time mode, and the
 * context event set. A tool reads these descriptors through the Introspector and shows each value
 * with the matching editor.
 */
package com.pelvefen.mhp.activeImage;

import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ui.DelayedTimeModeEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ActiveImageBeanInfo extends SimpleBeanInfo {

    public ActiveImageBeanInfo() {
    }
    
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd=new BeanDescriptor(ActiveImage.class);
        return bd;
    }
    
    /**
     * Each PropertyDescriptor needs a getter and setter on ActiveImage that follow bean naming, or
     * its constructor throws; any such failure makes the method return null, which the
     * Introspector treats as a request to analyse the class automatically.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd1=new PropertyDescriptor("mouseEnabled",ActiveImage.class);
            PropertyDescriptor pd2=new PropertyDescriptor("horizontalAlignment",ActiveImage.class);
            PropertyDescriptor pd3=new PropertyDescriptor("verticalAlignment",ActiveImage.class);
            PropertyDescriptor pd5=new PropertyDescriptor("configurationFile",ActiveImage.class);
            PropertyDescriptor pd6=new PropertyDescriptor("mouseBehaviour",ActiveImage.class);
            PropertyDescriptor pd7=new PropertyDescriptor("context",ActiveImage.class);
            PropertyDescriptor pd8=new PropertyDescriptor("contextManager",ActiveImage.class);
            PropertyDescriptor pd9=new PropertyDescriptor("cyclic",ActiveImage.class);
            // "name" is served by the inherited getName and setName of Component.
            PropertyDescriptor pd10=new PropertyDescriptor("name",ActiveImage.class);
            PropertyDescriptor pd11=new PropertyDescriptor("delayedTimeMode",ActiveImage.class);
            PropertyDescriptor pd12=new PropertyDescriptor("delayedTime",ActiveImage.class);
            pd1.setBound(true);
            pd2.setBound(true);
            pd2.setPropertyEditorClass(hAlignmentEditor.class);
            pd3.setBound(true);
            pd3.setPropertyEditorClass(vAlignmentEditor.class);
            pd5.setBound(true);
            pd6.setBound(true);
            pd6.setPropertyEditorClass(mouseBehaviourEditor.class);
            pd7.setBound(true);
            pd8.setBound(true);
            pd9.setBound(true);
            pd10.setBound(true);
            pd11.setBound(true);
            pd11.setPropertyEditorClass(DelayedTimeModeEditor.class);
            pd12.setBound(true);
            return new PropertyDescriptor[]{pd1,pd2,pd3,pd5,pd6,pd7,pd8,pd9,pd10,pd11,pd12};
        }
        catch(Exception e) {
            return null;
        }
    }
    
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // The listener method names must exist on ContextListener and the add and remove names
            // on ActiveImage; otherwise the constructor throws and null is returned after the
            // trace.
            EventSetDescriptor ed1=new EventSetDescriptor(ActiveImage.class,"context",ContextListener.class,new String[]{"contextChanged","subcontextEntered"},"addContextListener","removeContextListener");
            return new EventSetDescriptor[]{ed1};
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    
    /**
     * No icon is supplied for any icon type.
     */
    public Image getIcon(int iconType)  {
        return null;
    }
    
}
