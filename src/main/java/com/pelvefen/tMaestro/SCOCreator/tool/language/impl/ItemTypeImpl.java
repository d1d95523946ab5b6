/*
 * Holds one label/value string pair and converts it to and from XML. serializeBody writes a label
 * element and then a value element, both in the empty namespace. The inner Unmarshaller walks the
 * same two elements in the same order as SAX events arrive, storing each text into the enclosing
 * object's fields. Once both elements are closed, the handler hands every further event back to
 * its parent. createRawValidator builds a validator from a grammar that is decoded once and kept
 * in a static field shared by all instances.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.language.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ItemTypeImpl implements com.pelvefen.tMaestro.SCOCreator.tool.language.ItemType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Both fields stay null until a setter runs or the unmarshaller stores text for the matching
     * element.
     */
    protected String _Value;
    protected String _Label;
    public final static Class version = (com.pelvefen.tMaestro.SCOCreator.tool.language.impl.JAXBVersion.class);
    /**
     * Shared by all instances; filled by the first createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.pelvefen.tMaestro.SCOCreator.tool.language.ItemType.class);
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    /**
     * The returned handler writes straight into this instance, since its owner() is the enclosing
     * object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ItemTypeImpl.Unmarshaller(context);
    }

    /**
     * Label is written before value; the Unmarshaller accepts the value element only after the
     * label element has closed, so the two must stay in this order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while printing the text goes to Util.handlePrintConversionException with
            // this object as its source.
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "value");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Emits nothing; all output of this type comes from serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        ;
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        ;
    }

    public Class getPrimaryInterface() {
        return (com.pelvefen.tMaestro.SCOCreator.tool.language.ItemType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Decodes the grammar only on the first call; later calls wrap the cached grammar in a new
        // REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // States: 0-2 read <label>, 3-5 read <value>, 6 finished (hand back to parent).
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Overrides the state set by the base constructor, for example 3 to begin directly at the
         * value element.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public Object owner() {
            return ItemTypeImpl.this;
        }

        /**
         * Trace for label Hi then value x: entering label moves 0 to 1, its text moves to 2 and
         * stores Hi, leaving label moves to 3, entering value moves to 4, its text moves to 5 and
         * stores x, leaving value moves to 6.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (this.state) {
                case  0 :
                    if (("label" == ___local)&&("" == ___uri)) {
                        // Attributes pushed here are popped when the same element closes (state 2
                        // for label, 5 for value), keeping the context's attribute stack balanced.
                        context.pushAttributes(__atts, true);
                        this.state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("value" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        this.state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    // In state 6 this item is complete, so the element belongs to the parent and
                    // is handed back to it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Any other element, or label or value arriving in the wrong state, goes to the base
            // handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  2 :
                    if (("label" == ___local)&&("" == ___uri)) {
                        // Matches the push made on entering label.
                        context.popAttributes();
                        this.state = 3;
                        return ;
                    }
                    break;
                case  5 :
                    if (("value" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        this.state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  6 :
                    // Attributes reach the parent only in state 6; in every other state the base
                    // handler receives them.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // In states 0, 2, 3 and 5 no case matches, so the text is neither stored nor
                // passed on.
                switch (this.state) {
                    case  1 :
                        // The state advances before the text is stored, so a second text event
                        // inside the same element arrives in state 2 and is not stored.
                        this.state = 2;
                        // eatText2 fills _Label and eatText1 fills _Value.
                        eatText2(value);
                        return ;
                    case  4 :
                        this.state = 5;
                        eatText1(value);
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while storing text are routed to handleUnexpectedTextException
                // together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // A plain String assignment needs no conversion; anything thrown is passed to
                // handleParseConversionException.
                ItemTypeImpl.this._Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                ItemTypeImpl.this._Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
