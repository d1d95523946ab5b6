// Stand-in for the HAVi org.havi.ui API: a non-interactive text widget, drawn by an HTextLook
// until another look is set.
package org.havi.ui;

public class HStaticText extends HVisible {

	public HStaticText() {
		look = new HTextLook();
	}
}
