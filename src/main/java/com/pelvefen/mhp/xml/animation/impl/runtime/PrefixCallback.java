package com.pelvefen.mhp.xml.animation.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Called when the prefix to namespace URI binding is reported.
 * 
 * <p>
 * If a namespace context implements this interface, then
 * the unmarshaller might use it to remove unused namespace prefix
 * bindings declared.
 */
public interface PrefixCallback
{
	/**
	 * Called when a prefix mapping is reported.
	 * 
	 * @param prefix
	 *		the prefix to be bound
	 * @param uri
	 *      the namespace URI to be bound to the prefix specified. 
	 */
    void onPrefixMapping(String prefix,String uri) throws SAXException;
}
