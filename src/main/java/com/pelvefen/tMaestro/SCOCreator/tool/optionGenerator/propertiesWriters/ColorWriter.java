/*
 * Describes a java.awt.Color value in a JAXB PropertyType as an object of class java.awt.Color,
 * with Integer params made by the supplied ObjectFactory. Each call appends three params, in the
 * order RED, GREEN, BLUE.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.propertiesWriters;

import com.pelvefen.tMaestro.SCO.options.ObjectFactory;
import com.pelvefen.tMaestro.SCO.options.PropertyType;
import com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.PropertyWriter;

import java.awt.Color;

import javax.xml.bind.JAXBException;

/**
 * <p>Title: Package com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.
 *
 * ColorWriter.java
 *</p>
 * <p>Description: </p>
 * <p>
 * Class ColorWriter for com/pelvefen/tMaestro/SCOCreator/tool/optionGenerator
 * This class writes all color properties for generate java class
 * ( {@link PropertyWriter} interface's implementation)
 * </p>
 */
public class ColorWriter implements PropertyWriter {

	/**
	 * Reports Color as the value class this writer describes.
	 */
	public Class getTypeProperty() {
		return Color.class;
	}

	public void writeProperty(PropertyType oProperty, Object oValue, ObjectFactory oFactory) throws JAXBException {
		// The cast throws ClassCastException when the value is not a Color.
		Color oColor = (Color)oValue;
		oProperty.setType("object");
		oProperty.setPropertyClass("java.awt.Color");

		PropertyType.ParamType oParam = oFactory.createPropertyTypeParamType();
		oParam.setParamClass("java.lang.Integer");
		oParam.setParamName("RED");
		// Each channel is written as a decimal string from 0 to 255; for example Color(255, 128,
		// 0) gives RED "255", GREEN "128" and BLUE "0".
		oParam.setValue(String.valueOf(oColor.getRed()));
		oProperty.getParam().add(oParam);
		oParam = oFactory.createPropertyTypeParamType();
		oParam.setParamClass("java.lang.Integer");
		oParam.setParamName("GREEN");
		oParam.setValue(String.valueOf(oColor.getGreen()));
		oProperty.getParam().add(oParam);
		oParam = oFactory.createPropertyTypeParamType();
		oParam.setParamClass("java.lang.Integer");
		oParam.setParamName("BLUE");
		oParam.setValue(String.valueOf(oColor.getBlue()));
		oProperty.getParam().add(oParam);
	}

}
