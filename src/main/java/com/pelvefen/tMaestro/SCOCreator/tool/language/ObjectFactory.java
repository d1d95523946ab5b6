/*
 * Acts as the context and factory for the language binding. Its static block maps each of the
 * three content interfaces to the name of its implementation class and maps the root element
 * language, in the empty namespace, to Language. Both maps go into a GrammarInfoImpl that every
 * constructed factory passes to DefaultJAXBContextImpl. The create methods build implementation
 * objects directly with new, while newInstance, getProperty and setProperty only forward to the
 * superclass.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.language;

import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.GrammarInfo;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Keys are interface classes and values are implementation class names held as strings.
     */
    private static HashMap defaultImplementations = new HashMap(16,0.75F);
    private static HashMap rootTagMap = new HashMap();
    /**
     * Built from both maps during class initialization, before the static block below adds their
     * entries.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,defaultImplementations, ObjectFactory.class);
    public final static Class version =(com.pelvefen.tMaestro.SCOCreator.tool.language.impl.JAXBVersion.class);

    static {
        defaultImplementations.put((com.pelvefen.tMaestro.SCOCreator.tool.language.ItemType.class), "com.pelvefen.tMaestro.SCOCreator.tool.language.impl.ItemTypeImpl");
        defaultImplementations.put((com.pelvefen.tMaestro.SCOCreator.tool.language.Language.class), "com.pelvefen.tMaestro.SCOCreator.tool.language.impl.LanguageImpl");
        defaultImplementations.put((com.pelvefen.tMaestro.SCOCreator.tool.language.LanguageType.class), "com.pelvefen.tMaestro.SCOCreator.tool.language.impl.LanguageTypeImpl");
        // This is the one root element registered, an empty namespace URI with local name
        // language, so Language is the only root type in this grammar.
        rootTagMap.put(new QName("","language"), com.pelvefen.tMaestro.SCOCreator.tool.language.Language.class);
    }

    public ObjectFactory() {
        super(grammarInfo);
    }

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
     * Returns a fresh implementation object without consulting defaultImplementations.
     */
    public com.pelvefen.tMaestro.SCOCreator.tool.language.ItemType createItemType()
        throws JAXBException
    {
        return new com.pelvefen.tMaestro.SCOCreator.tool.language.impl.ItemTypeImpl();
    }

    public com.pelvefen.tMaestro.SCOCreator.tool.language.Language createLanguage()
        throws JAXBException
    {
        return new com.pelvefen.tMaestro.SCOCreator.tool.language.impl.LanguageImpl();
    }

    public com.pelvefen.tMaestro.SCOCreator.tool.language.LanguageType createLanguageType()
        throws JAXBException
    {
        return new com.pelvefen.tMaestro.SCOCreator.tool.language.impl.LanguageTypeImpl();
    }

}
