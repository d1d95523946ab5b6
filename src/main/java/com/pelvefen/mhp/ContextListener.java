/*
 * Callbacks for a change of context and for entering a subcontext.
 */
package com.pelvefen.mhp;

public interface ContextListener
{
	public void contextChanged(ContextEvent e);
	public void subcontextEntered(ContextEvent e);
}
