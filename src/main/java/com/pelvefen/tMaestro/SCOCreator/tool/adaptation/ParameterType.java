package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import java.math.BigDecimal;
import java.util.List;

/**
 * Java content class for parameterType complex type.
 */
public interface ParameterType {


    /**
     * Gets the value of the max property.
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    BigDecimal getMax();

    /**
     * Sets the value of the max property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    void setMax(BigDecimal value);

    /**
     * Gets the value of the parameterName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    String getParameterName();

    /**
     * Sets the value of the parameterName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    void setParameterName(String value);

    /**
     * Gets the value of the values property.
     * 
     * @return
     *     possible object is
     *     {@link ValuesType }
     */
    ValuesType getValues();

    /**
     * Sets the value of the values property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValuesType }
     */
    void setValues(ValuesType value);

    /**
     * Gets the value of the parameterType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    String getParameterType();

    /**
     * Sets the value of the parameterType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    void setParameterType(String value);

    /**
     * Gets the value of the parameter property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParameterType }
     */
    List getParameter();

    /**
     * Gets the value of the min property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     */
    BigDecimal getMin();

    /**
     * Sets the value of the min property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     */
    void setMin(BigDecimal value);

}
