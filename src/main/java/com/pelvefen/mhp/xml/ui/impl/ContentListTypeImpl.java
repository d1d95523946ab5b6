/*
 * Maps a block of up to eight optional ContentType values, one for each combination of the normal,
 * actioned, focused and disabled states, to and from XML elements. The outer object holds the
 * values in fields. serializeBody writes each non-null field as a wrapper element in the empty
 * namespace and delegates the wrapper's contents to the child object. The inner Unmarshaller is a
 * SAX-event state machine that reads the same wrappers in a fixed order, hands each wrapper's
 * content to a spawned ContentTypeImpl and stores the result straight into the enclosing object's
 * field. createRawValidator supplies a validator built from a grammar that is cached in a static
 * field and shared by all instances.
 */
package com.pelvefen.mhp.xml.ui.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.pelvefen.mhp.xml.ui.ContentListType;
import com.pelvefen.mhp.xml.ui.ContentType;
import com.pelvefen.mhp.xml.ui.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.pelvefen.mhp.xml.ui.impl.runtime.UnmarshallableObject;
import com.pelvefen.mhp.xml.ui.impl.runtime.UnmarshallingContext;
import com.pelvefen.mhp.xml.ui.impl.runtime.UnmarshallingEventHandler;
import com.pelvefen.mhp.xml.ui.impl.runtime.ValidatableObject;
import com.pelvefen.mhp.xml.ui.impl.runtime.XMLSerializable;
import com.pelvefen.mhp.xml.ui.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the public ContentListType accessors alongside the runtime contracts for
 * unmarshalling (createUnmarshaller), writing (the serialize methods) and validation
 * (createRawValidator), so a single instance is both the data holder and the thing those processes
 * read from or write into.
 */
