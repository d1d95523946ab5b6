/*
 * A JavaBeans property editor that shows the JList layout orientation int as the names VERTICAL,
 * VERTICAL_WRAP or HORIZONTAL_WRAP. Text, tag and Java source forms are all derived from the one
 * stored int.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

import javax.swing.JList;

public class HMenuLayoutOrientationEditor extends PropertyEditorSupport {

    private int orientation;
    

    public void setValue(Object o) {
        // Expects an Integer; any other type throws ClassCastException.
        this.orientation = ((Integer)o).intValue();
	firePropertyChange();
    }

    
    public Object getValue() {
        return(new Integer(orientation));
    }


    public String getAsText() {
        switch (orientation) {
            case JList.VERTICAL:
                return("VERTICAL");
            case JList.VERTICAL_WRAP:
                return("VERTICAL_WRAP");
	    default:
		// Every value other than VERTICAL and VERTICAL_WRAP is shown as HORIZONTAL_WRAP.
		return("HORIZONTAL_WRAP");
        }
    }


    public void setAsText(String s) throws IllegalArgumentException {
        // Matching ignores case. Unrecognised text becomes HORIZONTAL_WRAP instead of throwing.
        if (s.equalsIgnoreCase("VERTICAL"))
            orientation = JList.VERTICAL;
	else if (s.equalsIgnoreCase("VERTICAL_WRAP"))
            orientation = JList.VERTICAL_WRAP;
        else
            orientation = JList.HORIZONTAL_WRAP;
	firePropertyChange();
    }


    public String[] getTags() {
	return(new String[] { "VERTICAL",
			      "VERTICAL_WRAP",
			      "HORIZONTAL_WRAP" });
    }


    public String getJavaInitializationString() {
        // For example, VERTICAL gives "javax.swing.JList.VERTICAL" for generated code.
        return("javax.swing.JList."+getAsText());
    }
}
