/*
 * Maps one parameter element of an XML adaptation document onto a Java object and back. It holds
 * the optional max and min decimals, the parameterName and parameterType strings, and either a
 * ValuesType child or a list of nested parameters. The serialize methods write namespaces, then
 * attributes, then body to an XMLSerializer. The inner Unmarshaller is a state machine driven by
 * SAX-style events. It fills the fields of its enclosing instance directly and hands nested values
 * and parameter elements to child handlers. Validation uses a schema grammar that is built once
 * and shared by every instance.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ParameterType;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.ValuesType;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime.XMLSerializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the public ParameterType interface plus the runtime contracts for unmarshalling,
 * serializing and validating. Parameters nest, because the parameter list holds further
 * ParameterTypeImpl objects.
 */
public class ParameterTypeImpl implements ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Optional lower and upper bounds. Each is written as an attribute only when it is non-null,
     * and it stays null when the attribute is absent on input.
     */
    protected java.math.BigDecimal _Max;
    protected String _ParameterName;
    protected ValuesType _Values;
    protected String _ParameterType;
    /**
     * Created lazily by _getParameter, so it is null until the list is first requested or filled
     * during unmarshalling. The serialize methods treat null as an empty list.
     */
    protected ListImpl _Parameter;
    protected java.math.BigDecimal _Min;
    /**
     * Ties this class to the JAXBVersion class of the same package, so both load together.
     */
    public final static Class version = (JAXBVersion.class);

    private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (ParameterType.class);
    }

    public java.math.BigDecimal getMax() {
        return _Max;
    }

    public void setMax(java.math.BigDecimal value) {
        _Max = value;
    }

    public java.lang.String getParameterName() {
        return _ParameterName;
    }

    public void setParameterName(java.lang.String value) {
        _ParameterName = value;
    }

    public ValuesType getValues() {
        return _Values;
    }

    public void setValues(ValuesType value) {
        _Values = value;
    }

    public java.lang.String getParameterType() {
        return _ParameterType;
    }

    public void setParameterType(java.lang.String value) {
        _ParameterType = value;
    }

    /**
     * Creates an empty ArrayList-backed ListImpl on first use and returns the same instance
     * afterwards. Both getParameter and the unmarshaller append through this method, so they share
     * one list.
     */
    protected ListImpl _getParameter() {
        if (_Parameter == null) {
            _Parameter = new ListImpl(new java.util.ArrayList());
        }
        return _Parameter;
    }

    /**
     * Returns the live list, not a copy. Elements added here are the ones serializeBody later
     * casts to JAXBObject and writes as parameter elements.
     */
    public java.util.List getParameter() {
        return this._getParameter();
    }

    public java.math.BigDecimal getMin() {
        return _Min;
    }

    public void setMin(java.math.BigDecimal value) {
        _Min = value;
    }

    /**
     * The handler is an inner-class instance, so everything it parses is stored straight into this
     * object's fields rather than into a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ParameterTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the element content. The values element and the parameter elements are mutually
     * exclusive. Values are written only when the parameter list is empty, and parameters only
     * when values is null. If both are set, or neither is, no content is written.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        // A missing list counts as size zero. With three parameters, len is 3 and the loop below
        // runs for idx 0, 1 and 2.
        final int len = (_Parameter == null) ? 0 : _Parameter.size();
        // Each child goes through the fixed serializer order: start element, its namespace URIs,
        // end of namespace declarations, its attributes, end of attributes, its body, end element.
        // Skipping or reordering a step would break that sequence.
        if (((_Values!= null)&&((_Parameter == null)?0:_Parameter.size()) == 0)) {
            context.startElement("", "values");
            context.childAsURIs(((JAXBObject) _Values), "Values");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Values), "Values");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Values), "Values");
            context.endElement();
        } else {
            if (((_Values == null)&&((_Parameter == null)?0:_Parameter.size()) >= 1)) {
                while (idx != len) {
                    context.startElement("", "parameter");
                    // idx_0 and idx_1 are throwaway copies, so the URI and attribute passes read
                    // the same element as the body pass. Only the final get(idx++) advances the
                    // loop. For idx 0, all three calls read element 0, and then idx becomes 1.
                    int idx_0 = idx;
                    context.childAsURIs(((JAXBObject) _Parameter.get(idx_0++)), "Parameter");
                    context.endNamespaceDecls();
                    int idx_1 = idx;
                    context.childAsAttributes(((JAXBObject) _Parameter.get(idx_1++)), "Parameter");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Parameter.get(idx++)), "Parameter");
                    context.endElement();
                }
            }
        }
    }

    /**
     * Writes this element's own attributes in the fixed order max, min, parameterName,
     * parameterType. Each conversion failure is passed to Util.handlePrintConversionException
     * instead of being thrown directly.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        final int len = (_Parameter == null) ? 0 : _Parameter.size();
        // printDecimal turns the BigDecimal into its lexical xsd:decimal form. For example, new
        // BigDecimal("2.50") prints as 2.50.
        if (_Max!= null) {
            context.startAttribute("", "max");
            try {
                context.text(((_Max == null)?null:DatatypeConverter.printDecimal(_Max)), "Max");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Min!= null) {
            context.startAttribute("", "min");
            try {
                context.text(((_Min == null)?null:DatatypeConverter.printDecimal(_Min)), "Min");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // parameterName and parameterType are started and ended unconditionally. A null field
        // value is handed to context.text as null.
        context.startAttribute("", "parameterName");
        try {
            context.text(((_ParameterName == null)? null : _ParameterName), "ParameterName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "parameterType");
        try {
            context.text(((_ParameterType == null)? null : _ParameterType), "ParameterType");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Child elements contribute no attributes to this element, so this branch only steps idx
        // through the list and writes nothing.
        if (((_Values!= null)&&((_Parameter == null)?0:_Parameter.size()) == 0)) {
        } else {
            if (((_Values == null)&&((_Parameter == null)?0:_Parameter.size()) >= 1)) {
                while (idx != len) {
                    idx++;
                }
            }
        }
    }

    /**
     * Declares no namespace URIs for this element. The branch has the same shape as serializeBody,
     * but it only advances the index.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        final int len = (_Parameter == null) ? 0 : _Parameter.size();
        if (((_Values!= null)&&((_Parameter == null)?0:_Parameter.size()) == 0)) {
        } else {
            if (((_Values == null)&&((_Parameter == null)?0:_Parameter.size()) >= 1)) {
                while (idx != len) {
                    idx++;
                }
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (ParameterType.class);
    }

    /**
     * Builds the grammar on the first call and caches it in the static field. Later calls, from
     * any instance, reuse it and only wrap it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared across all instances and filled lazily. Two threads validating at the same moment
     * could each build it before either assignment is seen.
     */
    private static Grammar schemaFragment;

    /**
     * Walks states 0 to 17. Attributes max (0 to 3) and min (3 to 6) are optional, and
     * parameterName (6 to 9) and parameterType (9 to 12) are required. State 12 chooses the values
     * branch (16, then 17) or the parameter branch (13, then 14). State 15 accepts further
     * parameter elements or returns control to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "------------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * Returns the enclosing object that this handler fills.
         */
        public Object owner() {
            return ParameterTypeImpl.this;
        }

        /**
         * The attribute states run first because attributes may already be pushed on the context.
         * In that case they are read with eatAttribute and the loop continues until an element can
         * be matched. A trace for a parameter with only the two name attributes and a values child
         * runs 0, 3, 6, 9, 12, then enters values and moves to 16.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (this.state) {
                    // max is optional. Whether it is found or not, the machine moves on to 3 and
                    // re-examines the same event there.
                    case  0 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 3;
                            eatText3($value);
                            continue outer;
                        }
                        this.state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 6;
                            eatText1($value);
                            continue outer;
                        }
                        this.state = 6;
                        continue outer;
                    // parameterName is required. If it is missing, the loop breaks out to the
                    // superclass handler instead of advancing.
                    case  6 :
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 9;
                            eatText2($value);
                            continue outer;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "parameterType");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 12;
                            eatText4($value);
                            continue outer;
                        }
                        break;
                    // The first child element decides the content model. A values element leads to
                    // 16, and a parameter element leads to 13. Any other element moves to 15 and
                    // is re-examined there. The element's attributes are pushed so that the next
                    // handler can read them.
                    case  12 :
                        if (("values" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            this.state = 16;
                            return ;
                        }
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            this.state = 13;
                            return ;
                        }
                        this.state = 15;
                        continue outer;
                    // After the content, only another parameter element is accepted here. Anything
                    // else is handed back to the parent handler, which ends this object.
                    case  15 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            this.state = 13;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside values, the first value element starts a ValuesTypeImpl child handler
                    // that resumes this machine at state 17 when it finishes. The child becomes
                    // _Values.
                    case  16 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            _Values = ((ValuesTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ValuesTypeImpl.class), 17, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // State 13 is a nested parameter whose attributes were pushed. It looks for
                    // max, then min, then parameterName, consumes the first one found and hands
                    // this same event to the context's current handler. A nested parameter
                    // carrying only parameterType matches none of these and falls to the
                    // superclass.
                    case  13 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                // Reached only through a break, meaning that no state matched the event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Converts the min text. Whitespace is collapsed before parsing, so " 1.5 " becomes "1.5"
         * and then BigDecimal 1.5. A parse failure goes to handleParseConversionException and
         * leaves _Min unchanged.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Min = ((java.math.BigDecimal) DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The name is stored exactly as given, with no whitespace processing, unlike the decimal
         * attributes.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _ParameterName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same conversion as eatText1, but the result is stored into _Max.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Max = ((java.math.BigDecimal) DatatypeConverter.parseDecimal(WhiteSpaceProcessor.collapse(value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores parameterType verbatim.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _ParameterType = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Repeats the attribute-reading states, so an element that ends before its attributes were
         * processed still gets them. After that, the end tag moves the content states back to 15,
         * and from 15 control returns to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (this.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 3;
                            eatText3($value);
                            continue outer;
                        }
                        this.state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 6;
                            eatText1($value);
                            continue outer;
                        }
                        this.state = 6;
                        continue outer;
                    case  6 :
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 9;
                            eatText2($value);
                            continue outer;
                        }
                        break;
                    // Ending in state 12 means there was no values or parameter child. The machine
                    // moves to 15, which hands the end tag to the parent.
                    case  12 :
                        this.state = 15;
                        continue outer;
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The end of a nested parameter pops the attributes pushed in state 12 or 15
                    // and waits at 15 for more siblings.
                    case  14 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 15;
                            return ;
                        }
                        break;
                    // The end of values pops the attributes pushed when values was entered.
                    // Because state 15 only accepts parameter elements, a second values element
                    // cannot follow.
                    case  17 :
                        if (("values" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            this.state = 15;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "parameterType");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 12;
                            eatText4($value);
                            continue outer;
                        }
                        break;
                    case  13 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles attributes that arrive as separate events rather than pushed sets. Each named
         * attribute moves to an "inside attribute" state (1, 4, 7 or 10), and handleText then
         * reads its value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (this.state) {
                    // A different attribute name here means max is absent. The machine skips to 3
                    // and retries the same event.
                    case  0 :
                        if (("max" == ___local)&&("" == ___uri)) {
                            this.state = 1;
                            return ;
                        }
                        this.state = 3;
                        continue outer;
                    case  3 :
                        if (("min" == ___local)&&("" == ___uri)) {
                            this.state = 4;
                            return ;
                        }
                        this.state = 6;
                        continue outer;
                    case  6 :
                        if (("parameterName" == ___local)&&("" == ___uri)) {
                            this.state = 7;
                            return ;
                        }
                        break;
                    case  12 :
                        this.state = 15;
                        continue outer;
                    case  9 :
                        if (("parameterType" == ___local)&&("" == ___uri)) {
                            this.state = 10;
                            return ;
                        }
                        break;
                    // In the nested-parameter state, any of max, min or parameterName starts a new
                    // ParameterTypeImpl child. That child is appended to this object's parameter
                    // list and resumes this machine at state 14.
                    case  13 :
                        if (("max" == ___local)&&("" == ___uri)) {
                            _getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute((com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParameterTypeImpl.class), 14, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("min" == ___local)&&("" == ___uri)) {
                            _getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute((com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParameterTypeImpl.class), 14, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("parameterName" == ___local)&&("" == ___uri)) {
                            _getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute((com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.ParameterTypeImpl.class), 14, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Closes the attribute states opened in enterAttribute. Each of states 2, 5, 8 and 11
         * accepts only the end of its own attribute and then advances to the next attribute's
         * start state.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (this.state) {
                    case  0 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 3;
                            eatText3($value);
                            continue outer;
                        }
                        this.state = 3;
                        continue outer;
                    // State 2 is reached after handleText has consumed the max value in state 1,
                    // so this end event finishes max.
                    case  2 :
                        if (("max" == ___local)&&("" == ___uri)) {
                            this.state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 6;
                            eatText1($value);
                            continue outer;
                        }
                        this.state = 6;
                        continue outer;
                    case  5 :
                        if (("min" == ___local)&&("" == ___uri)) {
                            this.state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 9;
                            eatText2($value);
                            continue outer;
                        }
                        break;
                    case  8 :
                        if (("parameterName" == ___local)&&("" == ___uri)) {
                            this.state = 9;
                            return ;
                        }
                        break;
                    case  12 :
                        this.state = 15;
                        continue outer;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        attIdx = context.getAttribute("", "parameterType");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.state = 12;
                            eatText4($value);
                            continue outer;
                        }
                        break;
                    case  11 :
                        if (("parameterType" == ___local)&&("" == ___uri)) {
                            this.state = 12;
                            return ;
                        }
                        break;
                    case  13 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "parameterName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text inside an attribute state (1, 4, 7, 10) is that attribute's value. It is converted
         * and the machine moves to the matching "await end" state. The pushed-attribute states are
         * retried as in the other handlers.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (this.state) {
                        case  0 :
                            attIdx = context.getAttribute("", "max");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.state = 3;
                                eatText3($value);
                                continue outer;
                            }
                            this.state = 3;
                            continue outer;
                        // The value of a max attribute given as a separate event. After
                        // conversion, the machine waits in state 2 for leaveAttribute.
                        case  1 :
                            this.state = 2;
                            eatText3(value);
                            return ;
                        case  12 :
                            this.state = 15;
                            continue outer;
                        case  15 :
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "min");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.state = 6;
                                eatText1($value);
                                continue outer;
                            }
                            this.state = 6;
                            continue outer;
                        case  4 :
                            this.state = 5;
                            eatText1(value);
                            return ;
                        case  7 :
                            this.state = 8;
                            eatText2(value);
                            return ;
                        // Without parameterType, this text is dropped by returning instead of
                        // being passed to the superclass.
                        case  9 :
                            attIdx = context.getAttribute("", "parameterType");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.state = 12;
                                eatText4($value);
                                continue outer;
                            }
                            return ;
                        case  10 :
                            this.state = 11;
                            eatText4(value);
                            return ;
                        // Same forwarding as in enterElement: the attribute is consumed and the
                        // text is given to the current handler.
                        case  13 :
                            attIdx = context.getAttribute("", "max");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "min");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "parameterName");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        case  6 :
                            attIdx = context.getAttribute("", "parameterName");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.state = 9;
                                eatText2($value);
                                continue outer;
                            }
                            return ;
                    }
                    // Text in any state without a case, such as 14 or 16, is ignored with no
                    // error.
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text, for example a ClassCastException on a
                // spawned child, are reported together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
