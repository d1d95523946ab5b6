package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import java.util.List;

/**
 * Java content class for parametersType complex type.
 */
public interface ParametersType {


    /**
     * Gets the value of the parameter property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParameterType }
     */
    List getParameter();

    /**
     * Gets the value of the vocabulary property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    String getVocabulary();

    /**
     * Sets the value of the vocabulary property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    void setVocabulary(String value);

}
