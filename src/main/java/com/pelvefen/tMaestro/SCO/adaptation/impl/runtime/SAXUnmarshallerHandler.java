/*
 * Adds to the standard unmarshaller handler a way to report a validation event together with a
 * flag saying whether processing can recover from it.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
    public void handleEvent( ValidationEvent event, boolean canRecover ) throws SAXException;
}
