/*
 * Navigation and page-locking operations that both the course and its delegate implement, so pages
 * can use either.
 */
package com.pelvefen.mhp;

public interface CourseManager
{
  public void gotoFirstPage();
  
  public void gotoLastPage();

  public void gotoNextPage();
  
  public void gotoPreviousPage();
  
  public void gotoPage(int index);

  public void gotoFrontEnd();
  
  public void lock();
  
  public void lock(String id);
  
  public void unlock();
  
  public void unlock(String id);
}
