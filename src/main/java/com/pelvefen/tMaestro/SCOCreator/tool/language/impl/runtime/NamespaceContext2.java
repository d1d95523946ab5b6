package com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * Extension to the NamespaceContext interface.
 * <p>
 * This extension interface adds one method to allow declaration of
 * additional namespace mappings.
 */
public interface NamespaceContext2 extends NamespaceContext {

    /**
     * Declares a new namespace mapping and returns the
     * prefix that maps to the specified URI.
     *
     * @return null
     *      if unable to create a new namespace mapping.
     */
    String declareNamespace(
        String namespaceUri,
        String suggestion,
        boolean requirePrefix);
}
