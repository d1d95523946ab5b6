/*
 * Property editor that shows a HAVi horizontal alignment int as a LEFT, CENTER or RIGHT tag and
 * writes it back as an HVisible constant. setValue and setAsText both store the int and notify
 * listeners. Any unknown int displays as RIGHT, and any unknown text stores HALIGN_RIGHT.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

import org.havi.ui.HVisible;

public class HorizontalAlignmentEditor extends PropertyEditorSupport {

	private int position;
	public void setValue(Object o){
		// A non-Integer argument throws ClassCastException, and null throws NullPointerException.
		position = ((Integer)o).intValue();
		firePropertyChange();
	}
	public Object getValue(){
		return(new Integer(position));
	}
	
	public String getAsText(){
		switch(position){
			case HVisible.HALIGN_LEFT:	 return("LEFT");
			case HVisible.HALIGN_CENTER: return("CENTER"); 
			case HVisible.HALIGN_RIGHT:  return("RIGHT");
			default:					 return("RIGHT");
		}
	}
	public void setAsText(String s) throws IllegalArgumentException {
		if(s.equalsIgnoreCase("LEFT")){	 		  position = HVisible.HALIGN_LEFT;		 }
		else if(s.equalsIgnoreCase("CENTER")){	  position = HVisible.HALIGN_CENTER; }
		else								{ position = HVisible.HALIGN_RIGHT;	 } 
		firePropertyChange();
	
	}
	
    public String[] getTags() {
    	return(new String[]{"LEFT","CENTER","RIGHT"});
    }
	
	public String getJavaInitializationString(){		
		// For example, HALIGN_CENTER yields "org.havi.ui.HVisible.HALIGN_CENTER", which a builder
		// places in generated source.
		return("org.havi.ui.HVisible.HALIGN_"+getAsText());
	}
}
