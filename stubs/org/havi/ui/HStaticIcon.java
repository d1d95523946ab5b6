// Stand-in for the HAVi org.havi.ui API: a non-interactive image widget, drawn by an HGraphicLook
// until another look is set.
package org.havi.ui;

public class HStaticIcon extends HVisible {

	public HStaticIcon() {
		look = new HGraphicLook();
	}
}
