/*
 * Holds the list of dependence entries for this binding type and converts it between XML and
 * objects. The list is created on first use and shared by the getter, the serializer and the
 * nested Unmarshaller. When reading, the Unmarshaller's state machine opens a `dependence`
 * element, hands each one's content to a new DependenceTypeImpl child handler and appends that
 * child to the list. It then either opens another `dependence` or hands control back to its
 * parent. When writing, serializeBody wraps each list item in its own `dependence` element.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.DependencesType;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DependencesTypeImpl implements com.pelvefen.tMaestro.SCOCreator.tool.packer.DependencesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list of dependence children. It stays null until _getDependence is first called, and
     * the serialize methods count a null list as zero items.
     */
    protected ListImpl _Dependence;
    public final static Class version = (com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.JAXBVersion.class);
    /**
     * Grammar built by the first createRawValidator call and then reused by every instance, since
     * the field is static.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (DependencesType.class);
    }

    /**
     * Creating the list lazily means the getter and the Unmarshaller's add calls all work on one
     * list instance.
     */
    protected ListImpl _getDependence() {
        if (_Dependence == null) {
            _Dependence = new ListImpl(new ArrayList());
        }
        return _Dependence;
    }

    /**
     * Returns the backing list itself rather than a copy, so edits made through it change what
     * serializeBody writes.
     */
    public List getDependence() {
        return this._getDependence();
    }

    /**
     * Each call makes a fresh handler whose owner is this object, so the children it parses land
     * in this object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DependencesTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The loop writes one `dependence` element per item. For example, a list of two items
        // gives two sibling elements in list order.
        int len0 = ((_Dependence == null)? 0 :_Dependence.size());
        int idx0 = 0;
        while (idx0 != len0) {
            context.startElement("", "dependence");
            // idx_0 and idx_1 are throwaway copies, so the URI, attribute and body passes all read
            // the same item. Only the body pass advances idx0.
            int idx_0 = idx0;
            context.childAsURIs(((JAXBObject) _Dependence.get(idx_0++)), "Dependence");
            // Namespace declarations must be closed before attributes are written, and attributes
            // before the body. That is why the three passes run in this order.
            context.endNamespaceDecls();
            int idx_1 = idx0;
            context.childAsAttributes(((JAXBObject) _Dependence.get(idx_1++)), "Dependence");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Dependence.get(idx0++)), "Dependence");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len1 = ((_Dependence == null)? 0 :_Dependence.size());
        int idx1 = 0;
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len2 = ((_Dependence == null)? 0 :_Dependence.size());
        int idx2 = 0;
        while (idx2 != len2) {
            idx2 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (DependencesType.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        // Each call wraps the cached grammar in a new declaration object, while the grammar itself
        // is shared.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 expects an opening `dependence`, 1 is inside one, 2 waits for its closing tag once
     * the child returns, and 3 follows a closed `dependence`.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of the constructor's default.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (DependencesTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Strings are compared with ==, so a match needs the context to pass the same
                    // String instances as these literals.
                    if (("dependence" == ___local)&&("" == ___uri)) {
                        // Saves the element's attributes so the child spawned in state 1 can read
                        // them; state 2 pops them again.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("resources" == ___local)&&("" == ___uri)) {
                        // `resources`, `targetClass` and any other element all spawn the same
                        // child type. Passing 2 makes this handler resume in state 2 when the
                        // child finishes.
                        _getDependence().add(((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    if (("targetClass" == ___local)&&("" == ___uri)) {
                        _getDependence().add(((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    _getDependence().add(((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                    return ;
                case  3 :
                    // After one entry closes, another `dependence` starts a new entry. Any other
                    // element ends this list and is replayed to the parent handler.
                    if (("dependence" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // A `dependence` that closes while still in state 1 is empty. A child is still
                    // spawned so that it sees the end event, and the entry is added.
                    _getDependence().add(((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl) spawnChildFromLeaveElement((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.class), 2, ___uri, ___local, ___qname)));
                    return ;
                case  2 :
                    if (("dependence" == ___local)&&("" == ___uri)) {
                        // Matches the pushAttributes call made when this element opened.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            // Events that fit no state are passed to the base class.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    _getDependence().add(((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl) spawnChildFromEnterAttribute((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.class), 2, ___uri, ___local, ___qname)));
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    _getDependence().add(((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl) spawnChildFromLeaveAttribute((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.class), 2, ___uri, ___local, ___qname)));
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text arriving in states 0 or 2 matches no case and is dropped here.
                switch (state) {
                    case  1 :
                        _getDependence().add(((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl) spawnChildFromText((com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.DependenceTypeImpl.class), 2, value)));
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while a child handles text goes to the base class's
                // handler instead of propagating out.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
