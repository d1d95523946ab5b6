/*
 * Bean property editor that translates HButton's TIME_ constants (0, 1, 2, 4, 6) to the tags
 * ALWAYS, OK, WRONG, DELAYED and LIMITED and back. Both setters store into the one mode field and
 * fire a property change; the getters read it back as an Integer, a tag or a source expression.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

public class DelayedTimeModeEditor extends PropertyEditorSupport{
	 
	 private int mode;
	 
	 public void setValue(Object newValue) {
	  mode = ((Integer)newValue).intValue();
	  System.out.println("cuando me llaman en el delayedTimeEditor valego " + mode);
	  firePropertyChange();
	 }
	 
	 public Object getValue() {
	  return new Integer(mode);
	 }
	 
	 public String getAsText() {
	  // Values that match no case, such as 3 or 5, are shown as LIMITED.
	  switch (mode) {
	   case HButton.TIME_ALWAYS:
	    return "ALWAYS";
	   case HButton.TIME_OK:
	    return "OK";
	   case HButton.TIME_WRONG:
	    return "WRONG";
	   case HButton.TIME_DELAYED:
		return "DELAYED";
	   default:
	    return "LIMITED";
	  }
	 }
	 
	 public void setAsText(String text) throws IllegalArgumentException {
	  // Matching ignores case, and anything unrecognised stores TIME_LIMITED (6). A round trip of
	  // 3 therefore ends at 6.
	  if (text.equalsIgnoreCase("ALWAYS"))
	   mode = HButton.TIME_ALWAYS;
	  else if (text.equalsIgnoreCase("OK"))
	   mode = HButton.TIME_OK;
	  else if (text.equalsIgnoreCase("WRONG"))
	   mode = HButton.TIME_WRONG;
	  else if (text.equalsIgnoreCase("DELAYED"))
		mode = HButton.TIME_DELAYED;
	  else
	   mode = HButton.TIME_LIMITED;
	  firePropertyChange();
	 }
	 
	 public String[] getTags() {
	  return
	   new String[] {
	    "ALWAYS",
	    "OK",
	    "WRONG",
	    "DELAYED",
	    "LIMITED" };
	 }
	 
	 
	 public String getJavaInitializationString() {
		 // Prefixes the tag with HPanel.TIME_, so DELAYED gives
		 // com.pelvefen.mhp.ui.HPanel.TIME_DELAYED.
		 return "com.pelvefen.mhp.ui.HPanel.TIME_"+getAsText();
	 }
	}
