/*
 * Adds a validation-event reporting hook, flagged recoverable or not, to the standard unmarshaller
 * handler.
 */
package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
	public void handleEvent( ValidationEvent ve, boolean recoverable )
		throws SAXException;
}
