package com.pelvefen.mhp.looks;

import com.pelvefen.mhp.ui.HPanel;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

/**
 * The <code>HPanelLook</code> interface is implemented by custom looks that
 * draw an <code>HPanel</code>.
 */

public interface HPanelLook {

	/**
	 * No component of <code>HPanel</code> was clicked.
	 */
	public static final int CLICK_OUTSIDE = 0;
	/**
	 * Clicked on the title bar of the <code>HPanel</code>.
	 */
	public static final int CLICK_BAR = 1;
	/**
	 * Clicked inside the main part of the <code>HPanel</code>.
	 */
	public static final int CLICK_INSIDE = 2;

	/**
	 * Tests where one of the <code>HPanel</code> component was clicked.
	 */
	int hitTest(HPanel visible, Point pt);

	/**
	 * Get insets of the look.
	 */
	Insets getInsets(HPanel panel);

	/**
	 * Shows the look on the <code>HPanel</code>.
	 */
	void showLook(Graphics g, HPanel panel);

}
