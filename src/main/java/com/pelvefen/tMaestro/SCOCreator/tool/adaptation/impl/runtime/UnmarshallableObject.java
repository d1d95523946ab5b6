package com.pelvefen.tMaestro.SCOCreator.tool.adaptation.impl.runtime;

/**
 * Common interface implemented by JAXB RI's generated classes
 * to unmarshall themselves.
 * 
 *
 */
public interface UnmarshallableObject
{
    /**
     * Returns the handler that unmarshals this object within the given context.
     */
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
