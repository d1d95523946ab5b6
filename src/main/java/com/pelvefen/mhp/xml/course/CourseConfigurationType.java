/*
 * Content interface for a course configuration: one frontEnd value plus a list of page entries.
 */
package com.pelvefen.mhp.xml.course;

import java.util.List;

public interface CourseConfigurationType {

    /**
     * "frontEnd"
     */
    com.pelvefen.mhp.xml.course.FrontEndType getFrontEnd();
    void setFrontEnd(com.pelvefen.mhp.xml.course.FrontEndType value);

    /**
     * "page"
     */
    List getPage();

}
