package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import javax.xml.bind.Element;

/**
 * Java content class for the parameters element.
 */
public interface Parameters
    extends Element, ParametersType
{


}
