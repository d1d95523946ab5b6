/*
 * Shows the given panel in a borderless 455x355 window, centred within the screen area left free
 * by insets, and repaints the panel once it is visible.
 */
package com.pelvefen.tMaestro.SCOCreator.tool;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JWindow;

/**
 * Form <code>InitWindow</code>
 * 
 */
public class InitWindow extends JWindow
{

	/**
	 * Create a new form <code>InitWindow</code>
	 * @param oPanel
	 */
	public InitWindow(InitPanel oPanel)
	{
		//Set windows size
		this.setSize(455,355);
		
		//Set windows position
		Dimension oScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Insets are the screen space held by taskbars or docks, so centring leaves them out.
		Insets oInsets = Toolkit.getDefaultToolkit().getScreenInsets(
				GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration());
		// Example: on a 1920x1080 screen with a 40-pixel bottom inset, the window lands at (732,
		// 342).
		setLocation(oInsets.left + (oScreenSize.width - this.getWidth() - oInsets.left - oInsets.right) / 2,
				oInsets.top + (oScreenSize.height - this.getHeight() - oInsets.top - oInsets.bottom) / 2);
		
		//Add panel		
		this.add(oPanel);
		
		//Show
		this.setVisible(true);
		oPanel.repaint();
		
	}	
}
