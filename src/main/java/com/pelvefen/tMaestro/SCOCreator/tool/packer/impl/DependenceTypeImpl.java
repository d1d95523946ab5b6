/*
 * Maps an XML fragment onto three nested objects and back. The fragment is a targetClass element
 * plus a resources element, and resources holds repeated resource elements, each with text and an
 * optional resourceType attribute. DependenceTypeImpl keeps the target class string and one
 * ResourcesTypeImpl, which keeps a lazily created list of ResourceTypeImpl entries. Writing goes
 * top-down through serializeBody: each level opens the child element and asks the child for its
 * URIs, then its attributes, then its body. Reading runs through one Unmarshaller per level, a
 * state machine driven by enter, leave and text events that hands control down to spawned child
 * handlers and reverts to its parent when an event no longer fits its state.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.DependenceType;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root object holding the targetClass text and the resources container; both stay null until a
 * setter or the Unmarshaller fills them.
 */
public class DependenceTypeImpl implements DependenceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text content of the targetClass element; written as that element's body and filled by the
     * Unmarshaller's eatText1.
     */
    protected String _TargetClass;
    /**
     * The single resources container; the Unmarshaller assigns it when it meets the first resource
     * element inside resources.
     */
    protected DependenceType.ResourcesType _Resources;
    public final static Class version = (JAXBVersion.class);
    /**
     * Grammar shared by every instance of this class, built on the first createRawValidator call
     * and reused by later calls.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (DependenceType.class);
    }

    public String getTargetClass() {
        return _TargetClass;
    }

    /**
     * Plain assignment; a null value is kept and later passed as is to context.text in
     * serializeBody.
     */
    public void setTargetClass(String value) {
        _TargetClass = ((String) value);
    }

    public DependenceType.ResourcesType getResources() {
        return _Resources;
    }

    public void setResources(DependenceType.ResourcesType value) {
        _Resources = ((DependenceType.ResourcesType) value);
    }

    /**
     * The handler is an inner class, so the fields it writes while reading belong to this
     * instance, which its owner() also returns.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes targetClass first and resources second, so that is the element order of the output
     * whatever order the setters were called in. For resources the child is asked for namespace
     * URIs before endNamespaceDecls, for attributes before endAttributes and for its body last,
     * because each element needs its declarations, then its attributes, then its content.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        context.startElement("", "targetClass");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while turning the value into text goes to
            // Util.handlePrintConversionException instead of propagating from here; endElement
            // below runs only when that handler returns normally.
            context.text(((String) _TargetClass), "TargetClass");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "resources");
        context.childAsURIs(((JAXBObject) _Resources), "Resources");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Resources), "Resources");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Resources), "Resources");
        context.endElement();
    }

    /**
     * The root element has no attributes or namespace declarations of its own, so this method and
     * serializeURIs write nothing; the children's are written inside serializeBody.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {

    }

    public void serializeURIs(XMLSerializer context) throws SAXException {

    }

    public Class getPrimaryInterface() {
        return (DependenceType.class);
    }

    /**
     * The grammar is built only while the static field is still null; every call returns a new
     * REDocumentDeclaration over the cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Container for the resource list; it has no content of its own besides the repeated resource
     * elements.
     */
    public static class ResourcesTypeImpl implements DependenceType.ResourcesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        /**
         * Stays null until _getResource is first called; the serialize methods treat null as an
         * empty list.
         */
        protected ListImpl _Resource;
        public final static Class version = (JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (DependenceType.ResourcesType.class);
        }

        /**
         * Lazy creation means getResource never returns null; the Unmarshaller appends each parsed
         * entry through this same method.
         */
        protected ListImpl _getResource() {
            if (_Resource == null) {
                _Resource = new ListImpl(new ArrayList());
            }
            return _Resource;
        }

        public List getResource() {
            return this._getResource();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * Writes one resource element per list entry, in list order. Each entry is used three
         * times, for URIs, attributes and body, so idx_1 and idx_2 are throwaway copies and only
         * the body call advances idx. With two entries the loop runs for idx 0 and 1 and stops
         * when idx reaches len, 2.
         */
        public void serializeBody(XMLSerializer context) throws SAXException {
            int idx = 0;
            // A list that was never created counts as empty, so len is 0 and the loop writes no
            // resource element.
            int len = ((_Resource == null) ? 0 : _Resource.size());
            while (idx != len) {
                context.startElement("", "resource");
                int idx_1 = idx;
                // Each entry is cast to JAXBObject, so an entry of any other type added through
                // getResource fails here with a ClassCastException.
                context.childAsURIs(((JAXBObject) _Resource.get(idx_1++)), "Resource");
                context.endNamespaceDecls();
                int idx_2 = idx;
                context.childAsAttributes(((JAXBObject) _Resource.get(idx_2++)), "Resource");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Resource.get(idx++)), "Resource");
                context.endElement();
            }
        }

        /**
         * The container element takes no attributes or declarations; each entry's attributes are
         * written inside its own resource element by serializeBody, so this loop emits nothing.
         */
        public void serializeAttributes(XMLSerializer context) throws SAXException {
            int idx = 0;
            int len = ((_Resource == null) ? 0 : _Resource.size());
            while (idx != len) {
                idx++;
            }
        }

        public void serializeURIs(XMLSerializer context) throws SAXException {
            int idx = 0;
            int len = ((_Resource == null) ? 0 : _Resource.size());
            while (idx != len) {
                idx++;
            }
        }

        public Class getPrimaryInterface() {
            return (DependenceType.ResourcesType.class);
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * One resource entry: the element text becomes _Value and the resourceType attribute, when
         * present, becomes _ResourceType.
         */
        public static class ResourceTypeImpl implements DependenceType.ResourcesType.ResourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

            protected String _Value;
            protected String _ResourceType;
            public final static Class version = (JAXBVersion.class);
            private static Grammar schemaFragment;

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return (DependenceType.ResourcesType.ResourceType.class);
            }

            public String getValue() {
                return _Value;
            }

            public void setValue(String value) {
                _Value = ((String) value);
            }

            public String getResourceType() {
                return _ResourceType;
            }

            public void setResourceType(String value) {
                _ResourceType = ((String) value);
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new Unmarshaller(context);
            }

            /**
             * Writes only the text; the enclosing resource element is opened and closed by
             * ResourcesTypeImpl.serializeBody.
             */
            public void serializeBody(XMLSerializer context) throws SAXException {
                try {
                    context.text(((String) _Value), "Value");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }

            /**
             * The attribute is optional: when _ResourceType is null nothing is written, so an
             * entry read without the attribute is written back without it.
             */
            public void serializeAttributes(XMLSerializer context) throws SAXException {
                if (_ResourceType != null) {
                    context.startAttribute("", "resourceType");
                    try {
                        context.text(((String) _ResourceType), "ResourceType");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }
            }

            public void serializeURIs(XMLSerializer context) throws SAXException {

            }

            public Class getPrimaryInterface() {
                return (DependenceType.ResourcesType.ResourceType.class);
            }

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            /**
             * States: 0 is the start; 1 means a resourceType attribute event is open and awaits
             * its text; 2 means that text has been stored; 3 means the attribute part is done and
             * element text is expected; 4 means the entry is complete, so further events go back
             * to the parent.
             */
            public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "-----");
                }

                /**
                 * Lets a caller start the machine in a chosen state instead of 0.
                 */
                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public Object owner() {
                    return (ResourceTypeImpl.this);
                }

                /**
                 * In state 0 the attribute may already sit in the context's attribute stack
                 * instead of arriving as an event; it is eaten there, stored, and the loop reruns
                 * the switch in state 3. State 3 has no case here, so an element start inside an
                 * entry falls through to super.enterElement.
                 */
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
                    int attIdx;
                    unmarshallingLoop:
                    while (true) {
                        switch (state) {
                            case  0:
                                attIdx = context.getAttribute("", "resourceType");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    // Setting state before storing means the machine has already
                                    // left 0 if storing ends in handleParseConversionException, so
                                    // the attribute is not read twice.
                                    state = 3;
                                    eatText1(v);
                                    continue unmarshallingLoop;
                                }
                                state = 3;
                                continue unmarshallingLoop;
                            case  4:
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return;
                        }
                        break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * Stores the resourceType text as read; both the attribute-stack path and the
                 * attribute-event path end here.
                 */
                private void eatText1(String value)
                        throws SAXException {
                    try {
                        _ResourceType = ((String) value);
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * Repeats the state-0 attribute check so an entry with no text still picks up its
                 * attribute before its end tag; the loop then finds no case for 3 and the event
                 * goes to super.leaveElement. In state 4 the end tag belongs to the parent.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
                    int attIdx;
                    unmarshallingLoop:
                    while (true) {
                        switch (state) {
                            case  0:
                                attIdx = context.getAttribute("", "resourceType");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    state = 3;
                                    eatText1(v);
                                    continue unmarshallingLoop;
                                }
                                state = 3;
                                continue unmarshallingLoop;
                            case  4:
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return;
                        }
                        break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
                    switch (state) {
                        case  0:
                            // The == tests compare references, so they match only when the caller
                            // passes the same string instances as these literals, which Java
                            // interns.
                            if (("resourceType" == ___local)&&("" == ___uri)) {
                                // Moves to 1 so that handleText stores the next text as the
                                // attribute value; any other attribute skips to 3 and is passed to
                                // super.enterAttribute.
                                state = 1;
                                return;
                            }
                            state = 3;
                            break;
                        case  4:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * In state 2 the close of resourceType ends the attribute part and moves to 3.
                 * State 0 repeats the attribute-stack check, but unlike the element handlers it
                 * then breaks to super.leaveAttribute rather than looping.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
                    int attIdx;
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "resourceType");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                break;
                            }
                            state = 3;
                            break;
                        case  2:
                            if (("resourceType" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return;
                            }
                            break;
                        case  4:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Text is routed by state: in 1 it is the attribute value and moves to 2, in 3 it
                 * is the element text and moves to 4, in 4 it belongs to the parent, and in 2 no
                 * case matches and it is dropped. With resourceType x on the stack and text y, the
                 * machine goes 0 to 3 storing x, then 3 to 4 storing y.
                 */
                public void handleText(String value)
                        throws SAXException {
                    int attIdx;
                    try {
                        unmarshallingLoop:
                        while (true) {
                            switch (state) {
                                case  0:
                                    attIdx = context.getAttribute("", "resourceType");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        state = 3;
                                        eatText1(v);
                                        continue unmarshallingLoop;
                                    }
                                    state = 3;
                                    continue unmarshallingLoop;
                                case  3:
                                    state = 4;
                                    eatText2(value);
                                    return;
                                case  4:
                                    revertToParentFromText(value);
                                    return;
                                case  1:
                                    state = 2;
                                    eatText1(value);
                                    return;
                            }
                            break;
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException raised while routing the text is reported through
                        // handleUnexpectedTextException together with the text.
                        handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Stores the element text; the entry is then in state 4 and passes any further
                 * text to its parent.
                 */
                private void eatText2(String value)
                        throws SAXException {
                    try {
                        _Value = ((String) value);
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }
            }
        }

        /**
         * States: 0 before the first resource; 1 inside a resource start tag before its entry
         * exists; 2 is the state passed when spawning an entry and the one in which the resource
         * end tag is accepted; 3 sits between resources, where another resource restarts the cycle
         * and anything else returns to the parent.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (ResourcesTypeImpl.this);
            }

            /**
             * Opening a resource pushes its attributes onto the context and moves to 1; in state 0
             * any other element falls through to super.enterElement, while in state 3 it ends this
             * list and goes back to the parent. In state 1 a resourceType still in the context is
             * consumed and the event forwarded to whichever handler the context then reports as
             * current; without one the loop breaks to super.enterElement.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
                int attIdx;
                unmarshallingLoop:
                while (true) {
                    switch (state) {
                        case  0:
                            if (("resource" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return;
                            }
                            break;
                        case  3:
                            if (("resource" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  1:
                            attIdx = context.getAttribute("", "resourceType");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                            break unmarshallingLoop;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * The end of a resource pops the attributes pushed by enterElement and moves to 3,
             * keeping push and pop paired per entry. State 1 handles a pending resourceType the
             * same way as enterElement.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
                int attIdx;
                unmarshallingLoop:
                while (true) {
                    switch (state) {
                        case  1:
                            attIdx = context.getAttribute("", "resourceType");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            break unmarshallingLoop;
                        case  2:
                            if (("resource" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        case  3:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
                switch (state) {
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  1:
                        if (("resourceType" == ___local)&&("" == ___uri)) {
                            // A resourceType attribute event creates the entry through
                            // spawnChildFromEnterAttribute with 2 as the state argument and
                            // appends it to the list before its fields are read.
                            _getResource().add(((DependenceTypeImpl.ResourcesTypeImpl.ResourceTypeImpl) spawnChildFromEnterAttribute((DependenceTypeImpl.ResourcesTypeImpl.ResourceTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
                int attIdx;
                switch (state) {
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  1:
                        attIdx = context.getAttribute("", "resourceType");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1 a pending resourceType is consumed first and the text forwarded to the
             * current handler. When there is none, the text alone creates the entry through
             * spawnChildFromText with state 2, so an entry without the attribute is still added.
             * Text in state 3 goes to the parent; in 0 and 2 it is ignored.
             */
            public void handleText(String value)
                    throws SAXException {
                int attIdx;
                try {
                    switch (state) {
                        case  3:
                            revertToParentFromText(value);
                            return;
                        case  1:
                            attIdx = context.getAttribute("", "resourceType");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            _getResource().add(((DependenceTypeImpl.ResourcesTypeImpl.ResourceTypeImpl) spawnChildFromText((DependenceTypeImpl.ResourcesTypeImpl.ResourceTypeImpl.class), 2, value)));
                            break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }
        }
    }

    /**
     * States: 0 between child elements; 1 inside targetClass awaiting its text; 2 after that text;
     * 3 inside resources before the first resource; 4 after the resources container has been
     * spawned. Both children return to 0, so state 0 accepts either element in either order, and
     * any other event in 0 goes back to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (DependenceTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            switch (state) {
                case  0:
                    if (("resources" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 3;
                        return;
                    }
                    if (("targetClass" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  3:
                    if (("resource" == ___local)&&("" == ___uri)) {
                        // Only the start of a resource in state 3 creates the ResourcesTypeImpl,
                        // with 4 as the state argument, matching the leaveElement case that closes
                        // resources. A resources element with nothing inside leaves _Resources
                        // unset and its end tag falls through to super.leaveElement.
                        _Resources = ((DependenceTypeImpl.ResourcesTypeImpl) spawnChildFromEnterElement((DependenceTypeImpl.ResourcesTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Each end tag pops the attributes pushed for its start tag and returns to 0; an end tag
         * in state 0 belongs to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
                case  4:
                    if (("resources" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return;
                    }
                    break;
                case  0:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case  2:
                    if (("targetClass" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * The element takes no attributes of its own: in state 0 attribute events go to the
         * parent, and in every other state super handles them.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
                case  0:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
                case  0:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
            }
        }

        /**
         * Text matters only in state 1, where it becomes the targetClass value and moves to 2;
         * text in 0 belongs to the parent, and text in any other state is ignored here.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                switch (state) {
                    case  0:
                        revertToParentFromText(value);
                        return;
                    case  1:
                        state = 2;
                        eatText1(value);
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the targetClass text as read; the only way a value leaves this method other than
         * by assignment is through handleParseConversionException.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _TargetClass = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
    }
}
