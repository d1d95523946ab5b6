/*
 * Builds the binding context for the options schema and creates its content objects. Field
 * initializers run in textual order, so grammarInfo is constructed with both map objects while
 * they are still empty, and the static block fills them afterwards. One map ties each content
 * interface to the name of its implementation class, and the other ties the root element option to
 * Option. The constructor hands that shared grammar to DefaultJAXBContextImpl. Each create method
 * returns a new implementation object built directly with new, without consulting the maps.
 */
package com.pelvefen.tMaestro.SCO.options;

import com.pelvefen.tMaestro.SCO.options.impl.JAXBVersion;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.GrammarInfo;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.GrammarInfoImpl;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl
{
    /**
     * Maps each content interface Class to the fully qualified name of its implementation as a
     * String; initial capacity 16 with load factor 0.75 gives a resize threshold of 12, so the
     * seven entries added below fit without resizing.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, (float) 0.75);
    /**
     * Maps a root element QName to the content interface bound to it; the static block registers
     * one entry.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    /**
     * Single grammar descriptor built from both maps and this class, shared by every ObjectFactory
     * through its constructor.
     */
    public  static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,defaultImplementations,ObjectFactory.class);
    /**
     * Public constant holding the JAXBVersion class.
     */
    public  static final Class version = JAXBVersion.class;

    /**
     * Runs once when the class is initialized, after the three fields above have been assigned.
     */
    static
       {
               defaultImplementations.put(com.pelvefen.tMaestro.SCO.options.PropertyType.ParamType.class,"com.pelvefen.tMaestro.SCO.options.impl.PropertyTypeImpl.ParamTypeImpl");
	       defaultImplementations.put(com.pelvefen.tMaestro.SCO.options.ComponentsType.class,"com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl");
	       defaultImplementations.put(com.pelvefen.tMaestro.SCO.options.PropertyType.class,"com.pelvefen.tMaestro.SCO.options.impl.PropertyTypeImpl");
	       defaultImplementations.put(com.pelvefen.tMaestro.SCO.options.Option.class,"com.pelvefen.tMaestro.SCO.options.impl.OptionImpl");
	       defaultImplementations.put(com.pelvefen.tMaestro.SCO.options.ComponentType.class,"com.pelvefen.tMaestro.SCO.options.impl.ComponentTypeImpl");
	       defaultImplementations.put(com.pelvefen.tMaestro.SCO.options.OptionType.class,"com.pelvefen.tMaestro.SCO.options.impl.OptionTypeImpl");
	       defaultImplementations.put(com.pelvefen.tMaestro.SCO.options.PropertiesType.class,"com.pelvefen.tMaestro.SCO.options.impl.PropertiesTypeImpl");
	       // The empty namespace URI makes this QName the element option with no namespace.
	       rootTagMap.put(new QName("","option"),com.pelvefen.tMaestro.SCO.options.Option.class);
		
       }
    
    /**
     * Every instance passes the same static grammarInfo, so all factories describe the same
     * schema.
     */
    public ObjectFactory() {
    	super(grammarInfo);
    }

    /**
     * Delegates unchanged to the superclass, as do the property accessors that follow.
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
     * Each create method below builds its implementation class with new on every call, so callers
     * get a distinct object each time.
     */
    public com.pelvefen.tMaestro.SCO.options.PropertyType.ParamType createPropertyTypeParamType()
        throws JAXBException
    {
           return new com.pelvefen.tMaestro.SCO.options.impl.PropertyTypeImpl.ParamTypeImpl();
    }
    
    public com.pelvefen.tMaestro.SCO.options.ComponentsType createComponentsType()
        throws JAXBException
    {
           return new com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl();
    }
    
    public com.pelvefen.tMaestro.SCO.options.PropertyType createPropertyType()
        throws JAXBException
    {
           return new com.pelvefen.tMaestro.SCO.options.impl.PropertyTypeImpl();
    }
    
    public com.pelvefen.tMaestro.SCO.options.Option createOption()
        throws JAXBException
    {
           return new com.pelvefen.tMaestro.SCO.options.impl.OptionImpl();
    }
    
    public com.pelvefen.tMaestro.SCO.options.ComponentType createComponentType()
        throws JAXBException
    {
           return new com.pelvefen.tMaestro.SCO.options.impl.ComponentTypeImpl();
    }
    
    public com.pelvefen.tMaestro.SCO.options.OptionType createOptionType()
        throws JAXBException
    {
           return new com.pelvefen.tMaestro.SCO.options.impl.OptionTypeImpl();
    }
    
    public com.pelvefen.tMaestro.SCO.options.PropertiesType createPropertiesType() 
        throws JAXBException 
    {
           return new com.pelvefen.tMaestro.SCO.options.impl.PropertiesTypeImpl();
    }
}
