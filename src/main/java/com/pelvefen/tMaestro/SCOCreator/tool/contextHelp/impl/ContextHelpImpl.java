/*
 * Binds the contextHelp root element to ContextHelpType content. The outer class writes the
 * element around the inherited body and builds a validator lazily, while the nested Unmarshaller
 * reads the element as a state machine driven by SAX events. That handler matches the opening tag
 * and hands the template attribute and help children to the ContextHelpTypeImpl unmarshaller. It
 * then waits for the closing tag and returns control to its parent handler. The states that
 * spawned handlers return to must match the cases handled in the switch statements.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ContextHelp;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Clase utilizada para facer unmarshalling dunha
 * definición de axuda contextual.
 */
@SuppressWarnings({"unchecked"})
public class ContextHelpImpl
    extends ContextHelpTypeImpl
    implements ContextHelp, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return ContextHelp.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    // Serialization writes this same literal name and the Unmarshaller matches it, so all three
    // must change together.
    public String ____jaxb_ri____getLocalName() {
        return "contextHelp";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ContextHelpImpl.Unmarshaller(context);
    }

    // The XMLSerializer calls must come in this order: start tag, namespace declarations,
    // attributes, body, end tag. Inherited content is reached through super because this class
    // overrides serializeURIs and serializeAttributes with empty methods.
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "contextHelp");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    // Left empty so a caller collecting attributes for an enclosing element gets none from this
    // object; the inherited attributes are written only inside this element's own start tag, by
    // serializeBody.
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return ContextHelp.class;
    }

    // The schema fragment is deserialized on the first call and cached in the static field, so
    // later calls from every instance reuse the same Grammar and each call gets a new
    // REDocumentDeclaration over it.
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                ""
            );
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public final static Class version = (JAXBVersion.class);

    private static Grammar schemaFragment;

    /**
     * Autómata de unmarshalling: 0 antes de "contextHelp", 1 dentro do elemento,
     * 2 tras o contido, 3 ao pechar o elemento.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the automaton at a given state instead of 0, for a handler that resumes part-way
         * through the element.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ContextHelpImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, final Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (state) {
            case  0 :
                // Strings are compared with ==, by reference, so a match needs the parser to pass
                // the same String instances as these literals.
                if ((("contextHelp" == ___local)&&("" == ___uri))) {
                    // The attributes are kept in the context so state 1 can find and consume
                    // template; popAttributes in state 2 removes them again.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                break;
            case  1 :
                // While template is still unconsumed, it is consumed first and the same start-tag
                // event is re-sent to whichever handler is now current, so the attribute is dealt
                // with before any child element.
                attIdx = context.getAttribute("", "template");
                if (attIdx >= 0) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
                if ((("help" == ___local)&&("" == ___uri))) {
                    // The cast makes Java create the superclass's inner Unmarshaller rather than
                    // this class's, bound to this same object; it reads the help content and then
                    // returns control here in state 2.
                    spawnHandlerFromEnterElement((((ContextHelpTypeImpl) ContextHelpImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                break;
            case  3 :
                // Once the element is closed, every further event belongs to the parent handler,
                // so control is handed back together with the event.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
            case  1 :
                attIdx = context.getAttribute("", "template");
                if (attIdx >= 0) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                    return ;
                }
                break;
            case  2 :
                // Only the closing contextHelp tag ends state 2, and popAttributes balances the
                // pushAttributes done in state 0.
                if ((("contextHelp" == ___local)&&("" == ___uri))) {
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
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
            case  1 :
                if ((("template" == ___local)&&("" == ___uri))) {
                    // Here template arrives as an attribute event; the ContextHelpTypeImpl handler
                    // reads it and hands control back in state 2.
                    spawnHandlerFromEnterAttribute((((ContextHelpTypeImpl) ContextHelpImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                }
                break;
            case  3 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
            case  1 :
                attIdx = context.getAttribute("", "template");
                if (attIdx >= 0) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
                break;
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
                int attIdx;
                // Unlike the other events, text that matches no case is not passed to the base
                // class: in state 1 without template, and in states 0 and 2, it is silently
                // ignored.
                switch (state) {
                case  1 :
                    attIdx = context.getAttribute("", "template");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().text(value);
                        return ;
                    }
                    return ;
                case  3 :
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling the text is passed to
                // handleUnexpectedTextException together with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
