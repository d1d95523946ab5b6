package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Serializable objects that can also supply an MSV validator for themselves.
 */
public interface ValidatableObject extends XMLSerializable
{

	/**
	 * Gets the validator for this object.
	 */
	DocumentDeclaration createRawValidator();

	/**
	 * Returns the interface class that represents this object.
	 */
	Class getPrimaryInterface();

}
