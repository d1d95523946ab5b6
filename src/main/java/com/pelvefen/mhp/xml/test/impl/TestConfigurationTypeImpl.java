/*
 * Maps one test-configuration XML element to a Java object and back. The setters and the live
 * lists hold the data. serializeBody writes the child elements in a fixed order: the three
 * class-name elements, each followed by its repeated parameter list, then minimumCorrectAnswers,
 * then every questionGroup. The inner Unmarshaller reads them back in that same order, one SAX
 * callback at a time, through an integer state machine that fills the enclosing object's fields.
 * Nested parameter and question-group content is passed to ParameterTypeImpl and
 * QuestionGroupTypeImpl children. The order in serializeBody and the state sequence in the
 * Unmarshaller must change together, or written documents stop reading back.
 */
package com.pelvefen.mhp.xml.test.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.test.TestConfigurationType;
import com.pelvefen.mhp.xml.test.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.test.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.test.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.test.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.test.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds one configuration: three optional class names, three lists of ParameterTypeImpl objects,
 * the question-group list and a required integer. It also carries a presence flag for that
 * integer, because an int field cannot be null.
 */
public class TestConfigurationTypeImpl implements TestConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * False until setMinimumCorrectAnswers or a successful parse in eatText3 sets it; nothing
     * clears it again. The three serialize methods report an error while it is false.
     */
    protected boolean has_MinimumCorrectAnswers;
    protected int _MinimumCorrectAnswers;
    /**
     * Each list starts as an empty ArrayList wrapped in ListImpl, so the getters never return
     * null. The unmarshaller appends to these same objects.
     */
    protected ListImpl _OptionsCommonParameters = new ListImpl(new ArrayList());
    protected ListImpl _QuestionGroupsCommonParameters = new ListImpl(new ArrayList());
    protected String _QuestionGroupsDefaultClassName;
    /**
     * Receives one QuestionGroupTypeImpl per questionGroup element read, in document order.
     */
    protected ListImpl _QuestionGroup = new ListImpl(new ArrayList());
    protected String _OptionsDefaultClassName;
    protected String _QuestionsDefaultClassName;
    protected ListImpl _QuestionsCommonParameters = new ListImpl(new ArrayList());
    public final static Class version = JAXBVersion.class;
    /**
     * Cached grammar shared by every instance; it stays null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return TestConfigurationType.class;
    }

    public int getMinimumCorrectAnswers() {
        return _MinimumCorrectAnswers;
    }

    /**
     * Also marks the value as present, so later serialization does not report it missing, even
     * when the value is 0.
     */
    public void setMinimumCorrectAnswers(int value) {
        _MinimumCorrectAnswers = value;
        has_MinimumCorrectAnswers = true;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding or removing items through it
     * changes what serializeBody writes.
     */
    public List getOptionsCommonParameters() {
        return _OptionsCommonParameters;
    }

    public List getQuestionGroupsCommonParameters() {
        return _QuestionGroupsCommonParameters;
    }

    public String getQuestionGroupsDefaultClassName() {
        return _QuestionGroupsDefaultClassName;
    }

    public void setQuestionGroupsDefaultClassName(String value) {
        _QuestionGroupsDefaultClassName = value;
    }

    public List getQuestionGroup() {
        return _QuestionGroup;
    }

    public String getOptionsDefaultClassName() {
        return _OptionsDefaultClassName;
    }

    public void setOptionsDefaultClassName(String value) {
        _OptionsDefaultClassName = value;
    }

    public String getQuestionsDefaultClassName() {
        return _QuestionsDefaultClassName;
    }

    public void setQuestionsDefaultClassName(String value) {
        _QuestionsDefaultClassName = value;
    }

    public List getQuestionsCommonParameters() {
        return _QuestionsCommonParameters;
    }

    /**
     * Each call builds a new state machine bound to this instance, starting at state 0.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TestConfigurationTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in the order the Unmarshaller expects them. Optional strings are skipped
     * when null, and the lists are skipped when empty. minimumCorrectAnswers is always written,
     * even after a missing-value report.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each list gets its own cursor and a size captured once here, so the loops below stop at
        // the length the list had when this method started.
        int _QuestionsCommonParameters_index = 0;
        int _QuestionsCommonParameters_size = _QuestionsCommonParameters.size();
        int _QuestionGroupsCommonParameters_index = 0;
        int _QuestionGroupsCommonParameters_size = _QuestionGroupsCommonParameters.size();
        int _QuestionGroup_index = 0;
        int _QuestionGroup_size = _QuestionGroup.size();
        int _OptionsCommonParameters_index = 0;
        int _OptionsCommonParameters_size = _OptionsCommonParameters.size();
        // A missing value is only reported to the context; the method then carries on and still
        // writes the element further down.
        if (has_MinimumCorrectAnswers) {
            ;
        } else {
            context.reportError(Util.createMissingObjectError(this, "MinimumCorrectAnswers"));
        }
        // The element is written only when the string is non-null. An empty string still produces
        // an element with empty text.
        if (_QuestionsDefaultClassName!= null) {
            context.startElement("","questionsDefaultClassName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_QuestionsDefaultClassName, "QuestionsDefaultClassName");
            } catch (Exception e) {
                com.pelvefen.mhp.xml.test.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // With two stored parameters, the loop runs twice and emits two questionsCommonParameters
        // elements, each wrapping one child object.
        if (_QuestionsCommonParameters_size!= 0) {
            { //for optional/repeated element 'questionsCommonParameters'
                int uriBias;
                int attBias;
                // The three cursors start equal and each advances once per pass, so on every pass
                // they index the same item. That item is asked for its namespace URIs, then its
                // attributes, then its body, the order the context requires between start and end
                // tags.
                uriBias = _QuestionsCommonParameters_index;
                attBias = _QuestionsCommonParameters_index;
                while (_QuestionsCommonParameters_index!= _QuestionsCommonParameters_size) {
                    context.startElement("","questionsCommonParameters");
                    context.childAsURIs(((JAXBObject) _QuestionsCommonParameters.get(uriBias++)), "QuestionsCommonParameters");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _QuestionsCommonParameters.get(attBias++)), "QuestionsCommonParameters");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _QuestionsCommonParameters.get(_QuestionsCommonParameters_index++)), "QuestionsCommonParameters");
                    context.endElement();
                }
            }
        }
        // Written after the question parameters and before the group parameters, matching states 6
        // to 9 of the Unmarshaller.
        if (_QuestionGroupsDefaultClassName!= null) {
            context.startElement("","questionGroupsDefaultClassName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_QuestionGroupsDefaultClassName, "QuestionGroupsDefaultClassName");
            } catch (Exception e) {
                com.pelvefen.mhp.xml.test.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same three-cursor pattern as above, applied to the group-level parameter list.
        if (_QuestionGroupsCommonParameters_size!= 0) {
            { //for optional/repeated element 'questionGroupsCommonParameters'
                int uriBias;
                int attBias;
                uriBias = _QuestionGroupsCommonParameters_index;
                attBias = _QuestionGroupsCommonParameters_index;
                while (_QuestionGroupsCommonParameters_index!= _QuestionGroupsCommonParameters_size) {
                    context.startElement("","questionGroupsCommonParameters");
                    context.childAsURIs(((JAXBObject) _QuestionGroupsCommonParameters.get(uriBias++)), "QuestionGroupsCommonParameters");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _QuestionGroupsCommonParameters.get(attBias++)), "QuestionGroupsCommonParameters");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _QuestionGroupsCommonParameters.get(_QuestionGroupsCommonParameters_index++)), "QuestionGroupsCommonParameters");
                    context.endElement();
                }
            }
        }
        // Follows the group parameters, matching states 12 to 15 of the Unmarshaller.
        if (_OptionsDefaultClassName!= null) {
            context.startElement("","optionsDefaultClassName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_OptionsDefaultClassName, "OptionsDefaultClassName");
            } catch (Exception e) {
                com.pelvefen.mhp.xml.test.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same three-cursor pattern, applied to the option-level parameter list.
        if (_OptionsCommonParameters_size!= 0) {
            { //for optional/repeated element 'optionsCommonParameters'
                int uriBias;
                int attBias;
                uriBias = _OptionsCommonParameters_index;
                attBias = _OptionsCommonParameters_index;
                while (_OptionsCommonParameters_index!= _OptionsCommonParameters_size) {
                    context.startElement("","optionsCommonParameters");
                    context.childAsURIs(((JAXBObject) _OptionsCommonParameters.get(uriBias++)), "OptionsCommonParameters");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _OptionsCommonParameters.get(attBias++)), "OptionsCommonParameters");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _OptionsCommonParameters.get(_OptionsCommonParameters_index++)), "OptionsCommonParameters");
                    context.endElement();
                }
            }
        }
        // No presence check guards this element. If the value was never set, it is written with
        // whatever the int holds, 0 for a new object.
        context.startElement("","minimumCorrectAnswers");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // printInt gives the lexical form of the int, for example 7 becomes "7". Conversion
            // failures go to the runtime helper instead of stopping serialization.
            context.text(DatatypeConverter.printInt(_MinimumCorrectAnswers), "MinimumCorrectAnswers");
        } catch (Exception e) {
            com.pelvefen.mhp.xml.test.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        { //for required element 'questionGroup'
            // Unlike the optional lists, this loop has no size guard in front of it. An empty list
            // simply makes the while condition false at once, so no questionGroup element is
            // written.
            int uriBias;
            int attBias;
            uriBias = _QuestionGroup_index;
            attBias = _QuestionGroup_index;
            // Each group is written last in the body, matching states 21 to 24 of the
            // Unmarshaller, which accept groups only after minimumCorrectAnswers.
            while (_QuestionGroup_index!= _QuestionGroup_size) {
                context.startElement("","questionGroup");
                context.childAsURIs(((JAXBObject) _QuestionGroup.get(uriBias++)), "QuestionGroup");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _QuestionGroup.get(attBias++)), "QuestionGroup");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _QuestionGroup.get(_QuestionGroup_index++)), "QuestionGroup");
                context.endElement();
            }
        }
    }

    /**
     * Repeats the missing-value check. The loops only move each cursor to the end of its list,
     * without calling the context.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int _QuestionsCommonParameters_index = 0;
        int _QuestionsCommonParameters_size = _QuestionsCommonParameters.size();
        int _QuestionGroupsCommonParameters_index = 0;
        int _QuestionGroupsCommonParameters_size = _QuestionGroupsCommonParameters.size();
        int _QuestionGroup_index = 0;
        int _QuestionGroup_size = _QuestionGroup.size();
        int _OptionsCommonParameters_index = 0;
        int _OptionsCommonParameters_size = _OptionsCommonParameters.size();
        if (has_MinimumCorrectAnswers) {
            ;
        } else {
            context.reportError(Util.createMissingObjectError(this, "MinimumCorrectAnswers"));
        }
        // child elements contribute no attributes to this element
        while (_QuestionsCommonParameters_index!= _QuestionsCommonParameters_size) {
            _QuestionsCommonParameters_index += 1;
        }
        while (_QuestionGroupsCommonParameters_index!= _QuestionGroupsCommonParameters_size) {
            _QuestionGroupsCommonParameters_index += 1;
        }
        while (_OptionsCommonParameters_index!= _OptionsCommonParameters_size) {
            _OptionsCommonParameters_index += 1;
        }
        // Advances the question-group cursor to the list size; nothing is emitted.
        while (_QuestionGroup_index!= _QuestionGroup_size) {
            _QuestionGroup_index += 1;
        }
    }

    /**
     * Mirrors serializeAttributes: the same missing-value report, and cursor loops that add no
     * namespace declarations.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int _QuestionsCommonParameters_index = 0;
        int _QuestionsCommonParameters_size = _QuestionsCommonParameters.size();
        int _QuestionGroupsCommonParameters_index = 0;
        int _QuestionGroupsCommonParameters_size = _QuestionGroupsCommonParameters.size();
        int _QuestionGroup_index = 0;
        int _QuestionGroup_size = _QuestionGroup.size();
        int _OptionsCommonParameters_index = 0;
        int _OptionsCommonParameters_size = _OptionsCommonParameters.size();
        if (has_MinimumCorrectAnswers) {
            ;
        } else {
            context.reportError(Util.createMissingObjectError(this, "MinimumCorrectAnswers"));
        }
        // child elements contribute no namespace URIs to this element
        while (_QuestionsCommonParameters_index!= _QuestionsCommonParameters_size) {
            _QuestionsCommonParameters_index += 1;
        }
        while (_QuestionGroupsCommonParameters_index!= _QuestionGroupsCommonParameters_size) {
            _QuestionGroupsCommonParameters_index += 1;
        }
        while (_OptionsCommonParameters_index!= _OptionsCommonParameters_size) {
            _OptionsCommonParameters_index += 1;
        }
        // Moves the last cursor to the end, as in serializeAttributes.
        while (_QuestionGroup_index!= _QuestionGroup_size) {
            _QuestionGroup_index += 1;
        }
    }

    /**
     * Reports the public interface type, not this implementation class.
     */
    public Class getPrimaryInterface() {
        return TestConfigurationType.class;
    }

    /**
     * On the first call the grammar is deserialized and stored in the static field, and later
     * calls reuse it. Every call returns a new REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * SAX-driven state machine. Even states 0, 3, 6, 9, 12 and 15 are skippable optional points.
     * Odd states 1, 7, 13 and 19 wait for text. States 2, 5, 8, 11, 14, 17, 20 and 23 wait for a
     * closing tag. State 24 can either accept another questionGroup or hand control back to the
     * parent. Element names are compared with ==, so the names passed in must be the same String
     * instances as these literals.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts at state 0 through the base class. The string argument is handed to the base
         * class unchanged.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------");
        }

        /**
         * Allows a handler to begin partway through the sequence, by overwriting the state the
         * base constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance, whose fields eatText methods and list adds write into.
         */
        public Object owner() {
            return TestConfigurationTypeImpl.this;
        }

        /**
         * When the current state does not match, the loop moves to the next state with continue
         * and re-tests the same start tag. For example, a document that opens with
         * minimumCorrectAnswers goes through 0, 3, 6, 9, 12 and 15 to 18, where it is accepted.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // The true flag is used for the four text-only elements; wrapper elements
                        // whose content goes to a child object pass false.
                        if (("questionsDefaultClassName" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("questionsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  4 :
                        if (("componentName" == ___local)&&("" == ___uri)) {
                            // The componentName start tag is the child's own first content, so the
                            // event is passed to a new ParameterTypeImpl, which is added to the
                            // list. State 5 is where leaveElement expects the closing
                            // questionsCommonParameters tag.
                            TestConfigurationTypeImpl.this._QuestionsCommonParameters.add(((ParameterTypeImpl) spawnChildFromEnterElement((ParameterTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Accepts a further questionsCommonParameters, which loops back to state 4, or
                    // moves on to the next optional string.
                    case  6 :
                        if (("questionsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        if (("questionGroupsDefaultClassName" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // Neither element matched, so the group-parameter section is tried next.
                        state = 9;
                        continue;
                    case  9 :
                        if (("questionGroupsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  10 :
                        if (("componentName" == ___local)&&("" == ___uri)) {
                            TestConfigurationTypeImpl.this._QuestionGroupsCommonParameters.add(((ParameterTypeImpl) spawnChildFromEnterElement((ParameterTypeImpl.class), 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Same choice as state 6, for the group parameters and the options class name.
                    case  12 :
                        if (("questionGroupsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("optionsDefaultClassName" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        if (("optionsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case  16 :
                        if (("componentName" == ___local)&&("" == ___uri)) {
                            TestConfigurationTypeImpl.this._OptionsCommonParameters.add(((ParameterTypeImpl) spawnChildFromEnterElement((ParameterTypeImpl.class), 17, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // minimumCorrectAnswers is the first element that cannot be skipped here. Any
                    // other name breaks out to the base class handling.
                    case  18 :
                        if (("optionsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        if (("minimumCorrectAnswers" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        break;
                    case  21 :
                        if (("questionGroup" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        break;
                    // A question group's content can open with className, parameters or question.
                    // All three start a QuestionGroupTypeImpl child and resume at state 23.
                    case  22 :
                        if (("className" == ___local)&&("" == ___uri)) {
                            TestConfigurationTypeImpl.this._QuestionGroup.add(((QuestionGroupTypeImpl) spawnChildFromEnterElement((QuestionGroupTypeImpl.class), 23, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            TestConfigurationTypeImpl.this._QuestionGroup.add(((QuestionGroupTypeImpl) spawnChildFromEnterElement((QuestionGroupTypeImpl.class), 23, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("question" == ___local)&&("" == ___uri)) {
                            TestConfigurationTypeImpl.this._QuestionGroup.add(((QuestionGroupTypeImpl) spawnChildFromEnterElement((QuestionGroupTypeImpl.class), 23, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // After at least one group, another questionGroup repeats the cycle. Any other
                    // start tag ends this object's content, and the event is given back to the
                    // parent handler.
                    case  24 :
                        if (("questionGroup" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 22;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                // Reached through break from any state that did not accept the tag, including
                // states with no case here.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * A closing tag in a skippable state moves on to the next optional point and is tested
         * again. The parent's own end tag after a complete sequence arrives in state 24 and is
         * handed back.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    // Only the matching closing tag pops the attributes pushed by enterElement,
                    // which keeps the context's attribute stack balanced.
                    case  2 :
                        if (("questionsDefaultClassName" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("questionsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("questionGroupsDefaultClassName" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("questionGroupsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        state = 15;
                        continue;
                    case  14 :
                        if (("optionsDefaultClassName" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  17 :
                        if (("optionsCommonParameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    // After the required integer closes, state 21 accepts nothing but a
                    // questionGroup start tag.
                    case  20 :
                        if (("minimumCorrectAnswers" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  23 :
                        if (("questionGroup" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    // The enclosing element closed after at least one group, so control returns to
                    // the parent handler.
                    case  24 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * None of this type's states accepts an attribute. Skippable states move toward 18, state
         * 24 hands back to the parent, and every other state defers to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  24 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Mirrors enterAttribute for the end of an attribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  24 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Text is stored only in the four text-waiting states, each of which then moves to its
         * closing-tag state. Text in any other state that is not skippable is dropped by the
         * default branch.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            eatText2(value);
                            state = 8;
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  12 :
                            state = 15;
                            continue;
                        case  13 :
                            eatText4(value);
                            state = 14;
                            return ;
                        case  15 :
                            state = 18;
                            continue;
                        case  19 :
                            eatText3(value);
                            state = 20;
                            return ;
                        case  24 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text exactly as received; no whitespace processing is applied, unlike the
         * integer in eatText3.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                TestConfigurationTypeImpl.this._QuestionsDefaultClassName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                TestConfigurationTypeImpl.this._QuestionGroupsDefaultClassName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before parsing, so " 12 " becomes "12" and then 12.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                TestConfigurationTypeImpl.this._MinimumCorrectAnswers = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                // Runs only if parseInt did not throw, so text that is not a number leaves the
                // flag unchanged.
                TestConfigurationTypeImpl.this.has_MinimumCorrectAnswers = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the options class name verbatim; it is reached from state 13.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                TestConfigurationTypeImpl.this._OptionsDefaultClassName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
