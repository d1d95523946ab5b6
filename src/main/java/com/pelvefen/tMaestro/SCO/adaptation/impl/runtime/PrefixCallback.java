/*
 * Callback that receives a namespace URI paired with a prefix and may fail with a SAXException.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback {

	void onPrefixMapping(String namespaceUri, String prefix)
			throws SAXException;

}
