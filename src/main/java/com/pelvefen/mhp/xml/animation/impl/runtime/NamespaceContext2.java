package com.pelvefen.mhp.xml.animation.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extends the namespace context and provide a way to
 * declare new namespaces on the fly.
 */
public interface NamespaceContext2 extends NamespaceContext
{
	/** Declares a namespace binding and returns the prefix used for it. */
	String declareNamespace( String prefix, String nsUri, boolean requirePrefix );
}
