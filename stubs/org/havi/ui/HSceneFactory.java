// Stand-in for the HAVi org.havi.ui API: makes scenes; each scene is 720x576 and sits three
// parents below its own DBFrame (frame, panel, panel, scene).
package org.havi.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;

import com.snaptwo.havi.ui.DBFrame;

public class HSceneFactory {

	private static final HSceneFactory instance = new HSceneFactory();

	public static HSceneFactory getInstance() {
		return instance;
	}

	/**
	 * The emulated screen has one full-screen scene size, so the template's preferences need no
	 * reading.
	 */
	public HScene getBestScene(HSceneTemplate template) {
		DBFrame frame = new DBFrame();
		Panel outer = new Panel(new BorderLayout());
		Panel inner = new Panel(new BorderLayout());
		HScene scene = new HScene(frame);
		inner.setPreferredSize(new Dimension(720, 576));
		inner.add(scene);
		outer.add(inner);
		frame.add(outer);
		frame.pack();
		return scene;
	}

	public void dispose(HScene scene) {
		scene.frame.dispose();
	}
}
