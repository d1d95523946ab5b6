package com.pelvefen.tMaestro.SCOCreator.tool.language.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Object that can be validated.
 */
public interface ValidatableObject
    extends XMLSerializable
{
    /**
     * Returns a validator object implemented with MSV.
     *
     * <p>
     * This validator object will receive enough SAX events
     * to perform full validation.
     *
     * @return
     *      a newly instantiated {@link DocumentDeclaration} instance that
     *      checks if the object is valid.
     */
    DocumentDeclaration createRawValidator();


    /**
     * Returns the interface class of this purely-implementation-dependent object.
     *
     * <p>
     * This method is used to identify which JAXB-generated interface this class
     * is wrapping.
     */
    Class getPrimaryInterface();
}
