/*
 * Contract for an object that holds a current context string, steps to the first, last, next or
 * previous context, can be cyclic, and keeps context listeners and a context manager.
 */
package com.pelvefen.mhp;

public interface ContextHandler
{
	public String getSubcontext();
	public String getContext() ;
	public void setContext(String newContext);
	public boolean isCyclic();
	public void setCyclic(boolean b);
	public void gotoFirstContext();
	public void gotoLastContext();
	public void gotoNextContext();
	public void gotoPreviousContext();
	public void addContextListener(ContextListener cl);
	public void removeContextListener(ContextListener cl);
	public ContextManager getContextManager();
	public void setContextManager(ContextManager cm) ;
}
