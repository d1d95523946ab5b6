/*
 * Holds only a public version string constant, referenced through FrontEndTypeImpl.version.
 */
package com.pelvefen.mhp.xml.course.impl;

public class JAXBVersion
{

    public JAXBVersion()
    {
    }

    public static final String version = "1.0.2";
}
