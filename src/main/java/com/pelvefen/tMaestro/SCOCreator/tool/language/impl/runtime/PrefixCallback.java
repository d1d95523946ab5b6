package com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Callback interface that gets invoked for prefix mappings.
 *
 * <p>
 * A namespace prefix that maps to an implicit namespace URI can be mapped by
 * registering a callback.
 */
public interface PrefixCallback
{
    /**
     * This method is called when a ValidatableObject implementation
     * wants to report a prefix mapping.
     *
     * On the unmarshaller side, it is allowed to not to report a prefix
     * mapping even if the namespace is present in the unmarshalled document.
     *
     * <p>
     * Unmarshallers must report prefix mappings before startElement is issued.
     */
    public void onPrefixMapping(String prefix, String uri) throws SAXException;

}
