/*
 * Property editor that maps the mode ints 0, 1, 2 and 4 to the tags ALWAYS, OK, WRONG and DELAYED.
 * Every other int displays as LIMITED. LIMITED or any unrecognised text stores 6.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

public class NOUSADODelayedTimeEditor extends PropertyEditorSupport {

	private int mode;
	public void setValue(Object o){
		// Prints each received mode to standard output before notifying listeners; a non-Integer
		// argument throws ClassCastException.
		mode = ((Integer)o).intValue();
		System.out.println("cuando me llaman en el delayedTimeEditor valego "+mode);
		firePropertyChange();
	}
	public Object getValue(){
		return(new Integer(mode));
	}
	
	public String getAsText(){
		switch(mode){
			// Modes 3 and 6 both display as LIMITED, so setAsText(getAsText()) turns a 3 into a 6.
			case 0:  return("ALWAYS");
			case 1:	 return("OK");
			case 2:	 return("WRONG");
			case 4:  return("DELAYED");
			default: return("LIMITED");
		}
	}
	public void setAsText(String s) throws IllegalArgumentException {
		if(s.equalsIgnoreCase("ALWAYS")){	 		  mode = 0;		 }
		else if(s.equalsIgnoreCase("OK")){	 		  mode = 1;		 }
		else if(s.equalsIgnoreCase("WRONG")){	 		  mode = 2;		 }
		else if(s.equalsIgnoreCase("DELAYED")){	mode = 4;		 }
		else								  { mode = 6;	 }
		firePropertyChange();
	
	}
	
    public String[] getTags() {
    	return(new String[]{"ALWAYS","OK","WRONG","DELAYED","LIMITED"});
    }
	
	public String getJavaInitializationString(){		
		// A mode of 4 gives "com.pelvefen.mhp.ui.HPanel.TIME_DELAYED", so tags must match the
		// constant suffixes.
		return("com.pelvefen.mhp.ui.HPanel.TIME_"+getAsText());
	}
}
