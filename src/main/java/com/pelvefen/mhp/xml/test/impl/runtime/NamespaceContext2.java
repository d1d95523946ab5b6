package com.pelvefen.mhp.xml.test.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * namespace context that can also declare new namespace bindings.
 */
public interface NamespaceContext2 extends NamespaceContext {
    /** declares a namespace URI and returns the prefix bound to it. */
    String declareNamespace(String namespaceUri,String suggestion,boolean requireNonDefaultNs);
}
