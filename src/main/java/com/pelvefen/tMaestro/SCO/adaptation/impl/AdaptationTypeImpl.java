/*
 * Maps an adaptation document to nested Java objects and writes them back out as XML. The top
 * object holds an optional parameters block, which is a list of source values, and a required
 * rules block; each rule pairs a conditions block with an action that names a file. Every Impl
 * class keeps its data in plain protected fields, writes itself through XMLSerializer in
 * serializeBody, serializeAttributes and serializeURIs, and reads itself through an inner
 * Unmarshaller. Each Unmarshaller is a state machine driven by element, attribute and text events,
 * and writes straight into the fields of the object returned by owner(). A parent handler starts a
 * child handler for nested content with a resume state, and takes control back when the child
 * reverts on an event it cannot use.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCO.adaptation.AdaptationType;
import com.pelvefen.tMaestro.SCO.adaptation.SourceValue;
import com.pelvefen.tMaestro.SCO.adaptation.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCO.adaptation.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCO.adaptation.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCO.adaptation.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCO.adaptation.impl.runtime.Util;
import com.pelvefen.tMaestro.SCO.adaptation.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCO.adaptation.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCO.adaptation.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root object of the binding. It holds the parameters block, which may be absent, and the rules
 * block, which serializeBody always writes. The static nested classes below model the deeper
 * levels of the same document, and each nested Unmarshaller fills its own enclosing instance.
 */
