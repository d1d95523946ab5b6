/*
 * HToggleGroup that is Serializable and accepts PropertyChangeListeners for builders, keeping them
 * in a PropertyChangeSupport. On construction the group starts with one plain HToggleButton that
 * is not kept in any field.
 */
package com.pelvefen.mhp.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.havi.ui.HToggleButton;
import org.havi.ui.HToggleGroup;

public class HSwitchGroup extends HToggleGroup implements Serializable {

	private PropertyChangeSupport changes = null;
	
	
	public HSwitchGroup(){		
		
		super();
		changes = new PropertyChangeSupport(this); 
		add(new HToggleButton());
	}


	
	public void addPropertyChangeListener(PropertyChangeListener p){
		if(changes!=null) changes.addPropertyChangeListener(p);		
	}
	public void removePropertyChangeListener(PropertyChangeListener p){
		if(changes!=null) changes.removePropertyChangeListener(p);
	}

}
