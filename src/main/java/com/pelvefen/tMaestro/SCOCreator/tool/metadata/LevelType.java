package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import java.util.List;

/**
 * JAXB-bound definition of one level: its name, screen name and the elements it groups. getElement
 * returns the live list of ElementType, so adding to or removing from that list changes this
 * object, and there is no setter for it.
 */
public interface LevelType {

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
     * Gets the value of the levelName property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    String getLevelName();

    /**
     * Sets the value of the levelName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    void setLevelName(String value);

}
