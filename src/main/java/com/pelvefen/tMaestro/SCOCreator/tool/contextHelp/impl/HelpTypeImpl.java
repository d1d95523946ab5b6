/*
 * Holds a help entry's language attribute and a list of child element objects, and maps both to
 * and from XML. Serialization writes the language as an attribute and each list item as an
 * unqualified "element" tag, handing the URIs, attributes and body of that tag to the item itself.
 * The inner Unmarshaller is a state machine driven by SAX-style events. It reads the optional
 * language attribute first. Then, for each "element" tag whose content starts with "name", it
 * hands parsing to an ElementTypeImpl handler and appends the result to the list. The list is
 * created lazily and is the same object that getElement, serialization and unmarshalling all use.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingContext;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.Util;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.ValidatableObject;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializable;
import com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.XMLSerializer;

/** 
 * Tipo Java para element complex HelpType.
 *
 */
public class HelpTypeImpl implements com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.HelpType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list of child objects. It stays null until _getElement creates it, and the serialize
     * methods treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Element;
    /**
     * Value of the language attribute. When it is null, serializeAttributes leaves the attribute
     * out.
     */
    protected java.lang.String _Language;
    public final static java.lang.Class version=com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.JAXBVersion.class;
    
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return (com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.HelpType.class);
    }
    
    public java.util.List getElement()
    {
        return (_getElement());
    }
    
    /**
     * Wraps a new ArrayList in a ListImpl on the first call, so getElement never returns null and
     * whatever callers add lands in the list that serializeBody reads.
     */
    protected com.sun.xml.bind.util.ListImpl _getElement()
    {
        if (_Element == null)
        {
            _Element = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Element;
    }
    
    /**
     * OBTIENE EL VALOR ASOCIADO A LA PROPIEDAD LANGUAGE.
     * 
     * @return El valor de la propiedad Language.
     */
    public java.lang.String getLanguage()
    {
        return _Language;
    }
    
    /**
     * MODIFICA EL VALOR ASOCIADO A LA PROPIEDAD LANGUAGE.
     * 
     * @param value El valor que quiere asignar a esta propiedad.
     */
    public void setLanguage(java.lang.String value)
    {
        _Language = value;
    }
    
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new HelpTypeImpl.Unmarshaller(context);
    }
    
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each item is written in the order the serializer expects: namespace URIs, then
        // attributes, then body. The index advances only on the third get, so all three calls see
        // the same item. With two items, two element tags are written.
        final int contentLength5 = ((_Element == null)? 0 :_Element.size());
        int i9 = 0;
        while (i9!= contentLength5) {
            context.startElement("", "element");
            context.childAsURIs((com.sun.xml.bind.JAXBObject) _Element.get(i9), "Element");
            context.endNamespaceDecls();
            context.childAsAttributes((com.sun.xml.bind.JAXBObject) _Element.get(i9), "Element");
            context.endAttributes();
            context.childAsBody((com.sun.xml.bind.JAXBObject) _Element.get(i9++), "Element");
            context.endElement();
        }
    }
    
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        final int contentLength3 = ((_Element == null)? 0 :_Element.size());
        // The attribute is written only when a language is set. Conversion exceptions from text
        // are reported through Util instead of being thrown.
        if (_Language!= null) {
            context.startAttribute("", "language");
            try {
                context.text(_Language, "Language");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        int i7 = 0;
        while (i7!= contentLength3) {
            i7 += 1;
        }
    }
    
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        final int contentLength2 = ((_Element == null)? 0 :_Element.size());
        int i4 = 0;
        while (i4!= contentLength2) {
            i4 += 1;
        }
    }
    
    public java.lang.Class getPrimaryInterface()
    {
        return (com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.HelpType.class);
    }
    
    public DocumentDeclaration createRawValidator()
    {
        // The grammar is parsed once and kept in a static field shared by every instance. Each
        // call still returns a new REDocumentDeclaration over that grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    
    private static Grammar schemaFragment;
    
    /** 
     * Clase de manipulación para el evento de análisis del tipo.
     */
    public class Unmarshaller extends com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------");
        }
        
        /**
         * Lets parsing resume at a given state instead of 0. It runs the public constructor first,
         * so the superclass is set up before state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }
        
        /**
         * Returns the enclosing HelpTypeImpl, so parsed values are stored in that instance.
         */
        public Object owner()
        {
            return (HelpTypeImpl.this);
        }
        
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // States: 0 means the language attribute has not been checked yet. 1 and 2 mean inside
            // the language attribute, before and after its text. 3 waits for "element", 4 waits
            // for its "name" content, 5 waits for the closing "element" tag, and 6 follows a
            // closed element.
            switch (state) {
                // The language attribute is looked up in the current attribute set and consumed if
                // present. Either way the state becomes 3, and control falls into case 3, so the
                // same start tag is then tested as an "element".
                case  0:
                    attIdx = context.getAttribute("", "language");
                    if (attIdx >= 0) {
                        final java.lang.String value = context.eatAttribute(attIdx);
                        state = 3;
                        eatText1(value);
                    } else {
                        state = 3;
                    }
                    // fall through
                case  3:
                    if (("element"== ___local)&&(""== ___uri)) {
                        // Saves this tag's attributes on the context, and popAttributes in
                        // leaveElement later undoes this. State 4 then waits for the "name" child.
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return ;
                    }
                    break;
                case  4:
                    if (("name"== ___local)&&(""== ___uri)) {
                        // A "name" start tag begins the child's content. An ElementTypeImpl
                        // handler takes over, with 5 passed as the state to resume in, and the
                        // object it yields is appended to the list.
                        _getElement().add(((com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.ElementTypeImpl) spawnChildFromEnterElement((com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.ElementTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    break;
                // After a closed element, another "element" tag restarts the cycle. Any other
                // start tag ends this type's content and is given back to the parent handler.
                case  6:
                    if (("element"== ___local)&&(""== ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Start tags that no state accepts go to the superclass.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        
        /**
         * Stores the attribute text as the language. Any exception goes to
         * handleParseConversionException.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Language = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                // An end tag in state 0 still consumes a language attribute first. Unlike
                // enterElement, it then passes the event to the superclass with the state set to
                // 3.
                case  0:
                    attIdx = context.getAttribute("", "language");
                    if (attIdx >= 0) {
                        final java.lang.String value = context.eatAttribute(attIdx);
                        state = 3;
                        eatText1(value);
                        break ;
                    } else {
                        state = 3;
                        break ;
                    }
                // The closing "element" tag pops the attributes saved in enterElement and moves to
                // state 6, where another element may follow.
                case  5:
                    if (("element"== ___local)&&(""== ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  6:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                // A "language" attribute moves to state 1 to wait for its text. Any other
                // attribute sets state 3 and re-dispatches the event once through this method.
                // Case 3 is not handled here, so it reaches the superclass.
                case  0:
                    if (("language"== ___local)&&(""== ___uri)) {
                        state = 1;
                        return ;
                    } else {
                        state = 3;
                        enterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                case  6:
                    // Once an element has closed, attribute events belong to the parent handler.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }
        
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  0:
                    attIdx = context.getAttribute("", "language");
                    if (attIdx >= 0) {
                        final java.lang.String value = context.eatAttribute(attIdx);
                        state = 3;
                        eatText1(value);
                        break ;
                    } else {
                        state = 3;
                        break ;
                    }
                case  2:
                    // The end of the language attribute, after its text, moves to state 3, where
                    // element content is expected.
                    if (("language"== ___local)&&(""== ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                case  6:
                    // In state 6 the end of an attribute is returned to the parent, as the other
                    // events are.
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }
        
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "language");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            break ;
                        } else {
                            state = 3;
                            break ;
                        }
                    // Text in state 1 is the language value. State 2 then waits for the end of the
                    // attribute.
                    case  1:
                        state = 2;
                        eatText1(value);
                        return ;
                    case  6:
                        // Text after a closed element is handed back to the parent handler.
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions raised while handling text go to
                // handleUnexpectedTextException, together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }
        
    }
    
}
