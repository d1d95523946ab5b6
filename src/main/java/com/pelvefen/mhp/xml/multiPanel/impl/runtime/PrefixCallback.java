/*
 * Receives each prefix-to-URI mapping; throwing SAXException stops the caller.
 */
package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback
{
	void onPrefixMapping( String prefix, String uri ) throws SAXException;
}