public class AdaptationTypeImpl implements AdaptationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null when the input has no adaptationParameters element, because state 0 of the
     * unmarshaller skips straight to the rules; serializeBody then writes nothing for it.
     */
    protected AdaptationParametersType _AdaptationParameters;
    /**
     * Set by the unmarshaller when it meets the first rule inside adaptationRules. serializeBody
     * writes it without a null check, so a caller building this object by hand should set it
     * before serializing.
     */
    protected AdaptationRulesType _AdaptationRules;
    public final static Class version = (JAXBVersion.class);
    /**
     * Grammar shared by all instances of this class. It is built on the first createRawValidator
     * call and reused after that.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return AdaptationType.class;
    }

    public AdaptationParametersType getAdaptationParameters() {
        return _AdaptationParameters;
    }

    public void setAdaptationParameters(AdaptationParametersType value) {
        _AdaptationParameters = value;
    }

    public AdaptationRulesType getAdaptationRules() {
        return _AdaptationRules;
    }

    public void setAdaptationRules(AdaptationRulesType value) {
        _AdaptationRules = value;
    }

    /**
     * Returns a new handler bound to this instance, so unmarshalled data lands in this object's
     * fields and not in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AdaptationTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in schema order: the optional adaptationParameters first, then
     * adaptationRules. Each child uses the same six calls: open the tag, collect the child's
     * namespace URIs, end the namespace phase, collect its attributes, end the attribute phase,
     * then write its body and close the tag. Namespace declarations and attributes belong to the
     * start tag, so they must come before any body content. The end calls mark where each phase
     * stops, so these calls must not be reordered.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The whole element is skipped when null, so a document without parameters round-trips
        // without gaining an empty adaptationParameters element.
        if (_AdaptationParameters!= null) {
            context.startElement("", "adaptationParameters");
            context.childAsURIs(((JAXBObject) _AdaptationParameters), "AdaptationParameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _AdaptationParameters), "AdaptationParameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _AdaptationParameters), "AdaptationParameters");
            context.endElement();
        }
        // There is no null check here, so adaptationRules is treated as required on output.
        context.startElement("", "adaptationRules");
        context.childAsURIs(((JAXBObject) _AdaptationRules), "AdaptationRules");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _AdaptationRules), "AdaptationRules");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _AdaptationRules), "AdaptationRules");
        context.endElement();
    }

    /**
     * The root element carries no attributes of its own, so nothing is written.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * No URIs are declared at this level; each child's URIs are gathered inside serializeBody
     * through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the public interface that this class implements, so callers deal with AdaptationType
     * rather than the implementation class.
     */
    public Class getPrimaryInterface() {
        return (AdaptationType.class);
    }

    /**
     * Builds the grammar once through SchemaDeserializer and caches it in schemaFragment. Each
     * call wraps that grammar in a new REDocumentDeclaration, so every caller gets its own
     * validator over the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event-driven state machine that reads one adaptation element. The states are: 0 before
     * adaptationParameters, 1 inside it, 2 after its child handler returns, 3 before
     * adaptationRules, 4 inside it, 5 after its child handler returns, and 6 done. Each event
     * method loops over a switch. A continue re-runs the switch after a state change, so one event
     * can cross several states. A break passes the event to the base class as one the current
     * state does not accept.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Starts the machine at startState instead of 0. The public constructor runs first, and
         * then state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the object being filled, which is the enclosing AdaptationTypeImpl instance.
         */
        public Object owner() {
            return (AdaptationTypeImpl.this);
        }

        /**
         * Trace for <adaptationParameters><adaptationParameter>: in state 0 the first tag matches,
         * its attributes are pushed and the state becomes 1. The next start tag,
         * adaptationParameter, then hands off to a new AdaptationParametersTypeImpl handler. Names
         * are compared with ==, so a match needs the very same String instance as the literal, not
         * just equal text.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // Parameters are optional. Any other start tag moves the machine to state
                        // 3, and the continue retries the same event as a possible adaptationRules
                        // tag.
                        if (("adaptationParameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  1 :
                        if (("adaptationParameter" == ___local)&&("" == ___uri)) {
                            // The first adaptationParameter tag starts a child handler, which then
                            // reads this tag and the sibling tags that follow. The 2 passed in is
                            // the state to resume in, where leaveElement expects the closing
                            // adaptationParameters tag. The returned child object is stored in
                            // _AdaptationParameters at once, while the child handler fills it
                            // afterwards.
                            _AdaptationParameters=((AdaptationParametersTypeImpl) spawnChildFromEnterElement((AdaptationParametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  3 :
                        // adaptationRules is required at this point: in state 3 any other start
                        // tag falls through to the base class.
                        if (("adaptationRules" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        if (("rule" == ___local)&&("" == ___uri)) {
                            // Same hand-off for the rules block: the first rule tag creates an
                            // AdaptationRulesTypeImpl handler, and control comes back in state 5
                            // for the closing adaptationRules tag.
                            _AdaptationRules=((AdaptationRulesTypeImpl) spawnChildFromEnterElement((AdaptationRulesTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Once both blocks are read, any further start tag belongs to the enclosing
                    // element, so the event and control go back to the parent handler.
                    case  6 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            // Reached only through a break, meaning the event fits no transition from the current
            // state.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * End tags move the machine past each block. In state 0 an end tag means the element had
         * no parameters, so the state steps to 3 and retries. State 3 has no case in this method,
         * so that end tag then falls through to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        // Pops the attributes that were pushed when adaptationParameters opened,
                        // which keeps the context's attribute stack balanced.
                        if (("adaptationParameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        // This pop matches the push made for adaptationRules. State 6 means the
                        // whole element has been read.
                        if (("adaptationRules" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        // An end tag in state 6 is passed back to the parent handler together with
                        // control.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * This element defines no attributes. State 0 steps to 3 as it does for the other events,
         * and only state 6 hands attribute events back to the parent; every other state passes
         * them to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute: only the completed state hands the event to the parent, and
         * every other state defers to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is acted on only in state 6, where it goes back to the parent. In other states the
         * loop ends and the text is dropped, because no base-class call follows the loop in this
         * method. A RuntimeException raised while handling text goes to
         * handleUnexpectedTextException instead of propagating.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * List-valued level under adaptationParameters. Each adaptationParameter element wraps one
     * source element, and each source becomes one list item. The backing list is created on first
     * access.
     */
    public static class AdaptationParametersTypeImpl
        implements AdaptationParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Null until _getAdaptationParameter is first called. The serializer methods test the
         * field directly rather than calling the getter, so serializing alone never creates the
         * list.
         */
        protected ListImpl _AdaptationParameter;
        public final static Class version = (JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return AdaptationParametersType.class;
        }

        /**
         * Creates the backing ListImpl over an ArrayList on first use and returns that same
         * instance afterwards, so the unmarshaller and callers of getAdaptationParameter share one
         * list.
         */
        protected ListImpl _getAdaptationParameter() {
            if (_AdaptationParameter == null) {
                _AdaptationParameter = new ListImpl(new ArrayList());
            }
            return _AdaptationParameter;
        }

        /**
         * Returns the live list rather than a copy, so adding to it changes what serializeBody
         * writes.
         */
        public List getAdaptationParameter() {
            return _getAdaptationParameter();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {

            return new AdaptationParametersTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one adaptationParameter element per list item, with the item inside it. idx1,
         * idx2 and idx3 are copies of idx0 used for the three phases of the same item; their own
         * increments stay local, and only idx3 = idx0++ advances the loop. With two items, the
         * first pass uses index 0 in all three phases and leaves idx0 at 1. The second pass uses
         * index 1 and leaves idx0 at 2, which equals len0, so the loop stops.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            {
                int idx0 = 0;
                int len0;
                {
                    // A null list counts as empty, which gives zero iterations and no output.
                    len0 = ((_AdaptationParameter == null)? 0 :_AdaptationParameter .size());
                }
                while (idx0 != len0) {
                    {
                        context.startElement("", "adaptationParameter");
                        {
                            int idx1 = idx0;
                            {
                                // Each item is cast to JAXBObject, so an item added through
                                // getAdaptationParameter that does not implement it fails here
                                // with ClassCastException.
                                context.childAsURIs(((JAXBObject) _AdaptationParameter.get(idx1++)), "AdaptationParameter");
                            }
                            context.endNamespaceDecls();
                        }
                        {
                            int idx2 = idx0;
                            {
                                context.childAsAttributes(((JAXBObject) _AdaptationParameter.get(idx2++)), "AdaptationParameter");
                            }
                            context.endAttributes();
                        }
                        {
                            int idx3 = idx0 ++;
                            {
                                context.childAsBody(((JAXBObject) _AdaptationParameter.get(idx3)), "AdaptationParameter");
                            }
                        }
                        context.endElement();
                    }
                }
            }
        }

        /**
         * List items are written as child elements and never as attributes of this level. The loop
         * only steps the index to the end and writes nothing.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_AdaptationParameter == null)? 0 :_AdaptationParameter .size());
                }
                while (idx0 != len0) {
                    idx0 ++;
                }
            }
        }

        /**
         * Performs the same empty walk as serializeAttributes; no namespace URIs are declared at
         * this level.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_AdaptationParameter == null)? 0 :_AdaptationParameter .size());
                }
                while (idx0 != len0) {
                    idx0 ++;
                }
            }
        }

        public Class getPrimaryInterface() {
            return (AdaptationParametersType.class);
        }

        /**
         * This nested class has its own static schemaFragment, separate from the outer class's, so
         * each level caches its own grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * The states are: 0 before the first adaptationParameter, 1 inside one, 2 after its source
         * child returns, and 3 between items. State 3 either loops back to 1 on another
         * adaptationParameter or gives control back to the parent, which is how the repeated
         * element ends without any count.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (AdaptationParametersTypeImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            // The first item's start tag reaches this state because the parent's
                            // hand-off passes along the same start tag that created this handler.
                            if (("adaptationParameter" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break;
                        case  3 :
                            // A further adaptationParameter starts the next item. Any other start
                            // tag ends the list and is handed to the parent together with control.
                            if (("adaptationParameter" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  1 :
                            if (("source" == ___local)&&("" == ___uri)) {
                                // Each source element becomes one SourceValueImpl that is added to
                                // the list; the resume state 2 waits for the closing
                                // adaptationParameter tag. Only one source is accepted per
                                // adaptationParameter, because state 2 has no enterElement case
                                // and a second start tag goes to the base class.
                                _getAdaptationParameter().add(((SourceValueImpl) spawnChildFromEnterElement((SourceValueImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        // An end tag seen between items is the close of adaptationParameters.
                        // Returning it to the parent lets the parent pop its own attributes in its
                        // state 2.
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            if (("adaptationParameter" == ___local)&&("" == ___uri)) {
                                // Pops the attributes pushed in state 0 or 3 when this
                                // adaptationParameter opened.
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events are only passed on: to the parent once the list is done, and to the
             * base class in every other state.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                } while (true);
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Only state 3 reacts to text: it ends the list and hands the text to the parent. Text
             * in the other states is dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    } while (true);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Repeats the parameter list pattern for rules. Each rule element yields one RuleTypeImpl
     * item, which is created when that rule's ruleConditions start tag arrives.
     */
    public static class AdaptationRulesTypeImpl
        implements AdaptationRulesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Follows the same lazy-creation rule as the parameter list: it stays null until it is
         * first requested through _getRule.
         */
        protected ListImpl _Rule;
        public final static Class version = (JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return AdaptationRulesType.class;
        }

        protected ListImpl _getRule() {
            if (_Rule == null) {
                _Rule = new ListImpl(new ArrayList());
            }
            return _Rule;
        }

        public List getRule() {
            return _getRule();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {

            return new AdaptationRulesTypeImpl.Unmarshaller(context);
        }

        /**
         * Wraps each item in a rule element, in list order. The RuleTypeImpl item writes its own
         * ruleConditions and ruleAction children in its serializeBody, so the output nests as
         * rule, then conditions, then action.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_Rule == null)? 0 :_Rule .size());
                }
                while (idx0 != len0) {
                    {
                        context.startElement("", "rule");
                        {
                            int idx1 = idx0;
                            {
                                context.childAsURIs(((JAXBObject) _Rule.get(idx1++)), "Rule");
                            }
                            context.endNamespaceDecls();
                        }
                        {
                            int idx2 = idx0;
                            {
                                context.childAsAttributes(((JAXBObject) _Rule.get(idx2++)), "Rule");
                            }
                            context.endAttributes();
                        }
                        {
                            int idx3 = idx0 ++;
                            {
                                context.childAsBody(((JAXBObject) _Rule.get(idx3)), "Rule");
                            }
                        }
                        context.endElement();
                    }
                }
            }
        }

        /**
         * Writes nothing, because rules have no attributes at this level; the loop only advances
         * the index.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_Rule == null)? 0 :_Rule .size());
                }
                while (idx0 != len0) {
                    idx0 ++;
                }
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_Rule == null)? 0 :_Rule .size());
                }
                while (idx0 != len0) {
                    idx0 ++;
                }
            }
        }

        public Class getPrimaryInterface() {
            return (AdaptationRulesType.class);
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Tracks repeated rule elements. The states are: 0 before the first rule, 1 inside a rule
         * before its content, 2 after that rule's child handler returns, and 3 between rules. In
         * state 3 another rule restarts at 1, and anything else returns control to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (AdaptationRulesTypeImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            if (("rule" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break;
                        case  3 :
                            if (("rule" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  1 :
                            if (("ruleConditions" == ___local)&&("" == ___uri)) {
                                // A rule's content begins with ruleConditions, so that tag creates
                                // the RuleTypeImpl and appends it to the list before it is filled.
                                // The new handler's state 0 takes this same tag, and the resume
                                // state 2 waits for the closing rule tag.
                                _getRule().add(((AdaptationRulesTypeImpl.RuleTypeImpl) spawnChildFromEnterElement((RuleTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  3 :
                            // The end tag seen between rules is the closing adaptationRules, which
                            // the parent pops in its state 5.
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            if (("rule" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                } while (true);
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    } while (true);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }


        /**
         * One rule, made of a ruleConditions block followed by a ruleAction block. serializeBody
         * writes both unconditionally.
         */
        public static class RuleTypeImpl
            implements AdaptationRulesType.RuleType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Filled by the RuleConditionsTypeImpl handler that the unmarshaller starts in state
             * 1. It is set even for an empty ruleConditions element, because the end tag path also
             * starts that handler.
             */
            protected AdaptationRulesType.RuleType.RuleConditionsType _RuleConditions;
            /**
             * Holds the RuleActionTypeImpl read from the file element inside ruleAction.
             */
            protected AdaptationRulesType.RuleType.RuleActionType _RuleAction;
            public final static Class version = (JAXBVersion.class);
            private static Grammar schemaFragment;

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return AdaptationRulesType.RuleType.class;
            }

            public AdaptationRulesType.RuleType.RuleConditionsType getRuleConditions() {
                return _RuleConditions;
            }

            public void setRuleConditions(AdaptationRulesType.RuleType.RuleConditionsType value) {
                _RuleConditions = value;
            }

            public AdaptationRulesType.RuleType.RuleActionType getRuleAction() {
                return _RuleAction;
            }

            public void setRuleAction(AdaptationRulesType.RuleType.RuleActionType value) {
                _RuleAction = value;
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new AdaptationRulesTypeImpl.RuleTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes ruleConditions and then ruleAction, using the same URI, attribute and body
             * order as elsewhere. The conditions object's serializeAttributes supplies
             * conditionCombination and default on the ruleConditions tag, and its serializeBody
             * supplies the ruleCondition children.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                context.startElement("", "ruleConditions");
                context.childAsURIs(((JAXBObject) _RuleConditions), "RuleConditions");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _RuleConditions), "RuleConditions");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _RuleConditions), "RuleConditions");
                context.endElement();
                // The action's body is the file element itself, so ruleAction ends up containing a
                // file element with the stored name.
                context.startElement("", "ruleAction");
                context.childAsURIs(((JAXBObject) _RuleAction), "RuleAction");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _RuleAction), "RuleAction");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _RuleAction), "RuleAction");
                context.endElement();
            }

            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
            }

            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            public Class getPrimaryInterface() {
                return (AdaptationRulesType.RuleType.class);
            }

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize((""));
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            /**
             * The states are: 0 before ruleConditions, 1 just inside it, 2 after the conditions
             * handler returns, 3 before ruleAction, 4 inside it, 5 after the action handler
             * returns, and 6 done. Every event method has a state 1 branch that starts
             * RuleConditionsTypeImpl. This lets the conditions block begin with an attribute, a
             * child, text, or its own end tag.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "-------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public Object owner() {
                    return (AdaptationRulesTypeImpl.RuleTypeImpl.this);
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    do {
                        switch (state) {
                            case  0 :
                                // Pushes the ruleConditions attributes so that the next event can
                                // check them for conditionCombination and default before doing
                                // anything else.
                                if (("ruleConditions" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                                break;
                            case  1 :
                                // The attribute checks come first. If the ruleConditions tag
                                // carries conditionCombination, it is consumed through the
                                // context, and state 1 of enterAttribute below starts the
                                // conditions handler for such an attribute. The element event is
                                // then re-sent to context.getCurrentHandler(), so it reaches
                                // whichever handler is active after consumption rather than this
                                // one.
                                int attIdx = context.getAttribute("", "conditionCombination");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                // default is checked second, and only when conditionCombination is
                                // absent. With neither attribute present, the element event itself
                                // starts the child handler.
                                attIdx = context.getAttribute("", "default");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                // Without those attributes, the first ruleCondition tag starts
                                // RuleConditionsTypeImpl, and the resume state 2 expects the
                                // closing ruleConditions tag.
                                if (("ruleCondition" == ___local)&&("" == ___uri)) {
                                    _RuleConditions=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl) spawnChildFromEnterElement((RuleConditionsTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                                // Any other start tag also starts the conditions handler, so the
                                // child handler, not this one, decides whether the tag is
                                // acceptable.
                                _RuleConditions=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl) spawnChildFromEnterElement((RuleConditionsTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                                return ;
                            case  3 :
                                // ruleAction must follow the conditions block; any other start tag
                                // in state 3 goes to the base class.
                                if (("ruleAction" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, false);
                                    state = 4;
                                    return ;
                                }
                                break;
                            case  4 :
                                if (("file" == ___local)&&("" == ___uri)) {
                                    // The file tag starts the RuleActionTypeImpl handler, which
                                    // reads the file name. Control returns in state 5 for the
                                    // closing ruleAction tag.
                                    _RuleAction=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleActionTypeImpl) spawnChildFromEnterElement((RuleActionTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                                break;
                            case  6 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                        }
                        break;
                    } while (true);
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * State 1 here means ruleConditions closed straight after opening. After the same
                 * attribute checks as enterElement, the conditions handler is still started, this
                 * time from the end tag.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    do {
                        switch (state) {
                            case  1 :
                                int attIdx = context.getAttribute("", "conditionCombination");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "default");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                // Trace for <ruleConditions/>: this line starts the child from the
                                // end tag. The child steps through its states 0, 3, 6 and 9 and
                                // hands the same end tag back, which arrives below in state 2.
                                // State 2 pops the attributes and moves to 3.
                                _RuleConditions=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl) spawnChildFromLeaveElement((RuleConditionsTypeImpl.class), 2, ___uri, ___local, ___qname));
                                return ;
                            case  6 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            case  5 :
                                if (("ruleAction" == ___local)&&("" == ___uri)) {
                                    // Pops the ruleAction attributes. State 6 marks the rule
                                    // complete, and the closing rule tag then goes back to the
                                    // list handler.
                                    context.popAttributes();
                                    state = 6;
                                    return ;
                                }
                                break;
                            case  2 :
                                // The closing ruleConditions tag arrives here after the conditions
                                // handler returns it; the pop balances the push made in state 0.
                                if (("ruleConditions" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                        }
                        break;
                    } while (true);
                    super.leaveElement(___uri, ___local, ___qname);
                }

                /**
                 * In state 1 any attribute event starts the conditions handler, whatever the
                 * attribute's name, because attributes of ruleConditions belong to
                 * RuleConditionsTypeImpl.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    do {
                        switch (state) {
                            case  6 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            case  1 :
                                if (("conditionCombination" == ___local)&&("" == ___uri)) {
                                    _RuleConditions=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl) spawnChildFromEnterAttribute((RuleConditionsTypeImpl.class), 2, ___uri, ___local, ___qname));
                                    return ;
                                }
                                if (("default" == ___local)&&("" == ___uri)) {
                                    _RuleConditions=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl) spawnChildFromEnterAttribute((RuleConditionsTypeImpl.class), 2, ___uri, ___local, ___qname));
                                    return ;
                                }
                                _RuleConditions=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl) spawnChildFromEnterAttribute((RuleConditionsTypeImpl.class), 2, ___uri, ___local, ___qname));
                                return ;
                        }
                        break;
                    } while (true);
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * State 1 follows the same order as enterElement: conditionCombination first, then
                 * default, and otherwise an unconditional start of the conditions handler.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    do {
                        switch (state) {
                            case  6 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            case  1 :
                                int attIdx = context.getAttribute("", "conditionCombination");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "default");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                _RuleConditions=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl) spawnChildFromLeaveAttribute((RuleConditionsTypeImpl.class), 2, ___uri, ___local, ___qname));
                                return ;
                        }
                        break;
                    } while (true);
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Text directly inside ruleConditions also starts the conditions handler. Outside
                 * states 1 and 6, text is dropped.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        do {
                            switch (state) {
                                case  6 :
                                    revertToParentFromText(value);
                                    return ;
                                case  1 :
                                    int attIdx = context.getAttribute("", "conditionCombination");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "default");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    _RuleConditions=((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl) spawnChildFromText((RuleConditionsTypeImpl.class), 2, value));
                                    return ;
                            }
                            break;
                        } while (true);
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }


            /**
             * Action of a rule: a name held in a single file element. Its serializeBody writes
             * that file element itself, and its handler expects to start on the file tag.
             */
            public static class RuleActionTypeImpl
                implements RuleActionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * Stored after whitespace collapsing when it is read, and written back exactly as
                 * held.
                 */
                protected String _File;
                public final static Class version = (JAXBVersion.class);
                private static Grammar schemaFragment;

                private final static Class PRIMARY_INTERFACE_CLASS() {
                    return RuleActionType.class;
                }

                public String getFile() {
                    return _File;
                }

                public void setFile(String value) {
                    _File = value;
                }

                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                    return new AdaptationRulesTypeImpl.RuleTypeImpl.RuleActionTypeImpl.Unmarshaller(context);
                }

                /**
                 * Writes a file element with no namespace URIs or attributes, then the text. A
                 * conversion failure from context.text is passed to
                 * Util.handlePrintConversionException instead of escaping directly; if that call
                 * returns normally, endElement still closes the tag.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    context.startElement("", "file");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_File, "File");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }

                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                }

                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public Class getPrimaryInterface() {
                    return (RuleActionType.class);
                }

                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize((""));
                    }
                    return new REDocumentDeclaration(schemaFragment);
                }

                /**
                 * The states are: 0 before file, 1 inside it before any text, 2 after the text,
                 * and 3 done and ready to hand control back.
                 */
                public class Unmarshaller
                    extends AbstractUnmarshallingEventHandlerImpl
                {


                    public Unmarshaller(UnmarshallingContext context) {
                        super(context, "----");
                    }

                    protected Unmarshaller(UnmarshallingContext context, int startState) {
                        this(context);
                        state = startState;
                    }

                    public Object owner() {
                        return (AdaptationRulesTypeImpl.RuleTypeImpl.RuleActionTypeImpl.this);
                    }

                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        do {
                            switch (state) {
                                case  0 :
                                    if (("file" == ___local)&&("" == ___uri)) {
                                        // Unlike the container tags, the file tag's attributes are
                                        // pushed with true as the second argument; the closing tag
                                        // in state 2 pops them.
                                        context.pushAttributes(__atts, true);
                                        state = 1;
                                        return ;
                                    }
                                    break;
                                case  3 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                            }
                            break;
                        } while (true);
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    /**
                     * An empty file element sends its end tag while still in state 1, which this
                     * method has no case for, so that event goes to the base class.
                     */
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        do {
                            switch (state) {
                                case  3 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                case  2 :
                                    if (("file" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                            }
                            break;
                        } while (true);
                        super.leaveElement(___uri, ___local, ___qname);
                    }

                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        do {
                            switch (state) {
                                case  3 :
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return ;
                            }
                            break;
                        } while (true);
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        do {
                            switch (state) {
                                case  3 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                            }
                            break;
                        } while (true);
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }

                    public void handleText(String value)
                        throws SAXException
                    {
                        try {
                            do {
                                switch (state) {
                                    case  3 :
                                        revertToParentFromText(value);
                                        return ;
                                    // The first text inside file is stored through eatText1 and
                                    // moves the state to 2. State 2 has no text case, so any later
                                    // text event in the same element is dropped.
                                    case  1 :
                                        state = 2;
                                        eatText1(value);
                                        return ;
                                }
                                break;
                            } while (true);
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Collapses whitespace before storing: for example " a.html \n" becomes
                     * "a.html", and internal runs of whitespace shrink to a single space. Any
                     * exception is reported through handleParseConversionException.
                     */
                    private void eatText1(final String value)
                        throws SAXException
                    {
                        try {
                            _File = WhiteSpaceProcessor.collapse(value);
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }


            /**
             * Conditions of one rule: a list of ruleCondition items plus two optional attributes,
             * conditionCombination and default. When these attributes are unset, the getters
             * report defaults of "all" and false. Unset attributes are left out when serializing,
             * so a round trip does not add attributes that were absent.
             */
            public static class RuleConditionsTypeImpl
                implements RuleConditionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * List of RuleConditionTypeImpl items, created lazily like the other lists here.
                 */
                protected ListImpl _RuleCondition;
                /**
                 * Raw attribute text stored without whitespace processing; null means the
                 * attribute was absent.
                 */
                protected String _ConditionCombination;
                /**
                 * has_Default tells "not given" apart from an explicit false, which a bare boolean
                 * cannot do. setDefault and the unmarshaller's eatText1 both set it.
                 */
                protected boolean has_Default;
                protected boolean _Default;
                public final static Class version = (JAXBVersion.class);
                private static Grammar schemaFragment;

                private final static Class PRIMARY_INTERFACE_CLASS() {
                    return RuleConditionsType.class;
                }

                protected ListImpl _getRuleCondition() {
                    if (_RuleCondition == null) {
                        _RuleCondition = new ListImpl(new ArrayList());
                    }
                    return _RuleCondition;
                }

                public List getRuleCondition() {
                    return _getRuleCondition();
                }

                /**
                 * Falls back to "all" when unset. Passing null to setConditionCombination brings
                 * the fallback back and also drops the attribute from output.
                 */
                public String getConditionCombination() {
                    if (_ConditionCombination == null) {
                        return "all";
                    }
                    return _ConditionCombination;
                }

                public void setConditionCombination(String value) {
                    _ConditionCombination = value;
                }

                /**
                 * When no default was given, parses the literal "false" through DatatypeConverter,
                 * so the result is false. Once has_Default is set, the stored value is returned.
                 */
                public boolean isDefault() {
                    if (!has_Default) {
                        return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
                    }
                    return _Default;
                }

                /**
                 * Also marks the value as present, so serializeAttributes writes it even when it
                 * is false.
                 */
                public void setDefault(boolean value) {
                    _Default = value;
                    has_Default = true;
                }

                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                    return new AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl.Unmarshaller(context);
                }

                /**
                 * Writes one ruleCondition element per item. The item's own serializeAttributes
                 * supplies the operator attribute on that tag, and its serializeBody supplies the
                 * adaptationParameter and comparative children.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    {
                        int idx0 = 0;
                        int len0;
                        {
                            len0 = ((_RuleCondition == null)? 0 :_RuleCondition .size());
                        }
                        while (idx0 != len0) {
                            {
                                context.startElement("", "ruleCondition");
                                {
                                    int idx1 = idx0;
                                    {
                                        context.childAsURIs(((JAXBObject) _RuleCondition.get(idx1++)), "RuleCondition");
                                    }
                                    context.endNamespaceDecls();
                                }
                                {
                                    int idx2 = idx0;
                                    {
                                        context.childAsAttributes(((JAXBObject) _RuleCondition.get(idx2++)), "RuleCondition");
                                    }
                                    context.endAttributes();
                                }
                                {
                                    int idx3 = idx0 ++;
                                    {
                                        context.childAsBody(((JAXBObject) _RuleCondition.get(idx3)), "RuleCondition");
                                    }
                                }
                                context.endElement();
                            }
                        }
                    }
                }

                /**
                 * Emits only the attributes that were set: conditionCombination as stored, and
                 * default printed through DatatypeConverter.printBoolean. After setDefault(false)
                 * with no combination set, only default="false" is written. A fresh object writes
                 * neither attribute, even though its getters return "all" and false.
                 */
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    {
                        int idx0 = 0;
                        int len0;
                        {
                            len0 = ((_RuleCondition == null)? 0 :_RuleCondition .size());
                        }
                        if (_ConditionCombination!= null) {
                            context.startAttribute("", "conditionCombination");
                            try {
                                context.text(_ConditionCombination, "ConditionCombination");
                            } catch (Exception e) {
                                Util.handlePrintConversionException(this, e, context);
                            }
                            context.endAttribute();
                        }
                        if (has_Default) {
                            context.startAttribute("", "default");
                            try {
                                context.text(DatatypeConverter.printBoolean(_Default), "Default");
                            } catch (Exception e) {
                                Util.handlePrintConversionException(this, e, context);
                            }
                            context.endAttribute();
                        }
                        while (idx0 != len0) {
                            idx0 ++;
                        }
                    }
                }

                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                    {
                        int idx0 = 0;
                        int len0;
                        {
                            len0 = ((_RuleCondition == null)? 0 :_RuleCondition .size());
                        }
                        while (idx0 != len0) {
                            idx0 ++;
                        }
                    }
                }

                public Class getPrimaryInterface() {
                    return (RuleConditionsType.class);
                }

                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize((""));
                    }
                    return new REDocumentDeclaration(schemaFragment);
                }

                /**
                 * The states are: 0 checks conditionCombination, 1 inside that attribute, 2 after
                 * its value, 3 checks default, 4 inside default, 5 after its value, 6 attributes
                 * done, 7 inside a ruleCondition, 8 after the item's handler returns, and 9
                 * between items. Attributes arrive either as entries in the pushed attribute set,
                 * read with eatAttribute, or as separate attribute events through states 1, 2, 4
                 * and 5. Both paths store values through the same eatText methods.
                 */
                public class Unmarshaller
                    extends AbstractUnmarshallingEventHandlerImpl
                {


                    public Unmarshaller(UnmarshallingContext context) {
                        super(context, "----------");
                    }

                    protected Unmarshaller(UnmarshallingContext context, int startState) {
                        this(context);
                        state = startState;
                    }

                    public Object owner() {
                        return (AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl.this);
                    }

                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        int attIdx;
                        do {
                            switch (state) {
                                case  6 :
                                    // The first ruleCondition opens the list. If none comes, the
                                    // state moves to 9 and the tag is retried there, which hands
                                    // it back to the parent.
                                    if (("ruleCondition" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, false);
                                        state = 7;
                                        return ;
                                    }
                                    state = 9;
                                    continue;
                                case  7 :
                                    // An operator attribute on ruleCondition belongs to the item,
                                    // so it is consumed and the tag is re-sent to whichever
                                    // handler is current after consumption.
                                    attIdx = context.getAttribute("", "operator");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                        return ;
                                    }
                                    if (("adaptationParameter" == ___local)&&("" == ___uri)) {
                                        // Without a pending operator attribute, the
                                        // adaptationParameter tag starts the RuleConditionTypeImpl
                                        // item, which is appended before it is filled; the resume
                                        // state 8 waits for the closing ruleCondition.
                                        _getRuleCondition().add(((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl.RuleConditionTypeImpl) spawnChildFromEnterElement((RuleConditionTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                                        return ;
                                    }
                                    break;
                                case  9 :
                                    // Between items, another ruleCondition starts the next one.
                                    // Any other start tag ends the list and returns to the parent.
                                    if (("ruleCondition" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, false);
                                        state = 7;
                                        return ;
                                    }
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                case  0 :
                                    // The attribute phase runs on the first event of any kind.
                                    // conditionCombination is read from the pushed set if present
                                    // and stored through eatText2, then the loop continues to
                                    // state 3 to look for default, then on to 6. Example: for
                                    // <ruleConditions default=" true ">, state 0 finds no match,
                                    // state 3 eats default so _Default becomes true, and the same
                                    // event reaches state 6.
                                    attIdx = context.getAttribute("", "conditionCombination");
                                    if (attIdx >= 0) {
                                        final String $value = context.eatAttribute(attIdx);
                                        state = 3;
                                        eatText2($value);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  3 :
                                    attIdx = context.getAttribute("", "default");
                                    if (attIdx >= 0) {
                                        final String $value = context.eatAttribute(attIdx);
                                        state = 6;
                                        eatText1($value);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                            }
                            break;
                        } while (true);
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    /**
                     * State 6 moves to 9 and retries. An end tag that comes after the attributes
                     * with no items, such as the close of an empty ruleConditions, is therefore
                     * handed back to the parent.
                     */
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        do {
                            switch (state) {
                                case  9 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                case  6 :
                                    state = 9;
                                    continue;
                                case  8 :
                                    // The closing ruleCondition tag after an item's handler
                                    // returns; this pops the attributes pushed when that
                                    // ruleCondition opened.
                                    if (("ruleCondition" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 9;
                                        return ;
                                    }
                                    break;
                                case  7 :
                                    // An operator still pending on the ruleCondition tag is
                                    // consumed and the end tag forwarded. This covers a
                                    // ruleCondition that holds nothing but the attribute.
                                    attIdx = context.getAttribute("", "operator");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    break;
                                case  0 :
                                    attIdx = context.getAttribute("", "conditionCombination");
                                    if (attIdx >= 0) {
                                        final String $value = context.eatAttribute(attIdx);
                                        state = 3;
                                        eatText2($value);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  3 :
                                    attIdx = context.getAttribute("", "default");
                                    if (attIdx >= 0) {
                                        final String $value = context.eatAttribute(attIdx);
                                        state = 6;
                                        eatText1($value);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                            }
                            break;
                        } while (true);
                        super.leaveElement(___uri, ___local, ___qname);
                    }

                    /**
                     * Attribute events walk the same phases. conditionCombination moves state 0 to
                     * 1, and default moves 3 to 4. An unmatched attribute skips ahead through 3, 6
                     * and 9 until it reaches the parent. In state 7 an operator attribute starts
                     * the item handler.
                     */
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        do {
                            switch (state) {
                                case  9 :
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  7 :
                                    if (("operator" == ___local)&&("" == ___uri)) {
                                        _getRuleCondition().add(((AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl.RuleConditionTypeImpl) spawnChildFromEnterAttribute((RuleConditionTypeImpl.class), 8, ___uri, ___local, ___qname)));
                                        return ;
                                    }
                                    break;
                                case  0 :
                                    if (("conditionCombination" == ___local)&&("" == ___uri)) {
                                        state = 1;
                                        return ;
                                    }
                                    state = 3;
                                    continue;
                                case  3 :
                                    if (("default" == ___local)&&("" == ___uri)) {
                                        state = 4;
                                        return ;
                                    }
                                    state = 6;
                                    continue;
                                case  6 :
                                    state = 9;
                                    continue;
                            }
                            break;
                        } while (true);
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * States 2 and 5 end the conditionCombination and default attributes, moving
                     * to 3 and 6 respectively.
                     */
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        do {
                            switch (state) {
                                case  9 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  7 :
                                    attIdx = context.getAttribute("", "operator");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    break;
                                case  5 :
                                    if (("default" == ___local)&&("" == ___uri)) {
                                        state = 6;
                                        return ;
                                    }
                                    break;
                                case  2 :
                                    if (("conditionCombination" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  6 :
                                    state = 9;
                                    continue;
                                case  0 :
                                    attIdx = context.getAttribute("", "conditionCombination");
                                    if (attIdx >= 0) {
                                        final String $value = context.eatAttribute(attIdx);
                                        state = 3;
                                        eatText2($value);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  3 :
                                    attIdx = context.getAttribute("", "default");
                                    if (attIdx >= 0) {
                                        final String $value = context.eatAttribute(attIdx);
                                        state = 6;
                                        eatText1($value);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                            }
                            break;
                        } while (true);
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * States 1 and 4 receive attribute values. State 1 stores conditionCombination
                     * through eatText2 and moves to 2; state 4 parses default through eatText1 and
                     * moves to 5. In state 7, text without a pending operator is dropped by the
                     * plain return.
                     */
                    public void handleText(String value)
                        throws SAXException
                    {
                        try {
                            int attIdx;
                            do {
                                switch (state) {
                                    case  9 :
                                        revertToParentFromText(value);
                                        return ;
                                    case  7 :
                                        attIdx = context.getAttribute("", "operator");
                                        if (attIdx >= 0) {
                                            context.consumeAttribute(attIdx);
                                            context.getCurrentHandler().text(value);
                                            return ;
                                        }
                                        return ;
                                    case  0 :
                                        attIdx = context.getAttribute("", "conditionCombination");
                                        if (attIdx >= 0) {
                                            final String $value = context.eatAttribute(attIdx);
                                            state = 3;
                                            eatText2($value);
                                            continue;
                                        }
                                        state = 3;
                                        continue;
                                    case  3 :
                                        attIdx = context.getAttribute("", "default");
                                        if (attIdx >= 0) {
                                            final String $value = context.eatAttribute(attIdx);
                                            state = 6;
                                            eatText1($value);
                                            continue;
                                        }
                                        state = 6;
                                        continue;
                                    case  4 :
                                        state = 5;
                                        eatText1(value);
                                        return ;
                                    case  1 :
                                        state = 2;
                                        eatText2(value);
                                        return ;
                                    case  6 :
                                        state = 9;
                                        continue;
                                }
                                break;
                            } while (true);
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Collapses whitespace and parses a boolean. has_Default is set only after
                     * parsing returns, so a failed parse leaves it unchanged and the exception
                     * goes to handleParseConversionException.
                     */
                    private void eatText1(final String value)
                        throws SAXException
                    {
                        try {
                            _Default = (DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value)));
                            has_Default = true;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Stores the attribute text verbatim, with no collapsing, unlike the default
                     * attribute.
                     */
                    private void eatText2(final String value)
                        throws SAXException
                    {
                        try {
                            _ConditionCombination = (value);
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }


                /**
                 * One condition: the source value to test, a comparative holding a value and its
                 * operator, and an optional operator attribute on the ruleCondition tag itself.
                 */
                public static class RuleConditionTypeImpl
                    implements RuleConditionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
                {

                    /**
                     * Source value read from the source element inside adaptationParameter.
                     */
                    protected SourceValue _AdaptationParameter;
                    /**
                     * Set by the ComparativeTypeImpl handler that is started in state 7 of the
                     * unmarshaller.
                     */
                    protected RuleConditionType.ComparativeType _Comparative;
                    /**
                     * Operator attribute of the ruleCondition tag; it stays null until it is set.
                     */
                    protected String _Operator;
                    public final static Class version = (JAXBVersion.class);
                    private static Grammar schemaFragment;

                    private final static Class PRIMARY_INTERFACE_CLASS() {
                        return RuleConditionType.class;
                    }

                    public SourceValue getAdaptationParameter() {
                        return _AdaptationParameter;
                    }

                    public void setAdaptationParameter(SourceValue value) {
                        _AdaptationParameter = value;
                    }

                    public RuleConditionType.ComparativeType getComparative() {
                        return _Comparative;
                    }

                    public void setComparative(RuleConditionType.ComparativeType value) {
                        _Comparative = value;
                    }

                    /**
                     * Never returns null: an unset operator yields an empty string.
                     */
                    public String getOperator() {
                        if (_Operator == null) {
                            return "";
                        }
                        return _Operator;
                    }

                    public void setOperator(String value) {
                        _Operator = value;
                    }

                    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                        return new AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl.RuleConditionTypeImpl.Unmarshaller(context);
                    }

                    /**
                     * Writes adaptationParameter, which holds the source value, and then
                     * comparative, whose operator attribute and text come from
                     * ComparativeTypeImpl. Both elements are written whether or not their fields
                     * are set.
                     */
                    public void serializeBody(XMLSerializer context)
                        throws SAXException
                    {
                        context.startElement("", "adaptationParameter");
                        context.childAsURIs(((JAXBObject) _AdaptationParameter), "AdaptationParameter");
                        context.endNamespaceDecls();
                        context.childAsAttributes(((JAXBObject) _AdaptationParameter), "AdaptationParameter");
                        context.endAttributes();
                        context.childAsBody(((JAXBObject) _AdaptationParameter), "AdaptationParameter");
                        context.endElement();
                        context.startElement("", "comparative");
                        context.childAsURIs(((JAXBObject) _Comparative), "Comparative");
                        context.endNamespaceDecls();
                        context.childAsAttributes(((JAXBObject) _Comparative), "Comparative");
                        context.endAttributes();
                        context.childAsBody(((JAXBObject) _Comparative), "Comparative");
                        context.endElement();
                    }

                    /**
                     * operator is written only when it was explicitly set, not when the getter
                     * falls back.
                     */
                    public void serializeAttributes(XMLSerializer context)
                        throws SAXException
                    {
                        if (_Operator!= null) {
                            context.startAttribute("", "operator");
                            try {
                                context.text(_Operator, "Operator");
                            } catch (Exception e) {
                                Util.handlePrintConversionException(this, e, context);
                            }
                            context.endAttribute();
                        }
                    }

                    public void serializeURIs(XMLSerializer context)
                        throws SAXException
                    {
                    }

                    public Class getPrimaryInterface() {
                        return (RuleConditionType.class);
                    }

                    public DocumentDeclaration createRawValidator() {
                        if (schemaFragment == null) {
                            schemaFragment = SchemaDeserializer.deserialize((""));
                        }
                        return new REDocumentDeclaration(schemaFragment);
                    }

                    /**
                     * The states are: 0 checks for an operator attribute, 1 and 2 cover an
                     * operator attribute event and its value, 3 before adaptationParameter, 4
                     * inside it, 5 after the source handler returns, 6 before comparative, 7
                     * inside comparative, 8 after the comparative handler returns, and 9 done.
                     */
                    public class Unmarshaller
                        extends AbstractUnmarshallingEventHandlerImpl
                    {


                        public Unmarshaller(UnmarshallingContext context) {
                            super(context, "----------");
                        }

                        protected Unmarshaller(UnmarshallingContext context, int startState) {
                            this(context);
                            state = startState;
                        }

                        public Object owner() {
                            return (AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl.RuleConditionTypeImpl.this);
                        }

                        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                            throws SAXException
                        {
                            int attIdx;
                            do {
                                switch (state) {
                                    case  0 :
                                        // The parent starts this handler while the ruleCondition
                                        // attributes are on the context, so the operator attribute
                                        // is taken from there first. State 3 follows either way.
                                        attIdx = context.getAttribute("", "operator");
                                        if (attIdx >= 0) {
                                            final String $value = context.eatAttribute(attIdx);
                                            state = 3;
                                            eatText1($value);
                                            continue;
                                        }
                                        state = 3;
                                        continue;
                                    case  3 :
                                        if (("adaptationParameter" == ___local)&&("" == ___uri)) {
                                            context.pushAttributes(__atts, false);
                                            state = 4;
                                            return ;
                                        }
                                        break;
                                    case  4 :
                                        if (("source" == ___local)&&("" == ___uri)) {
                                            // The single source element becomes
                                            // _AdaptationParameter, and the resume state 5 waits
                                            // for the closing adaptationParameter.
                                            _AdaptationParameter=((SourceValueImpl) spawnChildFromEnterElement((SourceValueImpl.class), 5, ___uri, ___local, ___qname, __atts));
                                            return ;
                                        }
                                        break;
                                    case  6 :
                                        if (("comparative" == ___local)&&("" == ___uri)) {
                                            // comparative carries text content, so its attributes
                                            // are pushed with true, as for file.
                                            context.pushAttributes(__atts, true);
                                            state = 7;
                                            return ;
                                        }
                                        break;
                                    case  7 :
                                        // The comparative handler is started through the operator
                                        // attribute: enterAttribute's state 7 starts it for that
                                        // name. The attribute is consumed here while still in
                                        // state 7, and the tag is then re-sent to whichever
                                        // handler is current.
                                        attIdx = context.getAttribute("", "operator");
                                        if (attIdx >= 0) {
                                            context.consumeAttribute(attIdx);
                                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                            return ;
                                        }
                                        break;
                                    case  9 :
                                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                        return ;
                                }
                                break;
                            } while (true);
                            super.enterElement(___uri, ___local, ___qname, __atts);
                        }

                        public void leaveElement(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            int attIdx;
                            do {
                                switch (state) {
                                    case  0 :
                                        attIdx = context.getAttribute("", "operator");
                                        if (attIdx >= 0) {
                                            final String $value = context.eatAttribute(attIdx);
                                            state = 3;
                                            eatText1($value);
                                            continue;
                                        }
                                        state = 3;
                                        continue;
                                    case  5 :
                                        if (("adaptationParameter" == ___local)&&("" == ___uri)) {
                                            context.popAttributes();
                                            state = 6;
                                            return ;
                                        }
                                        break;
                                    case  7 :
                                        attIdx = context.getAttribute("", "operator");
                                        if (attIdx >= 0) {
                                            context.consumeAttribute(attIdx);
                                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                            return ;
                                        }
                                        break;
                                    case  8 :
                                        // The closing comparative tag, returned by the comparative
                                        // handler once it has read its text; the pop balances the
                                        // push made in state 6.
                                        if (("comparative" == ___local)&&("" == ___uri)) {
                                            context.popAttributes();
                                            state = 9;
                                            return ;
                                        }
                                        break;
                                    case  9 :
                                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                        return ;
                                }
                                break;
                            } while (true);
                            super.leaveElement(___uri, ___local, ___qname);
                        }

                        /**
                         * The same attribute name, operator, means different things by state. In
                         * state 0 it is this condition's own attribute; in state 7 it belongs to
                         * comparative and starts ComparativeTypeImpl with resume state 8.
                         */
                        public void enterAttribute(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            do {
                                switch (state) {
                                    case  0 :
                                        if (("operator" == ___local)&&("" == ___uri)) {
                                            state = 1;
                                            return ;
                                        }
                                        state = 3;
                                        continue;
                                    case  7 :
                                        if (("operator" == ___local)&&("" == ___uri)) {
                                            _Comparative=((RuleConditionTypeImpl.ComparativeTypeImpl) spawnChildFromEnterAttribute((ComparativeTypeImpl.class), 8, ___uri, ___local, ___qname));
                                            return ;
                                        }
                                        break;
                                    case  9 :
                                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                        return ;
                                }
                                break;
                            } while (true);
                            super.enterAttribute(___uri, ___local, ___qname);
                        }

                        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            int attIdx;
                            do {
                                switch (state) {
                                    case  0 :
                                        attIdx = context.getAttribute("", "operator");
                                        if (attIdx >= 0) {
                                            final String $value = context.eatAttribute(attIdx);
                                            state = 3;
                                            eatText1($value);
                                            continue;
                                        }
                                        state = 3;
                                        continue;
                                    case  2 :
                                        if (("operator" == ___local)&&("" == ___uri)) {
                                            state = 3;
                                            return ;
                                        }
                                        break;
                                    case  7 :
                                        attIdx = context.getAttribute("", "operator");
                                        if (attIdx >= 0) {
                                            context.consumeAttribute(attIdx);
                                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                            return ;
                                        }
                                        break;
                                    case  9 :
                                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                        return ;
                                }
                                break;
                            } while (true);
                            super.leaveAttribute(___uri, ___local, ___qname);
                        }

                        public void handleText(String value)
                            throws SAXException
                        {
                            try {
                                int attIdx;
                                do {
                                    switch (state) {
                                        case  0 :
                                            attIdx = context.getAttribute("", "operator");
                                            if (attIdx >= 0) {
                                                final String $value = context.eatAttribute(attIdx);
                                                state = 3;
                                                eatText1($value);
                                                continue;
                                            }
                                            state = 3;
                                            continue;
                                        case  1 :
                                            state = 2;
                                            eatText1(value);
                                            return ;
                                        // With no operator pending, text inside comparative is not
                                        // stored here; only the comparative handler stores the
                                        // value.
                                        case  7 :
                                            attIdx = context.getAttribute("", "operator");
                                            if (attIdx >= 0) {
                                                context.consumeAttribute(attIdx);
                                                context.getCurrentHandler().text(value);
                                                return ;
                                            }
                                            return ;
                                        case  9 :
                                            revertToParentFromText(value);
                                            return ;
                                    }
                                    break;
                                } while (true);
                            } catch (RuntimeException e) {
                                handleUnexpectedTextException(value, e);
                            }
                        }

                        /**
                         * Called from state 0's pushed-set path and from state 1's attribute text;
                         * either way the raw text is stored unchanged.
                         */
                        private void eatText1(final String value)
                            throws SAXException
                        {
                            try {
                                _Operator = (value);
                            } catch (Exception e) {
                                handleParseConversionException(e);
                            }
                        }

                    }


                    /**
                     * Text content of comparative plus its operator attribute. The parent writes
                     * the comparative tag, so serializeBody here writes only the text, and
                     * serializeAttributes writes operator with no null check.
                     */
                    public static class ComparativeTypeImpl
                        implements ComparativeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
                    {

                        /**
                         * The comparative element's text, stored as read.
                         */
                        protected String _Value;
                        /**
                         * The comparative element's operator attribute, stored as read.
                         */
                        protected String _Operator;
                        public final static Class version = (JAXBVersion.class);
                        private static Grammar schemaFragment;

                        private final static Class PRIMARY_INTERFACE_CLASS() {
                            return ComparativeType.class;
                        }

                        public String getValue() {
                            return _Value;
                        }

                        public void setValue(String value) {
                            _Value = value;
                        }

                        public String getOperator() {
                            return _Operator;
                        }

                        public void setOperator(String value) {
                            _Operator = value;
                        }

                        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                            return new AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl.RuleConditionTypeImpl.ComparativeTypeImpl.Unmarshaller(context);
                        }

                        /**
                         * Writes text only; the enclosing comparative tag is opened and closed by
                         * RuleConditionTypeImpl.serializeBody.
                         */
                        public void serializeBody(XMLSerializer context)
                            throws SAXException
                        {
                            try {
                                context.text(_Value, "Value");
                            } catch (Exception e) {
                                Util.handlePrintConversionException(this, e, context);
                            }
                        }

                        /**
                         * Unlike the condition-level operator, this one is written on every call,
                         * set or not.
                         */
                        public void serializeAttributes(XMLSerializer context)
                            throws SAXException
                        {
                            context.startAttribute("", "operator");
                            try {
                                context.text(_Operator, "Operator");
                            } catch (Exception e) {
                                Util.handlePrintConversionException(this, e, context);
                            }
                            context.endAttribute();
                        }

                        public void serializeURIs(XMLSerializer context)
                            throws SAXException
                        {
                        }

                        public Class getPrimaryInterface() {
                            return (ComparativeType.class);
                        }

                        public DocumentDeclaration createRawValidator() {
                            if (schemaFragment == null) {
                                schemaFragment = SchemaDeserializer.deserialize((""));
                            }
                            return new REDocumentDeclaration(schemaFragment);
                        }

                        /**
                         * The states are: 0 waiting for operator, 1 inside an operator attribute
                         * event, 2 after its value, 3 waiting for the text value, and 4 done.
                         * Usual trace, starting from the parent's attribute event: enterAttribute
                         * for operator moves 0 to 1; its text goes through eatText1 into _Operator
                         * and moves to 2; leaveAttribute moves to 3; the element text goes through
                         * eatText2 into _Value and moves to 4; the closing comparative tag is then
                         * handed back to the parent in state 8.
                         */
                        public class Unmarshaller
                            extends AbstractUnmarshallingEventHandlerImpl
                        {


                            public Unmarshaller(UnmarshallingContext context) {
                                super(context, "-----");
                            }

                            protected Unmarshaller(UnmarshallingContext context, int startState) {
                                this(context);
                                state = startState;
                            }

                            public Object owner() {
                                return (AdaptationRulesTypeImpl.RuleTypeImpl.RuleConditionsTypeImpl.RuleConditionTypeImpl.ComparativeTypeImpl.this);
                            }

                            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                                throws SAXException
                            {
                                int attIdx;
                                do {
                                    switch (state) {
                                        case  0 :
                                            // When operator is still in the pushed set rather than
                                            // sent as an event, it is eaten here and the loop
                                            // continues in state 3. Without it, the start tag goes
                                            // to the base class.
                                            attIdx = context.getAttribute("", "operator");
                                            if (attIdx >= 0) {
                                                final String $value = context.eatAttribute(attIdx);
                                                state = 3;
                                                eatText1($value);
                                                continue;
                                            }
                                            break;
                                        case  4 :
                                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                            return ;
                                    }
                                    break;
                                } while (true);
                                super.enterElement(___uri, ___local, ___qname, __atts);
                            }

                            public void leaveElement(String ___uri, String ___local, String ___qname)
                                throws SAXException
                            {
                                int attIdx;
                                do {
                                    switch (state) {
                                        case  0 :
                                            attIdx = context.getAttribute("", "operator");
                                            if (attIdx >= 0) {
                                                final String $value = context.eatAttribute(attIdx);
                                                state = 3;
                                                eatText1($value);
                                                continue;
                                            }
                                            break;
                                        case  4 :
                                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                            return ;
                                    }
                                    break;
                                } while (true);
                                super.leaveElement(___uri, ___local, ___qname);
                            }

                            public void enterAttribute(String ___uri, String ___local, String ___qname)
                                throws SAXException
                            {
                                do {
                                    switch (state) {
                                        case  0 :
                                            if (("operator" == ___local)&&("" == ___uri)) {
                                                state = 1;
                                                return ;
                                            }
                                            break;
                                        case  4 :
                                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                            return ;
                                    }
                                    break;
                                } while (true);
                                super.enterAttribute(___uri, ___local, ___qname);
                            }

                            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                                throws SAXException
                            {
                                int attIdx;
                                do {
                                    switch (state) {
                                        case  0 :
                                            attIdx = context.getAttribute("", "operator");
                                            if (attIdx >= 0) {
                                                final String $value = context.eatAttribute(attIdx);
                                                state = 3;
                                                eatText1($value);
                                                continue;
                                            }
                                            break;
                                        case  2 :
                                            if (("operator" == ___local)&&("" == ___uri)) {
                                                state = 3;
                                                return ;
                                            }
                                            break;
                                        case  4 :
                                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                            return ;
                                    }
                                    break;
                                } while (true);
                                super.leaveAttribute(___uri, ___local, ___qname);
                            }

                            public void handleText(String value)
                                throws SAXException
                            {
                                try {
                                    int attIdx;
                                    do {
                                        switch (state) {
                                            case  0 :
                                                attIdx = context.getAttribute("", "operator");
                                                if (attIdx >= 0) {
                                                    final String $value = context.eatAttribute(attIdx);
                                                    state = 3;
                                                    eatText1($value);
                                                    continue;
                                                }
                                                // Text arriving in state 0 with no operator is
                                                // dropped, so _Value stays null.
                                                return ;
                                            case  3 :
                                                // The element text becomes _Value verbatim. State 4
                                                // then returns any later event to the parent.
                                                state = 4;
                                                eatText2(value);
                                                return ;
                                            case  1 :
                                                state = 2;
                                                eatText1(value);
                                                return ;
                                            case  4 :
                                                revertToParentFromText(value);
                                                return ;
                                        }
                                        break;
                                    } while (true);
                                } catch (RuntimeException e) {
                                    handleUnexpectedTextException(value, e);
                                }
                            }

                            /**
                             * Both the pushed-set path and the attribute-event path store the
                             * operator through this method.
                             */
                            private void eatText1(final String value)
                                throws SAXException
                            {
                                try {
                                    _Operator = (value);
                                } catch (Exception e) {
                                    handleParseConversionException(e);
                                }
                            }

                            private void eatText2(final String value)
                                throws SAXException
                            {
                                try {
                                    // No whitespace collapsing happens here, unlike the file name
                                    // in RuleActionTypeImpl, so leading and trailing spaces in the
                                    // value are kept.
                                    _Value = (value);
                                } catch (Exception e) {
                                    handleParseConversionException(e);
                                }
                            }

                        }

                    }

                }

            }

        }

    }

}
