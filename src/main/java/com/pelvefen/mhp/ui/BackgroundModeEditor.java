/*
 * Bean property editor for a two-way fill mode. The int is kept as given and shown as
 * NO_BACKGROUND_FILL when it equals that HVisible constant, or BACKGROUND_FILL otherwise.
 * getJavaInitializationString turns that tag into an HVisible field reference.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

public class BackgroundModeEditor extends PropertyEditorSupport{
	 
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
	   case org.havi.ui.HVisible.NO_BACKGROUND_FILL:
	    return "NO_BACKGROUND_FILL";
	   default:
	    return "BACKGROUND_FILL";
	  }
	 }
	 
	 public void setAsText(String text) throws IllegalArgumentException {
	  // Only NO_BACKGROUND_FILL, in any letter case, selects no fill; every other text selects
	  // BACKGROUND_FILL.
	  if (text.equalsIgnoreCase("NO_BACKGROUND_FILL"))
	   mode = org.havi.ui.HVisible.NO_BACKGROUND_FILL;
	  else
	   mode = org.havi.ui.HVisible.BACKGROUND_FILL;
	  firePropertyChange();
	 }
	 
	 public String[] getTags() {
	  return
	   new String[] {
	    "NO_BACKGROUND_FILL",
	    "BACKGROUND_FILL" };
	 }
	 
	 public String getJavaInitializationString() {
	  return "org.havi.ui.HVisible."+getAsText();
	 }
	}
