/*
 * Registers the text-panel schema with the JAXB runtime. A static block fills two shared maps: one
 * from each content interface to its implementation class name, and one from the root tag to its
 * interface. Both maps are handed to a single GrammarInfoImpl that every factory instance passes
 * to DefaultJAXBContextImpl. The create methods build implementation objects directly.
 */
package com.pelvefen.mhp.xml.textPanel;

import com.pelvefen.mhp.xml.textPanel.impl.AnchorTypeImpl;
import com.pelvefen.mhp.xml.textPanel.impl.DocumentListImpl;
import com.pelvefen.mhp.xml.textPanel.impl.DocumentListTypeImpl;
import com.pelvefen.mhp.xml.textPanel.impl.JAXBVersion;
import com.pelvefen.mhp.xml.textPanel.impl.ResourceTypeImpl;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.GrammarInfo;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * An object factory that creates all java contents.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    /** maps schema-derived interfaces to their implementation class names */
    private static HashMap defaultImplementations = new HashMap();

    /** map of root tag name to interface */
    private static HashMap rootTagMap = new HashMap();

    /** GrammarInfo implementation instance. */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

    /** current version of JAXB */
    public static final Class version = JAXBVersion.class;

    static {
        // Implementation classes are registered by name, not as Class objects, so the lookup needs
        // only these strings.
        defaultImplementations.put(
            DocumentListType.class,
            "com.pelvefen.mhp.xml.textPanel.impl.DocumentListTypeImpl");
        defaultImplementations.put(
            DocumentList.class,
            "com.pelvefen.mhp.xml.textPanel.impl.DocumentListImpl");
        defaultImplementations.put(
            AnchorType.class,
            "com.pelvefen.mhp.xml.textPanel.impl.AnchorTypeImpl");
        defaultImplementations.put(
            ResourceType.class,
            "com.pelvefen.mhp.xml.textPanel.impl.ResourceTypeImpl");
        // The key has an empty namespace URI, so only an unqualified documentList element maps to
        // DocumentList.
        rootTagMap.put(new QName("", "documentList"), DocumentList.class);
    }

    public ObjectFactory() {
        // Every instance shares the one static grammarInfo, so all factories see the same
        // mappings.
        super(grammarInfo);
    }

    /**
     * This override and the two below only delegate to DefaultJAXBContextImpl.
     */
    @Override
    public Object newInstance(Class javaContentInterface) throws JAXBException {
        return super.newInstance(javaContentInterface);
    }

    @Override
    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    @Override
    public void setProperty(String name, Object value) throws PropertyException {
        super.setProperty(name, value);
    }

    /**
     * These create methods instantiate the impl classes with new rather than looking them up in
     * defaultImplementations.
     */
    public DocumentListType createDocumentListType() throws JAXBException {
        return new DocumentListTypeImpl();
    }

    public DocumentList createDocumentList() throws JAXBException {
        return new DocumentListImpl();
    }

    public AnchorType createAnchorType() throws JAXBException {
        return new AnchorTypeImpl();
    }

    public ResourceType createResourceType() throws JAXBException {
        return new ResourceTypeImpl();
    }

}
