/*
 * Declares the schema-level lookups for a runtime: handlers, root classes and recognition are
 * keyed by namespace URI plus local name, alongside grammar access and casts.
 */
package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

public interface GrammarInfo
{
	UnmarshallingEventHandler createUnmarshaller(
		String uri,
		String localName,
		UnmarshallingContext spc );
	Class getRootElement( String uri, String localName );
	String [] getProbePoints();
	boolean recognize( String namespaceUri, String localName );
	Class getDefaultImplementation( Class contentInterface );
	/**
	 * Callers must be ready for JAXBException when the grammar cannot be provided.
	 */
	Grammar getGrammar()
		throws JAXBException;

	XMLSerializable castToXMLSerializable(Object o);
	ValidatableObject castToValidatableObject(Object o);
}
