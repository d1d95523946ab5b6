/*
 * Declares a JAXB unmarshaller handler that can also be handed validation events, each flagged as
 * recoverable or not.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * SAX {@link ContentHandler} plus JAXB unmarshalling.
 *
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler {
	
	void handleEvent(ValidationEvent event, boolean wasRecoverable) throws SAXException;
}
