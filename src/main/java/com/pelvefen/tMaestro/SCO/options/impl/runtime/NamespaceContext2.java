package com.pelvefen.tMaestro.SCO.options.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extends {@link NamespaceContext}
 *
 */
public interface NamespaceContext2 extends NamespaceContext {

	/**
	 * Declares a prefix-to-namespace mapping and returns the prefix
	 * to be used for the given namespace.
	 *
	 * @param requirePrefix
	 *      false if a prefix that is preferable to the given prefix is acceptable to the caller.<br>
	 *      true if an explicit usage of the given prefix is requested.
	 */
	public String declareNamespace(String namespaceUri, String preferredPrefix, boolean requirePrefix);
}
