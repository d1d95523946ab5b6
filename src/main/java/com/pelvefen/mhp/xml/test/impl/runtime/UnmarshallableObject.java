package com.pelvefen.mhp.xml.test.impl.runtime;

/**
 * marks a class to be unmarshallable. marshallable objects are impl classes.
 * 
 */
public interface UnmarshallableObject {
	/** creates a new object that does unmarshalling. */
	UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext state);
}
