package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Callback to be notified of a new namespace encountered by
 * the unmarshaller.
 *
 */
public interface PrefixCallback
{
    /**
     * Called by the unmarshaller when a new namespace
     * is found.
     *
     * @param uri
     *      Namespace URI that needs to be bound to a prefix. String.empty("")
     * if the URI represents the default namespace.
     * @param suggestedPrefix
     *      Recommended prefix to be used to represent the namespace.
     */
   void onPrefixMapping( String uri, String suggestedPrefix ) throws SAXException;
}
