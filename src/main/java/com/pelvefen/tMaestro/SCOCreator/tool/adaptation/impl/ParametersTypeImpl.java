/*
 * Holds a list of parameter entries and an optional vocabulary string, and converts them to and
 * from XML. Reading goes through the inner Unmarshaller, a state machine fed element, attribute
 * and text events: it first takes the vocabulary attribute, then accepts unqualified parameter
 * elements, each handed to a spawned ParameterTypeImpl child that is appended to the list. Writing
 * goes through serializeURIs, serializeAttributes and serializeBody, where the vocabulary becomes
 * an attribute and each list item becomes a parameter element. The list is created lazily and
 * shared by reference with callers of getParameter.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParametersType;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the runtime interfaces so the marshaller, unmarshaller and validator can all work on
 * the same object, reporting ParametersType as its primary interface.
 */
public class ParametersTypeImpl implements  ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Items added while reading are ParameterTypeImpl objects, and serializeBody casts each to
     * JAXBObject; the field stays null until first accessed, so the serializers treat null as an
     * empty list.
     */
    protected ListImpl _Parameter;
    /**
     * Null means the vocabulary attribute is left out when writing.
     */
    protected java.lang.String _Vocabulary;
    public final static java.lang.Class version = (JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (ParametersType.class);
    }

    /**
     * Gets the value of the parameter property.
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a set method for the parameter property.
     *
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParameter().add(newItem);
     * </pre>
     */
    protected ListImpl _getParameter() {
        // The first caller gets a new empty list and every later caller gets that same instance,
        // so reads and writes through any accessor see one list.
        if (_Parameter == null) {
            _Parameter = new ListImpl(new ArrayList());
        }
        return _Parameter;
    }

    /**
     * Hands out the same instance as _getParameter, so items added to the result are what
     * serializeBody later writes.
     */
    public List getParameter() {
        return this._getParameter();
    }

    /**
     * Gets the value of the vocabulary property.
     *
     * @return
     * possible object is
     * {@link java.lang.String }
     */
    public java.lang.String getVocabulary() {
        return _Vocabulary;
    }

    /**
     * Sets the value of the vocabulary property.
     *
     * @param value
     * allowed object is
     * {@link java.lang.String }
     */
    public void setVocabulary(java.lang.String value) {
        // No check is made, so passing null removes the vocabulary attribute from the next
        // serialized output.
        _Vocabulary = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call creates a new handler bound to this instance, which fills in this object's
        // fields as events arrive.
        return new ParametersTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = ((_Parameter == null)? 0 :_Parameter.size());
        while (idx1 != len1) {
            // Each item is wrapped in an unqualified parameter element whose namespace
            // declarations, attributes and content all come from the item itself, in that order.
            context.startElement("", "parameter");
            // idx_0 and idx_1 copy the index so the namespace and attribute passes read the same
            // item, and only the body call advances idx1. With two items, item 0 goes through all
            // three passes, idx1 becomes 1, and the loop repeats once for item 1 before idx1
            // equals len1.
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _Parameter.get(idx_0 ++)), "Parameter");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _Parameter.get(idx_1 ++)), "Parameter");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameter.get(idx1++)), "Parameter");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = ((_Parameter == null)? 0 :_Parameter.size());
        // The attribute is written only when a vocabulary is set; a failure while writing its text
        // is passed to Util.handlePrintConversionException rather than thrown from here.
        if (_Vocabulary!= null) {
            context.startAttribute("", "vocabulary");
            try {
                context.text(_Vocabulary, "Vocabulary");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len1 = ((_Parameter == null)? 0 :_Parameter.size());
        int idx1 = 0;
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        // Returns the same interface as PRIMARY_INTERFACE_CLASS, identifying this object by its
        // content interface rather than by the implementation class.
        return (ParametersType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on first use and kept in the static field, so validators
        // from every instance share one grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * States: 0 is the start, 1 and 2 are inside the vocabulary attribute, 3 waits for the first
     * parameter element, 4 is inside a parameter start tag before its child exists, 5 waits for
     * that parameter's end tag, and 6 follows a completed parameter.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume at a chosen state instead of the initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public Object owner() {
            // The outer object is the one eatText1 and the list additions write into.
            return ParametersTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            FOR:
            while (true) {
                switch (state) {
                    // Whatever event comes first in state 0, the vocabulary attribute is taken
                    // from the pushed attributes if present and stored, and the same event is then
                    // re-run in state 3; leaveElement, leaveAttribute and handleText repeat this
                    // block.
                    case  0:
                        attIdx = context.getAttribute("", "vocabulary");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue FOR;
                        } else {
                            state = 3;
                            continue FOR;
                        }
                    case  3:
                        // Only an unqualified parameter element is accepted here; its attributes
                        // are pushed so state 4 can find the child's attributes. Any other element
                        // falls through to super.enterElement.
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        break FOR;
                    case  4:
                        // In state 4 a max, min or parameterName attribute is consumed, which
                        // reaches enterAttribute in state 4 and spawns the child; the same event
                        // is then forwarded to the handler now current. If none of the three is
                        // present the event falls through to the base class.
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break FOR;
                    case  6:
                        // After a parameter, another parameter element pushes its attributes and
                        // returns to state 4; any other element ends this object's content and is
                        // handed back to the parent handler.
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        } else {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the raw text as the vocabulary with no conversion; an exception goes to
         * handleParseConversionException instead of propagating.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Vocabulary = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            FOR:
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "vocabulary");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue FOR;
                        } else {
                            state = 3;
                            continue FOR;
                        }
                    case  4:
                        // Covers an empty parameter element: for parameter with only max set,
                        // entering it in state 3 leads to state 4, and the closing event arrives
                        // here, consumes max, spawns the child and passes the end tag to it.
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break FOR;
                    case  5:
                        // The end tag of the parameter arrives here once the child has handed
                        // control back; popping pairs with the push made on entry, and state 6
                        // then allows another parameter or the end of this object.
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break FOR;
                    case  6:
                        // In state 6 any end tag belongs to the enclosing element, so control goes
                        // back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            FOR:
            while (true) {
                switch (state) {
                    case  0:
                        // A vocabulary attribute moves to state 1 so handleText can take its
                        // value; any other attribute moves to state 3 and is re-dispatched, and
                        // since state 3 has no case here it reaches super.enterAttribute.
                        if (("vocabulary" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        } else {
                            state = 3;
                            continue FOR;
                        }
                    case  4:
                        if (("max" == ___local)&&("" == ___uri)) {
                            // Any of the three attributes starts a new ParameterTypeImpl child,
                            // appended to the list at once; 5 is the state this handler resumes in
                            // when the child returns control.
                            _getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute(ParameterTypeImpl.class, 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        if (("min" == ___local)&&("" == ___uri)) {
                            _getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute(ParameterTypeImpl.class, 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        if (("parameterName" == ___local)&&("" == ___uri)) {
                            _getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute(ParameterTypeImpl.class, 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        break FOR;
                    case  6:
                        // Attributes met after the last parameter belong to the enclosing element,
                        // so control reverts to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            FOR:
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "vocabulary");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue FOR;
                        } else {
                            state = 3;
                            continue FOR;
                        }
                    case  2:
                        // Closes the vocabulary attribute opened in enterAttribute, completing the
                        // path from state 0 through 1 and 2 to 3.
                        if (("vocabulary" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break FOR;
                    case  4:
                        // Same attribute check as in enterElement, so whichever event first meets
                        // state 4 creates the child before being forwarded to it.
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break FOR;
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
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
                FOR:
                while (true) {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "vocabulary");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue FOR;
                            } else {
                                state = 3;
                                continue FOR;
                            }
                        case  1:
                            // Text in state 1 is the vocabulary value; state 2 then waits for the
                            // matching leaveAttribute.
                            state = 2;
                            eatText1(value);
                            return;
                        case  4:
                            // As in the other event methods, text arriving in state 4 first
                            // triggers creation of the child and is then passed to it as its own
                            // text.
                            attIdx = context.getAttribute("", "max");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = context.getAttribute("", "min");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = context.getAttribute("", "parameterName");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            break FOR;
                        case  6:
                            // Text after the last parameter belongs to the enclosing element, so
                            // it is passed back to the parent.
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A runtime failure anywhere in text handling is reported together with the
                // offending value through handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
