/*
 * Content interface for a single parameter: the componentName, property and value strings, each
 * with a getter and a setter.
 */
package com.pelvefen.mhp.xml.course;

public interface ParameterType {

    /**
     * "value"
     */
    String getValue();
    void setValue(String value);

    /**
     * "property"
     */
    String getProperty();
    void setProperty(String value);

    /**
     * "componentName"
     */
    String getComponentName();
    void setComponentName(String value);

}
