package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import java.util.List;

/**
 * JAXB-bound list of level definitions plus a vocabulary string. getLevel returns the live list of
 * LevelType, so edits to it change this object.
 */
public interface LevelsType {

    /**
     * Gets the value of the level property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the level property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLevel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LevelType }
     * 
     * 
     */
    List getLevel();

    /**
     * Gets the value of the vocabulary property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    String getVocabulary();

    /**
     * Sets the value of the vocabulary property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    void setVocabulary(String value);

}
