package com.pelvefen.mhp.xml.test.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * object that records an implicit MSV grammar fragment. 
 * 
 */
public interface ValidatableObject extends XMLSerializable {
	/**
	 * creates a new raw validator for this object.
	 */
	DocumentDeclaration createRawValidator();
	/**
	 * The interface is reported as a Class, not as a name.
	 */
	Class getPrimaryInterface();
}
