package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl.runtime;

/**
 * Implemented by objects that supply their own unmarshalling event handler.
 */
public interface UnmarshallableObject
{

	/**
	 * Creates an unmarshaller.
	 * 
	 * @param context
	 *  The containing context of this unmarshaller. 
	 */
	UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context );

}
