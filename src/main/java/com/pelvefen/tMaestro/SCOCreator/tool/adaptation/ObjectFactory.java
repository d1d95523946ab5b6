/*
 * Sets up an XML binding context for a document whose root element is "parameters". It also acts
 * as a factory that returns implementation objects for four content interfaces. Two static maps,
 * one from interface to implementation class name and one from root tag to interface, are built
 * first. They are then packed into a GrammarInfoImpl, which every instance passes to its
 * superclass. The accessor and newInstance overrides only delegate to the superclass, while each
 * create method directly builds its impl class.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import java.util.HashMap;

/**
 * Object factory for the JAXB content interfaces of this package
 *
 */
public class ObjectFactory extends com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.DefaultJAXBContextImpl {
    /**
     * Maps each content interface to the fully qualified name of its implementation class; four
     * entries are added below.
     */
    private static HashMap defaultImplementations = new HashMap(16, 0.75f);
    /**
     * The key pairs an empty namespace URI with the local name "parameters", so only that
     * unqualified element is mapped to Parameters.
     */
    private static HashMap rootTagMap = new HashMap();

    static {
        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Parameters.class,"com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParametersImpl");
        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParametersType.class,"com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParametersTypeImpl");
        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ValuesType.class,"com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ValuesTypeImpl");
        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParameterType.class,"com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParameterTypeImpl");
        rootTagMap.put(new javax.xml.namespace.QName("", "parameters"), com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Parameters.class);
    }
    /**
     * Static initializers run in source order, so the maps above are already filled when this
     * GrammarInfoImpl is created.
     */
    public static final com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.GrammarInfo grammarInfo=new com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.GrammarInfoImpl(rootTagMap,defaultImplementations,com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ObjectFactory.class);
    public static final java.lang.Class version=(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.JAXBVersion.class);

    /**
     * Every instance shares the single static grammarInfo.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * This only delegates to the superclass, which resolves the interface to an object.
     */
    public java.lang.Object newInstance( java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException {
        return super.newInstance(javaContentInterface);
    }

    public java.lang.Object getProperty(java.lang.String name) throws javax.xml.bind.PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(java.lang.String name, java.lang.Object value)
        throws javax.xml.bind.PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Factory method for interface com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Parameters
     */    public com.pelvefen.tMaestro.SCOCreator.tool.adaptation.Parameters createParameters()
        throws javax.xml.bind.JAXBException {
    // This builds the impl class directly, without a lookup in defaultImplementations.
    return new com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParametersImpl();
    }
    /**
     * Factory method for interface com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParametersType
     */    public com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParametersType createParametersType()
        throws javax.xml.bind.JAXBException {
    return new com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParametersTypeImpl();
    }
    /**
     * Factory method for interface com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ValuesType
     */    public com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ValuesType createValuesType()
        throws javax.xml.bind.JAXBException {
    return new com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ValuesTypeImpl();
    }
    /**
     * Factory method for interface com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParameterType
     */    public com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParameterType createParameterType()
        throws javax.xml.bind.JAXBException {
    return new com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParameterTypeImpl();
    }
}
