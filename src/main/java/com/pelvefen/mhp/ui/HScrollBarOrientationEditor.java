/*
 * Lets bean tools edit an integer orientation as one of four names. It maps 0 to 3 onto
 * LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM and BOTTOM_TO_TOP in both directions, and generates
 * source that names the matching HOrientable constant.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

/**
 * HScrollBarOrientationEditor
 */
public class HScrollBarOrientationEditor extends PropertyEditorSupport
{
	private int orientation;

	public static final String LEFT_TO_RIGHT = "LEFT_TO_RIGHT";
	public static final String RIGHT_TO_LEFT = "RIGHT_TO_LEFT";
	public static final String TOP_TO_BOTTOM = "TOP_TO_BOTTOM";
	public static final String BOTTOM_TO_TOP = "BOTTOM_TO_TOP";

	public void setValue (Object o)
	{
		// The value must be an Integer, and listeners are notified only after the field is
		// updated.
		orientation = ((Integer)o).intValue();
		firePropertyChange();
	}

	public Object getValue ()
	{
		return (new Integer(orientation));
	}

	public String getAsText ()
	{
		switch (orientation)
		{
			case 0:
				return LEFT_TO_RIGHT;
			case 1:
				return RIGHT_TO_LEFT;
			case 2:
				return TOP_TO_BOTTOM;
			// Any value other than 0, 1 or 2 shows as BOTTOM_TO_TOP.
			default:
				return BOTTOM_TO_TOP;	
		}
	}

	public void setAsText (String s) throws IllegalArgumentException
	{
		// Matching ignores case, so "top_to_bottom" sets 2. Any unrecognised text sets 3 instead
		// of throwing.
		if (s.equalsIgnoreCase(LEFT_TO_RIGHT))
			orientation = 0;
		else if (s.equalsIgnoreCase(RIGHT_TO_LEFT))
			orientation = 1;
		else if (s.equalsIgnoreCase(TOP_TO_BOTTOM))
			orientation = 2;
		else
			orientation = 3;
		firePropertyChange();
	}

	public String[] getTags()
	{
		return new String[] {LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP};
	}

	public String getJavaInitializationString()
	{
		// Builds the constant name from the tag; for example, orientation 2 yields
		// org.havi.ui.HOrientable.ORIENT_TOP_TO_BOTTOM.
		return "org.havi.ui.HOrientable.ORIENT_"+getAsText();
	}
}
