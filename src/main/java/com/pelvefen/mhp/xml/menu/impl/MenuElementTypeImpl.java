/*
 * Holds five optional text values of a menu element and moves them between objects and XML for the
 * JAXB runtime. serializeBody writes each non-null value as a child element. The inner
 * Unmarshaller reads the same children back through a numbered state machine, driven by SAX-style
 * enter, text and leave events. Both directions use one order: label, contextName, comment,
 * selectedImage, notSelectedImage. So a document written here reads back into the same fields. The
 * Unmarshaller writes straight into the enclosing instance's fields, and createRawValidator builds
 * a validator from one grammar that all instances share.
 */
package com.pelvefen.mhp.xml.menu.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.menu.MenuElementType;
import com.pelvefen.mhp.xml.menu.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.menu.impl.runtime.Util;
import com.pelvefen.mhp.xml.menu.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.menu.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.menu.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Carries the element's data as plain strings and also acts as the JAXB serializable,
 * unmarshallable and validatable object for it.
 */
public class MenuElementTypeImpl implements MenuElementType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each of the five value fields stays null until it is set or parsed, and a null field is left
     * out of the output.
     */
    protected String _Comment;
    protected String _NotSelectedImage;
    protected String _ContextName;
    protected String _Label;
    protected String _SelectedImage;
    public static final Class version = JAXBVersion.class;
    /**
     * One grammar for all instances; it stays null until the first createRawValidator call and is
     * reused after that.
     */
    private static Grammar schemaFragment;
    @SuppressWarnings("unused")
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return MenuElementType.class;
    }

    public String getComment() {
        return _Comment;
    }

    public void setComment(String value) {
        _Comment = value;
    }

    public String getNotSelectedImage() {
        return _NotSelectedImage;
    }

    public void setNotSelectedImage(String value) {
        _NotSelectedImage = value;
    }

    public String getContextName() {
        return _ContextName;
    }

    public void setContextName(String value) {
        _ContextName = value;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    public String getSelectedImage() {
        return _SelectedImage;
    }

    public void setSelectedImage(String value) {
        _SelectedImage = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsed text lands in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new MenuElementTypeImpl.Unmarshaller(context);
    }

    /**
     * Children are written in the same order the Unmarshaller expects them. For example, with only
     * _Label="Home" and _Comment="x" set, the output is <label>Home</label><comment>x</comment>
     * and the three null fields are skipped.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each child follows one sequence: start the element with the empty namespace, close
        // namespace declarations and attributes (there are none), write the text, then end the
        // element. Conversion exceptions are passed to Util.handlePrintConversionException.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ContextName!= null) {
            context.startElement("", "contextName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ContextName, "ContextName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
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
        if (_SelectedImage!= null) {
            context.startElement("", "selectedImage");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SelectedImage, "SelectedImage");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_NotSelectedImage!= null) {
            context.startElement("", "notSelectedImage");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_NotSelectedImage, "NotSelectedImage");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes nothing, because every value travels as child element text rather than as an
     * attribute.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Declares nothing; every child is written with the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return MenuElementType.class;
    }

    /**
     * Each call returns a new REDocumentDeclaration, but all of them wrap the one shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call and then kept in the static field.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Uses one state number per position. The states 0, 3, 6, 9 and 12 wait for a child. The
     * states 1, 4, 7, 10 and 13 hold an opened child that waits for its text. The states 2, 5, 8,
     * 11 and 14 wait for that child's end tag. State 15 means all children are past.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets a caller begin partway through the sequence. For example, startState 9 expects
         * selectedImage or notSelectedImage next.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance that this handler fills.
         */
        public Object owner() {
            return MenuElementTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            // Each child element is optional: on a mismatch, move on to the next one and retry.
            while (true) {
                // Trace: a comment start tag in state 0 fails the label test (state 3) and the
                // contextName test (state 6). It then matches at case 6 and stops in state 7,
                // waiting for its text.
                switch (state) {
                    case  0:
                        // Names are compared with == against literals. A match therefore needs the
                        // context to supply the identical String instance, such as an interned
                        // one.
                        if ("label" == ___local) {
                            // The namespace must also be empty; a label element in another
                            // namespace falls through to state 3.
                            if ("" == ___uri) {
                                // Attributes pushed here are popped by leaveElement when the
                                // matching end tag arrives.
                                context.pushAttributes(attrs, true);
                                state = 1;
                                return ;
                            }
                        }
                        state = 3;
                        continue;
                    case  3:
                        if ("contextName" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(attrs, true);
                                state = 4;
                                return ;
                            }
                        }
                        state = 6;
                        continue;
                    case  6:
                        if ("comment" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(attrs, true);
                                state = 7;
                                return ;
                            }
                        }
                        state = 9;
                        continue;
                    case  9:
                        if ("selectedImage" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(attrs, true);
                                state = 10;
                                return ;
                            }
                        }
                        state = 12;
                        continue;
                    case  12:
                        if ("notSelectedImage" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(attrs, true);
                                state = 13;
                                return ;
                            }
                        }
                        state = 15;
                        continue;
                    case  15:
                        // No more children are accepted from here. An element that arrives out of
                        // order, such as label after comment, also skips forward to this case and
                        // goes to revertToParentFromEnterElement.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                // Reached only from states inside a child (1, 2, 4, 5, 7, 8, 10, 11, 13, 14), so a
                // nested start tag goes to the base handler.
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Waiting states skip forward. An end tag that arrives while children could
                    // still follow therefore reaches state 15 and is passed to the parent.
                    case  0:
                        state = 3;
                        continue;
                    // The label text has been read; only a label end tag in the empty namespace
                    // closes it, returning to state 3 for the next child.
                    case  2:
                        if ("label" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                        }
                        // A mismatched end tag leaves the switch and goes to the base handler
                        // below.
                        break;
                    case  3:
                        state = 6;
                        continue;
                    case  5:
                        // The same pattern closes contextName, and the cases below close comment,
                        // selectedImage and notSelectedImage. Each one pops the attributes pushed
                        // in enterElement.
                        if ("contextName" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  6:
                        state = 9;
                        continue;
                    case  8:
                        if ("comment" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                        }
                        break;
                    case  9:
                        state = 12;
                        continue;
                    case  11:
                        if ("selectedImage" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 12;
                                return ;
                            }
                        }
                        break;
                    case  12:
                        state = 15;
                        continue;
                    case  14:
                        if ("notSelectedImage" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 15;
                                return ;
                            }
                        }
                        break;
                    case  15:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // Also receives end tags in states 1, 4, 7, 10 and 13, where a child was opened
                // but no text was handled.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // This type declares no attributes, so every waiting state skips forward to 15 and the
            // attribute goes to revertToParentFromEnterAttribute. States inside a child go to the
            // base handler.
            while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue;
                    case  3:
                        state = 6;
                        continue;
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Mirrors enterAttribute: waiting states skip to 15 and hand the event to the parent.
            while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue;
                    case  3:
                        state = 6;
                        continue;
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    // Text in a waiting state skips forward like the other events. Text in states
                    // 1, 4, 7, 10 or 13 is the content of the child just opened and moves to the
                    // matching after-text state.
                    switch (state) {
                        case  0:
                            state = 3;
                            continue;
                        case  1:
                            // eatText5 fills _Label. The numbers in the eatText names do not
                            // follow the element order, so check each method's target field.
                            eatText5(value);
                            state = 2;
                            return ;
                        case  3:
                            state = 6;
                            continue;
                        case  4:
                            // contextName text goes to _ContextName.
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6:
                            state = 9;
                            continue;
                        case  7:
                            // comment text goes to _Comment.
                            eatText3(value);
                            state = 8;
                            return ;
                        case  9:
                            state = 12;
                            continue;
                        case  10:
                            // selectedImage text goes to _SelectedImage.
                            eatText4(value);
                            state = 11;
                            return ;
                        case  12:
                            state = 15;
                            continue;
                        case  13:
                            // notSelectedImage text goes to _NotSelectedImage.
                            eatText2(value);
                            state = 14;
                            return ;
                        case  15:
                            // Text after the last child is passed on to the parent handler.
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in an after-text state (2, 5, 8, 11, 14) is dropped without any action.
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any step is passed, along with the text that caused it,
                // to handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the raw text as the context name with no conversion; any exception goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                MenuElementTypeImpl.this._ContextName = value;
            } catch (Exception ex) {
                handleParseConversionException(ex);
            }
        }

        /**
         * Stores the raw text as the not-selected image value, with the same exception routing as
         * eatText1.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                MenuElementTypeImpl.this._NotSelectedImage = value;
            } catch (Exception ex) {
                handleParseConversionException(ex);
            }
        }

        /**
         * Stores the raw text as the comment.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                MenuElementTypeImpl.this._Comment = value;
            } catch (Exception ex) {
                handleParseConversionException(ex);
            }
        }

        /**
         * Stores the raw text as the selected image value.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                MenuElementTypeImpl.this._SelectedImage = value;
            } catch (Exception ex) {
                handleParseConversionException(ex);
            }
        }

        /**
         * Stores the raw text as the label; handleText calls it from state 1.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                MenuElementTypeImpl.this._Label = value;
            } catch (Exception ex) {
                handleParseConversionException(ex);
            }
        }

    }

}
