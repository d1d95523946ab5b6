/*
 * Callback that receives each prefix-to-namespace-URI mapping and may throw a SAXException.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback
{

	void onPrefixMapping( String prefix, String uri ) throws SAXException;

}
