/*
 * Defines the schema services used during unmarshalling and serialization: the MSV grammar, root
 * element lookup, handler creation, and casts to serializable or validatable objects.
 */
package com.pelvefen.mhp.xml.animation.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

public interface GrammarInfo
{
    Grammar getGrammar() throws JAXBException;

    // implementation of UnmarshallingEventHandler that handles this element.
    UnmarshallingEventHandler createUnmarshaller(String uri, String local, UnmarshallingContext context);

    Class getRootElement( String uri, String local );

    // grammar-level probe points
    String[] getProbePoints();

    boolean recognize(String namespaceUri,String localName);

    /**
     * Maps a content interface to its implementation class.
     */
    Class getDefaultImplementation(Class i);

    XMLSerializable castToXMLSerializable( Object o );

    ValidatableObject castToValidatableObject( Object o );
}
