/*
 * Holds one question read from or written to XML through the JAXB runtime: an optional
 * allowMultipleSelection text, an optional minimumCorrectOptionsToTick integer, an optional
 * className, and two live lists of parameter and option children. The nested Unmarshaller is a
 * state machine fed SAX-style events; it reads the attributes first, then className, then
 * parameters elements, then option elements, spawning child handlers for each parameter and option
 * and appending them to the lists. The serialize methods walk the same fields in the same order to
 * write XML back out. createRawValidator lazily builds a schema grammar that every instance
 * shares.
 */
package com.pelvefen.mhp.xml.test.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.test.QuestionType;
import com.pelvefen.mhp.xml.test.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.test.impl.runtime.Util;
import com.pelvefen.mhp.xml.test.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.test.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.test.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The getters and setters are the QuestionType view; the remaining interfaces let the JAXB runtime
 * unmarshal, serialize and validate the same fields directly.
 */
public class QuestionTypeImpl implements QuestionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means the attribute is absent, and serializeAttributes then writes nothing for it.
     */
    protected String _AllowMultipleSelection;
    /**
     * The getter hands out this list itself, so callers and the Unmarshaller both change it in
     * place; serializeBody casts each entry to JAXBObject.
     */
    protected ListImpl _Parameters = new ListImpl(new ArrayList());
    /**
     * An int cannot be null, so this flag records whether a value was set or parsed; when it is
     * false the getter reports the default and the attribute is not written.
     */
    protected boolean has_MinimumCorrectOptionsToTick;
    protected int _MinimumCorrectOptionsToTick;
    /**
     * Filled with OptionTypeImpl children during unmarshalling and written as option elements, in
     * list order, after all parameters.
     */
    protected ListImpl _Option = new ListImpl(new ArrayList());
    protected String _ClassName;
    public static final Class version = JAXBVersion.class;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return QuestionType.class;
    }

    /**
     * Hides the null of an unset attribute by returning an empty string; the field itself stays
     * null, so serialization still omits it.
     */
    public String getAllowMultipleSelection() {
        if (_AllowMultipleSelection == null)
            return "";
        else
            return _AllowMultipleSelection;
    }

    public void setAllowMultipleSelection(String value) {
        _AllowMultipleSelection = value;
    }

    public List getParameters() {
        return _Parameters;
    }

    /**
     * When nothing was set this returns 1: installHook is called first so the static
     * DatatypeConverter has a converter installed, then "1" is parsed. A value set explicitly,
     * even 1, is returned as stored and is also written out.
     */
    public int getMinimumCorrectOptionsToTick() {
        if (!has_MinimumCorrectOptionsToTick)
            return DatatypeConverter.parseInt(DatatypeConverterImpl.installHook("1"));
        else
            return _MinimumCorrectOptionsToTick;
    }

    /**
     * Raising the flag is what makes serializeAttributes emit the value; setting the field alone
     * would leave it unwritten.
     */
    public void setMinimumCorrectOptionsToTick(int value) {
        _MinimumCorrectOptionsToTick = value;
        has_MinimumCorrectOptionsToTick = true;
    }

    public List getOption() {
        return _Option;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalled values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.pelvefen.mhp.xml.test.impl.QuestionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in the order className, parameters, option, which is the order the
     * Unmarshaller accepts. Attributes are not written here; serializeAttributes covers them.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each index counts up to its list's size, so an empty list writes no elements of that
        // kind.
        int idx = 0;
        int len = _Parameters.size();
        int idx2 = 0;
        int len2 = _Option.size();
        // className is optional; nothing is written when it is null.
        if (_ClassName!= null) {
            context.startElement("", "className");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ClassName, "ClassName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Every parameter is serialized in three passes: its namespace URIs, then its attributes,
        // then its body, with the end calls in between. This matches the order XMLSerializer
        // expects for an element's start tag and content.
        while (idx != len) {
            context.startElement("", "parameters");
            // Copies of idx let the URI and attribute passes read the same entry; only the body
            // pass advances idx itself, so each loop step moves exactly one entry forward.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Parameters.get(idx_0++)), "Parameters");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Parameters.get(idx_1++)), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters.get(idx++)), "Parameters");
            context.endElement();
        }
        // Same three-pass pattern as parameters, over the option list with its own index pair.
        while (idx2 != len2) {
            context.startElement("", "option");
            int idx2_0 = idx2;
            context.childAsURIs(((JAXBObject) _Option.get(idx2_0++)), "Option");
            context.endNamespaceDecls();
            int idx2_1 = idx2;
            context.childAsAttributes(((JAXBObject) _Option.get(idx2_1++)), "Option");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Option.get(idx2 ++)), "Option");
            context.endElement();
        }
    }

    /**
     * Writes the two attributes of the question element; the default minimum of 1 is left out
     * unless a value was set or parsed.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Parameters.size();
        int idx2 = 0;
        int len2 = _Option.size();
        if (_AllowMultipleSelection!= null) {
            context.startAttribute("", "allowMultipleSelection");
            try {
                context.text(_AllowMultipleSelection, "AllowMultipleSelection");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // For example, after setMinimumCorrectOptionsToTick(2) the flag is true, so printInt
        // yields "2" and the attribute is written.
        if (has_MinimumCorrectOptionsToTick) {
            context.startAttribute("", "minimumCorrectOptionsToTick");
            try {
                context.text(DatatypeConverter.printInt(_MinimumCorrectOptionsToTick), "MinimumCorrectOptionsToTick");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx != len) {
            idx = idx+1;
        }
        while (idx2 != len2) {
            idx2 = idx2+1;
        }
    }

    /**
     * Calls nothing on the context, so this element declares no namespace URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Parameters.size();
        int idx2 = 0;
        int len2 = _Option.size();
        while (idx != len) {
            idx = idx+1;
        }
        while (idx2 != len2) {
            idx2 = idx2+1;
        }
    }

    public Class getPrimaryInterface() {
        return (QuestionType.class);
    }

    /**
     * The grammar is built on the first call only and kept in the static field, so all instances
     * share it; each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                    ""
            );
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    private static Grammar schemaFragment;

    /**
     * Inner (non-static) handler, so its eatText methods and spawn calls write straight into the
     * enclosing QuestionTypeImpl.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Allows a handler to resume at a given state instead of the initial state 0 the public
         * constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the object under construction, the enclosing instance.
         */
        public Object owner() {
            return (QuestionTypeImpl.this);
        }

        /**
         * Loops because many states only move forward and then re-examine the same event under the
         * new state; a case ends the event by returning, while a break hands it to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // On the first element event, attributes pushed for the question element are
                    // read from the context. allowMultipleSelection is taken here if present, and
                    // either way the machine moves on to state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "allowMultipleSelection");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    // Likewise for minimumCorrectOptionsToTick; a missing attribute is not an
                    // error, the getter's default of 1 then applies.
                    case  3 :
                        attIdx = context.getAttribute("", "minimumCorrectOptionsToTick");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    // className is optional: a className element moves to state 7 to wait for its
                    // text, any other element skips to the parameters check.
                    case  6 :
                        if (("className" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    // First parameters element; otherwise state 12 checks for more parameters or
                    // the first option.
                    case  9 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    // Inside parameters, a componentName element starts a ParameterTypeImpl child
                    // that returns to state 11, where the closing parameters tag is expected.
                    case  10 :
                        if (("componentName" == ___local)&&("" == ___uri)) {
                            _Parameters.add(((ParameterTypeImpl) spawnChildFromEnterElement((ParameterTypeImpl.class), 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Reached after className or after a closing parameters tag: another
                    // parameters element loops back to state 10, an option element opens option
                    // content in state 13.
                    case  12 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("option" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        break;
                    // Inside an option, any content makes a new OptionTypeImpl child that hands
                    // control back in state 14.
                    case  13 :
                        attIdx = context.getAttribute("", "correct");
                        if (attIdx >= 0) {
                            // Consuming the correct attribute runs it through the handler chain,
                            // which in this state spawns the option child. The original event is
                            // then forwarded to whatever handler is current, not handled here.
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("className" == ___local)&&("" == ___uri)) {
                            _Option.add(((OptionTypeImpl) spawnChildFromEnterElement((OptionTypeImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            _Option.add(((OptionTypeImpl) spawnChildFromEnterElement((OptionTypeImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Any other element also starts an option child, so an option with no
                        // className, parameters or correct attribute still yields one list entry.
                        _Option.add(((OptionTypeImpl) spawnChildFromEnterElement((OptionTypeImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                        return ;
                    // After a finished option: another option element restarts state 13, anything
                    // else belongs to the parent, which gets the event back.
                    case  15 :
                        if (("option" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only through a break, for an event that no state here accepts.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * A plain string assignment; the catch routes a conversion failure to the runtime's
         * reporting path.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _AllowMultipleSelection = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Whitespace is collapsed before parsing, so " 2 " becomes "2" and then 2.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _MinimumCorrectOptionsToTick = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                // Set only after parseInt succeeds; on a bad value such as "two" the exception
                // skips this line, the error is reported, and the flag keeps its previous value.
                has_MinimumCorrectOptionsToTick = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The first three cases repeat the attribute reading of enterElement, so an empty question
         * element still consumes its attributes before closing.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "allowMultipleSelection");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3 :
                        attIdx = context.getAttribute("", "minimumCorrectOptionsToTick");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    // With no child elements seen, the optional className and parameters steps are
                    // passed through.
                    case  6 :
                        state = 9;
                        continue;
                    // Closing className after its text was taken in state 7; popping pairs with
                    // the push done when it opened.
                    case  8 :
                        if (("className" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    // State 11 is where each ParameterTypeImpl child returns control; the closing
                    // parameters tag pops its attributes.
                    case  11 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  13 :
                        attIdx = context.getAttribute("", "correct");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // An option closed with no content still gets an OptionTypeImpl child,
                        // which receives this closing event.
                        _Option.add(((OptionTypeImpl) spawnChildFromLeaveElement((OptionTypeImpl.class), 14, ___uri, ___local, ___qname)));
                        return ;
                    // The option child returns here; its closing tag pops the attributes pushed
                    // when it opened.
                    case  14 :
                        if (("option" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    // A closing tag here ends the question element, so control returns to the
                    // parent handler.
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events step the machine through each attribute in turn: enter moves to a
         * text-waiting state (1 or 4), handleText stores the value, leaveAttribute advances past
         * it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An attribute with another name moves on to the next check rather than being
                    // rejected here.
                    case  0 :
                        if (("allowMultipleSelection" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("minimumCorrectOptionsToTick" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    // Both branches spawn an option child; the correct attribute is then handled
                    // by that child.
                    case  13 :
                        if (("correct" == ___local)&&("" == ___uri)) {
                            _Option.add(((OptionTypeImpl) spawnChildFromEnterAttribute((OptionTypeImpl.class), 14, ___uri, ___local, ___qname)));
                            return ;
                        }
                        _Option.add(((OptionTypeImpl) spawnChildFromEnterAttribute((OptionTypeImpl.class), 14, ___uri, ___local, ___qname)));
                        return ;
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2 and 5 close the two question attributes after their text was stored; the other
         * cases match those of enterElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "allowMultipleSelection");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    // allowMultipleSelection is closed after its text in state 1; the machine then
                    // checks for the minimum attribute.
                    case  2 :
                        if (("allowMultipleSelection" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "minimumCorrectOptionsToTick");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    // The minimum attribute closes after its text was parsed in state 4, leaving
                    // state 6 where child elements begin.
                    case  5 :
                        if (("minimumCorrectOptionsToTick" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  13 :
                        attIdx = context.getAttribute("", "correct");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _Option.add(((OptionTypeImpl) spawnChildFromLeaveAttribute((OptionTypeImpl.class), 14, ___uri, ___local, ___qname)));
                        return ;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is stored only in states 1, 4 and 7; the default case drops text in every other
         * state, and the attribute-reading states run first as in the other event methods.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "allowMultipleSelection");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        // Text of the allowMultipleSelection attribute, delivered between
                        // enterAttribute and leaveAttribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "minimumCorrectOptionsToTick");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            } else {
                                state = 6;
                                continue;
                            }
                        // Text of minimumCorrectOptionsToTick, parsed as an int by eatText2.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        // Text inside className; state 8 then expects its closing tag.
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  9 :
                            state = 12;
                            continue;
                        case  13 :
                            attIdx = context.getAttribute("", "correct");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Option.add(((OptionTypeImpl) spawnChildFromText((OptionTypeImpl.class), 14, value)));
                            return ;
                        case  15 :
                            revertToParentFromText(value);
                            return ;
                        // Silently ignores text in any state not listed.
                        default :
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime exception from any step of text handling is reported together with the
                // text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores className text exactly as received, without whitespace collapsing.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _ClassName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
