package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Delegate for the content handler to force a namespace declaration.
 */
public interface PrefixCallback {
  /**
   * Forces one prefix-to-URI mapping onto the output; failures propagate as SAXException.
   */
  void onPrefixMapping( String prefix, String uri ) throws SAXException;
}
