package com.pelvefen.tMaestro.SCO.options.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * Unmarshaller handler that also receives validation events.
 *
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
	// handle event
	public void handleEvent(ValidationEvent ve, boolean fatal) throws SAXException;
}
