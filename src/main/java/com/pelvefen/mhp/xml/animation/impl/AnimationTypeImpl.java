/*
 * Maps an XML type whose content is a sequence of imageLocator elements, each holding a string, to
 * and from a single list. On output, serializeBody walks the list and writes one element per
 * entry. On input, the inner Unmarshaller is a state machine driven by SAX-style callbacks; each
 * text value inside an imageLocator element is appended to that same list through eatText1.
 * createRawValidator supplies a grammar for validation, built once and then cached in a static
 * field.
 */
package com.pelvefen.mhp.xml.animation.impl;

public class AnimationTypeImpl implements com.pelvefen.mhp.xml.animation.AnimationType, com.sun.xml.bind.JAXBObject, com.pelvefen.mhp.xml.animation.impl.runtime.UnmarshallableObject, com.pelvefen.mhp.xml.animation.impl.runtime.XMLSerializable, com.pelvefen.mhp.xml.animation.impl.runtime.ValidatableObject
{

    /**
     * Backing store for every imageLocator value, in document order. serializeBody reads it,
     * eatText1 appends to it, and getImageLocator exposes it, so all three work on one shared
     * list.
     */
    protected com.sun.xml.bind.util.ListImpl _ImageLocator = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.animation.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.mhp.xml.animation.AnimationType.class);
    }

    /**
     * Returns the field itself, not a copy, so a caller's additions or removals show up in the
     * next serialization.
     */
    public java.util.List getImageLocator() {
        return _ImageLocator;
    }

    public com.pelvefen.mhp.xml.animation.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.pelvefen.mhp.xml.animation.impl.runtime.UnmarshallingContext context) {
        return new AnimationTypeImpl.Unmarshaller(context);
    }

    /**
     * Each entry becomes one element, written as startElement, endNamespaceDecls, endAttributes,
     * text, endElement in that order. For example, the list ["a.png", "b.png"] yields two
     * imageLocator elements with those texts. An empty list writes nothing.
     */
    public void serializeBody(com.pelvefen.mhp.xml.animation.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _ImageLocator.size();
        while (idx!= len) {
            context.startElement("", "imageLocator");
            int idx_0 = idx;
            try {
                idx_0 += 1;
            } catch (java.lang.Exception e) {
                com.pelvefen.mhp.xml.animation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_1 = idx;
            try {
                idx_1 += 1;
            } catch (java.lang.Exception e) {
                com.pelvefen.mhp.xml.animation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // idx is advanced inside get(idx++) before the cast runs. If an entry is not a
                // String, the ClassCastException goes to handlePrintConversionException and the
                // loop still moves on rather than repeating that index.
                context.text(((java.lang.String) _ImageLocator.get(idx++)), "ImageLocator");
            } catch (java.lang.Exception e) {
                com.pelvefen.mhp.xml.animation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(com.pelvefen.mhp.xml.animation.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _ImageLocator.size();
        while (idx!= len) {
            try {
                idx++;
            } catch (java.lang.Exception e) {
                com.pelvefen.mhp.xml.animation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(com.pelvefen.mhp.xml.animation.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _ImageLocator.size();
        while (idx!= len) {
            try {
                idx++;
            } catch (java.lang.Exception e) {
                com.pelvefen.mhp.xml.animation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.pelvefen.mhp.xml.animation.AnimationType.class);
    }

    /**
     * The grammar is built on the first call and stored in a static field, so every instance and
     * later call reuses the same Grammar object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * An inner (non-static) class, so eatText1 can write to the enclosing instance's list. owner()
     * returns that instance for the same reason. The state starts at 0: state 1 means inside an
     * imageLocator and awaiting its text, state 2 means the text has been read, and state 3 means
     * between items.
     */
    public class Unmarshaller
        extends com.pelvefen.mhp.xml.animation.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.pelvefen.mhp.xml.animation.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume the state machine at a chosen state instead of 0.
         */
        protected Unmarshaller(com.pelvefen.mhp.xml.animation.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public java.lang.Object owner() {
            return AnimationTypeImpl.this;
        }

        /**
         * States 0 and 3 both accept a new imageLocator; state 0 reaches state 3's code through
         * continue. Any other element seen in state 3 is handed back to the parent handler, which
         * ends this type's content.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0 :
                        // Uses == rather than equals, so a match needs the incoming names to be
                        // the same String instances as these literals, for example interned
                        // strings.
                        if ((("imageLocator" == ___local)&&("" == ___uri))) {
                            // Attributes pushed here are popped in leaveElement state 2, so each
                            // pushAttributes call is paired with one popAttributes call.
                            context.pushAttributes(__atts, true);
                            this.state = 1;
                            return ;
                        }
                        this.state = 3;
                        continue;
                    case  3 :
                        if ((("imageLocator" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            this.state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Tracing ["a.png"]: enter imageLocator moves 0 to 1, text moves 1 to 2, and this closing
         * tag in state 2 moves 2 to 3. The parent's closing tag then arrives in state 3 and is
         * reverted to the parent. A closing tag in state 0 goes the same way, so zero items are
         * accepted.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0 :
                        this.state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if ((("imageLocator" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            this.state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * No attributes belong to this type. In states 0 and 3 an attribute is passed to the
         * parent handler; other states defer to the superclass.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0 :
                        this.state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0 :
                        this.state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only state 1 consumes text. Text arriving in state 2 matches no case and is dropped by
         * the plain return. Any RuntimeException is routed to handleUnexpectedTextException
         * instead of propagating.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (this.state) {
                        case  0 :
                            this.state = 3;
                            continue;
                        case  1 :
                            eatText1(value);
                            this.state = 2;
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Adds the raw text unchanged, with no trimming or conversion. A failure in add is
         * reported through handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ImageLocator.add(((java.lang.String) value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
