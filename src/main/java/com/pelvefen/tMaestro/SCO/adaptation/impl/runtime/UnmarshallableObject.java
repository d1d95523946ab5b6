/*
 * Lets an object build the event handler that unmarshals it, given an unmarshalling context.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl.runtime;

public interface UnmarshallableObject
{
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
