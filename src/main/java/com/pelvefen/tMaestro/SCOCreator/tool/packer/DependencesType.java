/*
 * Content interface of the root "dependences" element; getDependence returns its list of
 * dependence entries.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.packer;

import java.util.List;

public interface DependencesType {

	public List getDependence();

}
