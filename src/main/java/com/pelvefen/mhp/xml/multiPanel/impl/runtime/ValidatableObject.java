/*
 * Serializable objects that also expose a raw validator and their primary interface.
 */
package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

public interface ValidatableObject
	extends XMLSerializable
{
	DocumentDeclaration createRawValidator();
	Class getPrimaryInterface();
}
