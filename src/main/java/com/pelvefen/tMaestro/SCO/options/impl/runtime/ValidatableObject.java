package com.pelvefen.tMaestro.SCO.options.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * Content objects that support validation during marshalling.
 */
public interface ValidatableObject extends XMLSerializable {
	/**
	 * Returns a raw validator for this content object.
	 *
	 * <p>
	 * "raw" validator is just a {@link DocumentDeclaration} object, which does
	 * the actual work.
	 */
	public DocumentDeclaration createRawValidator();

	/**
	 * Returns the interface that this content object is implementing.
	 */
	public Class getPrimaryInterface();
}
