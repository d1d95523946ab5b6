package com.pelvefen.mhp.xml.animation.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Base interface of all "element-only" interfaces.
 */
public interface ValidatableObject extends XMLSerializable
{
    DocumentDeclaration createRawValidator();

    /**
     * Returns the interface, not the implementation class.
     */
    Class getPrimaryInterface();
}
