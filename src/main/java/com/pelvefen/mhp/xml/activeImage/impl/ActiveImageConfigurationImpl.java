/*
 * Binds the activeImageConfiguration root element, reusing the content handling of
 * ActiveImageConfigurationTypeImpl and adding the element's own start and end tags for both
 * writing and reading. Writing goes through serializeBody, which wraps the inherited namespace
 * declarations, attributes and body in the element tag. Reading goes through the inner
 * Unmarshaller, a state machine that consumes the start tag, hands the content to the inherited
 * type's handler, consumes the end tag and then returns control to its parent handler.
 */
package com.pelvefen.mhp.xml.activeImage.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.activeImage.ActiveImageConfiguration;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ActiveImageConfigurationImpl
    extends ActiveImageConfigurationTypeImpl
    implements ActiveImageConfiguration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = JAXBVersion.class;
    /**
     * Deserialized on the first createRawValidator call and then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    public java.lang.Class getPrimaryInterface() {
        return (ActiveImageConfiguration.class);
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "activeImageConfiguration";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActiveImageConfigurationImpl.Unmarshaller(context);
    }

    /**
     * The calls follow the serializer's phases (namespace declarations, then attributes, then
     * content), each closed before the next, so the inherited URIs and attributes land on this
     * element's own start tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "activeImageConfiguration");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already writes the inherited attributes inside this
     * element's tag; writing them here too would put them on the enclosing element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: the inherited namespace declarations are
     * written from serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ActiveImageConfiguration.class;
    }

    /**
     * Each call returns a new declaration, but all of them wrap the same cached grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 waits for the start tag, 1 waits for the first content element, 2 waits for the end
     * tag, and 3 means the element is finished, so every further event goes back to the parent
     * handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine in a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ActiveImageConfigurationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 [] = { 1 };
            int action1 [] = { 2 };
            switch (state) {
                case  0 :
                    if (("activeImageConfiguration" == ___local)&&("" == ___uri)) {
                        // Pushed here and popped only at the matching end tag in state 2, which
                        // keeps the two calls balanced.
                        context.pushAttributes(__atts, false);
                        state = action0 [ 0 ];
                        return ;
                    }
                    break;
                case  1 :
                    if (("backgroundImage" == ___local)&&("" == ___uri)) {
                        // owner() is this same object, so the inherited type's handler fills the
                        // fields of this instance; it takes over from the backgroundImage element
                        // onward, and when it hands control back the state becomes 2.
                        spawnHandlerFromEnterElement((((ActiveImageConfigurationTypeImpl)owner()).new Unmarshaller(context)), action1 [ 0 ], ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            // Events that match no case are passed to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 [] = { 3 };
            switch (state) {
                case  2 :
                    // In state 2 any end tag other than this element's falls through to the base
                    // handler.
                    if (("activeImageConfiguration" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = action0 [ 0 ];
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
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text is dropped in every state except 3, where it is passed to the parent
                // handler.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        return ;
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling text is routed through
                // handleUnexpectedTextException instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
