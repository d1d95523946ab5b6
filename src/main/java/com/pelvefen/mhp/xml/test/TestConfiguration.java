/*
 * Joins the configuration type with Element; ObjectFactory registers it for the testConfiguration
 * tag.
 */
package com.pelvefen.mhp.xml.test;

import javax.xml.bind.Element;

public interface TestConfiguration
    extends Element, com.pelvefen.mhp.xml.test.TestConfigurationType
{


}
