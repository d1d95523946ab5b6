/*
 * Property editor that shows ActiveImage's mouse behaviour as one of two tags. Only
 * CLICK_TO_SELECT displays as click-to-select; every other int, and any text that does not match
 * that tag ignoring case, maps to selection-follows-mouse. Generated code receives the int
 * literal, which is 0 or 1 after a setAsText.
 */
package com.pelvefen.mhp.activeImage;

import java.beans.PropertyEditorSupport;

public class mouseBehaviourEditor extends PropertyEditorSupport {
    private int behaviour;

    public void setValue(Object value) {
        behaviour=((Integer)value).intValue();
        firePropertyChange();
    }
    public Object getValue() {
        return new Integer(behaviour);
    }

    public String getAsText() {
        switch(behaviour) {
            case ActiveImage.CLICK_TO_SELECT: return ActiveImage.CLICK_TO_SELECT_STR;
            default: return ActiveImage.SELECTION_FOLLOWS_MOUSE_STR;
        }
    }

    public void setAsText(String text) throws java.lang.IllegalArgumentException {
        if(text.equalsIgnoreCase(ActiveImage.CLICK_TO_SELECT_STR)) behaviour=ActiveImage.CLICK_TO_SELECT;
        else behaviour=ActiveImage.SELECTION_FOLLOWS_MOUSE;
        firePropertyChange();
    }
    
    public String[] getTags() {
        return new String[]{ActiveImage.CLICK_TO_SELECT_STR,ActiveImage.SELECTION_FOLLOWS_MOUSE_STR};
    }
    
    public String getJavaInitializationString() {
        return ((Integer)(getValue())).toString();
    }
}
