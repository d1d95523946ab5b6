/*
 * Binds one metadata entry to and from XML: a named, typed item with required elementName,
 * elementType and screenName attributes, optional decimal max and min, and either a values child
 * or a list of nested entries of the same kind. The accessors hold the state. The serialize
 * methods write it out in the order the XMLSerializer expects: URIs, then attributes, then body.
 * The inner Unmarshaller reads SAX events through a numbered state machine that fills the
 * enclosing object's fields, handing nested entries and the values block to child handlers.
 * Serialization writes values only when the nested list is empty, and nested entries only when
 * values is null.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.ElementType;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.ValuesType;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.metadata.impl.runtime.XMLSerializer;

import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the ElementType interface along with the marshalling, unmarshalling and validation
 * hooks used by the runtime helpers in the impl.runtime package.
 */
public class ElementTypeImpl implements ElementType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The upper bound is optional: null means no max attribute is written, and the unmarshaller
     * leaves the field untouched when the attribute is absent.
     */
    protected java.math.BigDecimal _Max;
    protected java.lang.String _ScreenName;
    protected java.lang.String _ElementType;
    protected com.pelvefen.tMaestro.SCOCreator.tool.metadata.ValuesType _Values;
    /**
     * Nested entries, created lazily by _getElement. Code that only reads, such as the serialize
     * methods, treats null as an empty list and never creates it.
     */
    protected com.sun.xml.bind.util.ListImpl _Element;
    protected java.math.BigDecimal _Min;
    protected java.lang.String _ElementName;
    public final static Class version = (JAXBVersion.class);
    /**
     * Grammar shared by all instances, built by createRawValidator on first use and kept for later
     * calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Gives the same interface class as getPrimaryInterface, for code that needs it without an
     * instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (ElementType.class);
    }

    public Class getPrimaryInterface() {
        return (ElementType.class);
    }

    /**
     * Builds a fresh document declaration for each call, but all of them wrap the one cached
     * grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if ((schemaFragment) == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public BigDecimal getMax() {
        return _Max;
    }

    public void setMax(BigDecimal value) {
        _Max = value;
    }

    public String getScreenName() {
        return _ScreenName;
    }

    public void setScreenName(String value) {
        _ScreenName = value;
    }

    public String getElementType() {
        return _ElementType;
    }

    public void setElementType(String value) {
        _ElementType = value;
    }

    public ValuesType getValues() {
        return _Values;
    }

    public void setValues(ValuesType value) {
        _Values = value;
    }

    /**
     * Creates the list on first access, backed by an ArrayList, and stores it in _Element. Later
     * calls, and the unmarshaller's additions, all use that same object.
     */
    protected ListImpl _getElement() {
        if ((_Element) == null) {
            _Element = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Element;
    }

    /**
     * Returns the object stored in _Element, so entries added to it are the ones serializeBody
     * later writes.
     */
    public java.util.List getElement() {
        return _getElement();
    }

    public BigDecimal getMin() {
        return _Min;
    }

    public void setMin(BigDecimal value) {
        _Min = value;
    }

    public String getElementName() {
        return _ElementName;
    }

    public void setElementName(String value) {
        _ElementName = value;
    }

    /**
     * Each call makes a new state machine bound to this instance, starting in state 0.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ElementTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the children: a single values element, or one element tag per nested entry. If both
     * values and entries are present, or neither is, no child is written.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        // The length is taken once, before the loop. The loop runs until the index equals this
        // snapshot.
        int len_0 = ((_Element) == null ? 0 : _Element.size());
        // Values wins only when the list is missing or has size 0. A non-null values together
        // with, say, two entries matches neither branch.
        if (((_Values)!= null)&&(((_Element) == null ? 0 : _Element.size()) == 0)) {
            // Each child goes through the same fixed sequence: open the tag, declare its URIs,
            // close the declarations, write its attributes, close the attributes, write its body,
            // and end the tag. Reordering these calls breaks the serializer's phases.
            context.startElement("", "values");
            context.childAsURIs(((JAXBObject)_Values), "Values");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)_Values), "Values");
            context.endAttributes();
            context.childAsBody(((JAXBObject)_Values), "Values");
            context.endElement();
        } else {
            if (((_Values) == null)&&(((_Element) == null ? 0 : _Element.size()) >= 1)) {
                while (idx_0 != len_0) {
                    context.startElement("", "element");
                    // The URI and attribute passes read through copies of idx_0, so all three
                    // passes see the same entry. Only the body call advances idx_0. With three
                    // entries, idx_0 moves 0, 1, 2, 3 and three element tags are written.
                    int idx_1 = idx_0;
                    context.childAsURIs(((JAXBObject) _Element.get(idx_1++)), "Element");
                    context.endNamespaceDecls();
                    int idx_2 = idx_0;
                    context.childAsAttributes(((JAXBObject) _Element.get(idx_2++)), "Element");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Element.get(idx_0++)), "Element");
                    context.endElement();
                }
            }
        }
    }

    /**
     * Writes this entry's own attributes in a fixed order: elementName, elementType, max, min,
     * screenName. Every conversion failure goes to Util.handlePrintConversionException instead of
     * ending serialization.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int len_0 = ((_Element) == null ? 0 : _Element.size());
        // elementName, elementType and screenName are written every time, with no null check,
        // unlike max and min.
        context.startAttribute("", "elementName");
        try {
            context.text(((String) _ElementName), "ElementName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "elementType");
        try {
            context.text(((String) _ElementType), "ElementType");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // max and min are omitted entirely when null. Otherwise the BigDecimal is turned into
        // lexical form by DatatypeConverter.printDecimal.
        if (_Max!= null) {
            context.startAttribute("", "max");
            try {
                context.text(((javax.xml.bind.DatatypeConverter.printDecimal(((BigDecimal) _Max)))), "Max");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Min!= null) {
            context.startAttribute("", "min");
            try {
                context.text(((javax.xml.bind.DatatypeConverter.printDecimal(((BigDecimal) _Min)))), "Min");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.startAttribute("", "screenName");
        try {
            context.text(((String) _ScreenName), "ScreenName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (((_Values)!= null)&&(((_Element) == null ? 0 : _Element.size()) == 0)) {
        } else {
            if (((_Values) == null)&&(((_Element) == null ? 0 : _Element.size()) >= 1)) {
                while (idx_0 != len_0) {
                    idx_0 += 1;
                }
            }
        }
    }

    /**
     * Declares no namespace URIs of its own. The children's URIs are declared in serializeBody
     * through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int len_0 = ((_Element) == null ? 0 : _Element.size());
        if (((_Values)!= null)&&(((_Element) == null ? 0 : _Element.size()) == 0)) {
        } else {
            if (((_Values) == null)&&(((_Element) == null ? 0 : _Element.size()) >= 1)) {
                while (idx_0 != len_0) {
                    idx_0 += 1;
                }
            }
        }
    }

    // State machine reading the attributes and then either the values child or the nested element children.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in the default state 0, waiting for the elementName attribute.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Lets a handler be created already positioned at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Links the handler to the enclosing instance, which is where every eatText method stores
         * its value.
         */
        public Object owner() {
            return ElementTypeImpl.this;
        }

        /**
         * Attributes on the start tag are looked up by name in a fixed chain: elementName (0),
         * elementType (3), max (6), min (9), screenName (12). Their order in the XML therefore
         * does not matter. After the attributes, state 15 picks the child content.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer :
            while (true) {
                // Plain continue re-runs the switch with the same event after a state change.
                // break exits to the superclass handler.
                switch (state) {
                    // A required attribute that is missing leaves the state unchanged and passes
                    // the event to the superclass, instead of advancing.
                    case  0 :
                        attIdx = context.getAttribute("", "elementName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText4($value);
                            continue outer;
                        }
                        break outer;
                    case  3 :
                        attIdx = context.getAttribute("", "elementType");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5($value);
                            continue outer;
                        }
                        break outer;
                    // Optional attribute: when max is absent the state still moves to 9 and the
                    // same event is re-examined, so min is checked next. State 9 skips to 12 in
                    // the same way.
                    case  6 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue outer;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1($value);
                            continue outer;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "screenName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 15;
                            eatText3($value);
                            continue outer;
                        }
                        break outer;
                    // First child decides the content. values goes to 19, element goes to 16. The
                    // attributes are pushed so the nested start tag's own attributes can be read
                    // in the next state. Any other tag moves to 18.
                    case  15 :
                        if (("values" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if (("element" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    // Inside a nested element tag, the nested entry's elementName attribute is
                    // consumed. The same start event is then passed to the handler the context now
                    // reports as current, not handled here.
                    case  16 :
                        attIdx = context.getAttribute("", "elementName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break outer;
                    // Between nested entries: another element tag repeats the cycle through 16.
                    // Anything else returns control to the parent handler.
                    case  18 :
                        if (("element" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Only a value start tag gets past the values tag. A ValuesTypeImpl child
                    // handler takes it, with 20 given as the state to resume in.
                    case  19 :
                        if (("value" == ___local)&&("" == ___uri)) {
                            _Values = ((ValuesTypeImpl) spawnChildFromEnterElement((ValuesTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break outer;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Min and max are whitespace-collapsed before decimal parsing. For example, " 1.50 "
         * becomes "1.50" and parses to a BigDecimal of 1.50. A parse failure goes to
         * handleParseConversionException and leaves the field as it was.
         */
        private void eatText1(final String $value)
            throws SAXException
        {
            try {
                _Min = javax.xml.bind.DatatypeConverter.parseDecimal(com.sun.xml.bind.WhiteSpaceProcessor.collapse($value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String $value)
            throws SAXException
        {
            try {
                _Max = javax.xml.bind.DatatypeConverter.parseDecimal(com.sun.xml.bind.WhiteSpaceProcessor.collapse($value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The string attributes are stored exactly as read, with no whitespace collapse.
         */
        private void eatText3(final String $value)
            throws SAXException
        {
            try {
                _ScreenName = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String $value)
            throws SAXException
        {
            try {
                _ElementName = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String $value)
            throws SAXException
        {
            try {
                _ElementType = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags drive the same attribute chain as enterElement, so attributes not yet eaten are
         * still read before the content states are checked.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer :
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "elementName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText4($value);
                            continue outer;
                        }
                        break outer;
                    case  3 :
                        attIdx = context.getAttribute("", "elementType");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5($value);
                            continue outer;
                        }
                        break outer;
                    case  6 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue outer;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1($value);
                            continue outer;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        attIdx = context.getAttribute("", "screenName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 15;
                            eatText3($value);
                            continue outer;
                        }
                        break outer;
                    // Ending this entry straight after its attributes, with no child, is allowed:
                    // the state moves to 18 and the parent takes over.
                    case  15 :
                        state = 18;
                        continue;
                    case  16 :
                        attIdx = context.getAttribute("", "elementName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break outer;
                    // Closing a nested element tag pops the attributes pushed in state 15 or 18
                    // and returns to 18, so a further sibling entry can follow.
                    case  17 :
                        if (("element" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break outer;
                    case  18 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Closing the values tag pops its pushed attributes. State 18 then only
                    // accepts element tags or hands control back to the parent.
                    case  20 :
                        if (("values" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break outer;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Entered attributes move from each "expect" state to its "in text" state: 0 to 1, 3 to 4,
         * 6 to 7, 9 to 10, 12 to 13. An absent optional max or min is skipped forward, as in
         * enterElement.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer :
            while (true) {
                switch (state) {
                    case  0 :
                        if (("elementName" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break outer;
                    case  3 :
                        if (("elementType" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break outer;
                    case  6 :
                        if (("max" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("min" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        if (("screenName" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        break outer;
                    case  15 :
                        state = 18;
                        continue;
                    // An elementName attribute inside a nested element tag starts a new
                    // ElementTypeImpl child handler, with 17 as its resume state. The child is
                    // appended to this entry's list before it is filled in.
                    case  16 :
                        if (("elementName" == ___local)&&("" == ___uri)) {
                            _getElement().add(((ElementTypeImpl) spawnChildFromEnterAttribute((ElementTypeImpl.class), 17, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break outer;
                    case  18 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * The "after text" states 2, 5, 8, 11 and 14 move on to the next attribute's state only
         * when the attribute name matches the one just read.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer :
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "elementName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText4($value);
                            continue outer;
                        }
                        break outer;
                    case  2 :
                        if (("elementName" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break outer;
                    case  3 :
                        attIdx = context.getAttribute("", "elementType");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 6;
                            eatText5($value);
                            continue outer;
                        }
                        break outer;
                    case  5 :
                        if (("elementType" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break outer;
                    case  6 :
                        attIdx = context.getAttribute("", "max");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2($value);
                            continue outer;
                        }
                        state = 9;
                        continue;
                    case  8 :
                        if (("max" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break outer;
                    case  9 :
                        attIdx = context.getAttribute("", "min");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 12;
                            eatText1($value);
                            continue outer;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("min" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break outer;
                    case  12 :
                        attIdx = context.getAttribute("", "screenName");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 15;
                            eatText3($value);
                            continue outer;
                        }
                        break outer;
                    case  14 :
                        if (("screenName" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break outer;
                    case  15 :
                        state = 18;
                        continue;
                    // As in the other callbacks, the nested elementName is consumed and this
                    // leaveAttribute event is forwarded to the current handler.
                    case  16 :
                        attIdx = context.getAttribute("", "elementName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break outer;
                    case  18 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 1, 4, 7, 10 and 13 is an attribute value. It is stored through the
         * matching eatText method and the state advances to the matching "after text" state. Any
         * RuntimeException thrown while handling the text is passed to
         * handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer :
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "elementName");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText4($value);
                                continue outer;
                            }
                            break outer;
                        // In this method break exits the switch and then the loop, so an unlisted
                        // state or a handled value returns without calling the superclass.
                        case  1 :
                            state = 2;
                            eatText4(value);
                            break;
                        case  3 :
                            attIdx = context.getAttribute("", "elementType");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 6;
                                eatText5($value);
                                continue outer;
                            }
                            break outer;
                        case  4 :
                            state = 5;
                            eatText5(value);
                            break;
                        case  6 :
                            attIdx = context.getAttribute("", "max");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 9;
                                eatText2($value);
                                continue outer;
                            }
                            state = 9;
                            continue;
                        case  7 :
                            state = 8;
                            eatText2(value);
                            break;
                        case  9 :
                            attIdx = context.getAttribute("", "min");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 12;
                                eatText1($value);
                                continue outer;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            state = 11;
                            eatText1(value);
                            break;
                        case  12 :
                            attIdx = context.getAttribute("", "screenName");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 15;
                                eatText3($value);
                                continue outer;
                            }
                            break outer;
                        case  13 :
                            state = 14;
                            eatText3(value);
                            break;
                        // Text right after the attributes means no child element was chosen. The
                        // state moves to 18, which hands the text back to the parent.
                        case  15 :
                            state = 18;
                            continue;
                        case  16 :
                            attIdx = context.getAttribute("", "elementName");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break outer;
                        case  18 :
                            revertToParentFromText(value);
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
