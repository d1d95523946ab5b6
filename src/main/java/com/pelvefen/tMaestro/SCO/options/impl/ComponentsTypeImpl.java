/*
 * Holds a list of component entries and converts it to and from XML: the list is created on first
 * access, serializeBody writes one component element per entry, and the inner Unmarshaller fills
 * the list from parse events. The Unmarshaller is a state machine over the enclosing object's
 * list. State 0 expects the first component element, and state 1 is inside a component whose
 * attributes have been pushed. State 2 follows a spawned ComponentTypeImpl child, and state 3
 * accepts another component or hands control back to the parent handler. Every spawned child is
 * added to the list at the moment it is spawned, before its own content is parsed.
 */
package com.pelvefen.tMaestro.SCO.options.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCO.options.ComponentsType;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for ComponentsType complex type.
 * <p/>
 * The following schema fragment specifies the expected content contained within this java content object.
 * <p/>
 * 
 * <pre>
 *     &lt;complexType name=&quot;ComponentsType&quot;&gt;
 *       &lt;sequence&gt;
 *         &lt;element name=&quot;component&quot; type=&quot;ComponentType&quot; maxOccurs=&quot;unbounded&quot;/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/complexType&gt;
 * </pre>
 */
public class ComponentsTypeImpl implements ComponentsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backing list for the component property; it stays null until _getComponent runs, so the
     * serialize methods test for null instead of allocating an empty list.
     */
    protected ListImpl _Component;
    /**
     * Refers to the JAXBVersion class, which holds the version string.
     */
    public final static java.lang.Class version = (com.pelvefen.tMaestro.SCO.options.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances; it is filled on the first createRawValidator call and
     * reused by later calls.
     */
    private static Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ComponentsType.class;
    }

    /**
     * Creates the list on first use, so getComponent never returns null and repeated calls return
     * the same instance.
     */
    protected ListImpl _getComponent() {
        if (_Component == null) {
            _Component = new ListImpl(new ArrayList());
        }
        return _Component;
    }

    /**
     * Get the value of the component property.
     *
     */
    public List getComponent() {
        // Returns the backing list itself, so entries callers add or remove are exactly the ones
        // serializeBody writes out.
        return _getComponent();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ComponentsTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {

        int idx1 = 0;
        // With no list yet, len1 is 0 and the loop writes nothing.
        int len1 = _Component == null ? 0 : _Component.size();

        while (idx1!= len1) {

            // Each entry gets its own unqualified component element, and the serializer is fed
            // namespace URIs, then attributes, then body, with endNamespaceDecls and endAttributes
            // closing each phase before the next starts.
            context.startElement("", "component");
            // idx_0 and idx_1 are copies of idx1, so their post-increments leave the loop counter
            // alone and each pass reads the same entry three times; only the childAsBody call
            // advances idx1. With two entries, idx1 goes 0, then 1, and the loop stops at 2.
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _Component.get(idx_0++)), "Component");

            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _Component.get(idx_1++)), "Component");

            context.endAttributes();
            context.childAsBody(((JAXBObject) _Component.get(idx1++)), "Component");

            context.endElement();

        }

    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {

        int len1 = _Component == null ? 0 : _Component.size();
        int idx1 = 0;
        while (idx1 != len1) {

            idx1 += 1;
        }

    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {

        int len1 = _Component == null ? 0 : _Component.size();
        int idx1 = 0;
        while (idx1 != len1) {

            idx1 += 1;
        }

    }

    public java.lang.Class getPrimaryInterface() {
        return ComponentsType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // Deserializes the grammar only when none is cached; later calls wrap the cached grammar
        // in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Unmarshalling state machine for the ComponentsType content.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start at a chosen state instead of the one the public constructor leaves,
         * for example 3 to resume after a component.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public Object owner() {
            // The enclosing object is the one whose list this handler fills.
            return ComponentsTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop lets a case change state and continue, so the same event is examined again
            // under the new state, as when state 0 falls through to 3.
            while (true) {
                switch (this.state) {
                     case 0:
                        // The == test compares references, so it matches only when the incoming
                        // name strings are the same instances as these literals, as interned
                        // strings are.
                        if (("component" == ___local)&&("" == ___uri)) {
                            // The attributes are pushed so that state 1 can look up and consume
                            // componentClass or name from the context.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Anything other than component is retried under state 3, which hands it
                        // to the parent.
                        state = 3;
                        continue;
                     case 3:
                        if (("component" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any non-component element here ends the sequence, and the parent handler
                        // receives this same event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case 1:
                        // When componentClass or name is present, it is consumed and the event
                        // goes to the context's current handler instead of being handled here;
                        // name is tried only when componentClass is absent.
                        int attIdx = context.getAttribute("", "componentClass");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // With neither attribute present, a properties element spawns the
                        // ComponentTypeImpl child, which is added to the list at once and returns
                        // this handler to state 2.
                        if (("properties" == ___local) &&("" == ___uri)) {
                            _getComponent().add(((ComponentTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCO.options.impl.ComponentTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                     case 3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                     case 0:
                        // An end tag seen before any component moves to state 3, so the parent
                        // receives it.
                        state = 3;
                        continue;
                    case 1:
                        int attIdx = context.getAttribute("", "componentClass");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case 2:
                        // Closing the component element after its child pops the attributes pushed
                        // in enterElement, keeping the context's attribute stack balanced, then
                        // waits in state 3 for another component.
                        if (("component" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // fall through
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                     case 3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                     case 0:
                        state = 3;
                        continue;
                    case 1:
                        // Either componentClass or name, whichever arrives first, spawns a
                        // ComponentTypeImpl child that resumes this handler in state 2 and is
                        // added to the list.
                        if (("componentClass" == ___local)&&("" == ___uri)) {
                            _getComponent().add(((ComponentTypeImpl) spawnChildFromEnterAttribute((com.pelvefen.tMaestro.SCO.options.impl.ComponentTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("name" == ___local)&&("" == ___uri)) {
                            _getComponent().add(((ComponentTypeImpl) spawnChildFromEnterAttribute((com.pelvefen.tMaestro.SCO.options.impl.ComponentTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                // Attributes not matched in state 1, and every attribute in states 2 and above, go
                // to the superclass.
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                     case 3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                     case 0:
                        state = 3;
                        continue;
                    case 1:
                        // Same attribute lookup as enterElement: a remaining componentClass, then
                        // name, is consumed and the end-of-attribute event forwarded to the
                        // current handler.
                        int attIdx = context.getAttribute("", "componentClass");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (this.state) {
                         case 3:
                            // Text after the sequence returns control to the parent, which
                            // receives the same text.
                            revertToParentFromText(value);
                            return ;
                         case 0:
                            state = 3;
                            continue;
                        case 1:
                            // A pending componentClass or name attribute is consumed first and the
                            // text forwarded to the current handler, matching the element and
                            // attribute cases.
                            int attIdx = context.getAttribute("", "componentClass");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // In state 1 with neither attribute left, and in state 2, the text is
                            // dropped without further action.
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling text is passed, along with the text, to
                // handleUnexpectedTextException instead of propagating as is.
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
