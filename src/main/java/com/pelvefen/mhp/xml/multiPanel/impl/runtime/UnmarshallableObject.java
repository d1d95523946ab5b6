/*
 * Lets an object supply its own event handler for a given unmarshalling context.
 */
package com.pelvefen.mhp.xml.multiPanel.impl.runtime;

public interface UnmarshallableObject
{
	UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
