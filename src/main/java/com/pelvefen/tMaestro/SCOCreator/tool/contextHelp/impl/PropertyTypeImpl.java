/*
 * Maps a property element with a name and a help text to and from XML through the JAXB runtime.
 * serializeBody writes the two values as child elements, name first and texthelp second. The inner
 * Unmarshaller reads the same two children back in that order, storing each text into the
 * enclosing object's fields. createRawValidator builds a verifier from a schema grammar that is
 * shared by all instances and built only once. The reader and the writer must agree on element
 * order, because the state machine accepts name only before texthelp.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl;

public class PropertyTypeImpl implements com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.PropertyType,
        com.sun.xml.bind.JAXBObject,
        com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallableObject,
        com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializable,
        com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.ValidatableObject {
    /**
     * Set directly by the Unmarshaller's eatText2 during reading, bypassing setTexthelp;
     * serializeBody writes it as the second child element.
     */
    protected String _Texthelp;
    /**
     * Filled by eatText1 during reading and written as the first child element.
     */
    protected String _Name;
    public final static java.lang.Class version = (com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.JAXBVersion.class);

    public String getTexthelp() {
        return _Texthelp;
    }

    public void setTexthelp(String value) {
        _Texthelp = value;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    /**
     * The runtime calls this to get a handler that starts in state 0, which expects the opening
     * name element.
     */
    public com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingEventHandler createUnmarshaller(
            com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingContext context) {
        return new com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.PropertyTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes no attributes or namespace declarations, so each element is opened and then closed at
     * once before its text. A failure converting either value is passed to the Util handler, so
     * one bad value does not stop serializing the other.
     */
    public void serializeBody(com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
        // The order name then texthelp must match the unmarshaller's states, or output written
        // here could not be read back.
        context.startElement("", "name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Name, "Name");
        } catch (java.lang.Exception e) {
            com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.Util.handlePrintConversionException(this, e,
                    context);
        }
        context.endElement();
        context.startElement("", "texthelp");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Texthelp, "Texthelp");
        } catch (java.lang.Exception e) {
            com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.Util.handlePrintConversionException(this, e,
                    context);
        }
        context.endElement();
    }

    /**
     * Both children are elements, so there are no attributes or namespace URIs to emit here.
     */
    public void serializeAttributes(com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
    }

    public void serializeURIs(com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.PropertyType.class);
    }

    /**
     * The grammar is deserialized on the first call and then reused, so later validators skip the
     * parsing cost.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null)
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static, so every PropertyTypeImpl shares one grammar once any instance has built it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.PropertyType.class);
    }

    // State machine: states 0-3 read the <name> element, states 3-6 the <texthelp> element;
    // state 6 hands control back to the parent handler.
    public class Unmarshaller extends com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.AbstractUnmarshallingEventHandlerImpl {
        public Unmarshaller(com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingContext context) {
            // Starts in state 0 by default; the string is passed to the superclass as given.
            super(context, "-------");
        }

        /**
         * Lets a caller resume reading partway through, for example at state 3 when name has
         * already been consumed.
         */
        protected Unmarshaller(com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Hands back the enclosing object so the runtime can attach the populated instance to its
         * parent.
         */
        public java.lang.Object owner() {
            return ((com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.PropertyTypeImpl.this));
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname,
                org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
            // Only states 0 and 3 accept a start tag; in any other state an element is unexpected
            // and goes to the superclass, except in state 6, where it belongs to the parent.
            switch (state) {
                case 0:
                    if (("name" == ___local) && ("" == ___uri)) {
                        // Attributes are pushed when the element opens and popped in leaveElement,
                        // which keeps the context's stack balanced per child.
                        context.pushAttributes(__atts, true);
                        state = 1;
                    } else {
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }
                    break;
                case 3:
                    if (("texthelp" == ___local) && ("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                    } else {
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }
                    break;
                case 6:
                    // Both children are done, so this event is passed back to the parent handler
                    // rather than being treated as an error.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            // End tags are accepted only after the text has moved the state to 2 or 5. An empty
            // element such as <name/> reaches here in state 1 and goes to the superclass.
            switch (state) {
                case 2:
                    if (("name" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        // Moving to 3 makes the next start tag valid only if it is texthelp.
                        state = 3;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                    }
                    break;
                case 5:
                    if (("texthelp" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                    }
                    break;
                case 6:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * This type reads no attributes, so attribute events are only handed back to the parent in
         * the final state or passed to the superclass.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            switch (state) {
                case 6:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            switch (state) {
                case 6:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Text in states other than 1, 4 or 6 matches no case and is dropped without any effect.
         */
        public void handleText(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                switch (state) {
                    case 1:
                        // The state moves before the value is stored, so a second text event
                        // within the same element does not match case 1 again and is dropped.
                        state = 2;
                        eatText1(value);
                        break;
                    case 4:
                        state = 5;
                        eatText2(value);
                        break;
                    case 6:
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                // Runtime failures while storing text are reported through the superclass rather
                // than passed on to the SAX caller.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the raw text as the name with no conversion, because the field is a String.
         */
        private void eatText1(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                ((com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.PropertyTypeImpl.this))._Name = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value) throws org.xml.sax.SAXException {
            try {
                ((com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.PropertyTypeImpl.this))._Texthelp = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
