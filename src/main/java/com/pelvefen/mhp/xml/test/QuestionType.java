package com.pelvefen.mhp.xml.test;

import java.util.List;

/**
 * One question with its options and parameters. The raw List getters accept any object, so only
 * the javadoc restricts option entries to OptionType and parameters to ParameterType.
 * allowMultipleSelection is a String, not a boolean, so its text must be interpreted by callers.
 * minimumCorrectOptionsToTick is a primitive int, so this interface cannot tell an unset value
 * apart from a stored number.
 */
public interface QuestionType {


    /**
     * Gets the value of the allowMultipleSelection property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getAllowMultipleSelection();

    /**
     * Sets the value of the allowMultipleSelection property.
     * 
     */
    public void setAllowMultipleSelection(String value);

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
     * Gets the value of the minimumCorrectOptionsToTick property.
     * 
     */
    int getMinimumCorrectOptionsToTick();

    /**
     * Sets the value of the minimumCorrectOptionsToTick property.
     * 
     */
    void setMinimumCorrectOptionsToTick(int value);

    /**
     * Gets the value of the option property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the option property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOption().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.pelvefen.mhp.xml.test.OptionType}
     * 
     */
    List getOption();

    /**
     * Gets the value of the className property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     *     
     */
    public String getClassName();

    /**
     * Sets the value of the className property.
     * 
     */
    public void setClassName(String value);

}
