package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 *
 * The interface implemented by a generated class which is validatable.
 * 
 */
public interface ValidatableObject extends XMLSerializable {
    /**
     * Creates a raw validator that accepts exactly the same language of this object.
     * 
     * This method does not need to be implemented by the customize classes.
     * Instead, generated classes will override this method.
     */
    DocumentDeclaration createRawValidator();

    /**
     * @return
     *      returns the primary interface of this object.
     *      To normalize a {@link ValidatableObject},
     *      the first step is to check its identity by using this interface.
     */
    Class getPrimaryInterface();
}
