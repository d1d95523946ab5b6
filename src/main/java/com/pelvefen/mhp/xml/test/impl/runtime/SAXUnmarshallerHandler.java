package com.pelvefen.mhp.xml.test.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * defines additional methods that must be implemented by unmarshaller. 
 * 
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
	/**
	 * called back when a validation event is reported.
	 * 
	 * <p>
	 * This version of the method allows the caller to
	 * throw an <code>SAXException</code>.
	 */
	void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;
}
