package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Serialization is split into three callbacks: body, attributes and namespace URIs. Each one
 * writes to the given serializer.
 */
public interface XMLSerializable extends JAXBObject
{

	/**
	 * Performs the serialization by invoking the callback methods
	 * of {@link XMLSerializer}.
	 */
	void serializeBody( XMLSerializer target ) throws SAXException;

	/**
	 * Perform the serialization of attributes.
	 */
	void serializeAttributes( XMLSerializer target ) throws SAXException;

	/**
	 * Perform the serialization of the namespace URI.
	 */
	void serializeURIs( XMLSerializer target ) throws SAXException;

}
