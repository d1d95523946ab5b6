/*
 * Holds the three string values of an active zone (context name, locator and comment) and converts
 * them to and from XML elements through the JAXB runtime helpers. serializeBody writes an optional
 * contextName, then locator, then an optional comment, in the same order the inner Unmarshaller
 * reads them. The Unmarshaller is a state machine driven by enter, leave and text events. States 0
 * to 2 cover contextName, 3 to 5 locator and 6 to 8 comment, and state 9 hands control back to the
 * parent handler. Text events write straight into the enclosing instance's fields, so the handler
 * and the object share state.
 */
package com.pelvefen.mhp.xml.activeImage.impl;

import com.pelvefen.mhp.xml.activeImage.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.Util;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.XMLSerializer;

public class ActiveZoneTypeImpl implements com.pelvefen.mhp.xml.activeImage.ActiveZoneType, com.sun.xml.bind.JAXBObject, XMLSerializable, ValidatableObject, UnmarshallableObject
{

    /**
     * A null field means the element was absent; serializeBody omits contextName and comment when
     * null.
     */
    protected String _Comment;
    protected String _Locator;
    protected String _ContextName;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.pelvefen.mhp.xml.activeImage.ActiveZoneType.class;
    }

    public java.lang.String getComment() {
        return _Comment;
    }

    public void setComment(java.lang.String value) {
        _Comment = value;
    }

    public java.lang.String getLocator() {
        return _Locator;
    }

    public void setLocator(java.lang.String value) {
        _Locator = value;
    }

    public java.lang.String getContextName() {
        return _ContextName;
    }

    public void setContextName(java.lang.String value) {
        _ContextName = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsed text lands in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActiveZoneTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {

        // contextName and comment are written only when non-null, while locator is always emitted,
        // matching how the unmarshaller can skip states 0 and 6 but not state 3.
        if (_ContextName != null) {
            context.startElement("", "contextName");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure is reported through Util rather than thrown here, and
            // endElement still runs so the element is closed.
            try {
                context.text(_ContextName, "ContextName");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "locator");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Locator, "Locator");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Comment != null) {
            context.startElement("", "comment");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Comment, "Comment");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

    }

    /**
     * The type has no attributes or namespace URIs of its own, so both hooks write nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        
    }

    /**
     * Returns the public interface rather than this implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return com.pelvefen.mhp.xml.activeImage.ActiveZoneType.class;
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller start the machine mid-sequence, for example at state 6 to read only an
         * optional comment.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return ActiveZoneTypeImpl.this;
        }

        public void enterElement(java.lang.String nsUri, java.lang.String localName, java.lang.String qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The loop lets a state advance and re-dispatch the same event via continue outer; for
            // example, a locator tag in state 0 sets state 3, loops, matches, and moves to state
            // 4.
            outer : while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared by identity, which holds only when the context passes
                        // interned strings.
                        if (("contextName" == localName)&&("" == nsUri)) {
                            // Attributes pushed here are popped by the matching leaveElement,
                            // keeping the context's attribute stack balanced.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        if (("locator" == localName)&&("" == nsUri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Any other element in state 3 falls through to the base handler, since
                        // the locator slot cannot be skipped.
                        break;
                    case  6 :
                        if (("comment" == localName)&&("" == nsUri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        // Once the comment slot is passed, any further element belongs to the
                        // parent, which receives this same event.
                        revertToParentFromEnterElement(nsUri, localName, qname, __atts);
                        return ;
                }
                super.enterElement(nsUri, localName, qname, __atts);
                break;
            }
        }

        public void leaveElement(java.lang.String nsUri, java.lang.String localName, java.lang.String qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    // A close tag in state 0 or 6 means the optional element is absent. The state
                    // skips ahead and the event is re-dispatched, ending at state 9, where the
                    // parent handles its own end tag.
                    case  0 :
                        state = 3;
                        continue outer;
                    case  2 :
                        // States 2, 5 and 8 are reached only after text was read; the matching
                        // close tag pops attributes and moves to the next slot.
                        if (("contextName" == localName)&&("" == nsUri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("locator" == localName)&&("" == nsUri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  8 :
                        if (("comment" == localName)&&("" == nsUri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(nsUri, localName, qname);
                        return ;
                }
                super.leaveElement(nsUri, localName, qname);
                break;
            }
        }

        public void enterAttribute(java.lang.String nsUri, java.lang.String localName, java.lang.String qname)
            throws org.xml.sax.SAXException
        {
            // This type has no attributes. In states 0 and 6 an attribute ends the optional slot,
            // and in state 9 it is passed to the parent.
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        revertToParentFromEnterAttribute(nsUri, localName, qname);
                        return ;
                    default:
                        super.enterAttribute(nsUri, localName, qname);
                        return ;
                }
            }
        }

        public void leaveAttribute(java.lang.String nsUri, java.lang.String localName, java.lang.String qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        revertToParentFromLeaveAttribute(nsUri, localName, qname);
                        return ;
                    default:
                        super.leaveAttribute(nsUri, localName, qname);
                        return ;
                }
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                outer : while (true) {
                    switch (state) {
                        // Text fills the field of the element just opened. State 1 sets the
                        // context name, state 4 the locator and state 7 the comment, each moving
                        // to its after-text state.
                        case  0 :
                            state = 3;
                            continue outer;
                        case  1 :
                            eatText3(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6 :
                            state = 9;
                            continue outer;
                        case  7 :
                            eatText2(value);
                            state = 8;
                            return ;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures inside the eatText steps go to the base class's unexpected-text
                // handler instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the raw text as the locator without conversion; eatText2 and eatText3 do the same
         * for the comment and the context name.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ActiveZoneTypeImpl.this._Locator = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ActiveZoneTypeImpl.this._Comment = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                ActiveZoneTypeImpl.this._ContextName = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in the static field, so later instances
        // reuse it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 "" ));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Links this class to the JAXBVersion constant class.
     */
    public static final java.lang.Class version = com.pelvefen.mhp.xml.activeImage.impl.JAXBVersion.class;

}
