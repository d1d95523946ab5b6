/*
 * Holds an ordered list of strings and maps it to and from a sequence of unqualified "value"
 * elements, each carrying one string as its text. getValue exposes the lazily created backing
 * list. serializeBody writes one element per entry in list order, and the inner Unmarshaller
 * appends each element's text to the same list as SAX events arrive. Both directions share _Value,
 * so an object that was never populated serializes no elements. createRawValidator builds a
 * validator from a schema fragment cached in a static field that all instances share.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl;

public class ValuesTypeImpl implements com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ValuesType, com.sun.xml.bind.JAXBObject, com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallableObject, com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.XMLSerializable, com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.ValidatableObject
{

    /**
     * Backing list for the value strings. It stays null until _getValue first runs, and the
     * serialize methods treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Value;
    public final static java.lang.Class version = com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.JAXBVersion.class;

    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ValuesType.class;
    }

    /**
     * Creates the list on the first call so callers never see null. For example, a fresh object's
     * getValue().size() is 0, and later calls return that same list.
     */
    protected com.sun.xml.bind.util.ListImpl _getValue() {
        if (_Value == null) {
            _Value = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Value;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what serializeBody writes.
     */
    public java.util.List getValue() {
        return _getValue();
    }

    /**
     * Each call builds a fresh state machine bound to this instance, so unmarshalled text lands in
     * this object's list.
     */
    public com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallingContext context) {
        return new ValuesTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        // Reads the field directly rather than through _getValue, so serializing never creates the
        // list.
        int len1 = ((_Value == null)? 0 :_Value.size());
        // Each pass writes exactly one element. For example, the list ["a","b"] yields two value
        // elements with texts a and then b.
        while (idx1 != len1) {
            // Uses an empty namespace URI and the local name "value", matching what the
            // Unmarshaller accepts.
            context.startElement("", "value");
            int idx_0 = idx1;
            try {
                idx_0 += 1;
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_1 = idx1;
            try {
                idx_1 += 1;
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            // The start tag is closed with no attributes before the text is written.
            context.endAttributes();
            try {
                // idx1 advances inside the get call, before text runs, so a conversion failure
                // reported to the handler still moves on to the next entry. Each entry is cast to
                // String, so a non-string added through getValue fails here.
                context.text(((java.lang.String) _Value.get(idx1++)), "Value");
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx2 = 0;
        int len2 = ((_Value == null)? 0 :_Value.size());
        // Emits nothing; the loop only steps through the entries.
        while (idx2 != len2) {
            try {
                idx2 += 1;
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx3 = 0;
        int len3 = ((_Value == null)? 0 :_Value.size());
        // Emits nothing; the loop only steps through the entries, as in serializeAttributes.
        while (idx3 != len3) {
            try {
                idx3 += 1;
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ValuesType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is deserialized on first use and kept in the static field; each call wraps
        // it in a new declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine reading a sequence of "value" elements; state 3 hands
     * any other event back to the parent handler.
     */
    public class Unmarshaller
        extends com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume the machine in a chosen state, which is assigned after the base
         * constructor has run.
         */
        protected Unmarshaller(com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return ValuesTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // States are 1 inside a start tag awaiting text, 2 after text awaiting the end tag,
            // and 3 after a complete element. == compares references, so a match needs the same
            // String instance as the literal, not just equal text.
            switch (state) {
                case (0):
                    if (("value" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case (3):
                    if (("value" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    // In state 3 any element other than another value ends this list, and the
                    // event is replayed to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            // Events no case accepts fall through to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case (2):
                    if (("value" == ___local)&&("" == ___uri)) {
                        // Pops the attributes pushed in enterElement, keeping one push and one pop
                        // per value element.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case (3):
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Attribute events go to the parent only after a complete element; in every other
            // state the base class handles them.
            switch (state) {
                case (3):
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case (3):
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Text in state 1 becomes a value, and the state moves to 2 before the text is
                // stored. Text in states 0 and 2 matches no case and is dropped.
                switch (state) {
                    case (1):
                        state = 2;
                        eatText1(value);
                        return ;
                    case (3):
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while handling text go to the base class's unexpected-text
                // handler.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Going through _getValue creates the list on the first unmarshalled value; any
                // exception is reported through handleParseConversionException.
                _getValue().add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
