// Stand-in for the HAVi org.havi.ui API: a look paints an HVisible and gives its sizes.
package org.havi.ui;

import java.awt.Dimension;
import java.awt.Graphics;

public interface HLook {

	void showLook(Graphics g, HVisible visible, int state);

	Dimension getPreferredSize(HVisible visible);

	Dimension getMinimumSize(HVisible visible);

	void widgetChanged(HVisible visible, HChangeData[] changes);
}
