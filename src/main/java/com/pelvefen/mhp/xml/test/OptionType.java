package com.pelvefen.mhp.xml.test;

import java.util.List;

/**
 * An answer option inside a question's option list. correct is typed as String rather than
 * boolean, so callers must interpret its text themselves.
 */
public interface OptionType {


    /**
     * Gets the value of the parameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the binding component. 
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
     * Obtiene el valor de la propiedad className.
     * 
     */
    String getClassName();

    /**
     * Define el valor de la propiedad className.
     * 
     */
    void setClassName(String value);

    /**
     * Obtiene el valor de la propiedad correct.
     * 
     */
    String getCorrect();

    /**
     * Define el valor de la propiedad correct.
     * 
     */
    void setCorrect(String value);

}
