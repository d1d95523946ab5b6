/*
 * Maps an XML element with optional code and lan attributes and a run of item elements onto a Java
 * object, in both directions. Reading runs through the inner Unmarshaller. It is a state machine
 * driven by enter, leave and text events that fills _Code, _Lan and the _Item list, and it spawns
 * an ItemTypeImpl child for each label found inside an item. Writing runs through serializeURIs,
 * serializeAttributes and serializeBody. These are the same three phases that serializeBody
 * applies to each child, and every list entry is wrapped in its own item element.
 * createRawValidator supplies a grammar for validation.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.language.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCOCreator.tool.language.LanguageType;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LanguageTypeImpl implements LanguageType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the objects read from item elements; it stays null until first touched through
     * _getItem, so the serializers treat null as an empty list.
     */
    protected ListImpl _Item;
    protected String _Lan;
    protected String _Code;
    public final static Class version = JAXBVersion.class;

    /**
     * Grammar shared by every instance, filled on the first createRawValidator call and reused by
     * all later calls.
     */
    private static Grammar schemaFragment;
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return LanguageType.class;
    }

    protected ListImpl _getItem() {
        // Lazily creating the list means getItem never returns null; the list is live, so adding
        // through getItem changes what serializeBody writes.
        if (_Item == null) {
            _Item = new ListImpl(new ArrayList());
        }
        return _Item;
    }

    public List getItem() {
        return this._getItem();
    }

    public String getLan() {
        return _Lan;
    }

    public void setLan(String value) {
        _Lan = value;
    }

    public String getCode() {
        return _Code;
    }

    public void setCode(String value) {
        _Code = value;
    }

    /**
     * Each call builds a new handler bound to this instance, so parsed values land directly in
     * this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new LanguageTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each pass writes one item element for one list entry; with two entries idx goes 0, 1, 2
        // and the loop stops when it equals len.
        int idx = 0;
        int len = _Item == null?0 :_Item.size();
        while (idx!= len) {
            context.startElement("", "item");
            // idx_0 and idx_1 are throwaway copies, so only the childAsBody call advances idx and
            // all three calls see the same entry.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Item.get(idx_0++)), "Item");
            // Namespace declarations must be closed before attributes are written, and attributes
            // before the body, matching the serializer's phases.
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Item.get(idx_1++)), "Item");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Item.get(idx++)), "Item");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Item == null?0 :_Item.size();
        // An attribute is written only when its field is non-null, code before lan; a null field
        // produces no attribute at all.
        if (_Code!= null) {
            context.startAttribute("", "code");
            try {
                context.text(((String) _Code), "Code");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Lan!= null) {
            context.startAttribute("", "lan");
            try {
                context.text(((String) _Lan), "");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The loop only walks idx up to len, so list entries add no attributes to this element.
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Walks the list length without emitting anything, so this element declares no namespaces
        // for its entries.
        int len = _Item == null?0 :_Item.size();
        int idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return LanguageType.class;
    }

    /**
     * Returns a new declaration on every call, but each one wraps the single cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine that reads the code and lan attributes and the item elements.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller start parsing at a chosen state instead of the default one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing LanguageTypeImpl.
         */
        public Object owner() {
            return LanguageTypeImpl.this;
        }

        /**
         * States: 0 start, 1 and 2 inside code, 3 after code, 4 and 5 inside lan, 6 after
         * attributes, 7 inside item, 8 after an item's child, 9 between items. A continue re-runs
         * the switch, so one event can pass through several states.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attributes)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6:
                        // Names are compared with ==, so they match only when the event passes the
                        // same String instance as the literal, as with interned names.
                        if (("item" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attributes, false);
                            state = 7;
                            return ;
                        }
                        break;
                    case  9:
                        if (("item" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attributes, false);
                            state = 7;
                            return ;
                        }
                        // In state 9 any element other than item ends this object, and the event
                        // is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attributes);
                        return ;
                    case  7:
                        if (("label" == ___local)&&("" == ___uri)) {
                            // A label inside item spawns an ItemTypeImpl child that is added to
                            // the list at once; parsing resumes here in state 8 once the child
                            // handler gives control back.
                            LanguageTypeImpl.this._getItem().add(((ItemTypeImpl) spawnChildFromEnterElement((ItemTypeImpl.class), 8, ___uri, ___local, ___qname, attributes)));
                            return ;
                        }
                        break;
                    case  0:
                        // Here the attributes come with the element event, so code is taken
                        // straight from the context. Example: code="x" lan="y" followed by item
                        // means state 0 stores x in _Code, state 3 stores y in _Lan, and state 6
                        // matches item and moves to 7.
                        attIdx = context.getAttribute("", "code");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            // The state moves before the value is stored, and continue re-runs the
                            // switch so the same event reaches state 3.
                            eatText2(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "lan");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            // Events that no state accepts fall through to the base class.
            super.enterElement(___uri, ___local, ___qname, attributes);
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Stores the attribute text unchanged into _Lan; no parsing or trimming happens.
                LanguageTypeImpl.this._Lan = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Stores the attribute text unchanged into _Code; no parsing or trimming happens.
                LanguageTypeImpl.this._Code = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9:
                        // Leaving the enclosing element while between items ends this object and
                        // returns control to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8:
                        if (("item" == ___local)&&("" == ___uri)) {
                            // Closing item pops the attributes pushed when it opened, which keeps
                            // the context's attribute stack balanced, and then waits in state 9
                            // for another item or the end.
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  0:
                        // Same attribute pickup as enterElement, used when a leave event is the
                        // first event this handler sees.
                        attIdx = context.getAttribute("", "code");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "lan");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0:
                        // With separate attribute events, code moves to state 1 to wait for its
                        // text; any other attribute skips code and is retried as lan in state 3.
                        if (("code" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if (("lan" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        // A non-lan attribute here jumps to state 6, where no case matches and the
                        // base class handles it.
                        state = 6;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  5:
                        // Closing the lan attribute whose text was read in state 4 ends the
                        // attribute phase.
                        if (("lan" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  2:
                        // Closing code leads to state 3, where lan may follow.
                        if (("code" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0:
                        attIdx = context.getAttribute("", "code");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText2(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "lan");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  9:
                            revertToParentFromText(value);
                            return ;
                        // Text inside the lan attribute is stored, and state 5 then waits for
                        // leaveAttribute.
                        case  4:
                            state = 5;
                            eatText1(value);
                            return ;
                        case  1:
                            // Text inside the code attribute is stored, and state 2 then waits for
                            // leaveAttribute.
                            state = 2;
                            eatText2(value);
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "code");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText2(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3:
                            attIdx = context.getAttribute("", "lan");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 6;
                                eatText1(v);
                                continue;
                            }
                            state = 6;
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling text is reported together with the text that
                // caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
