/*
 * Binds an XML element holding one background image name followed by any number of active zones to
 * a Java object, in both directions. serializeBody writes the backgroundImage element and then one
 * activeZone element per list entry, delegating each zone's URIs, attributes and body to the zone
 * object itself. The inner Unmarshaller reads the same shape back from SAX events with an integer
 * state machine that fills the fields of its enclosing instance. createRawValidator supplies a
 * schema grammar that is loaded once and then shared by every instance.
 */
package com.pelvefen.mhp.xml.activeImage.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.pelvefen.mhp.xml.activeImage.ActiveImageConfigurationType;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.Util;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.activeImage.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ActiveImageConfigurationTypeImpl implements ActiveImageConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text content of the backgroundImage child; it stays null until a setter call or
     * unmarshalling stores a value.
     */
    protected String _BackgroundImage;
    /**
     * Live list of zone objects; getActiveZone hands out this same list, and serializeBody casts
     * each entry to JAXBObject.
     */
    protected ListImpl _ActiveZone = new ListImpl(new ArrayList());

    public static final Class version = JAXBVersion.class;

    /**
     * Shared by all instances and filled lazily by createRawValidator on its first call.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return ActiveImageConfigurationType.class;
    }

    public String getBackgroundImage() {
        return _BackgroundImage;
    }

    public void setBackgroundImage(String value) {
        _BackgroundImage = ((String) value);
    }

    public List getActiveZone() {
        return _ActiveZone;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActiveImageConfigurationTypeImpl.Unmarshaller(context);
    }

    /**
     * Output order follows the order the Unmarshaller expects: backgroundImage first, then the
     * zones in list order.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        // The size is read once, so the loop covers exactly the zones present when serialization
        // starts.
        int len = _ActiveZone.size();
        context.startElement("", "backgroundImage");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while printing the text is passed to Util.handlePrintConversionException
            // instead of propagating directly.
            context.text(((String) _BackgroundImage), "BackgroundImage");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        while (idx!= len) {
            context.startElement("", "activeZone");
            // idx2 and idx3 are throwaway copies, so the URI, attribute and body calls all address
            // the same zone, and only the final idx++ advances. With two zones the loop runs at
            // idx 0 and 1 and stops when idx reaches 2.
            int idx2 = idx;
            context.childAsURIs(((JAXBObject) _ActiveZone.get(idx2++)), "ActiveZone");
            context.endNamespaceDecls();
            int idx3 = idx;
            context.childAsAttributes(((JAXBObject) _ActiveZone.get(idx3++)), "ActiveZone");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ActiveZone.get(idx++)), "ActiveZone");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        int len = _ActiveZone.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int idx = 0;
        int len = _ActiveZone.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return ActiveImageConfigurationType.class;
    }

    /**
     * The grammar is deserialized on the first call only; each call still returns a new
     * REDocumentDeclaration wrapping the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States run 0 to 6: 0 waits for backgroundImage, 1 for its text, 2 for its end tag, 3 for the
     * first activeZone, 4 for a zone's first child, 5 for the activeZone end tag, and 6 for a
     * further zone or the end of this object.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * The base constructor runs first, then the starting state is overridden, so a parent can
         * resume parsing partway through.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ActiveImageConfigurationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException {
            while (true) {
                switch (state) {
                    case  0 :
                        if ((("backgroundImage" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(attrs, true);
                            this.state = 1;
                            return ;
                        }
                        break;
                    // When anything other than activeZone arrives right after the background
                    // image, the state becomes 6 and the loop retries the event there, which
                    // passes it back to the parent.
                    case  3 :
                        if ((("activeZone" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(attrs, false);
                            this.state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  4 :
                        // Either contextName or locator can open a zone's content; the zone object
                        // is created, added to the list, and receives the event, and parsing
                        // returns here in state 5 once the child is done.
                        if ((("contextName" == ___local)&&("" == ___uri))) {
                            ActiveImageConfigurationTypeImpl.this._ActiveZone.add(((ActiveZoneTypeImpl) spawnChildFromEnterElement((ActiveZoneTypeImpl.class), 5, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ((("locator" == ___local)&&("" == ___uri))) {
                            ActiveImageConfigurationTypeImpl.this._ActiveZone.add(((ActiveZoneTypeImpl) spawnChildFromEnterElement((ActiveZoneTypeImpl.class), 5, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        break;
                    // In state 6 another activeZone starts a new zone. Any other element ends this
                    // object and is handed to the parent.
                    case  6 :
                        if ((("activeZone" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(attrs, false);
                            this.state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                }
                // Events that no case accepts, including those for states 1, 2 and 5, go to the
                // base handler.
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case  2 :
                        if ((("backgroundImage" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            this.state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The activeZone end tag pops the attributes pushed when the zone opened,
                    // which keeps the context's attribute stack balanced.
                    case  5 :
                        if ((("activeZone" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            this.state = 6;
                            return ;
                        }
                        break;
                    // Ending an element while waiting for the first zone means the list is empty,
                    // so the state moves to 6 and the event is retried there.
                    case  3 :
                        state = 6;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            switch (state) {
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // Attributes seen after the background image end this object, so the state jumps
                // to 6 and the attribute is forwarded to the parent.
                case  3 :
                    state = 6;
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            switch (state) {
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  3 :
                    state = 6;
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value) throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        // Only in state 1 is text stored, as the background image value; the state
                        // then advances to 2 to wait for the closing tag.
                        case  1 :
                            eatText1(value);
                            this.state = 2;
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                    }
                    // In states other than 1, 3 and 6, text is dropped without any effect.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
                throws SAXException {
            try {
                // The raw text is stored as it arrives, with no trimming or conversion.
                ActiveImageConfigurationTypeImpl.this._BackgroundImage = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
