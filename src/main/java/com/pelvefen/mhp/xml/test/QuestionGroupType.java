package com.pelvefen.mhp.xml.test;

import java.util.List;

/**
 * A group of questions with shared parameters. getQuestion holds QuestionType items and
 * getParameters holds ParameterType items. Both lists are raw, so adding the wrong type is not
 * caught at compile time.
 */
public interface QuestionGroupType {


    /**
     * Gets the value of the parameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.pelvefen.mhp.xml.test.ParameterType}
     * 
     */
    List getParameters();

    /**
     * Gets the value of the question property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the question property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQuestion().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.pelvefen.mhp.xml.test.QuestionType}
     * 
     */
    List getQuestion();

    /**
     * Gets the value of the className property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     *     
     */
    String getClassName();

    /**
     * Sets the value of the className property.
     * 
     */
    void setClassName(String value);

}
