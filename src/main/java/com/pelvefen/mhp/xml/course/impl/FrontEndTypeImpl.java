/*
 * Converts between Java objects and an XML element that holds one className text element followed
 * by zero or more parameters elements. serializeBody writes className first, then one parameters
 * element per list entry, and lets each entry write its own namespace declarations, attributes and
 * body. The inner Unmarshaller is a state machine driven by SAX-style events. It stores the
 * className text, and for each parameters element it creates a ParameterTypeImpl child and appends
 * it to the same list that getParameters returns. createRawValidator builds a validator from a
 * schema grammar held in a static field.
 */
package com.pelvefen.mhp.xml.course.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.course.FrontEndType;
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

public class FrontEndTypeImpl implements FrontEndType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * getParameters returns this same live list, and the unmarshaller also adds to it, so
     * serializeBody writes whatever has been appended by either path.
     */
    protected ListImpl _Parameters = new ListImpl(new ArrayList());
    /**
     * Stays null until setClassName is called or the unmarshaller reads the className text;
     * serializeBody passes it to context.text unchanged.
     */
    protected String _ClassName;

    public List getParameters()
    {
        return _Parameters;
    }

    public String getClassName()
    {
        return _ClassName;
    }

    public void setClassName(String value)
    {
        _ClassName = value;
    }

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return com.pelvefen.mhp.xml.course.FrontEndType.class;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // idx moves forward only at the childAsBody call. The idx_0 and idx_1 copies let the URI
        // and attribute passes read the same entry without moving it. With two parameters, the
        // loop writes two parameters elements, for entry 0 and then entry 1.
        int idx = 0;
        int len = _Parameters.size();
        context.startElement("", "className");
        context.endNamespaceDecls();
        context.endAttributes();
        // If printing the class name fails, Util.handlePrintConversionException handles the
        // exception instead of letting it propagate from here.
        try
        {
            context.text(_ClassName, "ClassName");
        }
        catch(Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        while(idx != len) 
        {
            context.startElement("", "parameters");
            int idx_0 = idx;
            context.childAsURIs((JAXBObject)_Parameters.get(idx_0++), "Parameters");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes((JAXBObject)_Parameters.get(idx_1++), "Parameters");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Parameters.get(idx++), "Parameters");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Parameters.size();
        while(idx != len) 
            idx++;
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _Parameters.size();
        while(idx != len) 
            idx++;
    }

    public Class getPrimaryInterface()
    {
        return com.pelvefen.mhp.xml.course.FrontEndType.class;
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is deserialized only on the first call and kept in the static field, so
        // later calls on any instance reuse it; each call still wraps it in a new
        // REDocumentDeclaration.
        if(schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 waits for the className start tag, 1 for its text, 2 for its end tag. 3 comes just
     * after className. 4 is inside parameters, waiting for componentName. 5 is reached when that
     * child has finished. 6 lies between parameters elements.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Object owner()
        {
            return FrontEndTypeImpl.this;
        }

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------");
        }

        /**
         * The state is assigned after delegating to the other constructor, so the caller's start
         * state overrides whatever that constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 0:
                    // Names are compared with ==, so a match needs the very same String instances
                    // as these literals, not just equal text.
                    if("className" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    break;

                case 4:
                    if("componentName" == ___local && "" == ___uri)
                    {
                        // The child handler reads the componentName element, and the new
                        // ParameterTypeImpl is added to _Parameters at once. When the child
                        // finishes, control comes back here in state 5.
                        _Parameters.add((ParameterTypeImpl)spawnChildFromEnterElement((com.pelvefen.mhp.xml.course.impl.ParameterTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                case 6:
                    if("parameters" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    // Any event other than another parameters start tag ends this object, so the
                    // event goes to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                case 3:
                    if("parameters" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    // When no parameters element follows className, the same event is processed
                    // again in state 6, which hands it to the parent; this is how zero parameters
                    // is accepted.
                    state = 6;
                    continue;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 5:
                    if("parameters" == ___local && "" == ___uri)
                    {
                        // Closing parameters pops the attributes pushed when it started and moves
                        // to state 6, where another parameters element may follow.
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                case 6:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                case 3:
                    // As in the enter case, state 3 is rewritten to 6 and the event is processed
                    // again there.
                    state = 6;
                    continue;

                case 2:
                    if("className" == ___local && "" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 3:
                    // An attribute event right after className also ends this object, by going
                    // through state 6.
                    state = 6;
                    continue;

                case 6:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                case 3:
                    state = 6;
                    continue;

                case 6:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                while(true)
                {
                    switch(state)
                    {
                    // Text in any state not listed here falls through to the plain return and is
                    // dropped. A RuntimeException raised inside the loop goes to
                    // handleUnexpectedTextException.
                    case 6:
                        revertToParentFromText(value);
                        return;

                    case 3:
                        state = 6;
                        continue;

                    case 1:
                        // The class name text is stored, and the handler then waits for the
                        // className end tag in state 2.
                        eatText1(value);
                        state = 2;
                        return;
                    }
                    return;
                }
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // The text is stored exactly as received, with no parsing or trimming; any
                // exception caught goes to handleParseConversionException.
                _ClassName = value;
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
            }
        }

    }


    public static final Class version = JAXBVersion.class;
    /**
     * Shared by all instances, and null until the first createRawValidator call fills it.
     */
    private static Grammar schemaFragment;

}
