/*
 * Binds a configuration holding an ordered list of child items to XML and back, with each item
 * written and read as an "element" tag in no namespace. Serialization walks the _Element list and,
 * for every item, opens the tag and hands the item to the serializer in three passes: namespace
 * URIs, attributes, then body. Reading runs through the inner Unmarshaller, a state machine driven
 * by SAX-style events that appends each ElementTypeImpl child it spawns to the enclosing
 * instance's _Element list. Validation builds a verifier from a grammar that is parsed once and
 * cached in a static field.
 */
package com.pelvefen.mhp.xml.multiPanel.impl;

import com.pelvefen.mhp.xml.multiPanel.MultiPanelConfigurationType;

import java.util.List;

/**
 * Carries the whole content model as one list, so every read, write and validation goes through
 * _Element.
 */
public class MultiPanelConfigurationTypeImpl implements MultiPanelConfigurationType, com.sun.xml.bind.JAXBObject, com.pelvefen.mhp.xml.multiPanel.impl.runtime.UnmarshallableObject, com.pelvefen.mhp.xml.multiPanel.impl.runtime.XMLSerializable, com.pelvefen.mhp.xml.multiPanel.impl.runtime.ValidatableObject
{

    /**
     * Items are cast to JAXBObject when written, so anything added here that is not a JAXBObject
     * fails with ClassCastException during serialization.
     */
    protected com.sun.xml.bind.util.ListImpl _Element;
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.multiPanel.impl.JAXBVersion.class);

    public MultiPanelConfigurationTypeImpl() {
        super();
        // Starts empty, so a fresh instance serializes to no "element" tags at all.
        _Element = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    }

    /**
     * Returns the live list rather than a copy, so callers' additions and removals are exactly
     * what serializeBody later writes out.
     */
    public List getElement() {
        return _Element;
    }

    public com.pelvefen.mhp.xml.multiPanel.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.pelvefen.mhp.xml.multiPanel.impl.runtime.UnmarshallingContext context) {
        return new com.pelvefen.mhp.xml.multiPanel.impl.MultiPanelConfigurationTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.pelvefen.mhp.xml.multiPanel.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Only idx1 advances, and only in the third block; idx_0 and idx_1 are throwaway copies,
        // so the URI, attribute and body passes all target the same item. With two items the loop
        // writes two "element" tags, for items 0 and 1, and stops when idx1 reaches len1.
        int idx1 = 0;
        final int len1 = (this._Element.size());
        while (idx1 != len1) {
            // Each item's content sits inside its own wrapper tag, matching what the Unmarshaller
            // expects in states 0 and 3.
            context.startElement("", "element");
            {
                int idx_0 = idx1;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Element.get(idx_0++)), "Element");
            }
            // Namespace declarations must be closed before attributes are written, and attributes
            // before the body, so these three calls keep this order.
            context.endNamespaceDecls();
            {
                int idx_1 = idx1;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Element.get(idx_1++)), "Element");
            }
            context.endAttributes();
            {
                int idx_2 = idx1 ++;
                context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Element.get(idx_2)), "Element");
            }
            context.endElement();
        }
    }

    public void serializeAttributes(com.pelvefen.mhp.xml.multiPanel.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Walks the list without writing anything; the item attributes are emitted inside each
        // wrapper tag by serializeBody instead.
        int idx2 = 0;
        final int len2 = (this._Element.size());
        while (idx2 != len2) {
            idx2 += 1;
        }
    }

    public void serializeURIs(com.pelvefen.mhp.xml.multiPanel.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Like serializeAttributes, this only counts through the list; each item's URIs are
        // declared inside its wrapper tag in serializeBody.
        int idx3 = 0;
        final int len3 = (this._Element.size());
        while (idx3 != len3) {
            idx3 += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.pelvefen.mhp.xml.multiPanel.MultiPanelConfigurationType.class);
    }

    /**
     * Parses the grammar only on the first call and reuses the cached copy afterwards, but wraps
     * it in a new REDocumentDeclaration on every call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.mhp.xml.multiPanel.MultiPanelConfigurationType.class);
    }

    /**
     * An inner class, so every handler fills the list of the instance that created it through
     * createUnmarshaller.
     */
    public class Unmarshaller
        extends com.pelvefen.mhp.xml.multiPanel.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.pelvefen.mhp.xml.multiPanel.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler begin at a given state instead of the one the other constructor sets up.
         */
        protected Unmarshaller(com.pelvefen.mhp.xml.multiPanel.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the enclosing object as the one being filled, not the handler itself.
         */
        public Object owner() {
            return (com.pelvefen.mhp.xml.multiPanel.impl.MultiPanelConfigurationTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            REENTRY:
            while (true)
                // re-dispatch on the new state
                switch (state) {
                    // State 0 is before any item. A matching "element" start opens the first item;
                    // anything else switches to state 3 and redispatches the same event, which
                    // allows a list with zero items.
                    case  0 :
                        if (("element" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue REENTRY;
                    // Inside a wrapper tag, every start tag, named or not, spawns an
                    // ElementTypeImpl child to read the item's content. The handler resumes at
                    // state 2 once that child finishes.
                    case  1 :
                        if (("panelTitle" == ___local)&&("" == ___uri)) {
                            _Element.add((com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl) spawnChildFromEnterElement(com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("contextName" == ___local)&&("" == ___uri)) {
                            _Element.add((com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl) spawnChildFromEnterElement(com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Element.add((com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl) spawnChildFromEnterElement(com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    // State 3 is between items: another "element" start begins the next item, and
                    // any other tag ends this list and returns control to the parent handler.
                    case  3 :
                        if (("element" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            REENTRY:
            while (true) {
                // re-dispatch on the new state
                switch (state) {
                    // An end tag before any item means the list is empty, so the event is
                    // redispatched in state 3 and handed back to the parent.
                    case  0 :
                        state = 3;
                        continue REENTRY;
                    case  1 :
                        // An end tag straight after the wrapper opens still spawns a child, so the
                        // child sees the item's empty content and handles it.
                        _Element.add((com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl) spawnChildFromLeaveElement(com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl.class, 2, ___uri, ___local, ___qname));
                        return ;
                    // Only the matching "element" end tag closes the item. It pops the attributes
                    // pushed on entry, keeping that stack balanced; any other end tag falls
                    // through to the base class.
                    case  2 :
                        if (("element" == ___local)&&("" == ___uri)) {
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
            REENTRY:
            while (true)
                // re-dispatch on the new state
                switch (state) {
                    // Attributes follow the same path as tags: state 0 defers to state 3, state 1
                    // hands the item's attributes to a new child, and state 3 gives the event back
                    // to the parent.
                    case  0 :
                        state = 3;
                        continue REENTRY;
                    case  1 :
                        _Element.add((com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl) spawnChildFromEnterAttribute(com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl.class, 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            REENTRY:
            while (true)
                // re-dispatch on the new state
                switch (state) {
                    case  0 :
                        state = 3;
                        continue REENTRY;
                    // Ending an attribute inside the wrapper also creates the child, so each event
                    // that starts an item's content does.
                    case  1 :
                        _Element.add((com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl) spawnChildFromLeaveAttribute(com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl.class, 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                REENTRY:
                while (true)
                    // re-dispatch on the new state
                    switch (state) {
                        // Text before any item redispatches in state 3 and goes to the parent.
                        // Text right inside the wrapper becomes a child's content.
                        case  0 :
                            state = 3;
                            continue REENTRY;
                        case  1 :
                            _Element.add((com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl) spawnChildFromText(com.pelvefen.mhp.xml.multiPanel.impl.ElementTypeImpl.class, 2, value));
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // Text in state 2, after the child has finished but before the wrapper
                        // closes, is dropped without error.
                        default:
                            return ;
                    }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while handling text, for example by a child parsing
                // the value, is passed on with the text instead of escaping raw.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
