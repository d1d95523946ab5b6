/*
 * Describes a java.awt.Font value in a JAXB PropertyType as an object of class java.awt.Font. It
 * appends three params built by the supplied ObjectFactory: the String Name, then the Integer
 * Style and Size.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.propertiesWriters;

import com.pelvefen.tMaestro.SCO.options.ObjectFactory;
import com.pelvefen.tMaestro.SCO.options.PropertyType;
import com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.PropertyWriter;

import java.awt.Font;

import javax.xml.bind.JAXBException;

/**
 * <p>Title: Package com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator.
 *
 * FontWriter.java
 *</p>
 * <p>Description: </p>
 * <p>
 * Class FontWriter for com/pelvefen/tMaestro/SCOCreator/tool/optionGenerator
 * This class writes all font properties for generate java class
 * ( {@link PropertyWriter} interface's implementation)
 * </p>
 */
public class FontWriter implements PropertyWriter {

	public Class getTypeProperty() {
		return Font.class;
	}

	public void writeProperty(PropertyType oProperty, Object oValue, ObjectFactory oFactory) throws JAXBException {
		// The cast throws ClassCastException for any value that is not a Font.
		Font oFont = (Font)oValue;
		oProperty.setType("object");
		oProperty.setPropertyClass("java.awt.Font");

		PropertyType.ParamType oParam = oFactory.createPropertyTypeParamType();
		oParam.setParamClass("java.lang.String");
		oParam.setParamName("Name");
		// Name holds the font family from getFamily rather than the font's own name.
		oParam.setValue(oFont.getFamily());
		oProperty.getParam().add(oParam);
		oParam = oFactory.createPropertyTypeParamType();
		oParam.setParamClass("java.lang.Integer");
		oParam.setParamName("Style");
		// Style is the Font bit mask as a string (PLAIN 0, BOLD 1, ITALIC 2, BOLD|ITALIC 3); for
		// example a bold 12-point font writes Style "1" and Size "12".
		oParam.setValue(String.valueOf(oFont.getStyle()));
		oProperty.getParam().add(oParam);
		oParam = oFactory.createPropertyTypeParamType();
		oParam.setParamClass("java.lang.Integer");
		oParam.setParamName("Size");
		oParam.setValue(String.valueOf(oFont.getSize()));
		oProperty.getParam().add(oParam);
	}

}
