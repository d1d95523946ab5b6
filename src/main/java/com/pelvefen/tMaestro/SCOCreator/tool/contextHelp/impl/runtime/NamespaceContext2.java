package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 * extension of {@link NamespaceContext} to allow explicit namespace declaration.
 */
public interface NamespaceContext2 extends NamespaceContext {
  /**
   * Declare a new namespace. If the same URI is already declared,
   * return that prefix.
   * @param prefix
   *      The preferred prefix name. If null, a default prefix is chosen.
   * @param nsUri
   *      The namespace URI. Must be non-null.
   * @param requirePrefix
   *      If false, the class may omit a prefix to declare a default namespace.
   *      If true, the class must pick up some prefix.
   */
  String declareNamespace( String prefix, String nsUri, boolean requirePrefix );
}
