/*
 * Forwards each navigation and locking call to the Course of the page given to setPage, so a
 * component can drive navigation without holding the Course itself. Calls are ignored while that
 * page has no course, and setPage must be called before any of them.
 */
package com.pelvefen.mhp;

public class CourseDelegate implements CourseManager
{
  /**
   * The course is looked up on every call, so later setCourse changes on this page take effect.
   */
  private Page page;

  public void setPage(Page newPage)
  {
    page = newPage;
  }

  public void gotoFirstPage()
  {
    Course course = page.getCourse();
    if (course != null) course.gotoFirstPage();
  }

  public void gotoFrontEnd()
  {
    Course course = page.getCourse();
    if (course != null) course.gotoFrontEnd();
  }

  public void gotoLastPage()
  {
    Course course = page.getCourse();
    if (course != null) course.gotoLastPage();
  }

  public void gotoNextPage()
  {
    Course course = page.getCourse();
    if (course != null) course.gotoNextPage();
  }

  public void gotoPage(int index)
  {
    Course course = page.getCourse();
    if (course != null) course.gotoPage(index);
  }

  public void gotoPreviousPage()
  {
    Course course = page.getCourse();
    if (course != null) course.gotoPreviousPage();
  }

  public void lock()
  {
    Course course = page.getCourse();
    if (course != null) course.lock();
  }
  
  public void lock(String id)
  {
    Course course = page.getCourse();
    if (course != null) course.lock(id);
  }
  
  public void unlock()
  {
    Course course = page.getCourse();
    if (course != null) course.unlock();
  }

  public void unlock(String id)
  {
    Course course = page.getCourse();
    if (course != null) course.unlock(id);
  }
}
