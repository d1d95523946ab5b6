/*
 * Label and value string pair, read and written through plain getters and setters.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.language;

public interface ItemType {

    String getValue();

    void setValue( String value );

    String getLabel();

    void setLabel( String value );

}
