/*
 * Holds one context-help element (a name, a list of property objects and an optional file name),
 * writes it out as XML and reads it back from XML events. serializeBody writes a name element,
 * then one property element per list item, then a file element if one is set. The inner
 * Unmarshaller reads that same sequence as a numbered state machine. It fills the same three
 * fields and hands each property element to a PropertyTypeImpl child handler. The property list is
 * created lazily, so it stays null until something asks for it or a property is read.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ElementType;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementacion de la clase ElementTypeImpl para la definicion del JAXB que permite leer el archivo de ayuda contextual.
 */
public class ElementTypeImpl implements com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ElementType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


	private static final Class PRIMARY_INTERFACE_CLASS() {
		return ElementType.class;
	}


    /**
     * Stays null until _getProperty creates it. It holds the PropertyTypeImpl objects added while
     * unmarshalling, and serializeBody casts each item to JAXBObject.
     */
    protected ListImpl _Property;
    protected java.lang.String _Name;
    protected java.lang.String _File;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by every instance: parsed on the first createRawValidator call and reused by later
     * calls.
     */
    private static Grammar schemaFragment;

/**
 * Obtiene el valor de la property
 * @see com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ElementType#getProperty()
 */
    protected ListImpl _getProperty() {
        // Lazy creation means getProperty callers always get a list they can add to. The serialize
        // methods test the field for null instead, so writing never creates an empty list.
        if (_Property == null) {
            _Property = new ListImpl(new java.util.ArrayList());
        }
        return _Property;
    }

    /**
     * Returns the stored list itself, so items a caller adds or removes change what serializeBody
     * writes.
     */
    public java.util.List getProperty() {
        return _getProperty();
    }

/**
 * Obtiene el nombre
 * @see com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ElementType#getName()
 */
    public java.lang.String getName() {
        return _Name;
    }

/**
 * Indica el nombre
 * @see com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ElementType#setName(java.lang.String)
 */
    public void setName(java.lang.String value) {
        _Name = value;
    }

/**
 * Obtiene el nombre del archivo
 * @see com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ElementType#getFile()
 */
    public java.lang.String getFile() {
        return _File;
    }

/**
 * Indica el nombre del archivo
 * @see com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.ElementType#setFile(java.lang.String)
 */
    public void setFile(java.lang.String value) {
        _File = value;
    }

/**
 * Crea el unmarshaller para el archivo de la utilidad de ayuda
 * @param context Es el contexto del unmarshaller
 * @return Devuelve un nuevo objeto <i>Unmarshaller</i>
 */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

/**
 * Serializa el cuerpo de la clase
 * @param context Objeto de tipo XMLSerializer
 */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // The count is read once. A null list counts as zero, so no property elements are written.
        int len = (_Property == null)?0:(_Property.size());
        // The write order (name, properties, file) must match the order the Unmarshaller states
        // accept. The name element is always written, and conversion failures go to
        // Util.handlePrintConversionException instead of being thrown.
        context.startElement("", "name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // With two properties the loop runs for idx 0 and 1 and writes two property elements.
        while (idx!= len) {
            context.startElement("", "property");
            // Each child is visited three times in the serializer's required order: namespace
            // URIs, then attributes, then body. The copies idx_0 and idx_1 let the first two calls
            // read the same item; only the post-increment of idx in the body call moves on to the
            // next item.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Property.get(idx_0++)), "Property");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Property.get(idx_1++)), "Property");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Property.get(idx++)), "Property");
            context.endElement();
        }
        // The file element is optional and is left out completely when _File is null.
        if (_File!= null) {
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
    }

/**
 * Recorre las propiedades sin escribir atributos; este tipo no tiene atributos propios
 * @param context Es el objeto <i>XMLSerializer</i>
 */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = (_Property == null)?0:(_Property.size());
        int idx = 0;
        while (idx!= len) {
            idx++;
        }
    }

/**
 * Recorre las propiedades sin declarar URIs; este tipo no declara URIs propias
 * @param context Es el objeto <i>XMLSerializer</i>
 * @throws SAXException Dispara una excepcion si se produce un error.
 */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = (_Property == null)?0:(_Property.size());
        int idx = 0;
        while (idx!= len) {
            idx++;
        }
    }

    public Class getPrimaryInterface() {
        return (ElementType.class);
    }

