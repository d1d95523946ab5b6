/*
 * Holds an anchor record of three strings and converts it to and from XML through the JAXB
 * runtime: an optional context name, a required anchor and an optional comment. serializeBody
 * writes the child elements contextName, anchor and comment in that fixed order, and leaves out
 * the optional ones when they are null. The nested Unmarshaller reads the same sequence with a
 * state machine. Enter, text and leave events drive it, and it writes each text value straight
 * into the enclosing object's fields. createRawValidator returns a schema-based validator whose
 * grammar is loaded on first use and then kept in a static field.
 */
package com.pelvefen.mhp.xml.textPanel.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.pelvefen.mhp.xml.textPanel.AnchorType;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.Util;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AnchorTypeImpl implements AnchorType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Field values are stored exactly as they are set or read. Neither path converts or trims
     * them.
     */
    protected String _Comment;
    protected String _Anchor;
    protected String _ContextName;
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.textPanel.impl.JAXBVersion.class);

    /**
     * All instances share this grammar. It stays null until the first createRawValidator call
     * fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (AnchorType.class);
    }

    public java.lang.String getComment() {
        return _Comment;
    }

    public void setComment(java.lang.String value) {
        _Comment = value;
    }

    public java.lang.String getAnchor() {
        return _Anchor;
    }

    public void setAnchor(java.lang.String value) {
        _Anchor = value;
    }

    public java.lang.String getContextName() {
        return _ContextName;
    }

    public void setContextName(java.lang.String value) {
        _ContextName = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AnchorTypeImpl.Unmarshaller(context);
    }

    /**
     * The element order here must match the Unmarshaller's states: contextName, then anchor, then
     * comment. Otherwise a document written here would not read back. Only _Anchor is written
     * without a null check, so the anchor element always appears.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_ContextName!= null) {
            context.startElement("", "contextName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A conversion failure goes to Util.handlePrintConversionException instead of
                // propagating. The element is still closed afterwards, so start and end calls stay
                // balanced.
                context.text(_ContextName, "ContextName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "anchor");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Anchor, "Anchor");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Comment!= null) {
            context.startElement("", "comment");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Comment, "Comment");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The type contributes no attributes and declares no namespace URIs. All of its content is the
     * child elements written by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.pelvefen.mhp.xml.textPanel.AnchorType.class);
    }

    /**
     * Each call builds a new REDocumentDeclaration, but every one wraps the same cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 expects the optional contextName, and states 1 and 2 are inside it. State 3 expects
     * anchor, and states 4 and 5 are inside it. State 6 expects the optional comment, and states 7
     * and 8 are inside it. State 9 means the content is done, so events go back to the parent
     * handler. A 'continue' after a state change re-runs the switch on the same event under the
     * new state.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller start the machine at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing AnchorTypeImpl, the object whose fields the eatText methods fill.
         */
        public Object owner() {
            return AnchorTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Example: if the first child is anchor, state 0 fails its contextName test and moves
            // to 3. The loop then runs again, and state 3 accepts anchor and moves to 4.
            L0 : while (true) {
                switch (state) {
                    default:
                        break L0;
                    case  3  :
                        if (("anchor" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        } else {
                            // Anchor is required, so any other element in state 3 breaks out to
                            // super.enterElement.
                            break;
                        }
                    case  6  :
                        if (("comment" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        } else {
                            // Comment is optional. Any other element ends this content, and state
                            // 9 hands it to the parent handler.
                            state = 9;
                            continue;
                        }
                    case  9  :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0  :
                        if (("contextName" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        } else {
                            state = 3;
                            continue;
                        }
                }
                break;
            }
            // Reached by every state that has no case here, or whose element test failed.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            L0 : while (true) {
                switch (state) {
                    default:
                        break L0;
                    case  9  :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Leaving the parent element in state 6 means no comment was present. The
                    // content is complete, so state 9 passes the event up.
                    case  6  :
                        state = 9;
                        continue;
                    case  8  :
                        if (("comment" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        } else {
                            break;
                        }
                    case  5  :
                        if (("anchor" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    // Leaving in state 0 skips the optional contextName. State 3 has no case in
                    // this switch, so the event ends up in super.leaveElement.
                    case  0  :
                        state = 3;
                        continue;
                    case  2  :
                        if (("contextName" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        } else {
                            break;
                        }
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // This switch has no default, so unmatched states break out to super.enterAttribute.
            // State 0 first becomes 3, which also has no case. An attribute therefore reaches the
            // parent only in states 6 and 9, and super in every other state.
            L0 : while (true) {
                switch (state) {
                    case  9  :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6  :
                        state = 9;
                        continue;
                    case  0  :
                        state = 3;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Mirrors enterAttribute. States 6 and 9 hand the event to the parent, and every other
            // state, including 0 by way of 3, reaches super.leaveAttribute.
            L0 : while (true) {
                switch (state) {
                    case  9  :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6  :
                        state = 9;
                        continue;
                    case  0  :
                        state = 3;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                L0 : while (true) {
                    switch (state) {
                        // Text in a state without a case is dropped without error, for example
                        // text between elements in state 3.
                        default:
                            return ;
                        case  9  :
                            revertToParentFromText(value);
                            return ;
                        case  6  :
                            state = 9;
                            continue;
                        case  1  :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4  :
                            eatText3(value);
                            state = 5;
                            return ;
                        // The optional contextName is skipped, and the loop re-dispatches the text
                        // under state 3, where it is dropped.
                        case  0  :
                            state = 3;
                            continue;
                        case  7  :
                            eatText2(value);
                            state = 8;
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any transition or eatText call is reported together with
                // the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Each eatText method stores the raw text in one field. The calling state decides which
         * field; state 1 sets _ContextName here.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ContextName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called only from state 4, and fills the required _Anchor before state 5 waits for the
         * closing anchor tag.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Anchor = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Called only from state 7, and fills _Comment before state 8 waits for the closing
         * comment tag.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Comment = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
