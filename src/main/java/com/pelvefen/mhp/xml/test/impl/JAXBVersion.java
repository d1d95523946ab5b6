/*
 * Records a version string that implementation classes point to through their own version field.
 */
package com.pelvefen.mhp.xml.test.impl;

public class JAXBVersion {
    public static final String version = "1.0.2";
}
