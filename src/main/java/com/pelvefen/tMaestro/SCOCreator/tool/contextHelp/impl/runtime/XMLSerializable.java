package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 *
 * The interface implemented by a generated class which is serializable to XML.
 * 
 */
public interface XMLSerializable  extends JAXBObject {
    /**
     * Serializes attribute information items (includes xmlns*="...")
     * by using the given {@link XMLSerializer}.
     */
    void serializeAttributes( XMLSerializer target ) throws SAXException; 

    /**
     * Serializes child element information items
     * by using the given {@link XMLSerializer}.
     */
    void serializeBody( XMLSerializer target ) throws SAXException;

    /**
     * Declares URI -> prefix mapping before serialization is started.
     */
    void serializeURIs( XMLSerializer serializer ) throws SAXException;
}
