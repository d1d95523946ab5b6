// Stand-in for the HAVi org.havi.ui API: the plain look for graphic content; it fills the
// background when asked and draws the state's image at the top-left corner.
package org.havi.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class HGraphicLook implements HLook {

	public void showLook(Graphics g, HVisible visible, int state) {
		visible.fillBackground(g);
		Image img = visible.getGraphicContent(state);
		if (img != null)
			g.drawImage(img, 0, 0, visible);
	}

	/**
	 * The normal-state image's size, or the visible's fallback size while there is no image.
	 */
	public Dimension getPreferredSize(HVisible visible) {
		Image img = visible.getGraphicContent(HState.NORMAL_STATE);
		if (img == null || img.getWidth(null) < 0)
			return visible.fallbackSize();
		return new Dimension(img.getWidth(null), img.getHeight(null));
	}

	public Dimension getMinimumSize(HVisible visible) {
		return getPreferredSize(visible);
	}

	public void widgetChanged(HVisible visible, HChangeData[] changes) {
		visible.repaint();
	}
}
