/*
 * Bean-style contract for a component made of a class name, a name and a nested PropertiesType
 * block, each read and replaced through a getter and setter pair.
 */
package com.pelvefen.tMaestro.SCO.options;

public interface ComponentType {

	  public java.lang.String getComponentClass();
	  
	  public void setComponentClass(java.lang.String value);
	  
	  public java.lang.String getName();
	  
	  public void setName(java.lang.String value);
	       
	  public PropertiesType getProperties();
	  
	  public void setProperties(PropertiesType value);

}
