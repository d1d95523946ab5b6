package com.pelvefen.mhp.xml.test;

import com.pelvefen.mhp.xml.test.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.mhp.xml.test.impl.runtime.GrammarInfo;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Maps each content interface to the name of its implementation class. Entries are only added
     * in the static block at the end of the class.
     */
    private static HashMap defaultImplementations = new HashMap();

    /**
     * Maps a root element name to its content interface. Only testConfiguration in the empty
     * namespace is registered.
     */
    private static HashMap rootTagMap = new HashMap();

    // a grammar info object that is shared among all ObjectFactories
    public static final GrammarInfo grammarInfo = new com.pelvefen.mhp.xml.test.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

    /**
     * This class literal ties the factory to the generated JAXBVersion class, so that class must
     * be present at run time.
     */
    public final static Class version = (com.pelvefen.mhp.xml.test.impl.JAXBVersion.class);

    /**
     * Every factory passes the same static grammarInfo to the superclass.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * These three overrides only delegate to the superclass.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @return
     *     a new instance
     * @throws JAXBException
     *     if an error was encountered while creating the 
     *     new instance
     */
    public ParameterType createParameterType()
        throws JAXBException
    {
        // Each create method instantiates its implementation class directly and does not consult
        // defaultImplementations. None of them actually throws, despite the declared
        // JAXBException.
        return new com.pelvefen.mhp.xml.test.impl.ParameterTypeImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @return
     *     a new instance
     * @throws JAXBException
     *     if an error was encountered while creating the 
     *     new instance
     */
    public TestConfiguration createTestConfiguration()
        throws JAXBException
    {
        return new com.pelvefen.mhp.xml.test.impl.TestConfigurationImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @return
     *     a new instance
     * @throws JAXBException
     *     if an error was encountered while creating the 
     *     new instance
     */
    public TestConfigurationType createTestConfigurationType()
        throws JAXBException
    {
        return new com.pelvefen.mhp.xml.test.impl.TestConfigurationTypeImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @return
     *     a new instance
     * @throws JAXBException
     *     if an error was encountered while creating the 
     *     new instance
     */
    public QuestionType createQuestionType()
        throws JAXBException
    {
        return new com.pelvefen.mhp.xml.test.impl.QuestionTypeImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @return
     *     a new instance
     * @throws JAXBException
     *     if an error was encountered while creating the 
     *     new instance
     */
    public QuestionGroupType createQuestionGroupType()
        throws JAXBException
    {
        return new com.pelvefen.mhp.xml.test.impl.QuestionGroupTypeImpl();
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @return
     *     a new instance
     * @throws JAXBException
     *     if an error was encountered while creating the 
     *     new instance
     */
    public OptionType createOptionType()
        throws JAXBException
    {
        return new com.pelvefen.mhp.xml.test.impl.OptionTypeImpl();
    }

    static {
        // Static initializers run in source order. grammarInfo is therefore built before this
        // block, while both maps are still empty, and it sees these entries only through the map
        // references it was given.
        defaultImplementations.put(com.pelvefen.mhp.xml.test.ParameterType.class, "com.pelvefen.mhp.xml.test.impl.ParameterTypeImpl");
        defaultImplementations.put(com.pelvefen.mhp.xml.test.TestConfiguration.class, "com.pelvefen.mhp.xml.test.impl.TestConfigurationImpl");
        defaultImplementations.put(com.pelvefen.mhp.xml.test.TestConfigurationType.class, "com.pelvefen.mhp.xml.test.impl.TestConfigurationTypeImpl");
        defaultImplementations.put(com.pelvefen.mhp.xml.test.QuestionType.class, "com.pelvefen.mhp.xml.test.impl.QuestionTypeImpl");
        defaultImplementations.put(com.pelvefen.mhp.xml.test.QuestionGroupType.class, "com.pelvefen.mhp.xml.test.impl.QuestionGroupTypeImpl");
        defaultImplementations.put(com.pelvefen.mhp.xml.test.OptionType.class, "com.pelvefen.mhp.xml.test.impl.OptionTypeImpl");
        // The namespace URI is empty, so only an unqualified testConfiguration element is
        // recognized as the root.
        rootTagMap.put(new javax.xml.namespace.QName("", "testConfiguration"), (com.pelvefen.mhp.xml.test.TestConfiguration.class));
    }

}
