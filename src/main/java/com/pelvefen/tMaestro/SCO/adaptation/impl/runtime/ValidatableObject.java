/*
 * Serializable object that can also supply a raw MSV DocumentDeclaration for validation and report
 * its primary interface Class.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

public interface ValidatableObject extends XMLSerializable
{
    DocumentDeclaration createRawValidator();

    Class getPrimaryInterface();
}
