/*
 * Page used as the course's start screen; a non-null main panel becomes the container into which
 * Course places pages.
 */
package com.pelvefen.mhp;

import java.awt.Container;

public class FrontEnd extends Page
{

	private Container mainPanel;

	public FrontEnd()
	{
		super();
		preferredWidth = 720;
		preferredHeight = 576;
		mainPanel = null;
	}

	public Container getMainPanel()
	{
		return mainPanel;
	}
	
	public void setMainPanel(Container newMainPanel)
	{
		Container oldValue = mainPanel;
		mainPanel = newMainPanel;
		firePropertyChange ("mainPanel", oldValue, newMainPanel);
	}
}
