/*
 * Describes HMenu to JavaBeans introspection with a plain bean descriptor, seventeen bound
 * properties and one event set. The backgroundMode and layoutOrientation properties get custom
 * editors, and the two fixed cell sizes are marked expert. The "context" event set ties
 * ContextListener's two methods to HMenu's add and remove methods.
 */
package com.pelvefen.mhp.ui;

import com.pelvefen.mhp.ContextListener;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class HMenuBeanInfo extends SimpleBeanInfo {

    public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = new BeanDescriptor(HMenu.class);
        return(bd);
    }
    
    
    /**
     * Each descriptor finds its getter and setter by naming convention. If any one fails, the
     * exception is printed and null is returned for the whole array, and the Introspector then
     * falls back to reflection.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
	    // background, foreground, enabled, font and name come from the Swing and AWT superclasses;
	    // the other properties are HMenu's own accessors.
	    PropertyDescriptor pd1 = new PropertyDescriptor("background",HMenu.class);
	    PropertyDescriptor pd2 = new PropertyDescriptor("foreground",HMenu.class);
	    PropertyDescriptor pd3 = new PropertyDescriptor("selectionBackground",HMenu.class);
	    PropertyDescriptor pd4 = new PropertyDescriptor("selectionForeground",HMenu.class);
	    PropertyDescriptor pd5 = new PropertyDescriptor("backgroundMode",HMenu.class);
	    PropertyDescriptor pd6 = new PropertyDescriptor("enabled",HMenu.class);
	    PropertyDescriptor pd7 = new PropertyDescriptor("font",HMenu.class);
	    PropertyDescriptor pd8 = new PropertyDescriptor("layoutOrientation",HMenu.class);
	    PropertyDescriptor pd9 = new PropertyDescriptor("visibleRowCount",HMenu.class);
	    PropertyDescriptor pd10 = new PropertyDescriptor("fixedCellWidth",HMenu.class);
	    PropertyDescriptor pd11 = new PropertyDescriptor("fixedCellHeight",HMenu.class);
	    PropertyDescriptor pd12 = new PropertyDescriptor("look",HMenu.class);
	    PropertyDescriptor pd13 = new PropertyDescriptor("fireEventOnChange",HMenu.class);
	    PropertyDescriptor pd14 = new PropertyDescriptor("configurationFile",HMenu.class);      
	    PropertyDescriptor pd15 = new PropertyDescriptor("contextManager",HMenu.class);
	    // cyclic resolves through HMenu's isCyclic and setCyclic.
	    PropertyDescriptor pd16 = new PropertyDescriptor("cyclic",HMenu.class);
	    PropertyDescriptor pd17 = new PropertyDescriptor("name",HMenu.class);
	    // Marking a property bound tells tools to expect PropertyChangeEvents. HMenu's own setters
	    // send them through firePropertyChange.
	    pd1.setBound(true);
	    pd2.setBound(true);
	    pd3.setBound(true);
	    pd4.setBound(true);
	    pd5.setBound(true);
	    pd5.setPropertyEditorClass(BackgroundModeEditor.class);
	    pd6.setBound(true);
	    pd7.setBound(true);
	    pd8.setBound(true);
	    // Shows the orientation int as one of three names in a property sheet.
	    pd8.setPropertyEditorClass(HMenuLayoutOrientationEditor.class);
	    pd9.setBound(true);
	    pd10.setBound(true);
	    // Expert properties are hidden from a tool's basic property view.
	    pd10.setExpert(true);
	    pd11.setBound(true);
	    pd11.setExpert(true);
	    pd12.setBound(true);
	    pd13.setBound(true);
	    pd14.setBound(true);
	    pd15.setBound(true);
	    pd16.setBound(true);
	    pd17.setBound(true);
	    return(new PropertyDescriptor[] { pd1, 
					      pd2,
					      pd3,
					      pd4,
                                              pd5,
                                              pd6,
                                              pd7,
                                              pd8,
                                              pd9,
                                              pd10,
                                              pd11,
                                              pd12,
                                              pd13,
                                              pd14,
					      pd15,
					      pd16,
					      pd17
	    });
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	    return(null);
	}
    }
    
    
    public EventSetDescriptor[] getEventSetDescriptors() {
	try {
	    // The listener method names must match ContextListener. They are the two methods that
	    // HMenu's fireEvent and fireSubcontextEvent call.
	    EventSetDescriptor ed1 = new EventSetDescriptor(HMenu.class,
                                                            "context",
                                                            ContextListener.class,
                                                            new String[] { "contextChanged",
								      	   "subcontextEntered" },
							    "addContextListener",
                                                            "removeContextListener");
	    return(new EventSetDescriptor[] { ed1 });
	}
	catch (Exception ex) {
	    ex.printStackTrace();
	    return(null);
	}
    }
    
    
    /**
     * Returns no icon for every kind, so tools use their default.
     */
    public Image getIcon(int iconKind) {
	return(null);
    }
}
