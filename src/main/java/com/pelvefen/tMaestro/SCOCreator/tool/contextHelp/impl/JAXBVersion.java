package com.pelvefen.tMaestro.SCOCreator.tool.contextHelp.impl;

/** 
 * Muestra la versión de JAXB que se utiliza.
 *
 */
public class JAXBVersion
{

    /** 
     * Va a indicar la versión de JAXB.
     */
    public final static java.lang.String version = "1.0.5";
}
