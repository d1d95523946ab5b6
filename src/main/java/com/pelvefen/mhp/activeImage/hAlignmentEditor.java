/*
 * Property editor that shows ActiveImage's horizontal alignment int as LEFT, RIGHT or CENTER.
 * getAsText shows any unknown int as CENTER. setAsText matches text ignoring case and turns
 * anything other than LEFT or RIGHT into H_CENTER, so "left" gives 0 and "middle" gives 2.
 * getJavaInitializationString writes the plain int literal for generated code, and setValue
 * expects an Integer.
 */
package com.pelvefen.mhp.activeImage;

import java.beans.PropertyEditorSupport;

public class hAlignmentEditor extends PropertyEditorSupport {
    private int position;

    public void setValue(Object value) {
        position=((Integer)value).intValue();
        firePropertyChange();
    }
    public Object getValue() {
        return new Integer(position);
    }

    public String getAsText() {
        switch(position) {
            case ActiveImage.H_LEFT: return ActiveImage.LEFT_STR;
            case ActiveImage.H_RIGHT: return ActiveImage.RIGHT_STR;
            case ActiveImage.H_CENTER: return ActiveImage.CENTER_STR;
            default: return ActiveImage.CENTER_STR;
        }
    }

    public void setAsText(String text) throws java.lang.IllegalArgumentException {
        if(text.equalsIgnoreCase(ActiveImage.LEFT_STR)) position=ActiveImage.H_LEFT;
        else if(text.equalsIgnoreCase(ActiveImage.RIGHT_STR)) position=ActiveImage.H_RIGHT;
        else position=ActiveImage.H_CENTER;
        firePropertyChange();
    }
    
    public String[] getTags() {
        return new String[]{ActiveImage.LEFT_STR,ActiveImage.RIGHT_STR,ActiveImage.CENTER_STR};
    }
    
    public String getJavaInitializationString() {
        return ((Integer)(getValue())).toString();
    }
}
