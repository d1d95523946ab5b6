package com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Interface that adds runtime serialization capability
 * to generated {@link JAXBObject}.
 *
 * <p>
 * By extending {@link JAXBObject}, this interface adds the ability
 * to serialize objects as part of the {@link Marshaller}
 * implementation.
 */
public interface XMLSerializable
    extends JAXBObject
{
    /**
     * This method is used to send the body (element body) to the specified handler.
     *
     * @param target
     *      All the SAX2 method calls should be directed to this {@link XMLSerializer}
     */
    void serializeBody(XMLSerializer target) throws SAXException;

    /**
     * This method is used to send all the attributes on the start tag (if any)
     * to the specified handler.
     *
     * @param target
     *      Attributes should be sent to this serializer.
     */
    void serializeAttributes(XMLSerializer target) throws SAXException;

    /**
     * This method is used to declare namespace URIs used by the element body.
     */
    void serializeURIs(XMLSerializer target) throws SAXException;
}
