/*
 * Maps a menu type to and from XML as a list of menuElement entries, each holding one
 * MenuElementTypeImpl child. Reading runs through the inner Unmarshaller. It is a state machine
 * driven by SAX-style events that opens a wrapper, hands the wrapper's content to a spawned child
 * handler, and adds the result to the shared _MenuElement list. It returns control to the parent
 * once an event arrives that is not a menuElement. Writing walks the same list in serializeBody,
 * emitting one wrapper per entry, and createRawValidator builds a schema-based validator from a
 * grammar cached in a static field.
 */
package com.pelvefen.mhp.xml.menu.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.menu.MenuType;
import com.pelvefen.mhp.xml.menu.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.menu.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.menu.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.menu.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.menu.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MenuTypeImpl implements MenuType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backing list for getMenuElement; the unmarshaller appends to it in document order, and
     * serializeBody writes the entries back in that order, casting each to JAXBObject.
     */
    protected ListImpl _MenuElement = new ListImpl(new ArrayList());
    public final static Class version = (com.pelvefen.mhp.xml.menu.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and, being static, reused afterwards by every
     * instance.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (MenuType.class);
    }

    /**
     * Returns the list itself rather than a copy, so callers that add or remove entries change
     * what serializeBody writes.
     */
    public List getMenuElement() {
        return (this._MenuElement);
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new MenuTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one menuElement wrapper, with empty namespace, per list entry; each wrapper is filled
     * from the same child's namespace URIs, then attributes, then body, with endNamespaceDecls and
     * endAttributes closing each phase before the next.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = this._MenuElement.size();
        while (idx!= len) {
            context.startElement("", "menuElement");
            // idx_1 and idx_2 are throwaway copies, so all three calls read the same entry and
            // only the body call advances idx; with two entries idx goes 0, 1, 2 and exactly two
            // wrappers are written.
            int idx_1 = idx;
            context.childAsURIs(((JAXBObject) this._MenuElement.get(idx_1 ++)), "MenuElement");
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes(((JAXBObject) this._MenuElement.get(idx_2 ++)), "MenuElement");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._MenuElement.get(idx ++)), "MenuElement");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Walks the list without writing anything, so this type adds no attributes of its own to
        // the enclosing element.
        int idx = 0;
        int len = this._MenuElement.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Same walk as serializeAttributes: no namespace URIs are declared here for the entries.
        int idx = 0;
        int len = this._MenuElement.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (MenuType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only once; later calls just wrap the cached grammar in a new
        // REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // States: 0 = start, 1 = inside <menuElement>, 2 = child unmarshalled, 3 = between elements
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the handler in a state other than 0, for example 3 to resume between
         * entries.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return MenuTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop lets a case change state and re-run the same event through continue; every
            // other path returns.
            do {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so matches depend on the context passing
                        // interned strings; the wrapper's attributes are pushed here and popped
                        // when the wrapper closes.
                        if (("menuElement" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        // An element other than menuElement in state 0 moves to state 3 and is
                        // re-run there, where it is handed back to the parent, so a menu with no
                        // entries is accepted.
                        state = 3;
                        continue;
                    case  1 :
                        // Whatever element opens inside the wrapper, named or not, a
                        // MenuElementTypeImpl child is spawned for it and added to the list; the 2
                        // passed along is the finished-child state from the comment above.
                        if (("label" == ___local)&&("" == ___uri)) {
                            MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromEnterElement((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("contextName" == ___local)&&("" == ___uri)) {
                            MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromEnterElement((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("comment" == ___local)&&("" == ___uri)) {
                            MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromEnterElement((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("selectedImage" == ___local)&&("" == ___uri)) {
                            MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromEnterElement((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("notSelectedImage" == ___local)&&("" == ___uri)) {
                            MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromEnterElement((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromEnterElement((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname, __atts)));
                        return;
                    case  3 :
                        // Another menuElement starts the next entry; any other element ends this
                        // menu and the event goes back to the parent handler.
                        if (("menuElement" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            } while (true);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        // Leaving while still in state 1 means the wrapper had no child content; a
                        // child is still spawned from this event and added, so an empty wrapper
                        // still yields a list entry.
                        MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromLeaveElement((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname)));
                        return;
                    case  2 :
                        // Only the closing menuElement tag finishes an entry, popping the
                        // attributes pushed on entry and moving to state 3; any other end tag
                        // falls through to the base class.
                        if (("menuElement" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            } while (true);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        // As with elements, an attribute seen inside an open wrapper is handed to
                        // a new child entry.
                        MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromEnterAttribute((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname)));
                        return;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            } while (true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromLeaveAttribute((MenuElementTypeImpl.class),2, ___uri, ___local, ___qname)));
                        return;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            } while (true);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            // Text inside an open wrapper likewise starts a child entry, while
                            // text arriving in state 2 is dropped by the default branch.
                            MenuTypeImpl.this._MenuElement.add(((MenuElementTypeImpl) spawnChildFromText((MenuElementTypeImpl.class),2, value)));
                            return;
                        case  3 :
                            revertToParentFromText(value);
                            return;
                        default:
                            return;
                    }
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling text is passed, together with the
                // offending value, to handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
