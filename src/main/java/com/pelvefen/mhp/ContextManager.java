/*
 * Keeps registered context handlers in step: when one handler reports a new context, every other
 * handler whose context differs is set to it. Registration and propagation both lock the handler
 * list.
 */
package com.pelvefen.mhp;

import java.io.Serializable;
import java.util.Vector;

public class ContextManager implements ContextListener, Serializable
{
	private Vector handlers;

	public ContextManager()
	{
		handlers = new Vector();
	}

	public void contextChanged(ContextEvent e)
	{
		Object source;
		String newContext = e.getContext();

		source = e.getSource();
		synchronized (handlers)
		{
			for (int i=0; i<handlers.size(); i++)
			{
				ContextHandler h;

				h = (ContextHandler)handlers.get(i);
				if (h != source)
				{
					if (!h.getContext().equals(newContext) )
					{
						h.setContext(newContext);
					}
				}
			}
		}
	}

	public void subcontextEntered(ContextEvent e)
	{
	}

	public void add(ContextHandler h)
	{
		synchronized (handlers)
		{
			// Duplicates are ignored, so each handler is in the list at most once and is updated
			// at most once per change.
			if (!handlers.contains(h))
			{
				handlers.add(h);
			}
		}
	}

	public void remove(ContextHandler h)
	{
		synchronized (handlers)
		{
			if (handlers.contains(h))
				{
				handlers.remove(h);
			}
		}
	}
}
