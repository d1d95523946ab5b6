package com.pelvefen.tMaestro.SCOCreator.tool.adaptation;

import java.util.List;

/**
 * Java content class for valuesType complex type.
 */
public interface ValuesType {


    /**
     * Gets the value of the value property.
     */
    List getValue();

}
