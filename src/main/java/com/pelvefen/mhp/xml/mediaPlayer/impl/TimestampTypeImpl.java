/*
 * Holds a record made of an optional context name, a required double timestamp and an optional
 * comment, and converts it to and from XML elements named contextName, timestamp and comment, in
 * that order, with an empty namespace URI. serializeBody, serializeAttributes and serializeURIs
 * read the three fields to write XML. The inner Unmarshaller takes SAX-style events from an
 * UnmarshallingContext and writes the same fields of its enclosing instance. The has_Timestamp
 * flag is set both by setTimestamp and by a successful parse, and it is how both directions tell
 * an unset timestamp from a value of zero. createRawValidator builds validators from a grammar
 * cached in a static field.
 */
package com.pelvefen.mhp.xml.mediaPlayer.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.serializer.Util;
import com.pelvefen.mhp.xml.mediaPlayer.TimestampType;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.XMLSerializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TimestampTypeImpl implements com.pelvefen.mhp.xml.mediaPlayer.TimestampType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected String _Comment;
    /**
     * A double cannot be null, so this flag records whether _Timestamp holds a real value; it
     * stays false until setTimestamp or the unmarshaller's eatText3 succeeds.
     */
    protected boolean has_Timestamp;
    protected double _Timestamp;
    protected String _ContextName;
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.mediaPlayer.impl.JAXBVersion.class);
    /**
     * Lazily filled by the first createRawValidator call and then shared by every instance of the
     * class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (TimestampType.class);
    }

    public java.lang.String getComment() {
        return _Comment;
    }

    public void setComment(java.lang.String value) {
        _Comment = value;
    }

    public double getTimestamp() {
        return _Timestamp;
    }

    /**
     * Besides storing the value, this marks the timestamp as present, so that the serialize
     * methods stop reporting it as missing; even setTimestamp(0.0) counts as present.
     */
    public void setTimestamp(double value) {
        _Timestamp = value;
        has_Timestamp = true;
    }

    public java.lang.String getContextName() {
        return _ContextName;
    }

    public void setContextName(java.lang.String value) {
        _ContextName = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TimestampTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in the order the Unmarshaller expects them. The contextName and comment
     * elements are written only when they are non-null, and the timestamp element is written
     * unconditionally.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // An unset timestamp is reported through the context as a missing-object error under the
        // property name "Timestamp".
        if (!has_Timestamp) {
            context.reportError(Util.createMissingObjectError(this, "Timestamp"));
        }
        if (_ContextName!= null) {
            context.startElement("", "contextName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ContextName, "ContextName");
            } catch (java.lang.Exception e) {
                com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "timestamp");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // For example, setTimestamp(1.5) is written as the text 1.5; conversion failures go to
            // the runtime Util handler rather than propagating directly.
            context.text(DatatypeConverter.printDouble(_Timestamp), "Timestamp");
        } catch (java.lang.Exception e) {
            com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Comment!= null) {
            context.startElement("", "comment");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Comment, "Comment");
            } catch (java.lang.Exception e) {
                com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * No attributes are written; only the missing-timestamp check from serializeBody is repeated
     * here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (!has_Timestamp) {
            context.reportError(Util.createMissingObjectError(this, "Timestamp"));
        }
    }

    /**
     * No namespace URIs are declared; the same missing-timestamp check is repeated, as in the
     * other two serialize passes.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!has_Timestamp) {
            context.reportError(Util.createMissingObjectError(this, "Timestamp"));
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (TimestampType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only once; each call still returns a new
        // REDocumentDeclaration wrapping the cached grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine over the optional contextName, the required timestamp and the optional comment.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume parsing at a given state number instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return TimestampTypeImpl.this;
        }

        /**
         * States 0 and 6 stand before the optional contextName and comment: any other start tag
         * moves the state past them (to 3 or 9) and re-dispatches the same event through continue
         * outer. State 3 requires a timestamp start tag, and anything else falls through to the
         * superclass handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, by reference, so the context must pass
                        // interned strings for a match with these literals.
                        if (("contextName" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        if (("timestamp" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Here a missing timestamp is not skipped, unlike the optional elements,
                        // because no state advance happens.
                        break;
                    case  6 :
                        if (("comment" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        // In state 9 all three children have been consumed, so the event belongs
                        // to the enclosing element and control is handed back to the parent
                        // handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // States 2, 5 and 8 accept only the matching end tag, pop the attributes pushed on
            // entry, and advance: 2 to 3, 5 to 6 and 8 to 9. States 0 and 6 skip their optional
            // element exactly as in enterElement.
            outer: while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  2 :
                        if (("contextName" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("timestamp" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("comment" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * TimestampType declares no attributes, so attribute events only skip the optional
         * elements or, from state 9, go back to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 1, 4 and 7 is the content of contextName, timestamp and comment
         * respectively, and each then moves to the state that expects the closing tag. For
         * example, contextName text in state 1 calls eatText1 and moves to state 2.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                outer: while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue outer;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText3(value);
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
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling text, such as one from a state
                // transition, is passed to the base class together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _ContextName = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _Comment = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses the timestamp text. has_Timestamp is set only after parseDouble returns, so a
         * failed parse leaves the flag unchanged and sends the exception to
         * handleParseConversionException.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                // The whitespace is collapsed first, so the text " 2.5 " becomes "2.5" and parses
                // to 2.5.
                _Timestamp = DatatypeConverter.parseDouble(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_Timestamp = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
