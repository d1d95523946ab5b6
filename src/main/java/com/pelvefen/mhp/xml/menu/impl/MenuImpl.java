/*
 * Binds the root "menu" element, which has no namespace, to the content that MenuTypeImpl defines.
 * Serialization wraps the inherited body in a menu start and end tag. The nested Unmarshaller
 * parses through a state machine with four states. State 0 waits for the menu start tag, state 1
 * hands the content to a MenuTypeImpl unmarshaller, state 2 expects the closing tag, and state 3
 * returns control to the parent handler. A grammar for validation is built on first use and then
 * kept in a static field shared by all instances.
 */
package com.pelvefen.mhp.xml.menu.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.pelvefen.mhp.xml.menu.Menu;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.menu.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.menu.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.menu.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

/**
 * Implementation of the Menu interface.
 * 
 * @see MenuTypeImpl
 */
public class MenuImpl extends MenuTypeImpl implements Menu, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /** Grammar fragment cached for createRawValidator. */
    private static Grammar schemaFragment;
    
    /**
     * Returns the same interface as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return Menu.class;
    }
    
    /**
     * The empty namespace and the local name "menu" match the strings that serializeBody writes
     * and that the Unmarshaller checks.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }
    
    public String ____jaxb_ri____getLocalName() {
        return "menu";
    }
    
    public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context ) {
        return new Unmarshaller(context);
    }
    
    /**
     * The XMLSerializer receives events in a fixed order: start tag, namespace declarations, end
     * of declarations, attributes, end of attributes, content, end tag. The inherited methods are
     * called through super because this class's own serializeURIs and serializeAttributes are
     * empty.
     */
    public void serializeBody( XMLSerializer context )
                throws SAXException {
        context.startElement("","menu");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }
    
    /**
     * Left empty because the inherited attributes belong inside the menu tag, and serializeBody
     * already writes them there.
     */
    public void serializeAttributes( XMLSerializer context )
                throws SAXException {
        
    }
    
    public void serializeURIs( XMLSerializer context )
                throws SAXException {
    }
    
    public Class getPrimaryInterface() {
        return (Menu.class);
    }
    
/** JAXB version marker class. */
public final static Class version = JAXBVersion.class;

    /**
     * The grammar is deserialized only when the field is still null and is reused afterwards. Each
     * call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if( schemaFragment == null ) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize
                ("" );
        }
        return new REDocumentDeclaration( schemaFragment );
    }
    
    /**
     * Unmarshaller implementation.
     */
    public class Unmarshaller
        extends com.pelvefen.mhp.xml.menu.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
        public Unmarshaller( com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallingContext context ) {
            super(context,"----");
        }
        /**
         * Sets a given start state so that a caller can resume partway through the element.
         */
        protected Unmarshaller( com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallingContext context, int startState ) {
            this(context);
            state = startState;
        }
        
        /**
         * Returns the enclosing MenuImpl, so the unmarshalled content fills this object.
         */
        public Object owner() {
            return MenuImpl.this;
        }
        
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            outer:
                do {
                switch( state ) {
                // Every event in state 1 starts MenuTypeImpl's unmarshaller on this same object.
                // The cast selects the superclass's inner class, and the handler moves to state 2
                // when that unmarshaller returns.
                case 1:
                    if( ("menuElement"==___local)&&("" == ___uri) ) {
                        spawnHandlerFromEnterElement((((MenuTypeImpl) MenuImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname,__atts);
                        return;
                    }
                    spawnHandlerFromEnterElement((((MenuTypeImpl) MenuImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname,__atts);
                    return;
                case 3:
                    // The menu element has ended, so the event belongs to the parent handler.
                    revertToParentFromEnterElement(___uri,___local,___qname,__atts);
                    return;
                case 0:
                    if( ("menu"==___local)&&("" == ___uri) ) {
                        // Attributes are pushed here and popped at the matching end tag in state
                        // 2.
                        context.pushAttributes(__atts,false);
                    } else {
                        // Any other element in state 0 is passed to the superclass handler.
                        break outer;
                    }
                    state = 1;
                    return;
                }
            } while( false );
            super.enterElement(___uri,___local,___qname,__atts);
        }
        
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
                do {
                switch( state ) {
                case 1:
                    spawnHandlerFromLeaveElement((((MenuTypeImpl) MenuImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname);
                    return;
                case 3:
                    revertToParentFromLeaveElement(___uri,___local,___qname);
                    return;
                case 2:
                    // For example, with <menu><menuElement/></menu>, the menu start tag moves the
                    // handler from state 0 to 1. The menuElement start tag spawns the content
                    // unmarshaller, which returns in state 2. The menu end tag then pops the
                    // attributes and sets state 3.
                    if( ("menu"==___local)&&("" == ___uri) ) {
                        context.popAttributes();
                    } else {
                        break outer;
                    }
                    state = 3;
                    return;
                }
            } while( false );
            // An end tag other than menu, or one arriving in state 0, goes to the superclass
            // handler.
            super.leaveElement(___uri,___local,___qname);
        }
        
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // Attributes are forwarded only in states 1 and 3. In any other state they go to the
            // superclass.
            switch( state ) {
            case 1:
                spawnHandlerFromEnterAttribute((((MenuTypeImpl) MenuImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname);
                return;
            case 3:
                revertToParentFromEnterAttribute(___uri,___local,___qname);
                return;
            }
            super.enterAttribute(___uri,___local,___qname);
        }
        
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch( state ) {
            case 1:
                spawnHandlerFromLeaveAttribute((((MenuTypeImpl) MenuImpl.this).new Unmarshaller(context)),2,___uri,___local,___qname);
                return;
            case 3:
                revertToParentFromLeaveAttribute(___uri,___local,___qname);
                return;
            }
            super.leaveAttribute(___uri,___local,___qname);
        }
        
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // In states 0 and 2, text is dropped without any call. A RuntimeException raised while
            // handing text on is passed to handleUnexpectedTextException.
            try {
                switch( state ) {
                case 3:
                    revertToParentFromText(value);
                    return;
                case 1:
                    spawnHandlerFromText((((MenuTypeImpl) MenuImpl.this).new Unmarshaller(context)),2,value);
                    return;
                }
            } catch( RuntimeException e ) {
                handleUnexpectedTextException(value,e);
            }
        }
        
    }
    
}
