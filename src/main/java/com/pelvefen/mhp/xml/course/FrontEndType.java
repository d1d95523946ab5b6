/*
 * Content interface for the front end: a className string and a list of parameters.
 */
package com.pelvefen.mhp.xml.course;

import java.util.List;

public interface FrontEndType {

    /**
     * "parameters"
     */
    List getParameters();

    /**
     * "className"
     */
    String getClassName();
    void setClassName(String value);

}
