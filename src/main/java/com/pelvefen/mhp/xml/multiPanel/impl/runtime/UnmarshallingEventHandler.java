package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Event sink for one object during unmarshalling. Attribute content arrives between enterAttribute
 * and leaveAttribute, and element content between enterElement and leaveElement.
 */
public interface UnmarshallingEventHandler
{
	Object owner();
	void enterElement(
		String uri, String local, String qname, Attributes atts )
		throws SAXException;
	void leaveElement( String uri, String local, String qname )
		throws SAXException;
	void text( String value )
		throws SAXException;
	void enterAttribute( String uri, String local, String qname )
		throws SAXException;
	void leaveAttribute( String uri, String local, String qname )
		throws SAXException;
	// called when a child handler has finished; nextState is the state to continue from
	void leaveChild(int nextState) throws SAXException;
}
