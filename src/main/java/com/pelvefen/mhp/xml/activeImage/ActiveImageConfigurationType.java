package com.pelvefen.mhp.xml.activeImage;

import java.util.List;

/**
 * <p>Java content interface for the activeImageConfiguration content.
 * 
 */
public interface ActiveImageConfigurationType {


    /**
     * Gets the value of the backgroundImage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBackgroundImage();

    /**
     * Sets the value of the backgroundImage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBackgroundImage(String value);

    /**
     * Gets the value of the activeZone property.
     * 
     */
    public List getActiveZone();

}
