/*
 * Bean property editor that converts an int image-display mode to and from the tags DONT_SHOW,
 * SINGLE, TILE and STRETCH, and into a source expression for generated code. setValue and
 * setAsText write the one mode field that the getters read.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

public class BackgroundImageModeEditor extends PropertyEditorSupport{
	 
	 private int mode;
	 
	 public void setValue(Object newValue) {
	  mode = ((Integer)newValue).intValue();
	  firePropertyChange();
	 }
	 
	 public Object getValue() {
	  return new Integer(mode);
	 }
	 
	 public String getAsText() {
	  switch (mode) {
	   case 0:
	    return "DONT_SHOW";
	   case 1:
	    return "SINGLE";
	   case 2:
	    return "TILE";
	   default:
	    return "STRETCH";
	  }
	 }
	 
	 public void setAsText(String text) throws IllegalArgumentException {
	  // Matching ignores case. Any other text, STRETCH included, stores 4, which getAsText shows
	  // as STRETCH because every value outside 0..2 falls to the default. Null text throws
	  // NullPointerException.
	  if (text.equalsIgnoreCase("DONT_SHOW"))
	   mode = 0;
	  else if (text.equalsIgnoreCase("SINGLE"))
	   mode = 1;
	  else if (text.equalsIgnoreCase("TILE"))
	   mode = 2;
	  else
	   mode = 4;
	  firePropertyChange();
	 }
	 
	 public String[] getTags() {
	  return
	   new String[] {
	    "DONT_SHOW",
	    "SINGLE",
	    "TILE",
	    "STRETCH" };
	 }
	 
	 public String getJavaInitializationString() {
	  return "com.pelvefen.mhp.ui.HPanel.IMAGE_"+getAsText();
	 }
	}
