/*
 * Receives parsed XML as a series of callbacks: entering and leaving elements and attributes, text
 * content, and the end of a child's handling; any of them may throw SAXException, and owner()
 * returns the object the handler is tied to.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface UnmarshallingEventHandler
{
    Object owner();

    void enterElement( String uri, String local, String qname, Attributes atts ) throws SAXException;
    void leaveElement( String uri, String local, String qname ) throws SAXException;

    void text( String s ) throws SAXException;

    void enterAttribute( String uri, String local, String qname ) throws SAXException;
    void leaveAttribute( String uri, String local, String qname ) throws SAXException;

    /**
     * Takes an int state number; its meaning is defined by each implementation.
     */
    void leaveChild( int nextState ) throws SAXException;
}
