/*
 * Bean property editor that shows HGraphicLook2's image position constants as LEFT, RIGHT, TOP or
 * BOTTOM, and turns text back into a constant. Both setters notify listeners with a property
 * change.
 */
package com.pelvefen.mhp.looks;

import java.beans.PropertyEditorSupport;

/*
 * Deals with the user changing the property when the bean is in the GUI
 * editor
 */
public class HGraphicLook2ImagePositionEditor extends PropertyEditorSupport {

    private int position;

    public HGraphicLook2ImagePositionEditor() {
    }

    public void setValue(Object o) {
        // The value must be an Integer: other types throw ClassCastException, and null throws
        // NullPointerException.
        position = ((Integer) o).intValue();
        firePropertyChange();
    }

    public Object getValue() {
        return (new Integer(position));
    }

    public String getAsText() {

        switch (position) {
        case HGraphicLook2.IMAGE_TOP:
            return "TOP";
        case HGraphicLook2.IMAGE_LEFT:
            return "LEFT";
        case HGraphicLook2.IMAGE_RIGHT:
            return "RIGHT";
        default:
            // Any unlisted value, including IMAGE_BOTTOM and unknown numbers, shows as BOTTOM.
            return "BOTTOM";
        }
    }

    public void setAsText(String s) throws IllegalArgumentException {

        // The match ignores case, and anything unrecognised, including empty text, becomes
        // IMAGE_BOTTOM.
        if (s.equalsIgnoreCase("LEFT"))
            position = HGraphicLook2.IMAGE_LEFT;
        else if (s.equalsIgnoreCase("RIGHT"))
            position = HGraphicLook2.IMAGE_RIGHT;
        else if (s.equalsIgnoreCase("TOP"))
            position = HGraphicLook2.IMAGE_TOP;
        else
            position = HGraphicLook2.IMAGE_BOTTOM;

        firePropertyChange();
    }

    public String[] getTags() {
        return new String[] { "LEFT", "RIGHT", "TOP", "BOTTOM" };
    }

    public String getJavaInitializationString() {
        // Emits the raw number, e.g. "-4" for IMAGE_LEFT.
        return new Integer(position).toString();
    }

}
