/*
 * Holds the JAXB runtime version as one public string constant.
 */
package com.pelvefen.mhp.xml.textPanel.impl;

public class JAXBVersion {
    public static final java.lang.String version = "1.0.2";
}
