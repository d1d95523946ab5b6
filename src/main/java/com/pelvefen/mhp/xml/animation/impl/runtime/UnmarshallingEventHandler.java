package com.pelvefen.mhp.xml.animation.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Thin interface that unmarshalling event handlers must implement.
 * 
 * Abstraction of different kinds of rule-specific SAX event handlers
 * encountered during unmarshalling.
 */
public interface UnmarshallingEventHandler
{
    // return the content object manipulated by this object.
    Object owner();

    // look for a child element
    void enterElement( final String uri, final String localName,
                       final String qname,
                       final Attributes atts ) throws SAXException;

    /**
     * This is the counterpart of enterElement for the same element.
     */
    void leaveElement( final String uri, final String localName,
                       final String qname      ) throws SAXException;

    void text( final String value ) throws SAXException;

    // look for an attribute
    void enterAttribute( final String uri, final String localName,
                         final String qname ) throws SAXException;

    /**
     * This is the counterpart of enterAttribute for the same attribute.
     */
    void leaveAttribute( final String uri, final String localName,
                         final String qname ) throws SAXException;

    /**
     * nextState is the state this handler resumes in once a child handler has finished.
     */
    void leaveChild( final int nextState ) throws SAXException;
}
