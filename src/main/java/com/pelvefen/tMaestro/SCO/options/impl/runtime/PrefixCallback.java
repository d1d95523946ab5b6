/*
 * Receives one prefix-to-namespace-URI mapping; implementations report failure by throwing
 * SAXException.
 */
package com.pelvefen.tMaestro.SCO.options.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Handles prefix mapping.
 * 
 */
public interface PrefixCallback {
	void onPrefixMapping(String prefix, String uri) throws SAXException;
}
