/*
 * Maps an XML element named contentList in the empty namespace to and from a ContentListImpl
 * object, and builds a validator for it. Writing wraps the content of ContentListTypeImpl in a
 * contentList start and end tag. Reading goes through the inner Unmarshaller, a state machine with
 * four states: 0 expects the opening tag, 1 hands the content to the ContentListTypeImpl
 * unmarshaller, 2 expects the closing tag, and 3 passes every later event back to the parent
 * handler. The element is the only layer this class adds; all content comes from the superclass.
 */
package com.pelvefen.mhp.xml.ui.impl;

import com.pelvefen.mhp.xml.ui.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.ui.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.ui.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;

public class ContentListImpl extends ContentListTypeImpl implements com.pelvefen.mhp.xml.ui.ContentList, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.pelvefen.mhp.xml.ui.impl.runtime.UnmarshallableObject, com.pelvefen.mhp.xml.ui.impl.runtime.XMLSerializable, com.pelvefen.mhp.xml.ui.impl.runtime.ValidatableObject
{

    /**
     * Points at JAXBVersion.class so each element class refers to that shared version marker.
     */
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.ui.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() { return (com.pelvefen.mhp.xml.ui.ContentList.class); }

    /**
     * Namespace URI and local name reported for this element: the empty namespace and
     * "contentList". The unmarshaller matches these same values.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() { return "";
    }

    public java.lang.String ____jaxb_ri____getLocalName() { return "contentList";
    }

    /**
     * Each call returns a fresh handler bound to this object, starting in state 0.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ContentListImpl.Unmarshaller(context);
    }

    /**
     * The calls must stay in this order: start tag, namespace declarations, end of declarations,
     * attributes, end of attributes, body, end tag. This matches the sequence the serializer is
     * called in.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "contentList");
        // These calls use super explicitly because this class overrides serializeURIs and
        // serializeAttributes with empty bodies. Calling the overrides would write no namespaces
        // or attributes from the content type.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so the element itself adds no attributes. The superclass versions are reached
     * only through serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the ContentList interface as the public type of this object.
     */
    public Class getPrimaryInterface() {
        return (com.pelvefen.mhp.xml.ui.ContentList.class);
    }

    /**
     * Static, so the grammar is shared by every instance once the first createRawValidator call
     * has built it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * The grammar is deserialized on the first call only and then reused. Each call still wraps it
     * in a new REDocumentDeclaration, so validators are not shared.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                 "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner class, so each handler fills the ContentListImpl that created it. Its state field
     * moves 0 → 1 → 2 → 3 as events arrive.
     */
    public class Unmarshaller
        extends com.pelvefen.mhp.xml.ui.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume at a given state. The one-argument constructor runs first, and then
         * its starting state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, which is the target of everything this handler reads.
         */
        public Object owner() {
            return ContentListImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // Only a contentList start tag with an empty URI is accepted here. Its attributes
                // are pushed onto the context so the content handler can read them; they are
                // popped in state 2.
                case 0:
                    if (("contentList" == ___local) && ("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                // All eight named child checks and the fallback below make the same call. Any
                // child element therefore ends up with a ContentListTypeImpl unmarshaller that
                // gets the event and returns control in state 2.
                case 1:
                    if (("normalStateContent" == ___local) && ("" == ___uri)) {
                        spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("actionedStateContent" == ___local) && ("" == ___uri)) {
                        spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("focusedStateContent" == ___local) && ("" == ___uri)) {
                        spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("actionedFocusedStateContent" == ___local) && ("" == ___uri)) {
                        spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("disabledStateContent" == ___local) && ("" == ___uri)) {
                        spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("disabledActionedStateContent" == ___local) && ("" == ___uri)) {
                        spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("disabledFocusedStateContent" == ___local) && ("" == ___uri)) {
                        spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("disabledActionedFocusedStateContent" == ___local) && ("" == ___uri)) {
                        spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                // Once the closing tag is consumed, this handler is finished, so the event is
                // handed back to the parent handler.
                case 3:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            // Reached in state 0 with a different tag, and in state 2. The event goes to the base
            // handler class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 1:
                    spawnHandlerFromLeaveElement(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
                // State 2 ends only on the closing contentList tag with an empty URI. Popping here
                // balances the push made in state 0.
                case 2:
                    if (("contentList" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes in state 1 are passed to the content handler like elements are. In states 0
         * and 2 they go to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 1:
                    spawnHandlerFromEnterAttribute(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Same routing as enterAttribute, so the start and end of each attribute go to the same
         * handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 1:
                    spawnHandlerFromLeaveAttribute(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Text in state 1 starts the content handler, and text in state 3 goes back to the parent.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case 1:
                        spawnHandlerFromText(((ContentListTypeImpl) ContentListImpl.this).new Unmarshaller(context), 2, value);
                        return ;
                    case 3:
                        revertToParentFromText(value);
                        return ;
                    // Text arriving in states 0 or 2 is dropped without any error.
                    default:
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException thrown while the text is routed is passed, together with the
                // text, to handleUnexpectedTextException rather than escaping this method.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
