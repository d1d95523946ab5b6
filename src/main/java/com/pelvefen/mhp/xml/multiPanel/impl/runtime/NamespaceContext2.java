package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Adds prefix declaration on top of the plain prefix-to-URI lookup of NamespaceContext.
 */
public interface NamespaceContext2 extends NamespaceContext
{
	// TODO : how should this method work?
	public String declareNamespace( String uri, String suggestion, boolean requirePrefix );
}
