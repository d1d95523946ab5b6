/*
 * Property editor for an HAnimation play mode with two tags. PLAY_REPEATING maps to
 * HAnimation.PLAY_REPEATING, and every other int or text maps to PLAY_ALTERNATING. The shown tag
 * becomes the generated constant reference.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyEditorSupport;

import org.havi.ui.HAnimation;

public class PlayModeEditor extends PropertyEditorSupport {

	private int mode;
	public void setValue(Object o){
		mode = ((Integer)o).intValue();
		firePropertyChange();
	}
	public Object getValue(){
		return(new Integer(mode));
	}
	
	public String getAsText(){
		switch(mode){
			case HAnimation.PLAY_REPEATING:	  return("PLAY_REPEATING");			
			default: 						  return("PLAY_ALTERNATING");
		}
	}
	public void setAsText(String s) throws IllegalArgumentException {
		if(s.equalsIgnoreCase("PLAY_REPEATING")){	mode = HAnimation.PLAY_REPEATING;		 }
		else									  {	mode = HAnimation.PLAY_ALTERNATING;	 }
		firePropertyChange();
	
	}
	
    public String[] getTags() {
    	return(new String[]{"PLAY_REPEATING","PLAY_ALTERNATING"});
    }
	
	public String getJavaInitializationString(){		
		// This works only because each tag equals its HAnimation constant name, for example
		// "org.havi.ui.HAnimation.PLAY_REPEATING".
		return("org.havi.ui.HAnimation."+getAsText());
	}
}
