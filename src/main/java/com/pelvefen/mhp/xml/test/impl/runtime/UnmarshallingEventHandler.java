package com.pelvefen.mhp.xml.test.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * unmarshaller component that accepts SAX events.
 */
public interface UnmarshallingEventHandler {
	/**
	 * this UnmarshallingEventHandler corresponds to this object, its child
	 * or an attribute.
	 * <p>
	 * If this EventHandler is terminal state, then this method must return null.
	 * If this table is for child unit, return unmarshalled child.
	 * And if the table is for attribute, then return null.
	 * 
	 * <p>
	 * This object is necessary for subclass to implement stack-based 
	 * state handling. 
	 * 
	 * <p>
	 * This method must not return mutable data structure such as <code>List</code>.
	 */
	Object owner();
	
	// unlike SAX, we accept the qname as well as uri/local
	void enterElement(String uri,String localname,String qname,Attributes atts) throws SAXException;
	/**
	 * Closing counterpart of enterElement. Like it, it takes the full uri/localname/qname trio.
	 */
	void leaveElement(String uri,String localname, String qname) throws SAXException;
	/**
	 * Character content arrives as a String, not as SAX's char array with offset and length.
	 */
	void text(String s) throws SAXException;
	/**
	 * Attributes get their own enter/leave pair, mirroring the element events, separately from the
	 * Attributes passed to enterElement.
	 */
	void enterAttribute(String uri,String localname,String qname) throws SAXException;
	void leaveAttribute(String uri,String localname,String qname) throws SAXException;
	/**
	 * reports to the current table that one of its children terminated.
	 * 
	 * The index number i is the order of the child being terminated among its siblings.
	 * This number is used to differentiate multiple occurrences of the same element names.
	 */
	void leaveChild(int i) throws SAXException;
}
