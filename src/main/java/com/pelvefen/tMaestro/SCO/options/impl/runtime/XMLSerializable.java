package com.pelvefen.tMaestro.SCO.options.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Methods that make a Java content object XML serializable.
 *
 * <p>
 * Java content objects will implement this to cooperate with marshaller.
 */
public interface XMLSerializable extends JAXBObject {

	/**
	 * Writes the body of this object.
	 *
	 * @param w
	 *            {@link XMLSerializer} that receives the call.
	 * @throws SAXException
	 *             if marshalling fails for some reason.
	 */
	public void serializeBody(XMLSerializer w) throws SAXException;

	/**
	 * Writes the attributes of this object.
	 *
	 * @param w
	 *            {@link XMLSerializer} that receives the call.
	 *
	 * @throws SAXException
	 *             if marshalling fails for some reason.
	 */
	public void serializeAttributes(XMLSerializer w) throws SAXException;

	/**
	 * Declares the namespaces used by this object.
	 *
	 * @param w
	 *            {@link XMLSerializer} that receives the call.
	 * @throws SAXException
	 *             if marshalling fails for some reason. 
	 */
	public void serializeURIs(XMLSerializer w) throws SAXException;
}
