package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime;

import javax.xml.namespace.NamespaceContext;

/**
 *
 * @implSpec
 * This interface is used by the validator to obtain prefixes assigned
 * by the Marshaller. The implementation of this interface is different
 * between the stream based one and the DOM based one,
 * so they are hidden behind this interface.
 */
public interface NamespaceContext2 extends NamespaceContext {

   /**
    * Returns the prefix the validator should use for the namespace; suggestion is only the
    * preferred prefix.
    */
   String declareNamespace(String namespace, String suggestion, boolean requirePrefix);
}
