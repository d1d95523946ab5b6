/*
 * Holds an ordered list of strings and maps it to and from a sequence of unqualified "value" XML
 * elements. serializeBody writes one element per list item, with the item as its text, while the
 * inner Unmarshaller walks SAX events through a small state machine and appends each element's
 * text to the same list. Both directions reach the list through _getValue, which creates it on
 * first use. createRawValidator wraps a grammar that is cached in a static field and shared by all
 * instances.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl;

/**
 * <p>Implementación de Value estructura Compuesta de Datos.</p>
 * 
 */
public class ValuesTypeImpl implements com.pelvefen.tMaestro.SCOCreator.tool.metadata.ValuesType, com.sun.xml.bind.JAXBObject, com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.UnmarshallableObject, com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.XMLSerializable, com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.ValidatableObject
{

    /**
     * Text of each value element in document order; stays null until _getValue first runs, and the
     * serialize methods treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Value;
    public final static java.lang.Class version = (com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.JAXBVersion.class);
    /**
     * Shared by every instance once createRawValidator has filled it; the field is static and the
     * null check is not synchronized.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.tMaestro.SCOCreator.tool.metadata.ValuesType.class);
    }

    /**
     * Getter, caller and unmarshaller all go through here, so they share one list instance per
     * object.
     */
    protected com.sun.xml.bind.util.ListImpl _getValue() {

        if (_Value == null) {
            _Value = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Value;
    }

    /**
     * Returns the live list, so items a caller adds are written by serializeBody later; each item
     * must be a String because serializeBody casts it.
     */
    public java.util.List getValue() {
        return _getValue();
    }

    public com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.UnmarshallingContext context) {
        return new com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.ValuesTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // A null list counts as zero items, so nothing is written and no list gets created just by
        // serializing.
        int len = (_Value == null) ? 0 : _Value.size();
        while (idx != len) {
            // Each item becomes one element with empty namespace and local name "value", no
            // attributes, and the string as its text; a list of "a" then "b" yields two such
            // elements in that order.
            context.startElement("", "value");
            int idx_0 = idx;
            try {
                idx_0++;
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_1 = idx;
            try {
                idx_1++;
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // idx is incremented while the arguments are evaluated, before get and the cast
                // run, so the loop still moves on if a failure here reaches the handler without
                // being rethrown.
                context.text(((java.lang.String) _Value.get(idx++)), "Value");
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Steps through the list but emits nothing, since the value elements carry no attributes.
     */
    public void serializeAttributes(com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = (_Value == null) ? 0 : _Value.size();
        while (idx != len) {
            idx++;
            try {
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * Same walk as serializeAttributes, likewise emitting nothing.
     */
    public void serializeURIs(com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = (_Value == null) ? 0 : _Value.size();
        while (idx != len) {
            idx++;
            try {
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.pelvefen.tMaestro.SCOCreator.tool.metadata.ValuesType.class);
    }

    /**
     * The grammar is deserialized on the first call only; each call then gets a fresh declaration
     * around the cached grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 before the first value element, 1 inside one awaiting text, 2 after its text, 3
     * after it closes; from 3 another value element returns to 1, and any other event hands
     * control back to the parent handler.
     */
    public class Unmarshaller
        extends com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets parsing start from a given state instead of 0.
         */
        protected Unmarshaller(com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Values are added to the enclosing ValuesTypeImpl, whose list the unmarshaller fills.
         */
        public java.lang.Object owner() {
            return com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.ValuesTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            int action1 = -1;
            switch (state) {
                case  0 :
                    // Names are compared by reference, so a match needs the exact interned string
                    // instances the context passes in.
                    if (("value" == ___local)&&("" == ___uri)) {
                        action0 = 0;
                        break;
                    }
                    action0 = 3;
                    break;
                case  3 :
                    // A further value element in state 3 repeats the 1-2-3 cycle; any other
                    // element means this object's content is over and the event is passed to the
                    // parent.
                    if (("value" == ___local)&&("" == ___uri)) {
                        action1 = 1;
                        break;
                    }
                    action1 = 2;
                    break;
            }
            switch (action0) {
                case  0 :
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return;
                case  3 :
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            switch (action1) {
                case  1 :
                    context.pushAttributes(__atts, true);
                    state = 1;
                    return;
                case  2 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            // Reached for states 1 and 2, where no element may start.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            int action1 = -1;
            switch (state) {
                // Only a value end tag is accepted in state 2; it restores the attribute scope
                // pushed at enterElement and moves to state 3.
                case  2 :
                    if (("value" == ___local)&&("" == ___uri)) {
                        action0 = 0;
                        break;
                    }
                    action0 = 1;
                    break;
                case  3 :
                    action1 = 2;
                    break;
            }
            switch (action0) {
                case  0 :
                    context.popAttributes();
                    state = 3;
                    return;
                case  1 :
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
            }
            switch (action1) {
                case  2 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            switch (state) {
                // An attribute seen after a value element has closed belongs to the enclosing
                // element, so control returns to the parent.
                case  3 :
                    action0 = 0;
                    break;
                default:
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  1 :
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            switch (state) {
                // Mirrors enterAttribute: leaving an attribute in state 3 is likewise handed back
                // to the parent.
                case  3 :
                    action0 = 0;
                    break;
                default:
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case  1 :
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int action0 = -1;
            try {
                // Text is taken in state 1 and moves on to state 2; text in state 3 goes back to
                // the parent, and text in states 0 or 2 matches neither case and is ignored here.
                switch (state) {
                    case  1 :
                        action0 = 0;
                        break;
                    case  3 :
                        action0 = 1;
                        break;
                }
                switch (action0) {
                    case  0 :
                        state = 2;
                        eatText1(value);
                        return;
                    case  1 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The raw text is added unchanged, so list order matches the order of value
                // elements in the document.
                _getValue().add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
