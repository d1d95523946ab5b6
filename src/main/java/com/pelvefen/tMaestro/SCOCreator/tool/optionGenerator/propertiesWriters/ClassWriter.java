package com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.propertiesWriters;

import com.pelvefen.tMaestro.SCO.options.ObjectFactory;
import com.pelvefen.tMaestro.SCO.options.PropertyType;
import com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.PropertyWriter;

import javax.xml.bind.JAXBException;

/**
 * <p>Title: Package com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.
 *
 * ClassWriter.java
 *</p>
 * <p>Description: </p>
 * <p>
 * Class ClassWriter for com/pelvefen/tMaestro/SCOCreator/tool/optionGenerator
 * This class writes all class properties for generate java class
 * ( {@link PropertyWriter} interface's implementation)
 * </p>
 */
public class ClassWriter implements PropertyWriter {

	/**
	 * This methos return the type of the class
	 * @return The type of the properties writes for this class
	 */
	public Class getTypeProperty() {
		// Values of this type are handed to this writer. Only the type and the class name are
		// written, never any parameters.
		return Class.class;
	}

	/**
	 * This methos write a class to xml file
	 * @param oProperty PropertyType propertytype class
	 * @param oValue Object property value
	 * @param oFactory ObjectFactory generate class
	 * @throws JAXBException
	 */
	public void writeProperty(PropertyType oProperty, Object oValue, ObjectFactory oFactory) throws JAXBException {
		// A null value throws NullPointerException here. getName gives the binary name, with '$'
		// for nested classes.
		Class oClass = oValue.getClass();
		oProperty.setType("object");
		oProperty.setPropertyClass(oClass.getName());

	}

}