public class ContentListTypeImpl
    implements ContentListType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each of these eight fields holds the content for one state combination; null means the
     * element is absent, and serializeBody then writes nothing for it. The Unmarshaller assigns
     * these fields directly, so a parse overwrites whatever a setter stored earlier.
     */
    protected ContentType _NormalStateContent;
    protected ContentType _ActionedStateContent;
    protected ContentType _ActionedFocusedStateContent;
    protected ContentType _DisabledActionedStateContent;
    protected ContentType _FocusedStateContent;
    protected ContentType _DisabledStateContent;
    protected ContentType _DisabledActionedFocusedStateContent;
    protected ContentType _DisabledFocusedStateContent;
    /**
     * Exposes the JAXBVersion class as a public constant; nothing in this class reads it.
     */
    public final static java.lang.Class version = (com.pelvefen.mhp.xml.ui.impl.JAXBVersion.class);

    /**
     * Returns the same class object as getPrimaryInterface, but is private and static.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ContentListType.class;
    }

    /** 
     * Gets the value of the NormalStateContent property.
     * 
     */
    public ContentType getNormalStateContent() {
        return _NormalStateContent;
    }

    /** 
     * Sets the value of the NormalStateContent property.
     * 
     */
    public void setNormalStateContent(ContentType value) {
        // Stores the reference as given, with no copy and no check, and null clears the property.
        // serializeBody casts a non-null value to JAXBObject, so a ContentType that does not
        // implement JAXBObject fails with ClassCastException only when written, not here.
        _NormalStateContent = value;
    }

    /** 
     * Gets the value of the ActionedStateContent property.
     * 
     */
    public ContentType getActionedStateContent() {
        return _ActionedStateContent;
    }

    /** 
     * Sets the value of the ActionedStateContent property.
     * 
     */
    public void setActionedStateContent(ContentType value) {
        _ActionedStateContent = value;
    }

    /** 
     * Gets the value of the ActionedFocusedStateContent property.
     * 
     */
    public ContentType getActionedFocusedStateContent() {
        return _ActionedFocusedStateContent;
    }

    /** 
     * Sets the value of the ActionedFocusedStateContent property.
     * 
     */
    public void setActionedFocusedStateContent(ContentType value) {
        _ActionedFocusedStateContent = value;
    }

    /** 
     * Gets the value of the DisabledActionedStateContent property.
     * 
     */
    public ContentType getDisabledActionedStateContent() {
        return _DisabledActionedStateContent;
    }

    /** 
     * Sets the value of the DisabledActionedStateContent property.
     * 
     */
    public void setDisabledActionedStateContent(ContentType value) {
        _DisabledActionedStateContent = value;
    }

    /** 
     * Gets the value of the FocusedStateContent property.
     * 
     */
    public ContentType getFocusedStateContent() {
        return _FocusedStateContent;
    }

    /** 
     * Sets the value of the FocusedStateContent property.
     * 
     */
    public void setFocusedStateContent(ContentType value) {
        _FocusedStateContent = value;
    }

    /** 
     * Gets the value of the DisabledStateContent property.
     * 
     */
    public ContentType getDisabledStateContent() {
        return _DisabledStateContent;
    }

    /** 
     * Sets the value of the DisabledStateContent property.
     * 
     */
    public void setDisabledStateContent(ContentType value) {
        _DisabledStateContent = value;
    }

    /** 
     * Gets the value of the DisabledActionedFocusedStateContent property.
     * 
     */
    public ContentType getDisabledActionedFocusedStateContent() {
        return _DisabledActionedFocusedStateContent;
    }

    /** 
     * Sets the value of the DisabledActionedFocusedStateContent property.
     * 
     */
    public void setDisabledActionedFocusedStateContent(ContentType value) {
        _DisabledActionedFocusedStateContent = value;
    }

    /** 
     * Gets the value of the DisabledFocusedStateContent property.
     * 
     */
    public ContentType getDisabledFocusedStateContent() {
        return _DisabledFocusedStateContent;
    }

    /** 
     * Sets the value of the DisabledFocusedStateContent property.
     * 
     */
    public void setDisabledFocusedStateContent(ContentType value) {
        _DisabledFocusedStateContent = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, starting at state 0, so a parse
     * fills this object's fields rather than building a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ContentListTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the non-null properties in this fixed order: normal, actioned, focused,
     * actionedFocused, disabled, disabledActioned, disabledFocused, disabledActionedFocused. This
     * is the order the Unmarshaller expects, so output from this method parses back into the same
     * fields. Keep both in step if either changes. An object with every field null writes no
     * elements at all.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each block follows the same sequence: open the wrapper in the empty namespace, let the
        // child declare its namespace URIs, close the declarations, let the child add attributes
        // to the wrapper, close attributes, then write the child's body and close the wrapper. The
        // child's attributes therefore land on the wrapper element itself.
        if (_NormalStateContent!= null) {
            context.startElement("", "normalStateContent");
            (context).childAsURIs(((JAXBObject) _NormalStateContent), "NormalStateContent");
            // Comes after the child's URIs and before any attributes; the serializer needs
            // declarations finished before the start tag's attributes are written.
            context.endNamespaceDecls();
            (context).childAsAttributes(((JAXBObject) _NormalStateContent), "NormalStateContent");
            // Attributes must be complete before any body content is emitted, which is why
            // childAsBody follows this call and never precedes it.
            context.endAttributes();
            (context).childAsBody(((JAXBObject) _NormalStateContent), "NormalStateContent");
            context.endElement();
        }
        // The string passed with each child call names the property being written, for example
        // "ActionedStateContent" here, and differs from the lower-camel XML element name.
        if (_ActionedStateContent!= null) {
            context.startElement("", "actionedStateContent");
            (context).childAsURIs(((JAXBObject) _ActionedStateContent), "ActionedStateContent");
            context.endNamespaceDecls();
            (context).childAsAttributes(((JAXBObject) _ActionedStateContent), "ActionedStateContent");
            context.endAttributes();
            (context).childAsBody(((JAXBObject) _ActionedStateContent), "ActionedStateContent");
            context.endElement();
        }
        if (_FocusedStateContent!= null) {
            context.startElement("", "focusedStateContent");
            (context).childAsURIs(((JAXBObject) _FocusedStateContent), "FocusedStateContent");
            context.endNamespaceDecls();
            (context).childAsAttributes(((JAXBObject) _FocusedStateContent), "FocusedStateContent");
            context.endAttributes();
            (context).childAsBody(((JAXBObject) _FocusedStateContent), "FocusedStateContent");
            context.endElement();
        }
        if (_ActionedFocusedStateContent!= null) {
            context.startElement("", "actionedFocusedStateContent");
            (context).childAsURIs(((JAXBObject) _ActionedFocusedStateContent), "ActionedFocusedStateContent");
            context.endNamespaceDecls();
            (context).childAsAttributes(((JAXBObject) _ActionedFocusedStateContent), "ActionedFocusedStateContent");
            context.endAttributes();
            (context).childAsBody(((JAXBObject) _ActionedFocusedStateContent), "ActionedFocusedStateContent");
            context.endElement();
        }
        if (_DisabledStateContent!= null) {
            context.startElement("", "disabledStateContent");
            (context).childAsURIs(((JAXBObject) _DisabledStateContent), "DisabledStateContent");
            context.endNamespaceDecls();
            (context).childAsAttributes(((JAXBObject) _DisabledStateContent), "DisabledStateContent");
            context.endAttributes();
            (context).childAsBody(((JAXBObject) _DisabledStateContent), "DisabledStateContent");
            context.endElement();
        }
        if (_DisabledActionedStateContent!= null) {
            context.startElement("", "disabledActionedStateContent");
            (context).childAsURIs(((JAXBObject) _DisabledActionedStateContent), "DisabledActionedStateContent");
            context.endNamespaceDecls();
            (context).childAsAttributes(((JAXBObject) _DisabledActionedStateContent), "DisabledActionedStateContent");
            context.endAttributes();
            (context).childAsBody(((JAXBObject) _DisabledActionedStateContent), "DisabledActionedStateContent");
            context.endElement();
        }
        if (_DisabledFocusedStateContent!= null) {
            context.startElement("", "disabledFocusedStateContent");
            (context).childAsURIs(((JAXBObject) _DisabledFocusedStateContent), "DisabledFocusedStateContent");
            context.endNamespaceDecls();
            (context).childAsAttributes(((JAXBObject) _DisabledFocusedStateContent), "DisabledFocusedStateContent");
            context.endAttributes();
            (context).childAsBody(((JAXBObject) _DisabledFocusedStateContent), "DisabledFocusedStateContent");
            context.endElement();
        }
        // The last of the eight blocks; the Unmarshaller's state 21 likewise checks for this
        // element last before handing control back to the parent.
        if (_DisabledActionedFocusedStateContent!= null) {
            context.startElement("", "disabledActionedFocusedStateContent");
            (context).childAsURIs(((JAXBObject) _DisabledActionedFocusedStateContent), "DisabledActionedFocusedStateContent");
            context.endNamespaceDecls();
            (context).childAsAttributes(((JAXBObject) _DisabledActionedFocusedStateContent), "DisabledActionedFocusedStateContent");
            context.endAttributes();
            (context).childAsBody(((JAXBObject) _DisabledActionedFocusedStateContent), "DisabledActionedFocusedStateContent");
            context.endElement();
        }
    }

    /**
     * Left empty because this type puts no attributes on its parent's element; every attribute
     * written comes from a child onto its own wrapper.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason: this type declares no namespace URIs of its own, and all its
     * wrappers use the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the ContentListType interface rather than this class, so runtime code that asks for
     * the type gets the public interface.
     */
    public Class getPrimaryInterface() {
        return com.pelvefen.mhp.xml.ui.ContentListType.class;
    }

    /**
     * Builds the grammar on first use and caches it in the static schemaFragment, so every
     * instance and call after the first reuses the same Grammar object.
     */
    public DocumentDeclaration createRawValidator() {
        // The null check is the only guard on the cache; a second call after the first assignment
        // skips deserialization.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "" +
                ""         );
        }
        // The Grammar is shared, but each call wraps it in a new REDocumentDeclaration, so each
        // caller gets its own declaration object.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static and initially null; createRawValidator fills it lazily and it is never reset.
     */
    private static Grammar schemaFragment;

    /**
     * States come in groups of three per property, in serialization order: 3k waits for the
     * optional wrapper start tag, 3k+1 is inside the wrapper waiting for the child content, and
     * 3k+2 waits for the wrapper end tag after the child returns. Normal uses 0 to 2, actioned 3
     * to 5, focused 6 to 8, actionedFocused 9 to 11, disabled 12 to 14, disabledActioned 15 to 17,
     * disabledFocused 18 to 20 and disabledActionedFocused 21 to 23. State 24 means every optional
     * wrapper has been passed and control goes back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string to the base handler; state starts at whatever the
         * base class sets, and every case below treats 0 as the beginning.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------");
        }

        /**
         * Chains to the public constructor first and then overwrites state, so the handler can
         * resume part-way through the sequence, for example at 3 to skip the normal wrapper.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance; because this inner class is not static, the assignments
         * in the event methods write into that instance's fields.
         */
        public Object owner() {
            return ContentListTypeImpl.this;
        }

        /**
         * Handles a start tag by looping: a case either consumes the event and returns, or moves
         * state forward and continues so the same tag is tried against the next expected wrapper.
         * States with no case here, such as 2 or 5, break out to the base handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop only repeats through continue, which each time moves state to a higher
            // group, so it always ends by state 24 at most.
            while (true) {
                switch (state) {
                    // Expects the normalStateContent wrapper, which is optional; any other start
                    // tag falls through to the actioned check.
                    case  0 :
                        // These are reference comparisons, so they match only when the caller
                        // supplies the same String instance as the literal, as with interned
                        // names.
                        if ( "" == ___uri ) {
                            if ( "normalStateContent" == ___local ) {
                                // The wrapper's attributes are pushed so the child spawned in
                                // state 1 can read them; the matching popAttributes happens in
                                // leaveElement state 2.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                        }
                        // Skipping to 3 without consuming the tag lets the actioned check see it
                        // next. Example: a disabledStateContent start tag at state 0 goes 0 to 3
                        // to 6 to 9 to 12, then matches and moves to 13.
                        state = 3;
                        continue;
                    // Inside the wrapper, every start tag produces a ContentTypeImpl child:
                    // graphicContent, textContent and any other name all take the same call and
                    // the same resume state 2.
                    case  1 :
                        if ( "" == ___uri ) {
                            if ( "graphicContent" == ___local ) {
                                // The spawned child handles the rest of the content; when it
                                // finishes, this handler resumes at state 2 and waits for the
                                // wrapper's end tag.
                                _NormalStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),2, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if ( "textContent" == ___local ) {
                                _NormalStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),2, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        // Reached for a non-empty namespace or another local name, and does
                        // exactly what the two named branches do.
                        _NormalStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),2, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern as state 0 for actionedStateContent; an unmatched tag moves on
                    // to 6. The other wrapper-start states up to 21 repeat it with their own names
                    // and groups.
                    case  3 :
                        if ( "" == ___uri ) {
                            if ( "actionedStateContent" == ___local ) {
                                context.pushAttributes(__atts, false);
                                state = 4;
                                return ;
                            }
                        }
                        // An element that appears out of order is not accepted here later: once
                        // state is past its group, the handler never returns to an earlier one, so
                        // such a tag skips ahead to 24 and goes to the parent.
                        state = 6;
                        continue;
                    case  4 :
                        if ( "" == ___uri ) {
                            if ( "graphicContent" == ___local ) {
                                _ActionedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),5, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if ( "textContent" == ___local ) {
                                _ActionedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),5, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _ActionedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),5, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  6 :
                        if ( "" == ___uri ) {
                            if ( "focusedStateContent" == ___local ) {
                                context.pushAttributes(__atts, false);
                                state = 7;
                                return ;
                            }
                        }
                        state = 9;
                        continue;
                    case  7 :
                        if ( "" == ___uri ) {
                            if ( "graphicContent" == ___local ) {
                                _FocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if ( "textContent" == ___local ) {
                                _FocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _FocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Each wrapper state from 4 to 22 that spawns a child passes a resume state
                    // one higher, which is the matching end-tag state.
                    case  9 :
                        if ( "" == ___uri ) {
                            if ( "actionedFocusedStateContent" == ___local ) {
                                context.pushAttributes(__atts, false);
                                state = 10;
                                return ;
                            }
                        }
                        state = 12;
                        continue;
                    case  10 :
                        if ( "" == ___uri ) {
                            if ( "graphicContent" == ___local ) {
                                _ActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if ( "textContent" == ___local ) {
                                _ActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _ActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  12 :
                        if ( "" == ___uri ) {
                            if ( "disabledStateContent" == ___local ) {
                                context.pushAttributes(__atts, false);
                                state = 13;
                                return ;
                            }
                        }
                        state = 15;
                        continue;
                    case  13 :
                        if ( "" == ___uri ) {
                            if ( "graphicContent" == ___local ) {
                                _DisabledStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),14, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if ( "textContent" == ___local ) {
                                _DisabledStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),14, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _DisabledStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),14, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  15 :
                        if ( "" == ___uri ) {
                            if ( "disabledActionedStateContent" == ___local ) {
                                context.pushAttributes(__atts, false);
                                state = 16;
                                return ;
                            }
                        }
                        state = 18;
                        continue;
                    case  16 :
                        if ( "" == ___uri ) {
                            if ( "graphicContent" == ___local ) {
                                _DisabledActionedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),17, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if ( "textContent" == ___local ) {
                                _DisabledActionedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),17, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _DisabledActionedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),17, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  18 :
                        if ( "" == ___uri ) {
                            if ( "disabledFocusedStateContent" == ___local ) {
                                context.pushAttributes(__atts, false);
                                state = 19;
                                return ;
                            }
                        }
                        state = 21;
                        continue;
                    case  19 :
                        if ( "" == ___uri ) {
                            if ( "graphicContent" == ___local ) {
                                _DisabledFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),20, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if ( "textContent" == ___local ) {
                                _DisabledFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),20, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _DisabledFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),20, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  21 :
                        if ( "" == ___uri ) {
                            if ( "disabledActionedFocusedStateContent" == ___local ) {
                                context.pushAttributes(__atts, false);
                                state = 22;
                                return ;
                            }
                        }
                        state = 24;
                        continue;
                    case  22 :
                        if ( "" == ___uri ) {
                            if ( "graphicContent" == ___local ) {
                                _DisabledActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),23, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if ( "textContent" == ___local ) {
                                _DisabledActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),23, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _DisabledActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class),23, ___uri, ___local, ___qname, __atts));
                        return ;
                    // All eight wrappers are behind us; the start tag belongs to the parent, so
                    // the handler gives control and the event back to it.
                    case  24 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only from states that no case covers, which are the end-tag states 2, 5,
                // 8 and so on up to 23.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Handles an end tag with the same fall-forward scheme as enterElement. A wrapper-start
         * state passes the tag on to the next group, an inside-wrapper state hands it to a new
         * child, and an end-tag state closes the wrapper when the name matches.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An end tag while still in state 1 means the wrapper closed with no child
                    // start tag; a child is still spawned from this event, so the field is set
                    // even for an empty wrapper.
                    case  1 :
                        _NormalStateContent = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class),2, ___uri, ___local, ___qname));
                        return ;
                    // The normal wrapper was absent, so the end tag is retried as if at state 3. A
                    // run of absent wrappers walks 0, 3, 6 and so on up to 24, where the parent
                    // takes the tag.
                    case  0 :
                        state = 3;
                        continue;
                    // Matches the wrapper's own end tag once the child has returned. The local
                    // name is checked before the namespace here, the reverse of enterElement, and
                    // both must match.
                    case  2 :
                        if ( "normalStateContent" == ___local ) {
                            if ( "" == ___uri ) {
                                // Balances the pushAttributes from enterElement state 0, so the
                                // attribute stack is back to its level before the wrapper opened.
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                        }
                        // A different end tag in this state leaves the switch and goes to the base
                        // handler instead of advancing; the other end-tag states 5 to 23 do the
                        // same.
                        break;
                    case  4 :
                        _ActionedStateContent = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class),5, ___uri, ___local, ___qname));
                        return ;
                    // With the actioned wrapper absent, the end tag falls forward to the focused
                    // check at 6.
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if ( "actionedStateContent" == ___local ) {
                            if ( "" == ___uri ) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  7 :
                        _FocusedStateContent = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class),8, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if ( "focusedStateContent" == ___local ) {
                            if ( "" == ___uri ) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                        }
                        break;
                    case  10 :
                        _ActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class),11, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if ( "actionedFocusedStateContent" == ___local ) {
                            if ( "" == ___uri ) {
                                context.popAttributes();
                                state = 12;
                                return ;
                            }
                        }
                        break;
                    case  13 :
                        _DisabledStateContent = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class),14, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        state = 15;
                        continue;
                    case  14 :
                        if ( "disabledStateContent" == ___local ) {
                            if ( "" == ___uri ) {
                                context.popAttributes();
                                state = 15;
                                return ;
                            }
                        }
                        break;
                    case  16 :
                        _DisabledActionedStateContent = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class),17, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        state = 18;
                        continue;
                    case  17 :
                        if ( "disabledActionedStateContent" == ___local ) {
                            if ( "" == ___uri ) {
                                context.popAttributes();
                                state = 18;
                                return ;
                            }
                        }
                        break;
                    case  19 :
                        _DisabledFocusedStateContent = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class),20, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        state = 21;
                        continue;
                    case  20 :
                        if ( "disabledFocusedStateContent" == ___local ) {
                            if ( "" == ___uri ) {
                                context.popAttributes();
                                state = 21;
                                return ;
                            }
                        }
                        break;
                    case  22 :
                        _DisabledActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class),23, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        state = 24;
                        continue;
                    case  23 :
                        if ( "disabledActionedFocusedStateContent" == ___local ) {
                            if ( "" == ___uri ) {
                                context.popAttributes();
                                state = 24;
                                return ;
                            }
                        }
                        break;
                    // Every wrapper has been handled; the end tag belongs to the parent, so
                    // control and the event return to it.
                    case  24 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // Reached only through the break in an end-tag state whose name did not match.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events follow the same routing as start tags: wrapper-start states skip
         * forward, inside-wrapper states give the event to a new child, and state 24 returns it to
         * the parent. End-tag states have no case and go to the base handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An attribute event arriving inside the normal wrapper spawns the child from
                    // it, with the same resume state 2 as the start-tag path.
                    case  1 :
                        _NormalStateContent = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class),2, ___uri, ___local, ___qname));
                        return ;
                    // No attribute is recognized at this level, so every wrapper-start state just
                    // advances to the next group.
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        _ActionedStateContent = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class),5, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                    case  7 :
                        _FocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class),8, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        state = 12;
                        continue;
                    case  10 :
                        _ActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class),11, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        state = 15;
                        continue;
                    case  13 :
                        _DisabledStateContent = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class),14, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        state = 18;
                        continue;
                    case  16 :
                        _DisabledActionedStateContent = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class),17, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        state = 21;
                        continue;
                    case  19 :
                        _DisabledFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class),20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        state = 24;
                        continue;
                    case  22 :
                        _DisabledActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class),23, ___uri, ___local, ___qname));
                        return ;
                    // After every wrapper, the attribute event belongs to the parent.
                    case  24 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                // Reached from the end-tag states 2, 5 and so on up to 23, which no case covers.
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute case for case, so an attribute's start and end are routed to the
         * same place.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // As in enterAttribute, the inside-wrapper state spawns a child from the event
                    // and resumes at 2.
                    case  1 :
                        _NormalStateContent = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class),2, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        _ActionedStateContent = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class),5, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        state = 9;
                        continue;
                    case  7 :
                        _FocusedStateContent = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class),8, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        state = 12;
                        continue;
                    case  10 :
                        _ActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class),11, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        state = 15;
                        continue;
                    case  13 :
                        _DisabledStateContent = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class),14, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        state = 18;
                        continue;
                    case  16 :
                        _DisabledActionedStateContent = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class),17, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        state = 21;
                        continue;
                    case  19 :
                        _DisabledFocusedStateContent = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class),20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        state = 24;
                        continue;
                    case  22 :
                        _DisabledActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class),23, ___uri, ___local, ___qname));
                        return ;
                    case  24 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Routes character data like the attribute events. Unlike the other event methods, states
         * with no case here, the end-tag states 2, 5 and so on, return without calling the base
         * handler, so text there is dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
            // Only RuntimeException is caught; a SAXException from the spawn or revert calls
            // passes straight out to the caller.
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            // Text directly inside the wrapper also produces the child, which then
                            // resumes this handler at state 2.
                            _NormalStateContent = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class),2, value));
                            return ;
                        // Text before the normal wrapper advances through the groups until an
                        // inside-wrapper state or state 24 takes it.
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            _ActionedStateContent = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class),5, value));
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            _FocusedStateContent = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class),8, value));
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            _ActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class),11, value));
                            return ;
                        case  12 :
                            state = 15;
                            continue;
                        case  13 :
                            _DisabledStateContent = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class),14, value));
                            return ;
                        case  15 :
                            state = 18;
                            continue;
                        case  16 :
                            _DisabledActionedStateContent = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class),17, value));
                            return ;
                        case  18 :
                            state = 21;
                            continue;
                        case  19 :
                            _DisabledFocusedStateContent = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class),20, value));
                            return ;
                        case  21 :
                            state = 24;
                            continue;
                        case  22 :
                            _DisabledActionedFocusedStateContent = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class),23, value));
                            return ;
                        // Text after every wrapper goes back to the parent with the same value.
                        case  24 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Reached only from states without a case; the text is ignored and the state
                    // stays as it was.
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any branch is handed to handleUnexpectedTextException
                // together with the text that caused it, rather than leaving this method
                // unhandled.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
