/*
 * Describes HTextLook2 to bean introspection: a default bean descriptor, three bound properties
 * and no icon, for every icon kind.
 */
package com.pelvefen.mhp.looks;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HTextLook2BeanInfo extends SimpleBeanInfo{
    
    public BeanDescriptor getBeanDescriptor(){
        BeanDescriptor bd = new BeanDescriptor(HTextLook2.class);
        return bd;
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            PropertyDescriptor pd1 = new PropertyDescriptor("delay",HTextLook2.class);
            PropertyDescriptor pd2 = new PropertyDescriptor("displacement",HTextLook2.class);
            PropertyDescriptor pd3 = new PropertyDescriptor("separator",HTextLook2.class);
            
            // Marking each property bound tells builder tools they may listen for property change
            // events on it.
            pd1.setBound(true);
            pd2.setBound(true);
            pd3.setBound(true);
            
            return new PropertyDescriptor[]{ pd1, pd2, pd3 };
        } catch (Exception ex) {
            ex.printStackTrace();
            // If any of the three names lacks a matching getter or setter, the constructor throws,
            // and a null return makes the Introspector fall back to plain reflection.
            return null;
        }
    }
    
    public Image getIcon(int iconKind) {
        return null;
    }
    
}
