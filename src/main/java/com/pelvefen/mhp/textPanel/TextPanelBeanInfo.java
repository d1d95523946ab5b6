/*
 * Describes TextPanel to bean builder tools: the properties they show, the event set it offers and
 * its icon. Each descriptor is built from a name and resolved against TextPanel's accessor methods
 * by the java.beans introspection classes.
 */
package com.pelvefen.mhp.textPanel;

import com.pelvefen.mhp.ContextListener;
import com.pelvefen.mhp.ui.DelayedTimeModeEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class TextPanelBeanInfo extends SimpleBeanInfo {
    
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(TextPanel.class);
        return bd;
    }

    /**
     * Exposes nine properties, all marked bound, and gives delayedTimeMode the
     * DelayedTimeModeEditor. If any name lacks a matching getter and setter the descriptor
     * constructor throws; the method prints it and returns null, which leaves tools to introspect
     * the class themselves.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd1 = new PropertyDescriptor(
                              "configurationFile", TextPanel.class);
            PropertyDescriptor pd2 = new PropertyDescriptor(
                              "background", TextPanel.class);
            PropertyDescriptor pd3 = new PropertyDescriptor(
                              "foreground", TextPanel.class);
            PropertyDescriptor pd4 = new PropertyDescriptor(
                              "opaque", TextPanel.class);
            PropertyDescriptor pd5 = new PropertyDescriptor(
                              "context", TextPanel.class);
            PropertyDescriptor pd6 = new PropertyDescriptor(
                              "contextManager", TextPanel.class);
            PropertyDescriptor pd7 = new PropertyDescriptor(
                              "name", TextPanel.class);
            PropertyDescriptor pd8 = new PropertyDescriptor(
                              "delayedTimeMode", TextPanel.class);
            PropertyDescriptor pd9 = new PropertyDescriptor(
                              "delayedTime", TextPanel.class);
            pd1.setBound(true);
            pd2.setBound(true);
            pd3.setBound(true);
            pd4.setBound(true);
            pd5.setBound(true);
            pd6.setBound(true);
            pd7.setBound(true);
            pd8.setBound(true);
            pd8.setPropertyEditorClass(DelayedTimeModeEditor.class);
            pd9.setBound(true);

            return new PropertyDescriptor[] { pd1, pd2, pd3, pd4, pd5, pd6,
                                              pd7, pd8, pd9 };            
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Declares one event set named context, whose ContextListener handles contextChanged and
     * subcontextEntered and is registered through addContextListener and removeContextListener; a
     * failure is printed and null returned.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor ed1 = new EventSetDescriptor(TextPanel.class,
                                 "context", ContextListener.class,
                                 new String[]{"contextChanged",
                                              "subcontextEntered"},
                                 "addContextListener",
                                 "removeContextListener");
            return new EventSetDescriptor[] { ed1 };
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returning null for every icon kind tells tools that no icon is offered.
     */
    public Image getIcon(int iconKind) {
        // currently no icons are used for the control
    return null;
    }

}
