/*
 * Turns an exception raised while printing a value during serialization into a recoverable ERROR
 * validation event sent to the serializer. SAX exceptions are rethrown instead.
 */
package com.pelvefen.mhp.xml.animation.impl.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.PrintConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;

public class Util
{
	/**
	 * Flags a recoverable errors for PrintConversionException
	 */
    public static void handlePrintConversionException(
    		Object caller, Exception e, XMLSerializer serializer ) throws SAXException
    {
        // A SAXException propagates unchanged, so it stops serialization rather than becoming a
        // reported event.
        if( e instanceof SAXException )
            throw (SAXException)e;	// SAXException is fatal

        String message = e.getMessage();
        // Falls back to toString so the event always carries text, for example for an exception
        // built without a message.
        if( message == null ) message = e.toString();
        ValidationEvent ve = new PrintConversionEventImpl(
            ValidationEvent.ERROR,
            message,
            new ValidationEventLocatorImpl( caller ), e );
        serializer.reportError(ve);		// recoverable error
    }
}
