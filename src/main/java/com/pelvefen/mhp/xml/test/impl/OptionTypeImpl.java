/*
 * Holds one option's class name, an optional correct attribute and a list of parameter objects,
 * and converts them to and from XML. serializeAttributes writes the correct attribute, and
 * serializeBody writes a className element followed by one parameters element per list entry, with
 * each entry serializing itself. The inner Unmarshaller is a state machine driven by SAX-style
 * callbacks. It reads the correct attribute first, then an optional className text element, then
 * zero or more parameters elements whose componentName content is handed to a spawned
 * ParameterTypeImpl child. Once nothing more matches, it passes the event back to the parent
 * handler.
 */
package com.pelvefen.mhp.xml.test.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.test.OptionType;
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

public class OptionTypeImpl
    implements OptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * The live list returned by getParameters, so callers add to it directly; the unmarshaller
     * appends one ParameterTypeImpl per componentName element. serializeBody casts each entry to
     * JAXBObject, so every entry must implement it.
     */
    protected ListImpl _Parameters = new ListImpl(new ArrayList());
    protected String _ClassName;
    /**
     * Null means the attribute was absent: serializeAttributes then writes nothing, while
     * getCorrect reports an empty string instead of null.
     */
    protected String _Correct;
    public final static Class version = JAXBVersion.class;
    /**
     * Parsed schema shared by all instances, built on the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return OptionType.class;
    }

    public List getParameters() {
        return _Parameters;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    public String getCorrect() {
        if (_Correct == null) {
            return "";
        } else {
            return _Correct;
        }
    }

    public void setCorrect(String value) {
        _Correct = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new OptionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // len is read once before the loop, so entries added to the list during serialization are
        // not written.
        int idx = 0;
        int len = _Parameters.size();
        // className is written only when set; the unmarshaller also accepts its absence, since
        // state 3 moves on to state 6 when no className element arrives.
        if (_ClassName!= null) {
            context.startElement("", "className");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A failure while writing the text goes to Util.handlePrintConversionException
                // instead of leaving this method directly.
                context.text(_ClassName, "ClassName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Each list entry gets its own parameters wrapper element, in list order. For example, two
        // entries give two parameters elements, matching the unmarshaller's loop from state 9 back
        // to state 7.
        while (idx!= len) {
            context.startElement("", "parameters");
            // idx_0 and idx_1 are copies, so the namespace, attribute and body passes all get the
            // same entry, and only the body call advances idx. With idx at 0, all three calls use
            // entry 0 and idx becomes 1 afterward.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Parameters.get((idx_0 ++))), "Parameters");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Parameters.get((idx_1 ++))), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters.get((idx ++))), "Parameters");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Parameters.size();
        // Checks the raw field rather than getCorrect, so an unset value produces no attribute at
        // all.
        if (_Correct!= null) {
            context.startAttribute("", "correct");
            try {
                context.text(_Correct, "Correct");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        for (; idx!= len; ++idx) ;
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = _Parameters.size();
        int idx = 0;
        for (; idx!= len; ++idx) ;
    }

    public Class getPrimaryInterface() {
        return OptionType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The schema is parsed once and kept in the static field, but each call still wraps it in
        // a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine that fills this object from SAX events.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets the handler start at a given state instead of the one the public constructor
         * leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return OptionTypeImpl.this;
        }

        /**
         * Each loop pass either consumes the event and returns, or moves to a later state and
         * tries again. An unmatched event in state 7, or in a state not listed, goes to the
         * superclass handler. Names are compared with ==, so a match needs the caller to pass the
         * same String instances as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // State 0 takes the correct attribute from the context's current attributes
                    // before any child element is handled. State 3 follows whether or not the
                    // attribute is present.
                    case  0 :
                        attIdx = context.getAttribute("", "correct");
                        if (attIdx >= 0) {
                            String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3 :
                        if (("className" == ___local)&&("" == ___uri)) {
                            // Pushed here and popped in leaveElement state 5 when className
                            // closes; the className text itself arrives in handleText state 4.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  7 :
                        if (("componentName" == ___local)&&("" == ___uri)) {
                            // The ParameterTypeImpl child handles the componentName subtree, with
                            // 8 passed as the state this handler continues in, where the closing
                            // parameters tag is expected.
                            _Parameters.add(((ParameterTypeImpl) spawnChildFromEnterElement((ParameterTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  9 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        // State 9 is the exit point: any element other than another parameters
                        // ends this object, and the event is handed to the parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the correct attribute text unchanged, with no conversion or trimming.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Correct = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 0, 3 and 6 pass through toward 9 so that an end tag after the optional parts
         * still reaches the exit. For example, an empty option element goes 0, 3, 6, 9 and then
         * returns control to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "correct");
                        if (attIdx >= 0) {
                            String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  8 :
                        // Closes a parameters wrapper after its child has finished; state 9 then
                        // accepts another parameters element or the exit.
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  5 :
                        // Ends the className element that handleText state 4 read, and moves on to
                        // the parameters part.
                        if (("className" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only the correct attribute is consumed here, in state 0. It leads to state 1, where its
         * value arrives through handleText, and then leaveAttribute state 2 returns to state 3.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("correct" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "correct");
                        if (attIdx >= 0) {
                            String ___value = context.eatAttribute(attIdx);
                            eatText1(___value);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  2 :
                        if (("correct" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * State 1 takes the correct attribute value and state 4 takes the className element text.
         * States 0, 3 and 6 advance as in the other callbacks, and text in any other state is
         * dropped by the plain return.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "correct");
                            if (attIdx >= 0) {
                                String ___value = context.eatAttribute(attIdx);
                                eatText1(___value);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions from handling the text are passed to
                // handleUnexpectedTextException along with the text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the className element text unchanged in _ClassName.
         */
        private void eatText2(String value)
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
