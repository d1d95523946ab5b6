/*
 * Extends the standard namespace lookup with a method that declares a namespace URI, given a
 * suggested prefix and whether a prefix is required, and returns a String.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl.runtime;

import javax.xml.namespace.NamespaceContext;

public interface NamespaceContext2 extends NamespaceContext
{
    String declareNamespace( String namespaceURI, String suggestion, boolean requirePrefix );
}
