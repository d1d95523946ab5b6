/*
 * Language content: a code, a lan string and an untyped item list.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.language;

import java.util.List;

public interface LanguageType {

    List getItem();

    String getLan();

    void setLan( String value );

    String getCode();

    void setCode( String value );

}
