/*
 * Bean property editor that shows HGraphicLook2's integer alignment constants as the tags LEFT,
 * RIGHT and CENTER, and turns text back into a constant. Both setters fire a property change.
 */
package com.pelvefen.mhp.looks;

import java.beans.PropertyEditorSupport;

/*
 * Deals with the user changing the property when the bean is in the GUI editor
 */
public class HGraphicLook2AlignmentEditor extends PropertyEditorSupport {

    private int alignment;

    public HGraphicLook2AlignmentEditor() {
    }

    public void setValue(Object o) {
        // The value must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException.
        alignment = ((Integer) o).intValue();
        firePropertyChange();
    }

    public Object getValue() {
        return (new Integer(alignment));
    }

    public String getAsText() {

        switch (alignment) {
        case HGraphicLook2.ALIGN_LEFT:
            return "LEFT";
        case HGraphicLook2.ALIGN_RIGHT:
            return "RIGHT";
        default:
            // Any value other than left or right shows as CENTER, including unknown numbers.
            return "CENTER";
        }
    }

    public void setAsText(String s) throws IllegalArgumentException {

        // The match ignores case, and any text that is not LEFT or RIGHT becomes center.
        if (s.equalsIgnoreCase("LEFT"))
            alignment = HGraphicLook2.ALIGN_LEFT;
        else if (s.equalsIgnoreCase("RIGHT"))
            alignment = HGraphicLook2.ALIGN_RIGHT;
        else
            alignment = HGraphicLook2.ALIGN_CENTER;

        firePropertyChange();
    }

    public String[] getTags() {
        return new String[] { "LEFT", "RIGHT", "CENTER" };
    }

    public String getJavaInitializationString() {
        // Emits the numeric constant, e.g. "-1" for ALIGN_LEFT.
        return new Integer(alignment).toString();
    }

}
