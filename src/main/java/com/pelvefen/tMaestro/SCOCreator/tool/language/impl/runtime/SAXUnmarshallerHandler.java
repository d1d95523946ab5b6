package com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * SAX2 {@link ContentHandler} that builds JAXB objects.
 * <p>
 * This interface adds a couple of methods that perform tasks specific
 * to JAXB implementations.
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
    /**
     * Handles a {@link ValidationEvent} raised during unmarshalling.
     *
     * @param exception
     *      validation event to be passed to the handler.
     * @param errorDetected
     *      if true, an error was detected in the content
     *      information being validated.
     */
    void handleEvent(ValidationEvent exception, boolean errorDetected) throws SAXException;
}
