package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Common interface implemented by JAXB RI's generated classes
 * to marshall itself to a callback object.
 * 
 * 
 */
public interface XMLSerializable extends JAXBObject
{
    /**
     * Writes the object's content to the target.
     */
    void serializeBody( XMLSerializer target ) throws SAXException;
    
    /**
     * Writes only the object's attributes.
     */
    void serializeAttributes( XMLSerializer target ) throws SAXException;
    
    /**
     * Writes the namespace URIs the object uses.
     */
    void serializeURIs( XMLSerializer target ) throws SAXException;
}
