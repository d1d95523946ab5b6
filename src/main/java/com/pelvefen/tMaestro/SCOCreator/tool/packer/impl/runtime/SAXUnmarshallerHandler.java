/*
 * An UnmarshallerHandler that also accepts validation events, along with whether parsing can
 * recover, and may throw a SAXException.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{

	void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;

}
