/*
 * Draws an HPanel as a two-pixel frame in the background color, with a filled title bar when the
 * label is non-empty. The insets, the painting and the hit test each compute the bar height from
 * the font's max ascent and descent plus 4. This keeps the content area, the drawn bar and click
 * regions lined up.
 */
package com.pelvefen.mhp.looks;

import com.pelvefen.mhp.ui.HPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Default <code>HPanel</code> look.
 */

public class HPanelLook1 implements HPanelLook {
	/**
	 * Get insets of the look.
	 */
	public Insets getInsets(HPanel panel) {
		if (panel.getLabel() == null || panel.getLabel().length() == 0) {
			return new Insets(2, 2, 2, 2);
		} else {
			Font f = panel.getFont();
			FontMetrics fm = panel.getFontMetrics(f);
			// Example: max ascent 12 and max descent 3 give a bar of 19, so the top inset is 19.
			int barHeight = fm.getMaxAscent() + fm.getMaxDescent() + 4;
			return new Insets(barHeight, 2, 2, 2);
		}
	}

	/**
	 * Shows the look on the <code>HPanel</code>.
	 */
	public void showLook(Graphics g, HPanel panel) {
		Dimension dim = panel.getSize();
		int width = dim.width;
		int height = dim.height;

		g.setColor(panel.getBackground());
		// Two nested one-pixel rectangles form the two-pixel frame that the insets of 2 leave
		// clear.
		g.drawRect(0, 0, width - 1, height - 1);
		g.drawRect(1, 1, width - 3, height - 3);

		if (panel.getLabel() == null || panel.getLabel().length() == 0) {
			return;
		} else {
			Font f = panel.getFont();
			FontMetrics fm = g.getFontMetrics(f);
			int barHeight = fm.getMaxAscent() + fm.getMaxDescent() + 4;
			// The fill starts below the frame at y=2 and is barHeight-2 tall, so it ends exactly
			// at barHeight.
			g.fillRect(2, 2, width - 4, barHeight - 2);

			g.setColor(panel.getForeground());
			// Placing the baseline at barHeight minus max descent keeps descenders inside the bar,
			// and x=6 indents the text past the frame.
			g.drawString(panel.getLabel(), 6, barHeight - fm.getMaxDescent());
		}

	}

	/**
	 * Tests where one of the <code>HPanel</code> component was clicked.
	 */
	public int hitTest(HPanel panel, Point pt) {
		Dimension dim = panel.getSize();
		int width = dim.width;
		int height = dim.height;

		if (panel.getLabel() == null || panel.getLabel().length() == 0) {
			// Example: a 100×50 panel gives an inside area from x=2 to 97 and y=2 to 47, so the
			// frame counts as outside.
			Rectangle rect = new Rectangle(2, 2, width - 4, height - 4);
			if (rect.contains(pt)) {
				return HPanelLook.CLICK_INSIDE;
			} else {
				return HPanelLook.CLICK_OUTSIDE;
			}
		} else {
			Font f = panel.getFont();
			FontMetrics fm = panel.getFontMetrics(f);
			int barHeight = fm.getMaxAscent() + fm.getMaxDescent() + 4;

			// This bar ends at barHeight, where the inside area starts, matching the drawn bar.
			Rectangle bar = new Rectangle(2, 2, width - 4, barHeight - 2);
			if (bar.contains(pt)) {
				return HPanelLook.CLICK_BAR;
			}

			// The inside area starts at barHeight and runs height-barHeight rows, reaching the
			// panel's bottom edge.
			Rectangle inside = new Rectangle(2, barHeight, width - 4, height
					- barHeight);
			if (inside.contains(pt)) {
				return HPanelLook.CLICK_INSIDE;
			}

			return HPanelLook.CLICK_OUTSIDE;
		}
	}

}
