/*
 * Adds to the JAXB UnmarshallerHandler a callback through which the validation event handler
 * passes on each event and whether recovery is possible.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
    /**
     * Called from the ValidationEventHandler implementation.
     */
    void handleEvent(ValidationEvent event, boolean couldRecover) throws SAXException;
}
