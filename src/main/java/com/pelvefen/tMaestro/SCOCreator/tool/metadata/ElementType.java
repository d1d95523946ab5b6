package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import java.math.BigDecimal;
import java.util.List;

/**
 * JAXB-bound definition of one metadata element: its name, screen name, type string, optional min
 * and max, value list, and nested elements. getElement returns the live list of ElementType, so
 * definitions nest to any depth and edits to that list change this object. min, max and values may
 * be null when the document leaves them out.
 */
public interface ElementType {

    /**
     * Gets the value of the max property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal}
     *     
     */
    BigDecimal getMax();

    /**
     * Sets the value of the max property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal}
     *     
     */
    void setMax(BigDecimal value);

    /**
     * Gets the value of the screenName property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    String getScreenName();

    /**
     * Sets the value of the screenName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    void setScreenName(String value);

    /**
     * Gets the value of the elementType property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    String getElementType();

    /**
     * Sets the value of the elementType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    void setElementType(String value);

    /**
     * Gets the value of the values property.
     * 
     * @return
     *     possible object is
     *     {@link ValuesType}
     *     
     */
    ValuesType getValues();

    /**
     * Sets the value of the values property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValuesType}
     *     
     */
    void setValues(ValuesType value);

    /**
     * Gets the value of the element property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the element property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ElementType }
     * 
     * 
     */
    List getElement();

    /**
     * Gets the value of the min property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal}
     *     
     */
    BigDecimal getMin();

    /**
     * Sets the value of the min property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal}
     *     
     */
    void setMin(BigDecimal value);

    /**
     * Gets the value of the elementName property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    String getElementName();

    /**
     * Sets the value of the elementName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    void setElementName(String value);

}
