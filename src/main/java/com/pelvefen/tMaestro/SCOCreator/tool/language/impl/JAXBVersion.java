package com.pelvefen.tMaestro.SCOCreator.tool.language.impl;

/**
 * Holds the JAXB version number.
 */
public class JAXBVersion {

    public final static String version = "1.0.5";

}
