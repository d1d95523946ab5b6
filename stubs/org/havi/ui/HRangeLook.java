// Stand-in for the HAVi org.havi.ui API: the plain look for ranges; it draws the value as a bar
// filled along the orientation's axis and has no active zones.
package org.havi.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class HRangeLook implements HLook {

	public void showLook(Graphics g, HVisible visible, int state) {
		visible.fillBackground(g);
		HStaticRange range = (HStaticRange) visible;
		int span = range.getMaxValue() - range.getMinValue();
		float part = span == 0 ? 0 : (float) (range.getValue() - range.getMinValue()) / span;
		g.setColor(visible.getForeground());
		if (range.getOrientation() < HOrientable.ORIENT_TOP_TO_BOTTOM)
			g.fillRect(0, 0, (int) (part * visible.getWidth()), visible.getHeight());
		else
			g.fillRect(0, 0, visible.getWidth(), (int) (part * visible.getHeight()));
	}

	public Dimension getPreferredSize(HVisible visible) {
		return visible.fallbackSize();
	}

	public Dimension getMinimumSize(HVisible visible) {
		return getPreferredSize(visible);
	}

	public void widgetChanged(HVisible visible, HChangeData[] changes) {
		visible.repaint();
	}

	/**
	 * Returns the zone under the point; this look has none, so it is always 0.
	 */
	public int hitTest(HAdjustmentValue component, Point pt) {
		return 0;
	}
}
