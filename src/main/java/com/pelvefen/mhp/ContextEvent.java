/*
 * Carries the handler whose context changed and the new context name to context listeners.
 */
package com.pelvefen.mhp;

public class ContextEvent {

	private ContextHandler source;
	private String newContext;

	public ContextEvent(ContextHandler source, String newContext) {
		this.source = source;
		this.newContext = newContext;
	}

	public String getContext() {
		return newContext;
	}

	public ContextHandler getSource() {
		return source;
	}
}
