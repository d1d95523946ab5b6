/*
 * Extends the SAX unmarshaller handler so it can also receive validation events, each flagged as
 * recoverable or not.
 */
package com.pelvefen.mhp.xml.animation.impl.runtime;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;

import org.xml.sax.SAXException;

/**
 * extended UnmarshallerHandler to support handleEvent method
 */
public interface SAXUnmarshallerHandler extends UnmarshallerHandler
{
    void handleEvent(ValidationEvent event,boolean canRecover) throws SAXException;
}
