/*
 * Binds an XML element that carries an optional "name" attribute and one "components" child
 * element to a Java object, and supports both reading and writing it. On output,
 * serializeAttributes writes the name and serializeBody writes the components wrapper, with the
 * child's own content written through the serializer. On input, the nested Unmarshaller is driven
 * by parsing events and fills _Name and _Components on the enclosing instance as it steps through
 * its states. createRawValidator builds a validator from a grammar that is loaded once and then
 * shared by every instance.
 */
package com.pelvefen.tMaestro.SCO.options.impl;

public class OptionTypeImpl implements com.pelvefen.tMaestro.SCO.options.OptionType, com.sun.xml.bind.JAXBObject, com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallableObject, com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializable, com.pelvefen.tMaestro.SCO.options.impl.runtime.ValidatableObject
{

    /**
     * Child object that appears inside the components element; the unmarshaller sets it when it
     * spawns the child handler, and serializeBody casts it to JAXBObject, so any value stored here
     * must implement that interface.
     */
    protected com.pelvefen.tMaestro.SCO.options.ComponentsType _Components;
    /**
     * Raw text of the name attribute; null means the attribute is left out when the object is
     * serialized.
     */
    protected java.lang.String _Name;
    public final static java.lang.Class version = (com.pelvefen.tMaestro.SCO.options.impl.JAXBVersion.class);

    /**
     * Returns the same interface class as getPrimaryInterface, but as a private static helper.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {return (com.pelvefen.tMaestro.SCO.options.OptionType.class);}

    public com.pelvefen.tMaestro.SCO.options.ComponentsType getComponents() {
        return this._Components;
    }

    public void setComponents(com.pelvefen.tMaestro.SCO.options.ComponentsType value) {
        this._Components = value;
    }

    public java.lang.String getName() {
        return this._Name;
    }

    public void setName(java.lang.String value) {
        this._Name = value;
    }

    /**
     * Each call builds a new handler bound to this instance, so parsed values land on this
     * object's fields.
     */
    public com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingContext context) {
        return new OptionTypeImpl.Unmarshaller(context);
    }

    /**
     * The serializer calls must run in this order: namespace URIs before endNamespaceDecls,
     * attributes before endAttributes, then body content, and endElement to close the components
     * wrapper.
     */
    public void serializeBody(com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "components");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Components), "Components");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Components), "Components");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Components), "Components");
        context.endElement();
    }

    public void serializeAttributes(com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // A null name produces no attribute at all, not an empty one.
        if (_Name!= null) {
            context.startAttribute("", "name");
            try {
                context.text(_Name, "Name");
            } catch (java.lang.Exception e) {
                // A failed text conversion goes to the Util handler instead of escaping directly,
                // and endAttribute still runs afterwards.
                com.pelvefen.tMaestro.SCO.options.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Writes nothing, because this type's own names all use the empty namespace URI.
     */
    public void serializeURIs(com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.pelvefen.tMaestro.SCO.options.OptionType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is kept in a static field, so only the first call deserializes it and later
        // calls reuse the cached copy.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
  ""));
        }
        // Each call wraps the shared grammar in a new declaration, so each validator gets its own
        // state.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * State machine that reads the "name" attribute (states 0-2) and the
     * "components" element (states 3-6); state 0 re-dispatches after
     * consuming the attribute.
     */
    public class Unmarshaller
        extends com.pelvefen.tMaestro.SCO.options.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Starts the handler in a given state instead of the default set by the other constructor.
         */
        protected Unmarshaller(com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Points the parsing results at the enclosing OptionTypeImpl.
         */
        public java.lang.Object owner() {
            return (com.pelvefen.tMaestro.SCO.options.impl.OptionTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // Inside the loop, a state that consumes nothing changes state and uses continue to
            // handle the same event again in its new state.
            int idx;
            while (true) {
                switch (state) {
                    // State 6 means components has closed, so this event belongs to the parent and
                    // control is handed back.
                    case  6 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  4 :
                        // Both branches spawn a ComponentsTypeImpl handler for the element, and it
                        // returns control in state 5 when it finishes.
                        if (("component" == ___local)&&("" == ___uri)) {
                            _Components = ((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Components = ((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return;
                    case  0 :
                        // State 0 looks up name in the context's current attribute set and eats it
                        // so no one reports it again. For <option name="x"><components>, the
                        // components start tag arrives in state 0, sets _Name to "x", moves to
                        // state 3, loops, matches components and reaches state 4.
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        // The name attribute is optional, so when it is absent the handler goes
                        // straight to expecting components.
                        state = 3;
                        continue;
                    case  3 :
                        // The == comparison matches only when the event delivers the same String
                        // instance as the literal.
                        if (("components" == ___local)&&("" == ___uri)) {
                            // Pushes the components element's attributes so the child handler can
                            // read them; leaveElement pops them in state 5.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        break;
                }
                // Any state and element pair not matched above is passed to the superclass
                // handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores the text as it is, with no type conversion.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Name = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx;
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  4 :
                        // An end tag in state 4, as in an empty components element, still spawns
                        // the child handler, so a ComponentsTypeImpl is created even with no
                        // content.
                        _Components = ((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl) spawnChildFromLeaveElement((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl.class), 5, ___uri, ___local, ___qname));
                        return;
                    case  0 :
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  5 :
                        // After the child returns, the closing components tag pops the attributes
                        // pushed at entry and moves to state 6.
                        if (("components" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  4 :
                        _Components = ((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl) spawnChildFromEnterAttribute((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl.class), 5, ___uri, ___local, ___qname));
                        return;
                    case  0 :
                        // The start of the name attribute moves to state 1, where handleText
                        // expects its value.
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        // Any other attribute means name is not there, so the handler moves on to
                        // state 3 and handles the event again.
                        state = 3;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx;
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  4 :
                        _Components = ((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl) spawnChildFromLeaveAttribute((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl.class), 5, ___uri, ___local, ___qname));
                        return;
                    // State 2 follows the name value, and closing that attribute returns to state
                    // 3 to wait for components.
                    case  2 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  0 :
                        idx = context.getAttribute("", "name");
                        if (idx >= 0) {
                            java.lang.String v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        state = 3;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int idx;
                while (true) {
                    switch (state) {
                        // In state 1 the text is the name attribute's value; it is stored, and the
                        // handler then expects the attribute to close.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return;
                        case  6 :
                            revertToParentFromText(value);
                            return;
                        case  4 :
                            // Text inside components before the child starts also creates the
                            // child handler.
                            _Components = ((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl) spawnChildFromText((com.pelvefen.tMaestro.SCO.options.impl.ComponentsTypeImpl.class), 5, value));
                            return;
                        case  0 :
                            idx = context.getAttribute("", "name");
                            if (idx >= 0) {
                                java.lang.String v = context.eatAttribute(idx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                    }
                    // Text in states 2, 3 or 5 is dropped without any error.
                    return;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while handling text is reported together with the text that
                // caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
