/*
 * Serves as the JAXB context and factory for the active-image binding. It gives the base context a
 * grammar description built from two static maps: one pairs each content interface with its
 * implementation class name, the other pairs the root element name with its interface. The create
 * methods build the implementation classes directly.
 */
package com.pelvefen.mhp.xml.activeImage;

import com.pelvefen.mhp.xml.activeImage.impl.ActiveImageConfigurationImpl;
import com.pelvefen.mhp.xml.activeImage.impl.ActiveImageConfigurationTypeImpl;
import com.pelvefen.mhp.xml.activeImage.impl.ActiveZoneTypeImpl;
import com.pelvefen.mhp.xml.activeImage.impl.JAXBVersion;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.GrammarInfo;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl
{
    /**
     * Keys are content interface classes and values are the fully qualified names of their
     * implementation classes; the static block at the end of the class fills it.
     */
    private static HashMap defaultImplementations = new HashMap();
    /**
     * Maps the qualified name of the single root element to its content interface, so a root named
     * activeImageConfiguration binds to ActiveImageConfiguration.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Static initializers run in textual order, so both maps are still empty when this is built;
     * the static block fills them afterward, before any ObjectFactory instance can exist.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,defaultImplementations,ObjectFactory.class);
    public final static Class version = JAXBVersion.class;


    /**
     * Every instance passes the same static grammarInfo to the base context.
     */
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
     * Constructs the implementation directly rather than looking it up in defaultImplementations.
     */
    public ActiveImageConfigurationType createActiveImageConfigurationType()
        throws JAXBException
    {
        return new com.pelvefen.mhp.xml.activeImage.impl.ActiveImageConfigurationTypeImpl();
    }

    public ActiveZoneType createActiveZoneType()
        throws JAXBException
    {
        return new com.pelvefen.mhp.xml.activeImage.impl.ActiveZoneTypeImpl();
    }

    public ActiveImageConfiguration createActiveImageConfiguration()
        throws JAXBException
    {
        return new com.pelvefen.mhp.xml.activeImage.impl.ActiveImageConfigurationImpl();
    }

    static {
        defaultImplementations.put(ActiveImageConfigurationType.class, "com.pelvefen.mhp.xml.activeImage.impl.ActiveImageConfigurationTypeImpl");
        defaultImplementations.put(ActiveZoneType.class, "com.pelvefen.mhp.xml.activeImage.impl.ActiveZoneTypeImpl");
        defaultImplementations.put(ActiveImageConfiguration.class, "com.pelvefen.mhp.xml.activeImage.impl.ActiveImageConfigurationImpl");
        rootTagMap.put(new QName("", "activeImageConfiguration"), ActiveImageConfiguration.class);
    }

}
