/*
 * Joins the LevelsType accessors with the JAXB Element marker, adding nothing.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

public interface Levels
    extends javax.xml.bind.Element, LevelsType
{



}
