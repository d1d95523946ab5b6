/*
 * Binds the root element named testConfiguration to the inherited configuration type, both writing
 * it out and reading it back. Serialization wraps the superclass's namespace declarations,
 * attributes and body in this element's own start and end tags. Reading goes through the inner
 * Unmarshaller, a four-state machine. It accepts the start tag, hands the first recognised child
 * element to the superclass's handler, and closes on the matching end tag. It then returns any
 * later event to the enclosing handler.
 */
package com.pelvefen.mhp.xml.test.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.test.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.test.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.test.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.test.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TestConfigurationImpl extends com.pelvefen.mhp.xml.test.impl.TestConfigurationTypeImpl implements com.pelvefen.mhp.xml.test.TestConfiguration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Holds the JAXBVersion class object; nothing in this class reads it.
     */
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.test.impl.JAXBVersion.class);
    /**
     * Static, so one grammar is shared by every instance once createRawValidator has built it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.mhp.xml.test.TestConfiguration.class);
    }

    /**
     * The namespace and local name returned here are the same literals that serializeBody writes
     * and the Unmarshaller matches against.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "testConfiguration";
    }

    /**
     * Each call builds a fresh handler bound to this instance, so unmarshalled values land in this
     * object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TestConfigurationImpl.Unmarshaller(context);
    }

    /**
     * The order matters: namespace declarations must be written before endNamespaceDecls, and
     * attributes before endAttributes, or they could not go on this start tag. The super calls are
     * used because this class's own serializeAttributes and serializeURIs are empty.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "testConfiguration");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody writes the inherited attributes inside this element's own
     * tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.pelvefen.mhp.xml.test.TestConfiguration.class);
    }

    /**
     * The first call deserializes the grammar and caches it in the static field. Every call,
     * including the first, wraps that grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 before the start tag, 1 after the start tag, 2 after the child content,
     * 3 after the end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Chains to the public constructor first so the base setup runs, then overrides the
         * starting state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // Handlers for this element report the enclosing TestConfigurationImpl instance as the
            // object they populate.
            return TestConfigurationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case 0:
                    // Only the testConfiguration start tag moves state 0 to 1. Its attributes are
                    // pushed here and popped when the element closes.
                    if ((("testConfiguration" == ___local)&&("" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                case 1:
                    // Each of the seven child names is handed, with the same start event, to the
                    // superclass's handler, and state 2 is the state to resume in. For example,
                    // <testConfiguration><minimumCorrectAnswers> goes 0 to 1 on the outer tag. At
                    // the child tag the inherited handler takes over, and control comes back in
                    // state 2.
                    if ((("questionsDefaultClassName" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((UnmarshallingEventHandler)((TestConfigurationTypeImpl) TestConfigurationImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if ((("questionsCommonParameters" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((UnmarshallingEventHandler)((TestConfigurationTypeImpl) TestConfigurationImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if ((("questionGroupsDefaultClassName" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((UnmarshallingEventHandler)((TestConfigurationTypeImpl) TestConfigurationImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if ((("questionGroupsCommonParameters" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((UnmarshallingEventHandler)((TestConfigurationTypeImpl) TestConfigurationImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if ((("optionsDefaultClassName" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((UnmarshallingEventHandler)((TestConfigurationTypeImpl) TestConfigurationImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if ((("optionsCommonParameters" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((UnmarshallingEventHandler)((TestConfigurationTypeImpl) TestConfigurationImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if ((("minimumCorrectAnswers" == ___local)&&("" == ___uri))) {
                        spawnHandlerFromEnterElement((((UnmarshallingEventHandler)((TestConfigurationTypeImpl) TestConfigurationImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;
                case  3 :
                    // Once the element has closed, a new start tag belongs to the enclosing
                    // element, so the event is passed back to the parent.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                default:
                    break;
            }
            // Any element not matched for the current state falls through to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 2:
                    // Closing testConfiguration in state 2 pops the attributes pushed on entry,
                    // keeping the push and pop balanced, and finishes the element.
                    if ((("testConfiguration" == ___local)&&("" == ___uri))) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case  3 :
                    // An end tag after completion is the parent's, so it is handed back.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // This element declares no attributes of its own, so only state 3 redirects them;
            // every other state defers to the base handler.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            return;
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Same rule as enterAttribute: only the finished state passes the event to the parent.
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
            return;
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text is acted on only in state 3, where it goes to the parent. In states 0 to 2 it
            // is ignored without calling the base handler.
            int action33 = 0;
            try {
                switch (state) {
                    case  3 :
                        action33 = 1;
                        break;
                }
                switch (action33) {
                    case  1 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while passing the text back is routed to
                // handleUnexpectedTextException with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
