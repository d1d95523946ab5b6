package com.pelvefen.mhp.xml.animation.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Abstract interface for all generated classes.
 */
public interface XMLSerializable extends com.sun.xml.bind.JAXBObject
{
	/** Serializes the element body. */
    void serializeBody( XMLSerializer context ) throws SAXException;

    /** Serializes attributes. */
    void serializeAttributes( XMLSerializer context ) throws SAXException;

    /** Serializes namespace declarations. */
    void serializeURIs( XMLSerializer context ) throws SAXException;
}
