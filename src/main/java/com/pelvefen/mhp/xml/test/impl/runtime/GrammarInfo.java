package com.pelvefen.mhp.xml.test.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

/**
 * object that parses the grammar file and provides various information.
 * 
 */
public interface GrammarInfo {
	/**
	 * creates a new instance of UnmarshallingEventHandler for this class.
	 * 
	 */
	UnmarshallingEventHandler createUnmarshaller(String uri,String localname,UnmarshallingContext ctxt);
	/** maps a tag name to bean */
	Class getRootElement( String uri, String localname );
	/** properties supported by this implementation. */
	public String[] getProbePoints();
	/** returns true if a given (uri,localname) pair is recognized by this schema. */
	boolean recognize( String uri,String localname );
	/** gets the default implementation class corresponding to the specified interface.
	 * @param intf
	 * 		an interface whose implementation we need. 
	 * @return
	 * 		null if no such impl class is known. Otherwise the class object. 
	 */
	Class getDefaultImplementation( Class intf );
	/** gets the grammar object used by the validator */
	Grammar getGrammar() throws JAXBException;
	
	/**
	 * Gives the serializer's view of an arbitrary object without a cast at the call site. What
	 * happens for objects that are not of this kind is left to the implementation.
	 */
	XMLSerializable castToXMLSerializable( Object o );
	/**
	 * The validation counterpart of castToXMLSerializable, with the same contract on unsuitable
	 * objects.
	 */
	ValidatableObject castToValidatableObject( Object o );
}
