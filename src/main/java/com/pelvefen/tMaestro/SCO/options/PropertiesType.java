/*
 * Exposes property entries through an untyped List returned by getProperty().
 */
package com.pelvefen.tMaestro.SCO.options;

public interface PropertiesType {

    public java.util.List getProperty();

}
