package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Adds to the standard namespace lookup a way to declare a binding.
 */
public interface NamespaceContext2 extends NamespaceContext
{

	/**
	 * Declares a new namespace, letting the caller specify whether a prefix
	 * is required, and returns the prefix bound to it.
	 */
	String declareNamespace( String namespaceURI, String prefix, boolean requirePrefix );

}
