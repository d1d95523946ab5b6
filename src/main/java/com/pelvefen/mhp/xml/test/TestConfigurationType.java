package com.pelvefen.mhp.xml.test;

import java.util.List;

/**
 * Top-level configuration content: question groups, plus common parameter lists and default class
 * names for groups, questions and options. Because the lists have no setters, a configuration is
 * filled by adding to the returned lists. The lists are raw, so element types hold only by
 * convention: questionGroup takes QuestionGroupType, and the three common-parameter lists take
 * ParameterType. The default class names are plain Strings and are not checked here.
 * minimumCorrectAnswers is a primitive int and can never be null, so through this interface an
 * unset value cannot be told apart from a stored number.
 */
public interface TestConfigurationType  {


    /**
     * Gets the value of the minimumCorrectAnswers property.
     * 
     */
    int getMinimumCorrectAnswers();

    /**
     * Sets the value of the minimumCorrectAnswers property.
     * 
     */
    void setMinimumCorrectAnswers(int value);

    /**
     * Gets the value of the optionsCommonParameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the optionsCommonParameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOptionsCommonParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.pelvefen.mhp.xml.test.ParameterType}
     * 
     */
    List getOptionsCommonParameters();

    /**
     * Gets the value of the questionGroupsCommonParameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the questionGroupsCommonParameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQuestionGroupsCommonParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.pelvefen.mhp.xml.test.ParameterType}
     * 
     */
    List getQuestionGroupsCommonParameters();

    /**
     * Gets the value of the questionGroupsDefaultClassName property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     *     
     */
    String getQuestionGroupsDefaultClassName();

    /**
     * Sets the value of the questionGroupsDefaultClassName property.
     * 
     */
    void setQuestionGroupsDefaultClassName(String value);

    /**
     * Gets the value of the questionGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the questionGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQuestionGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.pelvefen.mhp.xml.test.QuestionGroupType}
     * 
     */
    List getQuestionGroup();

    /**
     * Gets the value of the optionsDefaultClassName property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     *     
     */
    String getOptionsDefaultClassName();

    /**
     * Sets the value of the optionsDefaultClassName property.
     * 
     */
    void setOptionsDefaultClassName(String value);

    /**
     * Gets the value of the questionsDefaultClassName property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     *     
     */
    String getQuestionsDefaultClassName();

    /**
     * Sets the value of the questionsDefaultClassName property.
     * 
     */
    void setQuestionsDefaultClassName(String value);

    /**
     * Gets the value of the questionsCommonParameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the questionsCommonParameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getQuestionsCommonParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.pelvefen.mhp.xml.test.ParameterType}
     * 
     */
    List getQuestionsCommonParameters();

}
