package com.pelvefen.mhp.xml.test;

/**
 * Holds three strings: componentName, property and value. Nothing here converts value, so any type
 * conversion falls to the caller.
 */
public interface ParameterType {


    /**
     * Obtiene el valor de la propiedad value.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     *     
     */
    String getValue();

    /**
     * Define el valor de la propiedad value.
     * 
     */
    void setValue(String value);

    /**
     * Obtiene el valor de la propiedad property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     *     
     */
    String getProperty();

    /**
     * Define el valor de la propiedad property.
     * 
     */
    void setProperty(String value);

    /**
     * Obtiene el valor de la propiedad componentName.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     *     
     */
    String getComponentName();

    /**
     * Define el valor de la propiedad componentName.
     * 
     */
    void setComponentName(String value);

}
