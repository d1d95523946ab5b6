package com.pelvefen.mhp.xml.test.impl.runtime;

import org.xml.sax.SAXException;

/**
 * called when the runtime creates a new namespace prefix.
 */
public interface PrefixCallback {
    /**
     * Receives each newly created prefix with its bound URI. Throwing aborts the surrounding SAX
     * processing.
     */
    public void onPrefixMapping( String prefix, String uri ) throws SAXException;
}
