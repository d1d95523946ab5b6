/*
 * Holds the version string referenced by the binding classes' static `version` fields.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.packer.impl;

public class JAXBVersion {


    public final static java.lang.String version = "1.0.5";

}
