package com.pelvefen.tMaestro.SCO.options.impl;

/**
 * The JAXB Version. The format is MM.mm.bb, where MM = major version mm = minor version bb = build number
 */
public class JAXBVersion
{

    public final static String version = "1.0.5";
}
