/*
 * Binds a component entry to and from XML: two optional attributes, componentClass and name, held
 * as plain strings, and one nested properties element whose content is a PropertiesType. Getters
 * and setters hold the state, and serializeAttributes and serializeBody write it out through an
 * XMLSerializer. The inner Unmarshaller rebuilds the same state from SAX-style events as a
 * numbered state machine: it reads componentClass, then name, then the properties element, and
 * then hands control back to its parent. createRawValidator supplies a schema-based validator
 * whose grammar is shared by all instances through a static field.
 */
package com.pelvefen.tMaestro.SCO.options.impl;

/**
 * Implementation of type interface.
 */
public class ComponentTypeImpl implements com.pelvefen.tMaestro.SCO.options.ComponentType, com.sun.xml.bind.JAXBObject, com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallableObject, com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializable, com.pelvefen.tMaestro.SCO.options.impl.runtime.ValidatableObject
{

    /**
     * Value of the componentClass attribute; when null, serializeAttributes leaves the attribute
     * out of the output.
     */
    protected String _ComponentClass;
    protected com.pelvefen.tMaestro.SCO.options.PropertiesType _Properties;
    public final static java.lang.Class version = (com.pelvefen.tMaestro.SCO.options.impl.JAXBVersion.class);
    /**
     * Filled on the first call to createRawValidator and then reused by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    protected String _Name;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.tMaestro.SCO.options.ComponentType.class);
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public com.pelvefen.tMaestro.SCO.options.PropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(com.pelvefen.tMaestro.SCO.options.PropertiesType value) {
        _Properties = value;
    }

    /**
     * Each call returns a fresh state machine bound to this object, so the parsed values land in
     * this instance's fields.
     */
    public com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingContext context) {
        return new ComponentTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Writes the properties element and delegates its namespaces, attributes and content to
        // _Properties in that order, following the serializer's phases: namespace declarations are
        // ended before attributes, and attributes are ended before body content.
        context.startElement("", "properties");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
        context.endElement();
    }

    public void serializeAttributes(com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each attribute is emitted only when its field is non-null, so an unset name or
        // componentClass is simply absent from the output.
        if (_ComponentClass!= null) {
            context.startAttribute("", "componentClass");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (java.lang.Exception e) {
                // A failed text conversion is reported through the shared handler; if the handler
                // returns, the attribute is still closed below.
                com.pelvefen.tMaestro.SCO.options.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Name!= null) {
            context.startAttribute("", "name");
            try {
                context.text(_Name, "Name");
            } catch (java.lang.Exception e) {
                com.pelvefen.tMaestro.SCO.options.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing is declared here because both attributes and the properties element use the empty
     * namespace.
     */
    public void serializeURIs(com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.pelvefen.tMaestro.SCO.options.ComponentType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is deserialized on first use only and then cached in the static field; each
        // call still wraps it in a new declaration object.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State numbers: 0 is before componentClass and 1 to 2 are inside that attribute; 3 is before
     * name and 4 to 5 are inside it; 6 waits for the properties start tag; 7 is inside it awaiting
     * a property; 8 follows the finished child; 9 means done.
     */
    public class Unmarshaller
        extends com.pelvefen.tMaestro.SCO.options.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Runs the public constructor first, then overwrites the state so the machine resumes at
         * startState.
         */
        protected Unmarshaller(com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the enclosing ComponentTypeImpl that this machine fills.
         */
        public java.lang.Object owner() {
            return (com.pelvefen.tMaestro.SCO.options.impl.ComponentTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException
        {
            // States 0 and 3 look for attributes already held by the context instead of waiting
            // for attribute events. A found attribute is consumed with eatAttribute and stored,
            // and the loop repeats, so one event can advance through both checks. For example, a
            // properties start tag arriving in state 0 with no attributes moves 0 to 3 to 6 and is
            // then matched in state 6.
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "componentClass");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                        } else {
                            state = 3;
                        }
                        continue outer;
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Pushes this element's attributes so nested handlers can read them;
                            // leaveElement pops them again in state 8.
                            context.pushAttributes(attrs, false);
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        // Once the object is complete, any further event belongs to the enclosing
                        // element, so it is passed back up.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(v);
                        } else {
                            state = 6;
                        }
                        continue outer;
                    case  7 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            // A property start tag creates a PropertiesTypeImpl child handler,
                            // which takes over the event stream; 8 is the state passed for when
                            // this machine resumes.
                            _Properties = ((com.pelvefen.tMaestro.SCO.options.impl.PropertiesTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCO.options.impl.PropertiesTypeImpl.class), 8, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        break;
                }
                // Any event the current state does not accept falls through to the superclass
                // implementation.
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
        }

        /**
         * Stores the attribute text unchanged, because componentClass is kept as a plain string
         * with no conversion.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the name text unchanged, in the same way as eatText1.
         */
        private void eatText2(java.lang.String value)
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
            // Reads pending attributes the same way as enterElement, so a closing tag that arrives
            // in state 0 or 3 first passes through both attribute checks.
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "componentClass");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                        } else {
                            state = 3;
                        }
                        continue outer;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(v);
                        } else {
                            state = 6;
                        }
                        continue outer;
                    case  8 :
                        // Only the closing properties tag finishes the object; the attribute frame
                        // pushed in state 6 is removed before moving to the terminal state 9.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // An attribute other than componentClass means that attribute is absent. The
                    // machine therefore moves to state 3 and retries the same event as a possible
                    // name attribute. If it is not name either, state 6 has no case here, so the
                    // superclass receives it.
                    case  0 :
                        if (("componentClass" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue outer;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Applies the same eager attribute reading for states 0 and 3 as the element handlers.
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "componentClass");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                        } else {
                            state = 3;
                        }
                        continue outer;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // States 2 and 5 accept only the end of the attribute whose text was just
                    // read, and then move on to the next check.
                    case  2 :
                        if (("componentClass" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(v);
                        } else {
                            state = 6;
                        }
                        continue outer;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // A runtime failure while handling text is routed to handleUnexpectedTextException
            // together with the offending value.
            try {
                outer:
                while (true) {
                    switch (state) {
                        // Text inside an open componentClass attribute (state 1) or name attribute
                        // (state 4) is that attribute's value.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "componentClass");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                            } else {
                                state = 3;
                            }
                            continue outer;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 6;
                                eatText2(v);
                            } else {
                                state = 6;
                            }
                            continue outer;
                        // Text in any other state, such as whitespace between the properties tags,
                        // is dropped without error.
                        default :
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
