package com.pelvefen.mhp.looks;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean information for the HGraphicLook2.
 * 
 * Bound properties: alignment, image position, horizontal space, vertical space
 * 
 */
public class HGraphicLook2BeanInfo extends SimpleBeanInfo {
    public HGraphicLook2BeanInfo() {
    }

    /**
     * Return a bean descriptor for this
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(HGraphicLook2.class);
        return bd;
    }

    /**
     * Return descriptors for all properties that will be handled by the GUI
     * property editor.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Each PropertyDescriptor finds its getter and setter by name and throws
        // IntrospectionException if either is missing.
        try {
            // Create and customize all supported property descriptors
            PropertyDescriptor pd1 = new PropertyDescriptor("alignment",
                    HGraphicLook2.class);
            PropertyDescriptor pd2 = new PropertyDescriptor("imagePosition",
                    HGraphicLook2.class);
            PropertyDescriptor pd3 = new PropertyDescriptor("horizontalSpace",
                    HGraphicLook2.class);
            PropertyDescriptor pd4 = new PropertyDescriptor("verticalSpace",
                    HGraphicLook2.class);

            // Set bound and propertyEditorClass attributes
            pd1.setBound(true);
            // Alignment and image position get custom editors with named choices. The two spaces
            // use the default integer editor.
            pd1
                    .setPropertyEditorClass(HGraphicLook2AlignmentEditor.class);

            pd2.setBound(true);
            pd2
                    .setPropertyEditorClass(HGraphicLook2ImagePositionEditor.class);

            pd3.setBound(true);

            pd4.setBound(true);

            // Create and populate the descriptor array
            PropertyDescriptor pd[] = { pd1, pd2, pd3, pd4 };

            return pd;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returning null makes the Introspector fall back to automatic analysis of the class.
        return null;
    }

    /*
     * No icons.
     */
    public Image getIcon(int iconKind) {
        // Null means no icon of any kind.
        return null;
    }

}
