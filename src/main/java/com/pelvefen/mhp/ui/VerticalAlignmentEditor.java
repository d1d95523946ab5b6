/*
 * Property editor that shows a HAVi vertical alignment int as a TOP, CENTER or BOTTOM tag and
 * writes it back as an HVisible constant. Any unknown int displays as BOTTOM, and unknown text
 * stores VALIGN_BOTTOM.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

import org.havi.ui.HVisible;

public class VerticalAlignmentEditor extends PropertyEditorSupport {

	private int position;
	public void setValue(Object o){
		position = ((Integer)o).intValue();
		firePropertyChange();
	}
	public Object getValue(){
		return(new Integer(position));
	}
	
	public String getAsText(){
		switch(position){
			case HVisible.VALIGN_TOP:	  return("TOP");
			case HVisible.VALIGN_CENTER: return("CENTER"); 
			default:		  			  return("BOTTOM");			
		}
	}
	public void setAsText(String s) throws IllegalArgumentException {
		if(s.equalsIgnoreCase("TOP")){	 		  position = HVisible.VALIGN_TOP;		 }
		else if(s.equalsIgnoreCase("CENTER")){	  position = HVisible.VALIGN_CENTER; }
		else								{ position = HVisible.VALIGN_BOTTOM;	 } 
		firePropertyChange();
	
	}
	
    public String[] getTags() {
    	return(new String[]{"TOP","CENTER","BOTTOM"});
    }
	
	public String getJavaInitializationString(){		
		// For example, VALIGN_TOP yields "org.havi.ui.HVisible.VALIGN_TOP". The tag text is used
		// directly as the constant suffix.
		return("org.havi.ui.HVisible.VALIGN_"+getAsText());
	}
}
