// Stand-in for the HAVi org.havi.ui API: the top-level container of an application; it sits in a
// window made by HSceneFactory, and showing it shows that window.
package org.havi.ui;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowListener;

public class HScene extends Container {

	final Frame frame;

	HScene(Frame frame) {
		this.frame = frame;
	}

	public void addWindowListener(WindowListener l) {
		frame.addWindowListener(l);
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible)
			frame.setVisible(true);
	}
}
