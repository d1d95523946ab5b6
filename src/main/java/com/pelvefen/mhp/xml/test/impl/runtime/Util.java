package com.pelvefen.mhp.xml.test.impl.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.PrintConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;

/**
 * runtime library that is available for both marshaller and unmarshaller.
 */
public class Util {
	
	/** 
	 * called when a toString conversion error is encountered
	 * during serialization.
	 * 
	 * @param source
	 *		the source of the exception. Usually an object.
	 */
	public static void handlePrintConversionException( Object source, Exception e, XMLSerializer serializer ) throws SAXException {
		// A SAXException is rethrown unchanged, so the caller's own failure keeps its type instead
		// of becoming a conversion error.
		if( e instanceof SAXException )		// if the user exception is a sax exception,
			throw (SAXException)e;			// then simply throw it.
		
		// Any other exception becomes an ERROR-level print conversion event located at the source
		// object.
		String message = e.getMessage();
		if( message == null ) message = e.toString();
		ValidationEvent ve = new PrintConversionEventImpl( ValidationEvent.ERROR, 
			message, new ValidationEventLocatorImpl(source), e );
		// This method throws only if reportError does.
		serializer.reportError( ve );
	}
}
