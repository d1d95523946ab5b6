/*
 * Binds a list of resource entries to and from XML: each list item is written as a resource
 * element, and the nested state machine reads such elements back. serializeBody walks the shared
 * _Resource list, and the Unmarshaller appends one ResourceTypeImpl per locator element it meets,
 * so both directions go through the same list object. createRawValidator wraps a grammar that is
 * built on first use and then kept in a static field.
 */
package com.pelvefen.mhp.xml.mediaPlayer.impl;

public class MediaListTypeImpl implements com.pelvefen.mhp.xml.mediaPlayer.MediaListType, com.sun.xml.bind.JAXBObject, com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallableObject, com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.XMLSerializable, com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.ValidatableObject
{

    /**
     * Backing list for getResource. serializeBody reads it and the Unmarshaller appends to it, so
     * items added by callers are written out and parsed items show up through getResource.
     */
    protected com.sun.xml.bind.util.ListImpl _Resource = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.mediaPlayer.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.pelvefen.mhp.xml.mediaPlayer.MediaListType.class;
    }

    /**
     * Returns the list object itself rather than a copy, so callers change exactly the content
     * that serializeBody writes.
     */
    public java.util.List getResource() {
        return _Resource;
    }

    public com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallingContext context) {
        return new MediaListTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Writes one resource element per list item: two items give two resource elements, and an
        // empty list writes nothing.
        int idx_0 = 0;
        int len_0 = _Resource.size();
        while (idx_0 != len_0) {
            context.startElement("", "resource");
            // idx_1 and idx_2 are copies, so only the childAsBody call advances idx_0. All three
            // calls act on the same item, in the order namespace URIs, attributes, then body,
            // matching the endNamespaceDecls and endAttributes markers between startElement and
            // endElement.
            int idx_1 = idx_0;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Resource.get(idx_1++)), "Resource");
            context.endNamespaceDecls();
            int idx_2 = idx_0;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Resource.get(idx_2++)), "Resource");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Resource.get(idx_0++)), "Resource");
            context.endElement();
        }
    }

    public void serializeAttributes(com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_0 = 0;
        int len_0 = _Resource.size();
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
    }

    public void serializeURIs(com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_0 = 0;
        int len_0 = _Resource.size();
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return com.pelvefen.mhp.xml.mediaPlayer.MediaListType.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built only while the field is still null, so later calls and the
        // validators they return reuse it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine: 0 = start, 1 = inside <resource>, 2 = locator read, 3 = accepting; unknown events in state 3 go back to the parent.
    public class Unmarshaller
        extends com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start this handler in a chosen state instead of 0.
         */
        protected Unmarshaller(com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return MediaListTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the very same String
                        // instances as these literals, not just equal text. The empty uri means no
                        // namespace.
                        if ((("resource" == ___local)&&("" == ___uri))) {
                            // Attributes of resource are pushed here and popped when its end tag
                            // arrives in state 2, which keeps the context's attribute stack
                            // balanced.
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        // Any other element means the list is finished, or empty so far. Moving to
                        // state 3 and looping handles the same event again there, which hands it
                        // to the parent.
                        state = 3;
                        continue;
                    case  1 :
                        if ((("locator" == ___local)&&("" == ___uri))) {
                            // The locator element starts a ResourceTypeImpl child handler, and the
                            // new child is added to the list at once. The 2 is the state this
                            // handler resumes in once the child finishes.
                            com.pelvefen.mhp.xml.mediaPlayer.impl.MediaListTypeImpl.this._Resource.add(((com.pelvefen.mhp.xml.mediaPlayer.impl.ResourceTypeImpl) spawnChildFromEnterElement((com.pelvefen.mhp.xml.mediaPlayer.impl.ResourceTypeImpl.class), 2, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        break;
                    case  3 :
                        // Accepting another resource here goes back to state 1, which is how
                        // several resource elements become several list items.
                        if ((("resource" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(attrs, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    default:
                        break;
                }
                // Reached for events the current state does not accept, such as a start tag other
                // than locator inside resource; the base class handles them.
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // An end tag in state 0 means an empty list: after the switch to state 3,
                        // the loop passes the end tag to the parent.
                        state = 3;
                        continue;
                    case  2 :
                        // After the locator child only the end of resource is accepted; other end
                        // tags fall through to the base class.
                        if ((("resource" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // As in the other handlers, state 0 first moves to the accepting state so
                        // that the attribute is passed to the parent.
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // States 0 and 3 pass text to the parent the same way the other events are
                        // passed; text arriving in states 1 and 2 is dropped without any action.
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while handling text is passed, together with the text,
                // to handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
