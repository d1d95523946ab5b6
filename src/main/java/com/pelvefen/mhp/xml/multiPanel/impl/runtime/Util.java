package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.PrintConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;

public class Util
{
	/**
	 * Either rethrows the exception or turns it into a reported error, depending on its type.
	 */
	public static void handlePrintConversionException( Object caller,
		Exception e, XMLSerializer serializer ) throws SAXException {
		
		if( e instanceof SAXException )
		// since user's code don't have to wrap its exception,
		// we will see SAXException here.
		// in that case, re-throw it an quit marshalling.
			throw (SAXException)e;
		else {
			// Any other exception is not thrown from here. It becomes an ERROR print-conversion
			// event located at the caller object and is passed to the serializer.
			String message = e.getMessage();
			if( message == null ) message = e.toString();
			ValidationEvent ve = new PrintConversionEventImpl(
				ValidationEvent.ERROR,
				message, new ValidationEventLocatorImpl(caller), e);
			serializer.reportError(ve);
		}
	}
}
