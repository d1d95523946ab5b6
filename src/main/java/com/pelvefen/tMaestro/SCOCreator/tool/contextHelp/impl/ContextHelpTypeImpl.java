/*
 * Maps a context-help XML element to a Java object with an optional template attribute and a list
 * of help children, and converts it both ways between XML events and objects. Reading goes through
 * the inner Unmarshaller, a state machine fed SAX-style callbacks. It stores the template in
 * _Template and appends one HelpTypeImpl to the lazily created _Help list for each help element.
 * Writing is split into three passes that an XMLSerializer calls: serializeURIs,
 * serializeAttributes and serializeBody, and serializeBody wraps each list item in its own help
 * element. createRawValidator builds a validator from a schema grammar cached in a static field.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ContextHelpType;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ContextHelpTypeImpl implements ContextHelpType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Created only on first access through _getHelp, so the serializers treat null as an empty
     * list.
     */
    protected ListImpl _Help;
    protected String _Template;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by every instance and filled on the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return ContextHelpType.class;
    }

    /**
     * Creates the backing list lazily, so getHelp never returns null and additions made through it
     * are stored in this object.
     */
    protected ListImpl _getHelp()
    {
        if (_Help == null) {
            _Help = new ListImpl(new ArrayList());
        }
        return _Help;
    }

    /**
     * Returns the internal list itself, so callers add or remove items directly; serializeBody
     * casts every item to JAXBObject, so any other item type fails there with ClassCastException.
     */
    public List getHelp()
    {
        return ((List) _getHelp());
    }

    public String getTemplate()
    {
        return _Template;
    }

    /**
     * A null value leaves the template attribute out of the output, because serializeAttributes
     * skips it.
     */
    public void setTemplate(String value)
    {
        _Template = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new ContextHelpTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // For each item, opens a help element and writes the child's namespace declarations, then
        // its attributes, then its body; each phase is closed (endNamespaceDecls, endAttributes)
        // before the next begins, so two items produce two sibling help elements.
        int idx = 0;
        // len is read once, so a null or empty list writes nothing.
        final int len = ((_Help == null)? 0 :_Help.size());
        while (idx!= len) {
            context.startElement("", "help");
            // idx_0 and idx_1 are copies that re-read the same item for the URI and attribute
            // phases; only the body call advances idx, so each pass of the loop consumes exactly
            // one item.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Help.get(idx_0++)), "Help");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Help.get(idx_1++)), "Help");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Help.get(idx++)), "Help");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        final int len = ((_Help == null)? 0 :_Help.size());
        // Conversion failures while writing the template text go to
        // Util.handlePrintConversionException instead of propagating from here.
        if (_Template!= null) {
            context.startAttribute("", "template");
            try {
                context.text(_Template, "Template");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        final int len = ((_Help == null)? 0 :_Help.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface()
    {
        return ContextHelpType.class;
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is deserialized only when the cache is empty; every call returns a new
        // REDocumentDeclaration around the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * SAX-driven state machine: state 0 reads the template attribute,
     * states 3 and 6 expect help elements, state 4 hands help content to HelpTypeImpl.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // The field default leaves a new handler in state 0, where the template attribute is
            // read first.
            super(context, "-------");
        }

        /**
         * Lets a caller resume this type partway through the stream at a chosen state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the enclosing instance as the object that the handler methods fill.
         */
        public Object owner() {
            return ContextHelpTypeImpl.this;
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Each case either handles the event and returns, or changes state and continues OUTER
            // to dispatch the same event again; unmatched events fall through to super. For
            // example, a help start tag in state 0 first takes the template attribute if present,
            // moves to 3, loops, and is then accepted in state 3.
            OUTER: while (true) {
                int $attIdx;
                switch (state) {
                    case  0 :
                        // Taking the template from the pushed attribute set in state 0 means the
                        // attribute is consumed whichever kind of event arrives first.
                        $attIdx = context.getAttribute("", "template");
                        if ($attIdx >= 0) {
                            String v = context.eatAttribute($attIdx);
                            state = 3;
                            eatText1(v);
                            continue OUTER;
                        }
                        state = 3;
                        continue OUTER;
                    case  3 :
                        // The == tests compare string identity, so they match only when the caller
                        // passes the same string instances as these literals.
                        if ((("help" == ___local)&&("" == ___uri))) {
                            // The help element's attributes are saved so state 4 can look for a
                            // language attribute; popAttributes in state 5 balances this push.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        // When help carries a language attribute, that attribute is consumed and
                        // the event is forwarded to the context's current handler rather than
                        // handled here.
                        $attIdx = context.getAttribute("", "language");
                        if ($attIdx >= 0) {
                            context.consumeAttribute($attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("element" == ___local)&&("" == ___uri))) {
                            // An element child starts a HelpTypeImpl; 5 is the state this handler
                            // resumes in once the child finishes, where the help end tag is
                            // expected.
                            _getHelp().add(((HelpTypeImpl) spawnChildFromEnterElement(HelpTypeImpl.class, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    case  6 :
                        // State 6 follows a completed help element: another help start tag loops
                        // back to 4, and any other event ends this type and hands control back to
                        // the parent with that same event.
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the template value; any exception is reported through
         * handleParseConversionException instead of propagating.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Template = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            OUTER: while (true) {
                int $attIdx;
                switch (state) {
                    case  0 :
                        $attIdx = context.getAttribute("", "template");
                        if ($attIdx >= 0) {
                            String v = context.eatAttribute($attIdx);
                            state = 3;
                            eatText1(v);
                            continue OUTER;
                        }
                        state = 3;
                        continue OUTER;
                    case  4 :
                        $attIdx = context.getAttribute("", "language");
                        if ($attIdx >= 0) {
                            context.consumeAttribute($attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  5 :
                        // Closing a help element ends one list entry: it pops the attributes
                        // pushed on entry and moves to 6, where another help or the parent's end
                        // may follow.
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            OUTER: while (true) {
                switch (state) {
                    case  0 :
                        // The template attribute runs through three steps: enterAttribute sets 1,
                        // handleText stores the value and sets 2, and leaveAttribute returns to 3.
                        // Any other attribute in state 0 means there is no template, so the state
                        // moves to 3 and the event is dispatched again.
                        if ((("template" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue OUTER;
                    case  4 :
                        if ((("language" == ___local)&&("" == ___uri))) {
                            // A language attribute starts a HelpTypeImpl directly from the
                            // attribute event, again resuming in state 5.
                            _getHelp().add(((HelpTypeImpl) spawnChildFromEnterAttribute(HelpTypeImpl.class, 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            OUTER: while (true) {
                int $attIdx;
                switch (state) {
                    case  0 :
                        $attIdx = context.getAttribute("", "template");
                        if ($attIdx >= 0) {
                            String v = context.eatAttribute($attIdx);
                            state = 3;
                            eatText1(v);
                            continue OUTER;
                        }
                        state = 3;
                        continue OUTER;
                    case  2 :
                        // Closes the template attribute; a mismatched name falls through to super.
                        if ((("template" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  4 :
                        $attIdx = context.getAttribute("", "language");
                        if ($attIdx >= 0) {
                            context.consumeAttribute($attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void handleText(String value)
            throws SAXException
        {
            try {
                OUTER: while (true) {
                    int $attIdx;
                    switch (state) {
                        case  0 :
                            $attIdx = context.getAttribute("", "template");
                            if ($attIdx >= 0) {
                                String v = context.eatAttribute($attIdx);
                                state = 3;
                                eatText1(v);
                                continue OUTER;
                            }
                            state = 3;
                            continue OUTER;
                        // State 1 is inside the template attribute, so this text is its value.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  4 :
                            $attIdx = context.getAttribute("", "language");
                            if ($attIdx >= 0) {
                                context.consumeAttribute($attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Text in state 4 without a language attribute is ignored.
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime exceptions raised during dispatch, including from forwarded handlers,
                // are reported along with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
