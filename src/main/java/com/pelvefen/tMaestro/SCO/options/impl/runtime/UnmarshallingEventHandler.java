package com.pelvefen.tMaestro.SCO.options.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Interface for accepting parsing events from unmarshaller.
 */
public interface UnmarshallingEventHandler {
	/**
	 * Gets the owner of this {@link UnmarshallingEventHandler}.
	 */
	Object owner();

	/**
	 * Called when an element <tt>uri</tt>:<tt>local</tt> starts.
	 *
	 * <p>
	 * The <tt>raw</tt> parameter is the raw (qualified) name of the element.
	 */
	void enterElement(String uri, String local, String raw, Attributes atts) throws SAXException;

	/**
	 * Closes the element opened by the matching enterElement call.
	 */
	void leaveElement(String uri, String local, String raw) throws SAXException;

	/**
	 * Receives character content of the element currently being processed.
	 */
	void text(String val) throws SAXException;

	/**
	 * Brackets one attribute, named like an element by uri, local and raw.
	 */
	void enterAttribute(String uri, String local, String raw) throws SAXException;

	void leaveAttribute(String uri, String local, String raw) throws SAXException;

	/**
	 * A child component notifies this event to its parent.
	 */
	void leaveChild(int nextState) throws SAXException;
}
