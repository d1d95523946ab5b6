/*
 * Contract for writers that serialize values of one class into a JAXB property entry, keyed by
 * getTypeProperty.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.optionGenerator;

import com.pelvefen.tMaestro.SCO.options.ObjectFactory;
import com.pelvefen.tMaestro.SCO.options.PropertyType;

import javax.xml.bind.JAXBException;

public interface PropertyWriter
{
	public Class getTypeProperty();
	public void writeProperty(PropertyType oProperty, Object oValue,ObjectFactory oFactory) throws JAXBException;

}
