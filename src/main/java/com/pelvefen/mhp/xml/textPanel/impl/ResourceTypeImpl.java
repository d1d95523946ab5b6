/*
 * Holds a locator string and a list of anchor children, writes them out as XML, and reads them
 * back from SAX-style events. serializeBody writes one locator element followed by one anchor
 * element per list item, and hands each anchor's namespaces, attributes and body to the child
 * object. The inner Unmarshaller accepts the same order as a numbered state machine: 0 until
 * locator opens, 1 inside it, 2 after its text, 3 after it closes, 4 inside an anchor, 5 after the
 * anchor's child, and 6 ready for another anchor or to hand control back. createRawValidator
 * supplies a validator built from a grammar shared by all instances.
 */
package com.pelvefen.mhp.xml.textPanel.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.pelvefen.mhp.xml.textPanel.ResourceType;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.Util;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ResourceTypeImpl implements com.pelvefen.mhp.xml.textPanel.ResourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text of the locator element; stays null until set or until the unmarshaller reads the
     * locator text.
     */
    protected String _Locator;
    /**
     * Anchor children in document order; created in the constructor, so getAnchor never returns
     * null. Items are cast to JAXBObject when written.
     */
    protected ListImpl _Anchor;
    public final static java.lang.Class version = (JAXBVersion.class);
    /**
     * Static, so it is built once by createRawValidator and then reused by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (ResourceType.class);
    }

    public String getLocator() {
        return _Locator;
    }

    public void setLocator(String value) {
        _Locator = value;
    }

    /**
     * Returns the live list with no copy, so items added through it are what serializeBody writes;
     * no setter exists.
     */
    public List getAnchor() {
        return _Anchor;
    }

    public ResourceTypeImpl() {
        _Anchor = new ListImpl(new ArrayList());
    }

    public com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ResourceTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the locator first and then the anchors, the same order the unmarshaller requires when
     * reading.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        final int len = ((_Anchor).size());
        int idx = 0;
        // The empty namespace URI matches the "" URI that the unmarshaller checks for.
        context.startElement("", "locator");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _Locator), "Locator");
        } catch (Exception e) {
            // Text conversion failures go to this shared handler together with this object and the
            // serializer.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Each item must pass through URIs, attributes and body in that order, closing namespace
        // declarations and then attributes before the body.
        while (idx!= len) {
            context.startElement("", "anchor");
            // idx_0 and idx_1 are copies, so one item is fetched three times and only the last get
            // advances idx. With 2 anchors, idx goes 0, 1, 2 and the loop ends when it equals len.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Anchor.get(idx_0++)), "Anchor");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Anchor.get(idx_1++)), "Anchor");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Anchor.get(idx++)), "Anchor");
            context.endElement();
        }
    }

    /**
     * Steps through the anchor count without writing anything, so no attributes come from this
     * level.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        final int len = ((_Anchor).size());
        int idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Also writes nothing for each anchor, so no namespace declarations come from this level.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        final int len = ((_Anchor).size());
        int idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (ResourceType.class);
    }

    /**
     * The grammar is deserialized only on the first call; each call still returns a new
     * declaration that wraps the cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                  "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine that reads a locator element followed by any number of anchor elements.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler resume at a given state rather than the default.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Unmarshalled values go into the enclosing instance's fields.
         */
        public Object owner() {
            return (ResourceTypeImpl.this);
        }

        /**
         * A continue re-dispatches the same event after a state change. An event that no state
         * matches falls through to the superclass handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("locator" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    // After the locator closes, an anchor start moves to 4. Any other element
                    // moves to 6 and is re-dispatched, because anchors may be absent.
                    case  3 :
                        if (("anchor" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // Inside an anchor, a nested contextName or anchor starts an AnchorTypeImpl
                    // child handler, which resumes this one at state 5; the child is appended to
                    // _Anchor.
                    case  4 :
                        if (("contextName" == ___local)&&("" == ___uri)) {
                            (_Anchor).add(((AnchorTypeImpl) spawnChildFromEnterElement((com.pelvefen.mhp.xml.textPanel.impl.AnchorTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("anchor" == ___local)&&("" == ___uri)) {
                            (_Anchor).add(((AnchorTypeImpl) spawnChildFromEnterElement((com.pelvefen.mhp.xml.textPanel.impl.AnchorTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // A further anchor repeats the cycle. Any other element belongs to the parent,
                    // so control reverts.
                    case  6 :
                        if (("anchor" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Trace for locator text x plus one anchor: 0, open locator, 1, text, 2, close locator, 3,
         * open anchor, 4, child, 5, close anchor, 6, parent end tag, revert.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        // Pops the attributes pushed when the locator opened.
                        if (("locator" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        // Pops the attributes pushed when the anchor opened in state 3 or 6.
                        if (("anchor" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes are only accepted in states 3 and 6, and only by reverting to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Only state 1 (inside locator) keeps text. Runtime errors during dispatch go to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text unchanged as the locator; any exception goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Locator = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
