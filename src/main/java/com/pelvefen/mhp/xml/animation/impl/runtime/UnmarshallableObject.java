package com.pelvefen.mhp.xml.animation.impl.runtime;

/**
 * Thin interface that adopts rule-specific
 * implementation of the unmarshaller.
 */
public interface UnmarshallableObject
{
    /**
     * Each call returns a handler that works within the given context.
     */
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
