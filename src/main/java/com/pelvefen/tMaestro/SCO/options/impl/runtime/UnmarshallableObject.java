package com.pelvefen.tMaestro.SCO.options.impl.runtime;

/**
 * Optional interface that can be used by the generated content interface
 * to create its own unmarshaller.
 */
public interface UnmarshallableObject {
	/**
	 * Lets a content object supply the handler that unmarshals its own content.
	 */
	UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
