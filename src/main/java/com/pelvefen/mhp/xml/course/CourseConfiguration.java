package com.pelvefen.mhp.xml.course;

import javax.xml.bind.Element;

/**
 * Root element of a course configuration.
 */
public interface CourseConfiguration
    extends Element,com.pelvefen.mhp.xml.course.CourseConfigurationType
{
}
