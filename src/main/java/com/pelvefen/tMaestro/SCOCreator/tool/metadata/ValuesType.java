/*
 * Holds the value list read for an enumeration element.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import java.util.List;

public interface ValuesType {

    List getValue();
}
