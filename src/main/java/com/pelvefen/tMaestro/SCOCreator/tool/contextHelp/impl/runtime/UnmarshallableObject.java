package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl.runtime;

/**
 *
 * The objects which implements this interface knows how to create
 * a specific {@link UnmarshallingEventHandler}.
 * 
 */
public interface UnmarshallableObject {
    /**
     * Creates an UnmarshallingEventHandler object.
     * 
     * @param context
     *      if the UnmarshallingEventHandler uses another UnmarshallingEventHandler,
     *      this below handler is given by this context object.
     */
    UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );
}
