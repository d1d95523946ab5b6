/*
 * Binds an XML element holding one locator string followed by zero or more timestamp child
 * elements, in both directions. The nested Unmarshaller is a state machine driven by parse events:
 * it stores the locator text, spawns a TimestampTypeImpl handler for each timestamp, and hands
 * control back to the parent handler once no further timestamp arrives. serializeBody writes the
 * same shape back out from the two fields, and createRawValidator builds a validator from a lazily
 * built grammar shared by all instances.
 */
package com.pelvefen.mhp.xml.mediaPlayer.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.mediaPlayer.ResourceType;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.Util;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.mediaPlayer.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ResourceTypeImpl implements ResourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Filled from the text of the locator element by eatText1 and written back as that element's
     * text by serializeBody; null until set.
     */
    protected String _Locator;
    /**
     * Holds one TimestampTypeImpl per timestamp element, in document order; serializeBody casts
     * each entry to JAXBObject, so other kinds of entry will fail there.
     */
    protected ListImpl _Timestamp = new ListImpl(new ArrayList());
    public static final Class version = (JAXBVersion.class);

    public String getLocator() {
        return _Locator;
    }

    public void setLocator(String value) {
        _Locator = value;
    }

    /**
     * Returns the backing list itself rather than a copy, so callers' additions and removals
     * change what serializeBody writes.
     */
    public List getTimestamp() {
        return _Timestamp;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The locator element is written before any timestamp, matching the order the Unmarshaller
     * accepts. Each element follows the serializer's sequence of start tag, namespace
     * declarations, attributes, then body.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Timestamp.size();
        context.startElement("", "locator");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure is passed to Util.handlePrintConversionException instead of
            // propagating, and the element is still closed afterwards.
            context.text(_Locator, "Locator");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // For each entry the child is asked for URIs, then attributes, then body, all at the same
        // index; only the body call advances idx. With two entries, idx goes 0, 1, 2 and the loop
        // stops when it equals len.
        while (idx!= len) {
            context.startElement("", "timestamp");
            int uriIdx0 = (idx);
            context.childAsURIs(((JAXBObject)_Timestamp.get(uriIdx0++)), "Timestamp");
            context.endNamespaceDecls();
            int attIdx0 = (idx);
            context.childAsAttributes(((JAXBObject)_Timestamp.get(attIdx0++)), "Timestamp");
            context.endAttributes();
            context.childAsBody(((JAXBObject)_Timestamp.get((idx++))), "Timestamp");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Timestamp.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Timestamp.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return com.pelvefen.mhp.xml.mediaPlayer.ResourceType.class;
    }

    /**
     * The grammar is built on first use and cached in the static field, so later calls, on any
     * instance, reuse it and only wrap it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.pelvefen.mhp.xml.mediaPlayer.ResourceType.class;
    }

    private static Grammar schemaFragment;

    /**
     * States: 0 expects the locator start, 1 its text, 2 its end, 3 the point after the locator, 4
     * inside a timestamp start, 5 after the child handler returns, 6 the point where another
     * timestamp may start or the parent resumes.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing from a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ResourceTypeImpl.this;
        }

        /**
         * Element names are compared with ==, so a match needs the incoming strings to be the very
         * same instances as the literals.
         */
        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // State 3 has no input of its own; anything other than a timestamp start drops
                    // to state 6 and the loop re-evaluates the same event there.
                    case  3 :
                        if (("timestamp" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // The child handler is spawned on this same start event and takes over; when
                    // it finishes, parsing resumes here in state 5.
                    case  4 :
                        if (("contextName" == ___local)&&("" == ___uri)) {
                            _Timestamp.add(((TimestampTypeImpl) spawnChildFromEnterElement((TimestampTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("timestamp" == ___local)&&("" == ___uri)) {
                            _Timestamp.add(((TimestampTypeImpl) spawnChildFromEnterElement((TimestampTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Another timestamp loops back to state 4, giving zero or more timestamps; any
                    // other element ends this object and is replayed to the parent.
                    case  6 :
                        if (("timestamp" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // The locator start element is required first; anything else in state 0 falls
                    // through to the superclass handler.
                    case  0 :
                        if (("locator" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                }
                // Reached only when the current state has no rule for this event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Each end element pops the attributes pushed at its start, keeping the context's
         * attribute stack balanced.
         */
        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An end tag right after the locator means there are no timestamps, so it
                    // passes through state 6 to the parent.
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Closes a timestamp after its child handler has returned control, then waits
                    // in state 6 for another timestamp or the parent.
                    case  5 :
                        if (("timestamp" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  2 :
                        if (("locator" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attributes are accepted only at the point after the locator, where they end this object
         * and go to the parent; all other states defer to the superclass.
         */
        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override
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
         * Only state 1 consumes text, which makes the locator's content mandatory before its end
         * tag is accepted in state 2.
         */
        @Override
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
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text as is, with no conversion, into the enclosing object's locator field.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Locator = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
