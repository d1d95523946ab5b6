/*
 * Holds a question group, made of an optional class name, a list of parameter entries and a list
 * of questions, and converts it to and from XML through the JAXB runtime classes. serializeBody
 * writes a className element, then each parameters element, then each question element, in that
 * order. The nested Unmarshaller walks SAX events through numbered states that accept the same
 * order and fills the same field and lists. Both directions share the three protected fields, so
 * the lists the getters return are the very ones that get written out and appended to.
 * createRawValidator builds a schema-based validator from a grammar held in a static field shared
 * by all instances.
 */
package com.pelvefen.mhp.xml.test.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.test.QuestionGroupType;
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

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class QuestionGroupTypeImpl
    implements QuestionGroupType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Live list of parameter entries; the unmarshaller appends ParameterTypeImpl objects here, and
     * serializeBody casts every entry to JAXBObject, so anything added through getParameters must
     * be one too.
     */
    protected ListImpl _Parameters = new ListImpl(new ArrayList());
    /**
     * Live list of questions; the unmarshaller appends QuestionTypeImpl objects here, and
     * serializeBody casts every entry to JAXBObject.
     */
    protected ListImpl _Question = new ListImpl(new ArrayList());
    /**
     * Null means absent: serializeBody then writes no className element at all.
     */
    protected String _ClassName;
    public final static Class version = (JAXBVersion.class);
    /**
     * Parsed on the first createRawValidator call and then reused, since the field is static and
     * only filled while null.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return QuestionGroupType.class;
    }

    /**
     * Returns the backing list itself, so a caller's additions or removals show up in the next
     * serialization.
     */
    public List getParameters() {
        return _Parameters;
    }

    public List getQuestion() {
        return _Question;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    /**
     * Each call creates a fresh handler that starts in state 0 and writes into this object's
     * fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new QuestionGroupTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Separate index and length pairs for the two lists; the lengths are read once, so the
        // lists must not change while this method runs.
        int idx = 0;
        int len = _Parameters.size();
        int idx2 = 0;
        int len2 = _Question.size();
        // The optional class name comes first, matching the unmarshaller, which only accepts
        // className in its first state.
        if (_ClassName!= null) {
            context.startElement("", "className");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ClassName, "ClassName");
            } catch (Exception e) {
                // A failure while printing the text is handed to Util instead of stopping the rest
                // of the output.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Each child is visited three times (namespace URIs, attributes, body) because the start
        // tag must be finished before the body is written. idx_0 and idx_1 are throwaway copies,
        // so only the body call advances idx. With len 2, the loop writes two parameters elements
        // and reads entries 0 and 1 three times each.
        while (idx != len) {
            context.startElement("", "parameters");
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Parameters.get(idx_0++)), "Parameters");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Parameters.get(idx_1++)), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters.get(idx++)), "Parameters");
            context.endElement();
        }
        // Questions follow all parameters, using the same three-pass pattern with copies of idx2.
        while (idx2 != len2) {
            context.startElement("", "question");
            int idx2_0 = idx2;
            context.childAsURIs(((JAXBObject) _Question.get(idx2_0++)), "Question");
            context.endNamespaceDecls();
            int idx2_1 = idx2;
            context.childAsAttributes(((JAXBObject) _Question.get(idx2_1++)), "Question");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Question.get(idx2++)), "Question");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The group element has no attributes of its own; these loops only step the indexes over
        // both lists and write nothing.
        int idx = 0;
        int len = _Parameters.size();
        int idx2 = 0;
        int len2 = _Question.size();
        while (idx != len) {
            idx += 1;
        }
        while (idx2 != len2) {
            idx2 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Likewise, no namespace URIs are declared here; the loops only walk the indexes.
        int idx = 0;
        int len = _Parameters.size();
        int idx2 = 0;
        int len2 = _Question.size();
        while (idx != len) {
            idx += 1;
        }
        while (idx2 != len2) {
            idx2 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return QuestionGroupType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // Lazy one-time load of the grammar from the serialized form.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        // A new declaration object is created on every call, even though the grammar beneath it is
        // shared.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that rebuilds this object from SAX events. The state field encodes progress: 0
     * before className, 1 and 2 inside it, 3 and 6 in the parameters area, 4 and 5 inside a
     * parameters element, 7 and 8 inside a question, 9 after a question. Children are delegated by
     * spawning their own handlers with a state to resume in.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Resumes at the given state instead of state 0, once the normal setup in the other
         * constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int cookie) {
            this(context);
            state = cookie;
        }

        public Object owner() {
            return QuestionGroupTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets a state with no match move to its successor with continue and test the
            // same event again (0 to 3, 3 to 6). A break leaves the loop and passes the event to
            // super as unexpected.
            while (true) {
                switch (state) {
                    // State 3 is reached just after className or when it is absent; a parameters
                    // element is taken here, otherwise the event is retried in state 6.
                    case  3 : {
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    }
                    // State 6 accepts more parameters elements or the first question; once a
                    // question has started, parameters are no longer accepted.
                    case  6 : {
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        if (("question" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        break;
                    }
                    // className is optional: without it, the same element is re-examined in state
                    // 3.
                    case  0 : {
                        if (("className" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    }
                    // State 9 follows a finished question. Only another question continues the
                    // group; any other element belongs to the parent, so control is handed back
                    // with the same event.
                    case  9 : {
                        if (("question" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Inside parameters, a componentName element starts a ParameterTypeImpl child.
                    // When that child finishes, this handler resumes in state 5, which waits for
                    // the parameters end tag.
                    case  4 : {
                        if (("componentName" == ___local)&&("" == ___uri)) {
                            _Parameters.add(((ParameterTypeImpl) spawnChildFromEnterElement((ParameterTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    }
                    // At the start of a question's content, a still-pending allowMultipleSelection
                    // or minimumCorrectOptionsToTick attribute is consumed first, and the element
                    // event is re-sent to whatever handler is then current. Without either
                    // attribute, a className, parameters or option element begins a
                    // QuestionTypeImpl child that resumes this handler in state 8.
                    case  7 : {
                        attIdx = context.getAttribute("", "allowMultipleSelection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "minimumCorrectOptionsToTick");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        } else {
                            if (("className" == ___local)&&("" == ___uri)) {
                                _Question.add(((QuestionTypeImpl) spawnChildFromEnterElement((QuestionTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                                return ;
                            } else {
                                if (("parameters" == ___local)&&("" == ___uri)) {
                                    _Question.add(((QuestionTypeImpl) spawnChildFromEnterElement((QuestionTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                                    return ;
                                } else {
                                    if (("option" == ___local)&&("" == ___uri)) {
                                        _Question.add(((QuestionTypeImpl) spawnChildFromEnterElement((QuestionTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                                        return ;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default : {
                        break;
                    }
                }
                break;
            }
            // Events no state accepted fall through to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // States 3 and 0 have no end tag of their own; they step forward exactly as in
                    // enterElement and retry.
                    case  3 : {
                        state = 6;
                        continue;
                    }
                    // State 2 means the className text has been read; its end tag pops the
                    // attribute frame pushed on entry and moves to the parameters area.
                    case  2 : {
                        if (("className" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    }
                    // End of a parameters element after its child returned; the group can then
                    // take more parameters or a question.
                    case  5 : {
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    }
                    case  0 : {
                        state = 3;
                        continue;
                    }
                    // An end tag seen after a question closes the group itself, so it is passed to
                    // the parent handler.
                    case  9 : {
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    // End of a question after its child returned; state 9 then allows another
                    // question or the end of the group.
                    case  8 : {
                        if (("question" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    }
                    // Reaching an end tag in state 7 means no child has started yet. A pending
                    // known attribute is consumed first, so the end tag goes to the handler that
                    // results.
                    case  7 : {
                        attIdx = context.getAttribute("", "allowMultipleSelection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "minimumCorrectOptionsToTick");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    }
                    default : {
                        break;
                    }
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Attribute events follow the same empty steps (0 to 3 to 6) and the same
                    // hand-back from state 9 as element events.
                    case  3 : {
                        state = 6;
                        continue;
                    }
                    case  9 : {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    case  0 : {
                        state = 3;
                        continue;
                    }
                    // Either of the two question attributes starts a QuestionTypeImpl child
                    // directly from the attribute event, resuming in state 8 once that child
                    // finishes.
                    case  7 : {
                        if (("allowMultipleSelection" == ___local)&&("" == ___uri)) {
                            _Question.add(((QuestionTypeImpl) spawnChildFromEnterAttribute((QuestionTypeImpl.class), 8, ___uri, ___local, ___qname)));
                            return ;
                        } else {
                            if (("minimumCorrectOptionsToTick" == ___local)&&("" == ___uri)) {
                                _Question.add(((QuestionTypeImpl) spawnChildFromEnterAttribute((QuestionTypeImpl.class), 8, ___uri, ___local, ___qname)));
                                return ;
                            }
                        }
                        break;
                    }
                    default : {
                        break;
                    }
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 : {
                        state = 6;
                        continue;
                    }
                    case  9 : {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    case  0 : {
                        state = 3;
                        continue;
                    }
                    // As with end tags, a pending known attribute is consumed first and the event
                    // is forwarded to the current handler.
                    case  7 : {
                        attIdx = context.getAttribute("", "allowMultipleSelection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "minimumCorrectOptionsToTick");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    }
                    default : {
                        break;
                    }
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  3 : {
                            state = 6;
                            continue;
                        }
                        // State 1 is inside className: the text becomes the class name, and state
                        // 2 then lets the closing tag through.
                        case  1 : {
                            eatText1(value);
                            state = 2;
                            return ;
                        }
                        case  9 : {
                            revertToParentFromText(value);
                            return ;
                        }
                        case  0 : {
                            state = 3;
                            continue;
                        }
                        // Text at the start of a question is forwarded only after one of the two
                        // known attributes has been consumed; otherwise it is dropped.
                        case  7 : {
                            attIdx = context.getAttribute("", "allowMultipleSelection");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "minimumCorrectOptionsToTick");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        }
                        // Text in any other state is ignored without error.
                        default : {
                            return ;
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling text is reported through the base class
                // instead of escaping to the parser.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The text is stored as is; any exception is routed to the parse-conversion handler so the
         * error reporting matches other conversions.
         */
        private void eatText1(String value)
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
