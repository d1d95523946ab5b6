/*
 * Property editor that shows ActiveImage's vertical alignment as TOP, BOTTOM or CENTER. Ints other
 * than V_TOP and V_BOTTOM display as CENTER, and text matching neither TOP nor BOTTOM, ignoring
 * case, sets V_CENTER, so "bottom" gives 1 and "middle" gives 2. getJavaInitializationString
 * writes the int literal, and setValue expects an Integer.
 */
package com.pelvefen.mhp.activeImage;

import java.beans.PropertyEditorSupport;

public class vAlignmentEditor extends PropertyEditorSupport {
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
            case ActiveImage.V_TOP: return ActiveImage.TOP_STR;
            case ActiveImage.V_BOTTOM: return ActiveImage.BOTTOM_STR;
            default: return ActiveImage.CENTER_STR;
        }
    }

    public void setAsText(String text) throws java.lang.IllegalArgumentException {
        if(text.equalsIgnoreCase(ActiveImage.TOP_STR)) position=ActiveImage.V_TOP;
        else if(text.equalsIgnoreCase(ActiveImage.BOTTOM_STR)) position=ActiveImage.V_BOTTOM;
        else position=ActiveImage.V_CENTER;
        firePropertyChange();
    }
    
    public String[] getTags() {
        return new String[]{ActiveImage.TOP_STR,ActiveImage.BOTTOM_STR,ActiveImage.CENTER_STR};
    }
    
    public String getJavaInitializationString() {
        return ((Integer)(getValue())).toString();
    }
}
