/*
 * Holds a list of resource entries and converts it to and from XML. The inner Unmarshaller is a
 * state machine fed SAX-style events: each resource element in the empty namespace must contain a
 * locator element, which is parsed into a ResourceTypeImpl appended to _Resource. Any other event
 * after a complete entry is handed back to the parent handler. serializeBody walks the same list
 * in order and writes one resource element per entry.
 */
package com.pelvefen.mhp.xml.textPanel.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.textPanel.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocumentListTypeImpl implements com.pelvefen.mhp.xml.textPanel.DocumentListType, com.sun.xml.bind.JAXBObject, com.pelvefen.mhp.xml.textPanel.impl.runtime.UnmarshallableObject, com.pelvefen.mhp.xml.textPanel.impl.runtime.XMLSerializable, com.pelvefen.mhp.xml.textPanel.impl.runtime.ValidatableObject
{

    /**
     * Shared by the unmarshaller, which appends to it, and serializeBody, which casts each entry
     * to JAXBObject, so an entry of another type fails with a ClassCastException when written.
     */
    protected com.sun.xml.bind.util.ListImpl _Resource;
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.textPanel.impl.JAXBVersion.class);
    /**
     * Shared by all instances; it is filled on the first createRawValidator call and reused after
     * that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public DocumentListTypeImpl() {
        super();
        // An object built here starts empty, so it serializes to no resource elements until
        // entries are added.
        _Resource = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    }

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.mhp.xml.textPanel.DocumentListType.class);
    }

    /**
     * Returns the backing list itself, so a caller's additions or removals change what
     * serializeBody writes next.
     */
    public java.util.List getResource() {
        return _Resource;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DocumentListTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Only idx1 advances, once per entry at the body call; idx_0 and idx_1 are copies so the
        // URI and attribute passes read the same entry. With two entries, idx1 goes 0, 1, 2 and
        // stops at len1.
        int idx1 = 0;
        int len1 = _Resource.size();
        while (idx1!= len1) {
            // Per entry, the child's namespace URIs come first, then its attributes, then its
            // body, and each phase is closed before the next starts.
            context.startElement("", "resource");
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _Resource.get(idx_0 ++)), "Resource");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _Resource.get(idx_1 ++)), "Resource");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Resource.get(idx1 ++)), "Resource");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = _Resource.size();
        while (idx1!= len1) {
            idx1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = _Resource.size();
        while (idx1!= len1) {
            idx1 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (com.pelvefen.mhp.xml.textPanel.DocumentListType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built once, but each call returns a new declaration that wraps it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return DocumentListTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // state 0 falls through to state 3 and re-dispatches the same event
            while (true) {
                // States: 0 at start, 1 inside resource awaiting locator, 2 after the locator
                // child, 3 after a complete entry. For example, resource, locator, end of
                // resource, then resource again goes 0, 1, 2, 3, 1.
                switch (state) {
                    case  0 :
                        // == compares references, so a match needs name strings that are the same
                        // instances as these literals.
                        if ((("resource" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  1 :
                        if ((("locator" == ___local)&&("" == ___uri))) {
                            // State 2 is passed for use after the child finishes. This is the only
                            // path into state 2, where the closing resource tag is expected.
                            _Resource.add(((ResourceTypeImpl) spawnChildFromEnterElement((com.pelvefen.mhp.xml.textPanel.impl.ResourceTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  3 :
                        if ((("resource" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any event other than another resource ends the list and goes to the
                        // parent, so the list may hold zero entries.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events not accepted in the current state go to the superclass.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        if ((("resource" == ___local)&&("" == ___uri))) {
                            // Pops the attributes pushed when this resource opened, so pushes and
                            // pops stay paired per entry.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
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
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // States 1 and 2 ignore text.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

}

}
