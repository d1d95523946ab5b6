/*
 * Holds one page record and converts it to and from XML: a class name, an optional id, an optional
 * state attribute, a list of lockedBy strings and a list of parameter objects. Writing goes
 * through serializeURIs, serializeAttributes and serializeBody. serializeBody shows the order each
 * element needs: start it, close namespace declarations, close attributes, write content, end it.
 * Reading goes through the inner Unmarshaller, a state machine fed SAX events. It fills the same
 * fields in schema order and hands each parameters child to a spawned ParameterTypeImpl handler.
 * createRawValidator supplies a grammar-based validator whose grammar is shared by all instances.
 */
package com.pelvefen.mhp.xml.course.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.course.PageType;
import com.pelvefen.mhp.xml.course.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.course.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.course.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.course.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.course.impl.runtime.Util;
import com.pelvefen.mhp.xml.course.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.course.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.course.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The serializer methods and the inner Unmarshaller both read and write the fields directly; the
 * Unmarshaller sets them through its eatText helpers rather than the setters.
 */
public class PageTypeImpl implements
    PageType,
    JAXBObject,UnmarshallableObject,XMLSerializable, ValidatableObject
    {

    /**
     * Live list returned by getLockedBy. Entries are cast to String inside a try when serialized,
     * so an entry of another type is routed to the print conversion handler.
     */
    protected ListImpl _LockedBy = new ListImpl(new ArrayList());
    /**
     * Live list returned by getParameters. serializeBody casts each entry to JAXBObject outside
     * any try, and the Unmarshaller adds ParameterTypeImpl instances.
     */
    protected ListImpl _Parameters = new ListImpl(new ArrayList());
    /**
     * Null means the attribute was absent. getState reports that as unlocked, but
     * serializeAttributes writes the attribute only when it is non-null, so the default is not
     * written back out.
     */
    protected String _State;
    protected String _ClassName;
    protected String _Id;

    public static final Class version = JAXBVersion.class;

    private static final Class PRIMARY_INTERFACE_CLASS() { return PageType.class; }

    /**
     * Returns the backing list itself, so the caller's adds and removes change what serializeBody
     * writes.
     */
    public List getParameters() {
        return _Parameters;
    }

    public List getLockedBy() {
        return _LockedBy;
    }

    /**
     * Example: a page read without a state attribute returns "unlocked" here, while _State stays
     * null.
     */
    public String getState() {
        if(_State == null) {
            return "unlocked";
        } else {
            return _State;
        }
    }

    public void setState(String value) {
        _State = value;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PageTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in schema order: className always, id only when set, then one lockedBy
     * element per list entry and one parameters element per list entry. Example: two lockedBy
     * strings and one parameter produce className, lockedBy, lockedBy, parameters.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        final int parameters_l = _Parameters.size();
        final int lockedBy_l = _LockedBy.size();
        int parameters_idx = 0;
        int lockedBy_idx = 0;
        // className is written even when _ClassName is null; the empty namespace string places it
        // in no namespace.
        context.startElement("","className");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // Conversion failures go to Util.handlePrintConversionException instead of propagating
            // directly from this method.
            context.text(((String) _ClassName), "ClassName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this,e,context);
        }
        context.endElement();
        if(_Id!= null) {
            context.startElement("","id");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Id), "");
            } catch (Exception e) {
                Util.handlePrintConversionException(this,e,context);
            }
            context.endElement();
        }
        // lockedBy_idx advances only inside the text call, so each entry is written once and the
        // loop stops after lockedBy_l passes.
        while( lockedBy_idx!= lockedBy_l ) {
            context.startElement("","lockedBy");
            int lockedBy_idx_uri = lockedBy_idx;
            try {
                lockedBy_idx_uri++;
            } catch (Exception e) {
                Util.handlePrintConversionException(this,e,context);
            }
            context.endNamespaceDecls();
            int lockedBy_idx_att = lockedBy_idx;
            try {
                lockedBy_idx_att++;
            } catch (Exception e) {
                Util.handlePrintConversionException(this,e,context);
            }
            context.endAttributes();
            try {
                context.text(((String) _LockedBy.get(lockedBy_idx++)), "LockedBy");
            } catch (Exception e) {
                Util.handlePrintConversionException(this,e,context);
            }
            context.endElement();
        }
        // Each parameter object is visited three times at the same index, for namespace URIs,
        // attributes and body. The first two use copies of parameters_idx, so only the body pass
        // advances the loop counter. The three calls must stay in this order around
        // endNamespaceDecls and endAttributes.
        while( parameters_idx!= parameters_l ) {
            context.startElement("","parameters");
            int parameters_idx_uri = parameters_idx;
            context.childAsURIs(((JAXBObject) _Parameters.get(parameters_idx_uri++)), "Parameters");
            context.endNamespaceDecls();
            int parameters_idx_att = parameters_idx;
            context.childAsAttributes(((JAXBObject) _Parameters.get(parameters_idx_att++)), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters.get(parameters_idx++)), "Parameters");
            context.endElement();
        }
    }

    /**
     * Emits only the state attribute, and only when _State is non-null; the two loops count
     * through the lists without writing anything.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        final int parameters_l = _Parameters.size();
        final int lockedBy_l = _LockedBy.size();
        int parameters_idx = 0;
        int lockedBy_idx = 0;
        if(_State!= null) {
            context.startAttribute("","state");
            try {
                context.text(((String) _State), "State");
            } catch (Exception e) {
                Util.handlePrintConversionException(this,e,context);
            }
            context.endAttribute();
        }
        while( lockedBy_idx!= lockedBy_l ) {
            try {
                lockedBy_idx++;
            } catch (Exception e) {
                Util.handlePrintConversionException(this,e,context);
            }
        }
        while( parameters_idx!= parameters_l ) {
            parameters_idx++;
        }
    }

    /**
     * Declares no namespaces of its own; the loops step through both lists without calling the
     * serializer.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
        final int parameters_l = _Parameters.size();
        final int lockedBy_l = _LockedBy.size();
        int parameters_idx = 0;
        int lockedBy_idx = 0;
        while( lockedBy_idx!= lockedBy_l ) {
            try {
                lockedBy_idx++;
            } catch (Exception e) {
                Util.handlePrintConversionException(this,e,context);
            }
        }
        while( parameters_idx!= parameters_l ) {
            parameters_idx++;
        }
    }

    public Class getPrimaryInterface() { return PageType.class; }
    private static Grammar schemaFragment;
    /**
     * The grammar is deserialized on the first call and kept in the static field, so later calls
     * from any instance reuse it. Each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if(schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // SAX-driven state machine: state attribute, className, id, lockedBy*, parameters*.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * States: 0 reads the state attribute, 1–2 are inside it, 3–5 cover className, 6–8 the
         * optional id, 9–12 repeated lockedBy, and 13–15 repeated parameters. State 15 hands later
         * events back to the parent handler.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context,"----------------");
        }

        /**
         * Delegates to the plain constructor first, then overwrites state so the machine can
         * resume mid-sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The handler fills the enclosing PageTypeImpl's fields, so its owner is that outer
         * instance.
         */
        public Object owner() {
            return PageTypeImpl.this;
        }

        /**
         * Each case either consumes the event and returns, or moves state forward and loops with
         * continue to retry the same event in the next state. Unmatched events fall to
         * super.enterElement. Example, a page with only className: state 0 finds no state
         * attribute and moves to 3; className matches and moves to 4; then it returns.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case 0:
                    // The state attribute is looked up among the attributes the context holds for
                    // this element and consumed, so it is not seen again. If it is absent, parsing
                    // goes straight to className.
                    int idx = context.getAttribute("", "state");
                    if (idx >= 0) {
                        String v = context.eatAttribute(idx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    state = 3;
                    continue;
                case 6:
                    // The == tests compare String references, so a match depends on the caller
                    // passing names that are the same instances as these literals.
                    if (((___local == "id")&&(___uri == ""))) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    // id is optional, so any other element skips to the lockedBy check without
                    // consuming the event.
                    state = 9;
                    continue;
                case 9:
                    if (((___local == "lockedBy")&&(___uri == ""))) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    state = 12;
                    continue;
                // State 12 accepts either another lockedBy or the first parameters element;
                // anything else moves to 15.
                case 12:
                    if (((___local == "lockedBy")&&(___uri == ""))) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    if (((___local == "parameters")&&(___uri == ""))) {
                        context.pushAttributes(__atts, false);
                        state = 13;
                        return ;
                    }
                    state = 15;
                    continue;
                case 3:
                    if (((___local == "className")&&(___uri == ""))) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    // className is required, so any other element in state 3 falls through to the
                    // superclass handling.
                    break;
                case 15:
                    if (((___local == "parameters")&&(___uri == ""))) {
                        context.pushAttributes(__atts, false);
                        state = 13;
                        return ;
                    }
                    // In state 15 a non-parameters element belongs to the enclosing content, so
                    // control returns to the parent handler with the same event.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case 13:
                    if (((___local == "componentName")&&(___uri == ""))) {
                        // A componentName element inside parameters starts a child
                        // ParameterTypeImpl handler that resumes this machine at state 14. The new
                        // object is appended to _Parameters right away.
                        _Parameters.add(((ParameterTypeImpl)spawnChildFromEnterElement((ParameterTypeImpl.class),14,___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * End tags close the element entered at states 5, 8, 11 and 14 and pop its attributes. In
         * 6, 9 and 12 an end tag means the optional parts are absent, so state advances until 15
         * returns control to the parent. Example: an end tag right after className goes 6 → 9 → 12
         * → 15 → parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case 0:
                    int idx = context.getAttribute("", "state");
                    if (idx >= 0) {
                        String v = context.eatAttribute(idx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    state = 3;
                    continue;
                case 6:
                    state = 9;
                    continue;
                case 15:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case 9:
                    state = 12;
                    continue;
                case 12:
                    state = 15;
                    continue;
                case 5:
                    if (((___local == "className")&&(___uri == ""))) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case 14:
                    if (((___local == "parameters")&&(___uri == ""))) {
                        context.popAttributes();
                        state = 15;
                        return ;
                    }
                    break;
                case 11:
                    if (((___local == "lockedBy")&&(___uri == ""))) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case 8:
                    if (((___local == "id")&&(___uri == ""))) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only the state attribute is recognized, and only in state 0, where it moves to 1 to
         * await its value; the optional states skip forward as elsewhere.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case 15:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case 12:
                    state = 15;
                    continue;
                case 6:
                    state = 9;
                    continue;
                case 9:
                    state = 12;
                    continue;
                case 0:
                    if (((___local == "state")&&(___uri == ""))) {
                        state = 1;
                        return ;
                    }
                    state = 3;
                    continue;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }
        }

        /**
         * State 2 ends the state attribute and moves on to className; the optional states skip
         * forward as in leaveElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case 6:
                    state = 9;
                    continue;
                case 0:
                    int idx = context.getAttribute("", "state");
                    if (idx >= 0) {
                        String v = context.eatAttribute(idx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    state = 3;
                    continue;
                case 2:
                    if (((___local == "state")&&(___uri == ""))) {
                        state = 3;
                        return ;
                    }
                    break;
                case 15:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case 9:
                    state = 12;
                    continue;
                case 12:
                    state = 15;
                    continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is routed by state: 1 to _State, 4 to _ClassName, 7 to _Id and 10 to a new
         * _LockedBy entry, each then moving to the matching close state. Text in states not listed
         * is dropped by the default case, and runtime failures go to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                    case 0:
                        int idx = context.getAttribute("", "state");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case 4:
                        eatText3(value);
                        state = 5;
                        return ;
                    case 6:
                        state = 9;
                        continue;
                    case 15:
                        revertToParentFromText(value);
                        return ;
                    case 9:
                        state = 12;
                        continue;
                    case 12:
                        state = 15;
                        continue;
                    case 7:
                        eatText4(value);
                        state = 8;
                        return ;
                    case 1:
                        eatText1(value);
                        state = 2;
                        return ;
                    case 10:
                        eatText2(value);
                        state = 11;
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
         * Stores the raw attribute text without conversion, so the catch only routes unexpected
         * exceptions to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _State = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Appends, so each lockedBy element adds one entry in document order.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _LockedBy.add(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the element text as the class name that serializeBody later writes
         * unconditionally.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _ClassName = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the element text as the id; once set, serializeBody emits the id element.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Id = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
