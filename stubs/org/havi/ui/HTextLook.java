// Stand-in for the HAVi org.havi.ui API: the plain look for text content; it fills the background
// when asked and draws the state's text as one centred line.
package org.havi.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class HTextLook implements HLook {

	public void showLook(Graphics g, HVisible visible, int state) {
		visible.fillBackground(g);
		String text = visible.getTextContent(state);
		if (text == null)
			return;
		g.setColor(visible.getForeground());
		if (visible.getFont() != null)
			g.setFont(visible.getFont());
		FontMetrics fm = g.getFontMetrics();
		g.drawString(text, (visible.getWidth() - fm.stringWidth(text)) / 2,
				(visible.getHeight() - fm.getHeight()) / 2 + fm.getAscent());
	}

	/**
	 * The normal-state text's extent in the visible's font, or the fallback size while there is
	 * no text or no font.
	 */
	public Dimension getPreferredSize(HVisible visible) {
		String text = visible.getTextContent(HState.NORMAL_STATE);
		Font f = visible.getFont();
		if (text == null || f == null)
			return visible.fallbackSize();
		FontMetrics fm = visible.getFontMetrics(f);
		return new Dimension(fm.stringWidth(text), fm.getHeight());
	}

	public Dimension getMinimumSize(HVisible visible) {
		return getPreferredSize(visible);
	}

	public void widgetChanged(HVisible visible, HChangeData[] changes) {
		visible.repaint();
	}
}
