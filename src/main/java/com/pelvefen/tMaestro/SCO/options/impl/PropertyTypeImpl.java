/*
 * Holds one property record (name, value, type, propertyClass and a list of param children) and
 * converts it between XML and Java objects; each param is a nested ParamTypeImpl with paramName,
 * paramClass and a text value. Reading runs through the inner Unmarshaller classes. These are
 * state machines that get enter, leave and text events from an UnmarshallingContext, write
 * straight into the enclosing object's fields and spawn a child handler for each param element.
 * Writing is split into serializeURIs, serializeAttributes and serializeBody on an XMLSerializer,
 * and serializeBody drives those same three steps on each param child in that order.
 * createRawValidator builds a validator from a schema grammar that is deserialized once per class
 * and cached in a static field.
 */
package com.pelvefen.tMaestro.SCO.options.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCO.options.PropertyType;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.Util;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCO.options.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Propiedad (PropertyType).
 */
public class PropertyTypeImpl implements PropertyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    /**
     * Nombre de la propiedad. Corresponde al elemento name.
     */
    protected String _Name;

    /**
     * Valor de la propiedad. Corresponde al elemento value.
     */
    protected String _Value;

    /**
     * Lista de parámetros de la propiedad. Corresponde a los elementos param.
     */
    protected ListImpl _Param;

    /**
     * Tipo de la propiedad. Corresponde al atributo type.
     */
    protected String _Type;

    /**
     * Clase de la propiedad. Corresponde al atributo propertyClass.
     */
    protected String _PropertyClass;
    public final static Class version = (com.pelvefen.tMaestro.SCO.options.impl.JAXBVersion.class);
    /**
     * Grammar shared by every instance of this class; it stays null until the first
     * createRawValidator call fills it, and later calls reuse it.
     */
    private static Grammar schemaFragment;

    /**
     * Static twin of getPrimaryInterface: both give PropertyType.class, the interface this
     * implementation stands behind.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (PropertyType.class);
    }

    /**
     * Obtiene el tipo de la propiedad. Corresponde al atributo type.
     */
    public String getType() {
        return _Type;
    }

    /**
     * Define el tipo de la propiedad. Corresponde al atributo type.
     */
    public void setType(String value) {
        _Type = value;
    }

    /**
     * Obtiene el valor de la propiedad. Corresponde al elemento value.
     */
    public String getValue() {
        return _Value;
    }

    /**
     * Define el valor de la propiedad. Corresponde al elemento value.
     */
    public void setValue(String value) {
        _Value = value;
    }

    /**
     * Obtiene la clase de la propiedad. Corresponde al atributo propertyClass.
     */
    public String getPropertyClass() {
        return _PropertyClass;
    }

    /**
     * Define la clase de la propiedad. Corresponde al atributo propertyClass.
     */
    public void setPropertyClass(String value) {
        _PropertyClass = value;
    }

    /**
     * Creates the backing list on first use, so _Param may be null until a getter or the
     * unmarshaller touches it. The serialize methods read _Param directly, treat null as size 0
     * and never create the list.
     */
    protected ListImpl _getParam() {
        if (_Param == null) {
            _Param = new ListImpl(new ArrayList());
        }
        return _Param;
    }

    /**
     * Returns the field's own ListImpl, not a copy, so items a caller adds or removes are exactly
     * what serializeBody writes. Each item must be a JAXBObject, or the casts in serializeBody
     * throw ClassCastException.
     */
    public List getParam() {
        return this._getParam();
    }

    /**
     * Obtiene el nombre de la propiedad. Corresponde al elemento name.
     */
    public String getName() {
        return _Name;
    }

    /**
     * Define el nombre de la propiedad. Corresponde al elemento name.
     */
    public void setName(String value) {
        _Name = value;
    }

    /**
     * Each call gives a fresh handler starting at state 0 and bound to this instance. Because it
     * is an inner class, it writes parsed values into this object's fields rather than building a
     * new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PropertyTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        // idx walks the param list, and len1 is taken once here, so the loop below assumes the
        // list does not change size while writing.
        int idx = 0;
        int len1 = (_Param == null) ? 0 : _Param.size();
        // The name element is written unconditionally and before any value or param, which matches
        // the reading order: the Unmarshaller in state 6 accepts only name.
        context.startElement("", "name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // Failures from text are caught and passed to Util.handlePrintConversionException with
            // this object, so the name element is still closed by endElement afterwards unless
            // that call throws.
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // value and param are alternatives. value is written only when _Value is set and the list
        // is null or empty; the params are written only when _Value is null and there is at least
        // one. Example: _Value "x" with 2 params matches neither branch, so only name is output,
        // and the same holds for _Value null with no params.
        if ((_Value != null)&&((_Param == null) ? 0 : _Param.size()) == 0) {
            context.startElement("", "value");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        } else if ((_Value == null)&&((_Param == null) ? 0 : _Param.size()) >= 1) {
            while (idx!= len1) {
                context.startElement("", "param");
                // Each param is written as start tag, namespace declarations from childAsURIs,
                // attributes from childAsAttributes, then body from childAsBody. The copies idx_6
                // and idx_7 let the first two calls read the current item without advancing idx.
                int idx_6 = idx;
                context.childAsURIs(((JAXBObject) _Param.get(idx_6++)), "Param");
                context.endNamespaceDecls();
                int idx_7 = idx;
                context.childAsAttributes(((JAXBObject) _Param.get(idx_7++)), "Param");
                context.endAttributes();
                // Only this post-increment advances idx. With 2 params the loop runs for idx 0 and
                // 1 and stops when idx equals len1.
                context.childAsBody(((JAXBObject) _Param.get(idx++)), "Param");
                context.endElement();
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        // Writes only propertyClass and type onto this element, each skipped when null; param
        // children put their own attributes inside their param elements from serializeBody.
        int idx = 0;
        int len0 = (_Param == null) ? 0 : _Param.size();
        if (_PropertyClass!= null) {
            context.startAttribute("", "propertyClass");
            try {
                context.text(_PropertyClass, "PropertyClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Type!= null) {
            context.startAttribute("", "type");
            try {
                context.text(_Type, "Type");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Both branches here only move idx up to len0 and make no calls on context, so the list
        // contents never add attributes to this element.
        if ((_Value != null)&&((_Param == null) ? 0 : _Param.size()) == 0) {
        } else if ((_Value == null) && ((_Param == null) ? 0 : _Param.size()) >= 1) {
            while (idx != len0) {
                idx += 1;
            }
        }
    }

    /**
     * Declares no namespaces for this element: as in serializeAttributes, the branches only count
     * idx up to len0 without calling context.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int idx = 0;

        int len0 = (_Param == null) ? 0 : _Param.size();
        if ((_Value != null)&&((_Param == null) ? 0 : _Param.size()) == 0) {
        } else if ((_Value == null) && ((_Param == null) ? 0 : _Param.size()) >= 1) {
            while (idx != len0) {
                idx += 1;
            }
        }
    }

    public Class getPrimaryInterface() {
        return (PropertyType.class);
    }

    /**
     * Builds a validator over this type's grammar. The grammar is deserialized on the first call
     * and cached in schemaFragment; each call still returns a new REDocumentDeclaration wrapping
     * that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (PropertyTypeImpl.schemaFragment == null) {
            PropertyTypeImpl.schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(PropertyTypeImpl.schemaFragment);
    }

    /**
     * Parámetro de una propiedad (ParamType).
     */
    public static class ParamTypeImpl implements PropertyType.ParamType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Valor del parámetro. Corresponde al contenido de texto del elemento.
         */
        protected String _Value;

        /**
         * Clase del parámetro. Corresponde al atributo paramClass.
         */
        protected String _ParamClass;

        /**
         * Nombre del parámetro. Corresponde al atributo paramName.
         */
        protected String _ParamName;
        public final static Class version = (com.pelvefen.tMaestro.SCO.options.impl.JAXBVersion.class);
        /**
         * Cached grammar for param validation, kept apart from the outer class's schemaFragment
         * and filled by the first createRawValidator call on a ParamTypeImpl.
         */
        private static Grammar schemaFragment;

        /**
         * Static twin of getPrimaryInterface: both give PropertyType.ParamType.class.
         */
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (PropertyType.ParamType.class);
        }

        /**
         * Obtiene el valor del parámetro. Corresponde al contenido de texto del elemento.
         */
        public String getValue() {
            return _Value;
        }

        /**
         * Define el valor del parámetro. Corresponde al contenido de texto del elemento.
         */
        public void setValue(String value) {
            _Value = value;
        }

        public String getParamClass() {
            return _ParamClass;
        }

        public void setParamClass(String value) {
            _ParamClass = value;
        }

        public String getParamName() {
            return _ParamName;
        }

        public void setParamName(String value) {
            _ParamName = value;
        }

        /**
         * Returns a new handler starting at state 0 that fills this ParamTypeImpl.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PropertyTypeImpl.ParamTypeImpl.Unmarshaller(context);
        }

        /**
         * A param has no child elements: its body is only the text of _Value, with failures routed
         * through Util.handlePrintConversionException.
         */
        public void serializeBody(XMLSerializer context)
                throws SAXException {
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * paramClass is written before paramName, each only when non-null; the Unmarshaller also
         * looks for them in this order.
         */
        public void serializeAttributes(XMLSerializer context)
                throws SAXException {
            if (_ParamClass!= null) {
                context.startAttribute("", "paramClass");
                try {
                    context.text(_ParamClass, "ParamClass");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (_ParamName!= null) {
                context.startAttribute("", "paramName");
                try {
                    context.text(_ParamName, "ParamName");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Writes nothing, since a param carries no namespace declarations of its own.
         */
        public void serializeURIs(XMLSerializer context)
                throws SAXException {
        }

        public Class getPrimaryInterface() {
            return (PropertyType.ParamType.class);
        }

        /**
         * Same lazy grammar caching as the outer createRawValidator, but on this class's own
         * schemaFragment field.
         */
        public DocumentDeclaration createRawValidator() {
            if (PropertyTypeImpl.ParamTypeImpl.schemaFragment == null) {
                PropertyTypeImpl.ParamTypeImpl.schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(PropertyTypeImpl.ParamTypeImpl.schemaFragment);
        }

        /**
         * Reads one param element. State 0 checks for paramClass, 3 for paramName, 6 waits for the
         * text value, and 7 means done, so the next event goes back to the parent. When an
         * attribute arrives as its own events, the path is 0 to 1 on entry, 1 to 2 on its text and
         * 2 to 3 on leaving; paramName follows 3 to 4 to 5 to 6 the same way.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--------");
            }

            /**
             * Starts the handler at a given state instead of 0: it first runs the public
             * constructor, then overwrites state.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The object this handler fills, the enclosing ParamTypeImpl.
             */
            public Object owner() {
                return (PropertyTypeImpl.ParamTypeImpl.this);
            }

            /**
             * A param has no child elements, so an element start only runs the attribute states
             * forward. Example: with paramName present and paramClass absent, state 0 moves to 3,
             * state 3 eats paramName and moves to 6, and 6 falls to the default, which hands the
             * event to the base class.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException {
                int ___attIdx;
                while (true) {
                    switch (state) {
                        case  0:
                            // Attributes already collected in the context are looked up by name.
                            // eatAttribute returns the value, and state moves to 3 before the
                            // value is stored.
                            ___attIdx = context.getAttribute("", "paramClass");
                            if (___attIdx >= 0) {
                                String v = context.eatAttribute(___attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3:
                            ___attIdx = context.getAttribute("", "paramName");
                            if (___attIdx >= 0) {
                                String v = context.eatAttribute(___attIdx);
                                state = 6;
                                eatText2(v);
                                continue;
                            }
                            state = 6;
                            continue;
                        // In state 7 the param is complete, so the loop breaks and the element
                        // start is handed to revertToParentFromEnterElement.
                        case  7:
                            break;
                        default:
                            {
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                    }
                    break;
                }
                // Reached only from state 7, because every other case continues or returns.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }

            /**
             * Stores the attribute text unchanged in _ParamClass, with no parsing; any exception
             * goes to handleParseConversionException.
             */
            private void eatText1(String value) throws SAXException {
                try {
                    _ParamClass = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the attribute text unchanged in _ParamName, with exceptions routed the same
             * way as eatText1.
             */
            private void eatText2(String value) throws SAXException {
                try {
                    _ParamName = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Runs the same attribute pass as enterElement. For a param with no text, the end tag
             * reaches state 6, which is not listed and goes to the base class, so _Value stays
             * null.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException {
                int ___attIdx;
                while (true) {
                    switch (state) {
                        case  0:
                            ___attIdx = context.getAttribute("", "paramClass");
                            if (___attIdx >= 0) {
                                String v = context.eatAttribute(___attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3:
                            ___attIdx = context.getAttribute("", "paramName");
                            if (___attIdx >= 0) {
                                String v = context.eatAttribute(___attIdx);
                                state = 6;
                                eatText2(v);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  7:
                            break;
                        default:
                            {
                                super.leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }

            /**
             * Handles attributes delivered one at a time. State 0 matches paramClass and waits in
             * 1 for its text, otherwise it skips to 3. State 3 matches paramName and waits in 4,
             * otherwise it skips to 6, from where the event reaches the default and the base
             * class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException {
                while (true) {
                    switch (state) {
                        case  7:
                            break;
                        case  0:
                            // Names are compared with ==, so the caller must pass the same String
                            // instances as these literals. An equal but distinct String falls
                            // through to the skip branch.
                            if (("paramClass" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  3:
                            if (("paramName" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue;
                        default:
                            {
                                super.enterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                    }
                    break;
                }
                // Reached only from state 7, when the param is already complete.
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }

            /**
             * Closes an attribute opened in enterAttribute: 2 becomes 3 after paramClass, and 5
             * becomes 6 after paramName. States 0 and 3 first consume any pending attributes,
             * state 7 returns the event to the parent, and every unmatched case ends in the base
             * class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException {
                int ___attIdx;
                while (true) {
                    switch (state) {
                        case  2:
                            if (("paramClass" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  0:
                            ___attIdx = context.getAttribute("", "paramClass");
                            if (___attIdx >= 0) {
                                String v = context.eatAttribute(___attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3:
                            ___attIdx = context.getAttribute("", "paramName");
                            if (___attIdx >= 0) {
                                String v = context.eatAttribute(___attIdx);
                                state = 6;
                                eatText2(v);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  5:
                            if (("paramName" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  7:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            {
                            }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }

            /**
             * Routes text by state. States 1 and 4 take attribute text, 6 takes the element's own
             * text as _Value, 0 and 3 first drain pending attributes, 7 hands the text to the
             * parent, and any other state, such as 2 or 5, drops it. Example: for <param
             * paramClass="A">v</param> with the attribute pre-collected, 0 eats A and goes to 3, 3
             * finds no paramName and goes to 6, and 6 stores v and goes to 7.
             */
            public void handleText(String value)
                    throws SAXException {
                try {
                    int ___attIdx;
                    while (true) {
                        switch (state) {
                            case  1:
                                state = 2;
                                eatText1(value);
                                return ;
                            case  0:
                                ___attIdx = context.getAttribute("", "paramClass");
                                if (___attIdx >= 0) {
                                    String v = context.eatAttribute(___attIdx);
                                    state = 3;
                                    eatText1(v);
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  4:
                                state = 5;
                                eatText2(value);
                                return ;
                            case  3:
                                ___attIdx = context.getAttribute("", "paramName");
                                if (___attIdx >= 0) {
                                    String v = context.eatAttribute(___attIdx);
                                    state = 6;
                                    eatText2(v);
                                    continue;
                                }
                                state = 6;
                                continue;
                            case  6:
                                state = 7;
                                eatText3(value);
                                return ;
                            case  7:
                                break;
                            default:
                                return ;
                        }
                        break;
                    }
                    // Reached only from state 7.
                    revertToParentFromText(value);
                    return ;
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Sets the param's text value and is reached only from state 6.
             */
            private void eatText3(String value) throws SAXException {
                try {
                    _Value = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * Reads one property element. State 0 looks for propertyClass and 3 for type. State 6 expects
     * the name element, 7 takes its text and 8 closes it. State 9 chooses value (10, 11) or param
     * (13, 14), and 12 either starts another param or hands the next event to the parent.
     * Attribute events use 0 to 1 to 2 to 3 for propertyClass and 3 to 4 to 5 to 6 for type. Each
     * param is parsed by a spawned ParamTypeImpl handler that resumes this one in state 14.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Overwrites the start state set by the public constructor.
            state = startState;
        }

        public Object owner() {
            // The object being filled, the enclosing PropertyTypeImpl.
            return (PropertyTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int ___attIdx;
            while (true) {
                switch (state) {
                    // After name, a value element leads to 10 and a param to 13. pushAttributes
                    // stores that element's attributes so the state 13 code can look up paramClass
                    // or paramName. Any other element moves to 12 and is tested again there.
                    case  9:
                        if (("value" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 12;
                        continue;
                    // Pending attributes of the property element are consumed first: propertyClass
                    // here, then type in state 3, before the element itself is matched in state 6.
                    case  0:
                        ___attIdx = context.getAttribute("", "propertyClass");
                        if (___attIdx >= 0) {
                            String v = context.eatAttribute(___attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        ___attIdx = context.getAttribute("", "type");
                        if (___attIdx >= 0) {
                            String v = context.eatAttribute(___attIdx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    // name is the first child and is required: any other element in state 6 breaks
                    // out to the base class.
                    case  6:
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // State 12 is reached after value, after a param, or when 9 saw neither.
                    // Another param restarts at 13, and any other element is handed to the parent,
                    // so params are still accepted after a value when reading.
                    case  12:
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7:
                        break;
                    // Inside a param start tag with paramClass or paramName still pending,
                    // consumeAttribute takes the attribute. The same event is then re-sent to
                    // context.getCurrentHandler() rather than handled here. If neither attribute
                    // is present, the break sends the event to the base class.
                    case  13:
                        ___attIdx = context.getAttribute("", "paramClass");
                        if (___attIdx >= 0) {
                            context.consumeAttribute(___attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        ___attIdx = context.getAttribute("", "paramName");
                        if (___attIdx >= 0) {
                            context.consumeAttribute(___attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    default:
                        {
                        }
                }
                break;
            }
            // Every case that breaks out of the loop ends here, giving the event to the base
            // class.
            super.enterElement(___uri, ___local, ___qname, __atts);
            return ;
        }

        /**
         * Stores the propertyClass text unchanged in _PropertyClass, with exceptions routed to
         * handleParseConversionException.
         */
        private void eatText1(String value) throws SAXException {
            try {
                _PropertyClass = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the type text unchanged in _Type, with exceptions routed to
         * handleParseConversionException.
         */
        private void eatText2(String value) throws SAXException {
            try {
                _Type = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int ___attIdx;
            while (true) {
                switch (state) {
                    // Same forwarding as enterElement in state 13: a pending param attribute is
                    // consumed and the end tag is re-sent to the current handler.
                    case  13:
                        ___attIdx = context.getAttribute("", "paramClass");
                        if (___attIdx >= 0) {
                            context.consumeAttribute(___attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        ___attIdx = context.getAttribute("", "paramName");
                        if (___attIdx >= 0) {
                            context.consumeAttribute(___attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // At the end of name, pops the attributes pushed in state 6 and moves to 9 to
                    // choose value or param.
                    case  8:
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  0:
                        ___attIdx = context.getAttribute("", "propertyClass");
                        if (___attIdx >= 0) {
                            String v = context.eatAttribute(___attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        ___attIdx = context.getAttribute("", "type");
                        if (___attIdx >= 0) {
                            String v = context.eatAttribute(___attIdx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    // At the end of value, pops its attributes and moves to 12, where only a param
                    // or the parent's events may follow.
                    case  11:
                        if (("value" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // A spawned param handler resumes this one in state 14. The param end tag pops
                    // its attributes and moves to 12 for a possible next param.
                    case  14:
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // A property whose name is followed by neither value nor param ends here: 9
                    // moves to 12, and 12 returns the end tag to the parent.
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        {
                        }
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
            return ;
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    // An attribute event after name moves 9 to 12 and is then handed to the
                    // parent.
                    case  9:
                        state = 12;
                        continue;
                    // A paramClass or paramName attribute inside a param start tag creates a
                    // ParamTypeImpl through spawnChildFromEnterAttribute, with 14 as the state to
                    // resume in, and adds it to the list. Either attribute triggers the same
                    // spawn, and _getParam creates the list on first add.
                    case  13:
                        if (("paramClass" == ___local)&&("" == ___uri)) {
                            _getParam().add(((PropertyTypeImpl.ParamTypeImpl) spawnChildFromEnterAttribute((PropertyTypeImpl.ParamTypeImpl.class),14,___uri,___local,___qname)));
                            return ;
                        }
                        if (("paramName" == ___local)&&("" == ___uri)) {
                            _getParam().add(((PropertyTypeImpl.ParamTypeImpl) spawnChildFromEnterAttribute((PropertyTypeImpl.ParamTypeImpl.class),14,___uri,___local,___qname)));
                            return ;
                        }
                        break;
                    case  12:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // propertyClass moves to state 1 to wait for its text; any other name skips to
                    // 3 and is tested as type.
                    case  0:
                        if (("propertyClass" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  7:
                        break;
                    default:
                        {
                        }
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            return ;
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int ___attIdx;
            while (true) {
                switch (state) {
                    // Same forwarding as the other state 13 branches: a pending param attribute is
                    // consumed and the event is re-sent to the current handler.
                    case  13:
                        ___attIdx = context.getAttribute("", "paramClass");
                        if (___attIdx >= 0) {
                            context.consumeAttribute(___attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        ___attIdx = context.getAttribute("", "paramName");
                        if (___attIdx >= 0) {
                            context.consumeAttribute(___attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // Closing propertyClass moves 2 to 3, and closing type moves 5 to 6, where
                    // name is expected next.
                    case  2:
                        if (("propertyClass" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0:
                        ___attIdx = context.getAttribute("", "propertyClass");
                        if (___attIdx >= 0) {
                            String v = context.eatAttribute(___attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        ___attIdx = context.getAttribute("", "type");
                        if (___attIdx >= 0) {
                            String v = context.eatAttribute(___attIdx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5:
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        {
                        }
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
            return ;
        }

        public void handleText(String value)
                throws SAXException {
            try {
                int ___attIdx;
                while (true) {
                    switch (state) {
                        // Text after all children is handed to the parent.
                        case  12:
                            break;
                        case  9:
                            state = 12;
                            continue;
                        // Text for an attribute opened in enterAttribute: state 1 fills
                        // propertyClass and state 4 fills type.
                        case  1:
                            state = 2;
                            eatText1(value);
                            return ;
                        case  0:
                            ___attIdx = context.getAttribute("", "propertyClass");
                            if (___attIdx >= 0) {
                                String v = context.eatAttribute(___attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3:
                            ___attIdx = context.getAttribute("", "type");
                            if (___attIdx >= 0) {
                                String v = context.eatAttribute(___attIdx);
                                state = 6;
                                eatText2(v);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4:
                            state = 5;
                            eatText2(value);
                            return ;
                        // Text of the name element sets _Name and moves to 8 to wait for its end
                        // tag.
                        case  7:
                            state = 8;
                            eatText3(value);
                            return ;
                        // Inside a param, a pending paramClass or paramName is consumed and the
                        // text re-sent to the current handler. Otherwise a param without those
                        // attributes is spawned from the text itself, resuming here in 14, and
                        // added to the list.
                        case  13:
                            ___attIdx = context.getAttribute("", "paramClass");
                            if (___attIdx >= 0) {
                                context.consumeAttribute(___attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            ___attIdx = context.getAttribute("", "paramName");
                            if (___attIdx >= 0) {
                                context.consumeAttribute(___attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getParam().add(((PropertyTypeImpl.ParamTypeImpl) spawnChildFromText((PropertyTypeImpl.ParamTypeImpl.class), 14, value)));
                            return ;
                        // Text of the value element sets _Value and moves to 11 to wait for its
                        // end tag.
                        case  10:
                            state = 11;
                            eatText4(value);
                            return ;
                        // Text in any other state is dropped, for example in 2, 5, 6, 8, 11 or 14.
                        default:
                            return ;
                    }
                    break;
                }
                revertToParentFromText(value);
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the name element's text unchanged in _Name, reached only from state 7.
         */
        private void eatText3(String value) throws SAXException {
            try {
                _Name = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the value element's text unchanged in _Value, reached only from state 10.
         */
        private void eatText4(String value) throws SAXException {
            try {
                _Value = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
