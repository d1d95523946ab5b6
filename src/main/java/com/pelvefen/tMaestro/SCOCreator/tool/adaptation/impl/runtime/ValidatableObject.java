package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Interface implemented by all generated and runtime classes.
 *  
 */
public interface ValidatableObject extends XMLSerializable
{
    /**
     * Constructs RELAX NG validator from primary schema.
     */
    DocumentDeclaration createRawValidator();
    
    /**
     * Returns a Class object that represents one of the interfaces
     * implemented by this class.
     */
    Class getPrimaryInterface();
}
