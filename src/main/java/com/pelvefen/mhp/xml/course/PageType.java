/*
 * Content interface for a page: the id, className and state strings, plus lists of parameters and
 * lockedBy entries.
 */
package com.pelvefen.mhp.xml.course;

import java.util.List;

public interface PageType {

    /**
     * "parameters"
     */
    List getParameters();

    /**
     * "lockedBy"
     */
    List getLockedBy();

    /**
     * "state"
     */
    String getState();
    void setState(String value);

    /**
     * "className"
     */
    String getClassName();
    void setClassName(String value);

    /**
     * "id"
     */
    String getId();
    void setId(String value);

}
