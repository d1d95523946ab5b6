package com.pelvefen.mhp.xml.activeImage;

import javax.xml.bind.Element;

/**
 * <p>Java content interface for the activeImageConfiguration root element.
 * 
 */
public interface ActiveImageConfiguration
    extends javax.xml.bind.Element, com.pelvefen.mhp.xml.activeImage.ActiveImageConfigurationType
{


}
