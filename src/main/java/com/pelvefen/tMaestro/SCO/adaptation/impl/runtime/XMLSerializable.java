/*
 * Writes an object as XML through an XMLSerializer using three separate calls, one each for body
 * content, attributes and namespace URIs, all of which may throw SAXException.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

public interface XMLSerializable extends JAXBObject
{
    void serializeBody( XMLSerializer target ) throws SAXException;
    void serializeAttributes( XMLSerializer target ) throws SAXException;
    void serializeURIs( XMLSerializer target ) throws SAXException;
}
