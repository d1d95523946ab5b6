/*
 * Serves as the JAXB context and object factory for the context-help content model. A static block
 * fills two maps: one links each of the five content interfaces to the name of its implementation
 * class, and the other links the root element contextHelp to ContextHelp. Both maps go into the
 * GrammarInfoImpl that every instance passes to DefaultJAXBContextImpl. The create methods build
 * implementations directly, while newInstance, getProperty and setProperty forward to the
 * superclass unchanged.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp;

import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.ContextHelpImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.ContextHelpTypeImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.ElementTypeImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.HelpTypeImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.JAXBVersion;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.PropertyTypeImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.GrammarInfo;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * Fábrica de obxectos do paquete com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.
 * 
 * <p>Crea as implementacións das interfaces de contido da axuda contextual
 * e rexistra a raíz "contextHelp" no contexto JAXB.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Every factory shares the single static grammarInfo, which already exists here because class
     * initialization finishes before any constructor runs.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Método factory para clase PropertyType.
     */
    public PropertyType createPropertyType()
        throws JAXBException
    {
        // Each create method builds its implementation with new and does not look it up in
        // defaultImplementations, so a change to one of them does not reach the other.
        return new PropertyTypeImpl();
    }

    /**
     * Método factory para clase ContextHelp.
     */
    public ContextHelp createContextHelp()
        throws JAXBException
    {
        return new ContextHelpImpl();
    }

    /**
     * Método factory para clase HelpType.
     */
    public HelpType createHelpType()
        throws JAXBException
    {
        return new HelpTypeImpl();
    }

    /**
     * Método factory para clase ElementType.
     */
    public ElementType createElementType()
        throws JAXBException
    {
        return new ElementTypeImpl();
    }

    /**
     * Método factory para clase ContextHelpType.
     */
    public ContextHelpType createContextHelpType()
        throws JAXBException
    {
        return new ContextHelpTypeImpl();
    }

    /**
     * These three overrides add no behaviour: each passes its arguments straight to
     * DefaultJAXBContextImpl and returns its result or lets its exception propagate.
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
     * Five entries stay well under the resize threshold of 12 (capacity 16 times load factor
     * 0.75), so filling this map never resizes it.
     */
    private static HashMap defaultImplementations = new HashMap(16,0.75F);

    private static HashMap rootTagMap = new HashMap();

    /**
     * Static fields initialize in textual order and the static block runs after this line, so
     * GrammarInfoImpl receives both map objects before any entry is put into them.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

    public final static Class version = (JAXBVersion.class);

    static {
        defaultImplementations.put((PropertyType.class), "com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.PropertyTypeImpl");
        defaultImplementations.put((ContextHelp.class), "com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.ContextHelpImpl");
        defaultImplementations.put((HelpType.class), "com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.HelpTypeImpl");
        defaultImplementations.put((ElementType.class), "com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.ElementTypeImpl");
        defaultImplementations.put((ContextHelpType.class), "com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.ContextHelpTypeImpl");
        // Links the root element name contextHelp to ContextHelp, the same local name that
        // ContextHelpImpl writes when serializing and matches when unmarshalling.
        rootTagMap.put(new QName("","contextHelp"), (ContextHelp.class));
    }

}
