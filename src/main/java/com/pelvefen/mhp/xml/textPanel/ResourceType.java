package com.pelvefen.mhp.xml.textPanel;

import java.util.List;

/**
 * This information model corresponds to the resourceType, that describe propertys and type for the
 * resources.
 * 
 */
public interface ResourceType {

    /**
     * Id of the starting page.
     * 
     */
    java.lang.String getLocator();

    /**
     * Id of the starting page.
     * 
     */
    void setLocator(java.lang.String value);

    /**
     * Raw List of untyped Objects. No setter is declared for it, unlike locator.
     */
    List getAnchor();

}
