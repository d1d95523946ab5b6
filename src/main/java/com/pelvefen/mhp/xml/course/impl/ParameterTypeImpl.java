/*
 * Binds a record of three strings (component name, property and value) to and from XML.
 * Serialization writes them as the child elements componentName, property and value, in that fixed
 * order, with no namespace or attributes. Unmarshalling runs an inner state machine that expects
 * the same order and stores each element's text in the matching field of the enclosing instance.
 * After the third element closes, it hands control back to its parent. The accessors, the
 * serializer and the inner handler all read and write the same three fields directly.
 */
package com.pelvefen.mhp.xml.course.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.pelvefen.mhp.xml.course.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.course.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.course.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.course.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.course.impl.runtime.Util;
import com.pelvefen.mhp.xml.course.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.course.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.course.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ParameterTypeImpl implements com.pelvefen.mhp.xml.course.ParameterType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Value;
    protected String _Property;
    protected String _ComponentName;
    public static final Class version = (com.pelvefen.mhp.xml.course.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.mhp.xml.course.ParameterType.class);
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public String getProperty() {
        return _Property;
    }

    public void setProperty(String value) {
        _Property = value;
    }

    public String getComponentName() {
        return _ComponentName;
    }

    public void setComponentName(String value) {
        _ComponentName = value;
    }

    /**
     * Each call builds a new handler bound to this instance, so parsed text is written into this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.pelvefen.mhp.xml.course.impl.ParameterTypeImpl.Unmarshaller(context);
    }

    /**
     * The child order written here is the order the Unmarshaller states require when reading back.
     * If converting one field fails, the failure goes to Util.handlePrintConversionException and
     * the element is still closed, so the later fields are still written.
     */
    public void serializeBody(XMLSerializer context)
                throws SAXException
    {
        // The empty namespace URI matches the "" uri test that enterElement applies when reading.
        context.startElement("", "componentName");
        // Namespace declarations and then attributes are closed, in that order, before any text,
        // even though none are written.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_ComponentName, "ComponentName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "property");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Property, "Property");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "value");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Nothing is written here, because all data sits in child elements.
     */
    public void serializeAttributes(XMLSerializer context)
                throws SAXException
    {
    }

    /**
     * No namespace URIs are declared beyond the empty one used by the children.
     */
    public void serializeURIs(XMLSerializer context)
                throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.pelvefen.mhp.xml.course.ParameterType.class);
    }

    /**
     * The grammar is cached in a static field after the first call, so all instances share it.
     * Each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    private static Grammar schemaFragment;

    /**
     * The states run 0 to 9: 0, 3 and 6 wait for a start tag, 1, 4 and 7 wait for its text, 2, 5
     * and 8 wait for its end tag, and 9 means all three fields are done. For example,
     * <componentName>btn</componentName> moves the state 0→1 on the start tag, 1→2 as "btn" is
     * stored, and 2→3 on the end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * The given startState overwrites the state set by the one-argument constructor, so
         * parsing resumes at that point.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (ParameterTypeImpl.this);
        }

        /**
         * The names are compared with ==, so a test matches only when the caller passes the same
         * String instances as these literals, such as interned ones. Any element not expected in
         * the current state goes to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int state = this.state;
            if (state == 0) {
                if (("componentName" == ___local)&&("" == ___uri)) {
                    // The child's attributes are pushed here so that the matching leaveElement can
                    // pop them.
                    context.pushAttributes(__atts, true);
                    this.state = 1;
                    return ;
                }
            }
            if (state == 3) {
                if (("property" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    this.state = 4;
                    return ;
                }
            }
            if (state == 6) {
                if (("value" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    this.state = 7;
                    return ;
                }
            }
            // In state 9 all three fields are read, so this element belongs to the parent, and the
            // same event is passed back to it.
            if (state == 9) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * A close tag is accepted only in states 2, 5 and 8, that is, after a text event. An empty
         * element leaves the state at 1, 4 or 7, so its close tag goes to super.leaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = this.state;
            if (state == 2) {
                if (("componentName" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    this.state = 3;
                    return ;
                }
            }
            if (state == 5) {
                if (("property" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    this.state = 6;
                    return ;
                }
            }
            if (state == 8) {
                if (("value" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    this.state = 9;
                    return ;
                }
            }
            // After value closes, the next end tag is the parent's own, so it is passed back to
            // the parent.
            if (state == 9) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes are handled only in state 9, where they belong to the parent. Every other
         * state goes to the superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = this.state;
            if (state == 9) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = this.state;
            if (state == 9) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Each field takes the text of one event only. Text arriving in any state other than 1, 4,
         * 7 or 9 changes nothing here. A RuntimeException goes to handleUnexpectedTextException
         * together with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int state = this.state;
                if (state == 9) {
                    revertToParentFromText(value);
                    return ;
                }
                // State 1 is componentName's text, so eatText3 stores it and moves the state to 2.
                if (state == 1) {
                    eatText3(value);
                    this.state = 2;
                } else {
                    if (state == 4) {
                        eatText1(value);
                        this.state = 5;
                        return ;
                    }
                    if (state == 7) {
                        eatText2(value);
                        this.state = 8;
                        return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * eatText1 stores property text as the raw string, with no conversion.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Property = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * eatText2 stores value text unchanged.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * eatText3 stores componentName text unchanged.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _ComponentName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
