/*
 * Supplies the JAXB runtime with this package's grammar: static maps link each content interface
 * to the name of its implementation class and link the root element "levels" to Levels, and both
 * maps are wrapped in a GrammarInfo given to the DefaultJAXBContextImpl constructor. The create
 * methods instantiate the implementation classes directly, while newInstance, getProperty and
 * setProperty only delegate to the superclass.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.JAXBVersion;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.GrammarInfo;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Keyed by content interface, valued by the fully qualified name of its implementation class;
     * filled once in the static block below.
     */
    private static HashMap defaultImplementations = new HashMap(16, 0.75f);
    /**
     * Maps root element names to the interface that represents them; only "levels" is registered.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Built from the two maps while they are still empty; the static block that fills them runs
     * after this initializer, and the GrammarInfoImpl keeps the map objects it receives.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public static final Class version = JAXBVersion.class;

    static {

        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.metadata.LevelsType.class, "com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.LevelsTypeImpl");

        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.metadata.LevelType.class, "com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.LevelTypeImpl");

        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.metadata.Levels.class, "com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.LevelsImpl");

        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.metadata.ValuesType.class, "com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.ValuesTypeImpl");

        defaultImplementations.put(com.pelvefen.tMaestro.SCOCreator.tool.metadata.ElementType.class, "com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.ElementTypeImpl");

        // A QName with an empty namespace URI matches an unqualified levels element.
        rootTagMap.put(new QName("", "levels"), com.pelvefen.tMaestro.SCOCreator.tool.metadata.Levels.class);
    }

    public ObjectFactory() {
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface)
            throws JAXBException {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
            throws PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
            throws PropertyException {
        super.setProperty(name, value);
    }

    public LevelsType createLevelsType()
            throws JAXBException {
        return new com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.LevelsTypeImpl();
    }

    public LevelType createLevelType()
            throws JAXBException {
        return new com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.LevelTypeImpl();
    }

    public Levels createLevels()
            throws JAXBException {
        return new com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.LevelsImpl();
    }

    public ValuesType createValuesType()
            throws JAXBException {
        return new com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.ValuesTypeImpl();
    }

    public ElementType createElementType()
            throws JAXBException {
        return new com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.ElementTypeImpl();
    }
}
