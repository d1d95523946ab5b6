/*
 * Bean property editor that translates HButton's COLOUR_ constants to the tags NONE, RED, GREEN,
 * YELLOW and BLUE and back. setValue and setAsText both update the single mode field and notify
 * listeners. The getters render that field as a boxed Integer, a tag or a source expression.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

public class Colour extends PropertyEditorSupport{
	 
	 private int mode;
	 
	 public void setValue(Object newValue) {
	  mode = ((Integer)newValue).intValue();
	  System.out.println("cuando me llaman en el colour valego " + mode);
	  firePropertyChange();
	 }
	 
	 public Object getValue() {
	  return new Integer(mode);
	 }
	 
	 public String getAsText() {
	  // Ints other than the four listed constants, such as 3, show as BLUE.
	  switch (mode) {
	   case HButton.COLOUR_NONE:
	    return "NONE";
	   case HButton.COLOUR_RED:
	    return "RED";
	   case HButton.COLOUR_GREEN:
	    return "GREEN";
	   case HButton.COLOUR_YELLOW:
	    return "YELLOW";
	   default:
	    return "BLUE";
	  }
	 }
	 
	 public void setAsText(String text) throws IllegalArgumentException {
		 // Unmatched text falls back to COLOUR_BLUE, so an unknown value like 3 comes back as 6
		 // after a text round trip.
		 if (text.equalsIgnoreCase("NONE"))
			   mode = HButton.COLOUR_NONE;
			  else if (text.equalsIgnoreCase("RED"))
			   mode = HButton.COLOUR_RED;
			  else if (text.equalsIgnoreCase("GREEN"))
			   mode = HButton.COLOUR_GREEN;
			  else if (text.equalsIgnoreCase("YELLOW"))
			   mode = HButton.COLOUR_YELLOW;
			  else
			   mode = HButton.COLOUR_BLUE;
			  firePropertyChange();
	 }
	 
	 public String[] getTags() {
	  return
	   new String[] {
	    "NONE",
	    "RED",
	    "GREEN",
	    "YELLOW",
	    "BLUE" };
	 }
	 
	 
	 public String getJavaInitializationString() {
		 // The tag is appended to the HPanel.COLOUR_ prefix, so RED gives
		 // com.pelvefen.mhp.ui.HPanel.COLOUR_RED.
		 return "com.pelvefen.mhp.ui.HPanel.COLOUR_"+getAsText();
	 }
	}
