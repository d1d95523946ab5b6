package com.pelvefen.mhp.xml.test.impl.runtime;

import org.xml.sax.SAXException;

/**
 * object that can be serialized to XML. 
 * 
 */
public interface XMLSerializable extends com.sun.xml.bind.JAXBObject {
	/** serializes the object in the SAX way fashion. */
	void serializeBody( XMLSerializer target ) throws SAXException;
	/** serializes all the known attributes of this object in the SAX way fashion. */
	void serializeAttributes( XMLSerializer target ) throws SAXException;
	/** callback method to declare namespace prefixes for attribute values. */
	void serializeURIs( XMLSerializer serializer ) throws SAXException;
}
