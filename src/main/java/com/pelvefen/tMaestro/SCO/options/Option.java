/*
 * Root element form of OptionType, additionally marked as a JAXB Element.
 */
package com.pelvefen.tMaestro.SCO.options;

import javax.xml.bind.Element;

public interface Option
    extends Element, OptionType
{

}
