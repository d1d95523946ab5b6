package com.pelvefen.tMaestro.SCO.options.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * Controls the run-time behavior of JAXB components.
 *
 * <p>
 * This information is shared by various components.
 */
public interface GrammarInfo {

	/**
	 * Creates an unmarshaller for the given element.
	 *
	 * @param uri
	 *            The namespace uri of the element.
	 * @param local
	 *            The local name of the element.
	 * @param context
	 *            The unmarshalling context.
	 */
	UnmarshallingEventHandler createUnmarshaller(String uri, String local,
			UnmarshallingContext context);

	/**
	 * Gets the Java class associated with the root element.
	 *
	 * @param uri
	 *            The namespace uri of the element.
	 * @param local
	 *            The local name of the element.
	 * @return The class for the given <code>uri</code> and
	 *         <code>local</code> name.
	 */
	Class getRootElement(String uri, String local);

	/**
	 * Checks if the specified element is a valid root.
	 *
	 * @param uri
	 *            The namespace uri of the element.
	 * @param local
	 *            The local name of the element.
	 * @return <code>true</code> if the element is a valid root;
	 *         <code>false</code> otherwise.
	 */
	boolean recognize(String uri, String local);

	/**
	 * Traces from an element interface to its default implementation class.
	 */
	Class getDefaultImplementation(Class elementInterface);

	/**
	 * Gets the grammar used for validation.
	 *
	 * @throws JAXBException
	 *             when the grammar cannot be obtained.
	 */
	Grammar getGrammar() throws JAXBException;

	/**
	 * Casts the given object to {@link XMLSerializable} and returns it.
	 */
	XMLSerializable castToXMLSerializable(Object o);

	/**
	 * Casts the given object to {@link ValidatableObject} and returns it.
	 */
	ValidatableObject castToValidatableObject(Object o);

	/**
	 * Returns the probe points.
	 */
	String[] getProbePoints();
}
