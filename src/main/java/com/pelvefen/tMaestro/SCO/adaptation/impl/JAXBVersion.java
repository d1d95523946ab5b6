/*
 * Exposes a fixed version string as a public constant, needing no instance.
 */
package com.pelvefen.tMaestro.SCO.adaptation.impl;

public class JAXBVersion {
	public static final String version = "1.0.5";
}
