/*
 * Root language element type, combining an XML element marker with LanguageType content.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.language;

public interface Language extends javax.xml.bind.Element, LanguageType {


}
