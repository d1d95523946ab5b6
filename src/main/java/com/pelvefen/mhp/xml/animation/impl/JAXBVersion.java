package com.pelvefen.mhp.xml.animation.impl;

/**
 * Holds the JAXB runtime version string used by the generated classes.
 */
public class JAXBVersion {


    public final static String version = "1.0.2";

}
