package com.pelvefen.tMaestro.SCOCreator.tool.packer;

import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependencesImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependencesTypeImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.JAXBVersion;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.DefaultJAXBContextImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.GrammarInfo;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * <p> Empaquetado generado por el compilador JAXB (JavaTM Architecture for
 * XML Binding) Referencia: <a href="http://java.sun.com/xml/jaxb">http://java.sun.com/xml/jaxb</a>
 * </p>
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

	/**
	 * Maps each content interface to its implementation class name, written as a String. It holds
	 * five entries below the initial capacity of 16.
	 */
	private static HashMap defaultImplementations = new HashMap(0x10, 0.75F);

	private static HashMap rootTagMap = new HashMap();

	public static final GrammarInfo grammarInfo;
	public static final Class version = JAXBVersion.class;

	static {
		// Both maps are passed here while still empty. They are filled afterwards in this same
		// static initializer, which runs once when the class loads, before any constructor can
		// run.
		grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, com.pelvefen.tMaestro.SCOCreator.tool.packer.ObjectFactory.class);
		
		// Keys are interfaces and values are the names of the matching impl classes. Adding a
		// content type needs an entry here and a create method below.
		defaultImplementations.put(
			com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType.ResourcesType.ResourceType.class,
			"com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.ResourcesTypeImpl.ResourceTypeImpl");
		defaultImplementations.put(
			com.pelvefen.tMaestro.SCOCreator.tool.packer.Dependences.class,
			"com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependencesImpl");
		
		defaultImplementations.put(
			com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType.ResourcesType.class,
			"com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.ResourcesTypeImpl");
		defaultImplementations.put(
			com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType.class,
			"com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl");
		defaultImplementations.put(
			com.pelvefen.tMaestro.SCOCreator.tool.packer.DependencesType.class,
			"com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependencesTypeImpl");
			
		// Only the element "dependences" with an empty namespace is a root, and it binds to
		// Dependences. No other type is registered as a root.
		rootTagMap.put(new QName("", "dependences"), com.pelvefen.tMaestro.SCOCreator.tool.packer.Dependences.class);
	}

	/**
	 * Every instance shares the same static grammarInfo.
	 */
	public ObjectFactory() {
		super(grammarInfo);
	}

	/**
	 * Crear una nueva instancia especificada del objeto Java.
	 */
	public Object newInstance(Class javaContentInterface) throws JAXBException {
		return super.newInstance(javaContentInterface);
	}

	/**
	 * Obtener el valor de la propiedad especificada.
	 */
	public Object getProperty(String name) throws PropertyException {
		return super.getProperty(name);
	}

	/**
	 * Establecer el valor de la propiedad especificada.
	 */
	public void setProperty(String name, Object value) throws PropertyException {
		super.setProperty(name, value);
	}

	// implementaciones de las interfaces
	/**
	 * Crear una instancia de la clase especificada.
	 * <br>esta es una llamada por delegación del método constructor
	 * de cada interfaz correspondiente
	 * @return Devuelve: Instancia de la Clase <tt>com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.ResourcesTypeImpl.ResourceTypeImpl</tt>
	 * @see com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType.ResourcesType.ResourceType
	 */
	public com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType.ResourcesType.ResourceType createDependenceTypeResourcesTypeResourceType()
		throws JAXBException {
		// Each create method returns a new object on every call, typed as the interface.
		return new com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.ResourcesTypeImpl.ResourceTypeImpl();
	}

	/**
	 * Crear una instancia de la clase especificada.
	 * <br>esta es una llamada por delegación del método constructor
	 * de cada interfaz correspondiente
	 * @return Devuelve: Instancia de la Clase <tt>com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependencesImpl</tt>
	 * @see com.pelvefen.tMaestro.SCOCreator.tool.packer.Dependences
	 */
	public com.pelvefen.tMaestro.SCOCreator.tool.packer.Dependences createDependences()
		throws JAXBException {
		return new com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependencesImpl();
	}

	/**
	 * Crear una instancia de la clase especificada.
	 * <br>esta es una llamada por delegación del método constructor
	 * de cada interfaz correspondiente
	 * @return Devuelve: Instancia de la Clase <tt>com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.ResourcesTypeImpl</tt>
	 * @see com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType.ResourcesType
	 */
	public com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType.ResourcesType createDependenceTypeResourcesType()
		throws JAXBException {
		return new com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.ResourcesTypeImpl();
	}

	/**
	 * Crear una instancia de la clase especificada.
	 * <br>esta es una llamada por delegación del método constructor
	 * de cada interfaz correspondiente
	 * @return Devuelve: Instancia de la Clase <tt>com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl</tt>
	 * @see com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType
	 */
	public com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType createDependenceType()
		throws JAXBException {
		return new com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl();
	}

	/**
	 * Crear una instancia de la clase especificada.
	 * <br>esta es una llamada por delegación del método constructor
	 * de cada interfaz correspondiente
	 * @return Devuelve: Instancia de la Clase <tt>com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependencesTypeImpl</tt>
	 * @see com.pelvefen.tMaestro.SCOCreator.tool.packer.DependencesType
	 */
	public com.pelvefen.tMaestro.SCOCreator.tool.packer.DependencesType createDependencesType()
		throws JAXBException {
		return new com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependencesTypeImpl();
	}

}
