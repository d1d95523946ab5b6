/*
 * Describes an option by a name and a components group, each read and replaced through a getter
 * and setter pair.
 */
package com.pelvefen.tMaestro.SCO.options;

public interface OptionType
{
	   public com.pelvefen.tMaestro.SCO.options.ComponentsType getComponents();

	    public void setComponents(com.pelvefen.tMaestro.SCO.options.ComponentsType value);
	    
	    public java.lang.String getName();
	    
	    public void setName(java.lang.String value);
}