/**
 * Crea el validador para el archivo de la utilidad de ayuda
 * @see com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.ValidatableObject#createRawValidator()
 * @return Devuelve un nuevo objeto <i>DocumentDeclaration</i>
 */
    public DocumentDeclaration createRawValidator() {
        // The schema is parsed once and cached in the static field. Each call still returns a new
        // REDocumentDeclaration over the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads this element's content from events. For name A, one property and file f the states go:
     * 0 to 1 on the name start tag, 1 to 2 on its text (stores A), 2 to 3 on its end tag, 3 to 4
     * on the property start tag, a child handler takes over and control comes back at 5, 5 to 6 on
     * the property end tag, 6 to 7 on the file start tag, 7 to 8 on its text (stores f), 8 to 9 on
     * its end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

/**
 * El constructor inicializa el contexto
 * @param context Es el contexto del unmarshaller
 */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * The state is set after this(context), so it overrides whatever the other constructor
         * left, and parsing resumes at startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing ElementTypeImpl instance.
         */
        public Object owner() {
            return (ElementTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop lets a state with no match for an event move on and test the same event
            // again in the next state. The == tests compare references, so they only match when
            // the caller passes the same string instances as these literals.
            do {
                switch (state) {
                case  0 :
                    if (("name" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                case  4 :
                    if (("name" == ___local)&&("" == ___uri)) {
                        // Inside a property (state 4), a name start tag creates a PropertyTypeImpl
                        // handler, which takes over events and returns control in state 5. The new
                        // object is added to the list straight away.
                        ElementTypeImpl.this._getProperty().add(((PropertyTypeImpl) spawnChildFromEnterElement((PropertyTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    break;
                case  3:
                    if (("property" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return ;
                    }
                    // Any element other than property ends the run of properties, which may be
                    // empty, and the same element is tested again in state 6.
                    state = 6;
                    continue;
                case  6:
                    if (("property" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return ;
                    }
                    if (("file" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    // Neither property nor file means this element's content is over, so state 9
                    // passes the event on.
                    state = 9;
                    continue;
                case  9:
                    // In state 9 the event belongs to the enclosing content and goes back to the
                    // parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
                // States that match nothing fall through to the base class, which deals with the
                // unexpected element.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                case  2 :
                    if (("name" == ___local)&&("" == ___uri)) {
                        // Pops the attributes pushed when the name start tag arrived; state 3 then
                        // waits for properties.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  5 :
                    // After a property ends, state 6 accepts another property or the file element.
                    if (("property" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                // An end tag in state 3 or 6 chains to 9, so the parent's end tag closes this
                // element even if no property or file appeared.
                case  3:
                    state = 6;
                    continue;
                case  6:
                    state = 9;
                    continue;
                case  8 :
                    if (("file" == ___local)&&("" == ___uri)) {
                        // The file end tag ends this element's content; anything further goes to
                        // the parent through state 9.
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  9:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                // This content has no attributes, so an attribute event in state 3 or 6 cascades
                // to 9 and goes to the parent.
                case  3:
                    state = 6;
                    continue;
                case  6:
                    state = 9;
                    continue;
                case  9:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                case  3:
                    state = 6;
                    continue;
                case  6:
                    state = 9;
                    continue;
                case  9:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                    // The state moves to 2 before the text is stored, so the following name end
                    // tag is accepted in leaveElement.
                    case  1 :
                        state = 2;
                        eatText2(value);
                        return ;
                    case  7 :
                        state = 8;
                        eatText1(value);
                        return ;
                    case  3:
                        state = 6;
                        continue;
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        revertToParentFromText(value);
                        return ;
                    }
                    // Text arriving in any state not listed leaves the loop and is ignored, with
                    // no call to the base class.
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // Runtime failures while handling text go, together with the text, to
                // handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the file element's text unchanged in _File; any conversion exception goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                ElementTypeImpl.this._File = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the name element's text unchanged in _Name, with the same exception routing as
         * eatText1.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                ElementTypeImpl.this._Name = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
