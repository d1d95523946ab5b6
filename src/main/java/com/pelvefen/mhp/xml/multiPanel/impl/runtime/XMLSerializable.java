/*
 * Splits serialization into three callbacks, for body, attributes and URIs, each handed the same
 * XMLSerializer target.
 */
package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

import org.xml.sax.SAXException;

public interface XMLSerializable extends com.sun.xml.bind.JAXBObject
{

	void serializeBody(XMLSerializer target) throws SAXException;

	void serializeAttributes(XMLSerializer target) throws SAXException;

	void serializeURIs(XMLSerializer target) throws SAXException;
}
