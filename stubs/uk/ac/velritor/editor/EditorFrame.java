// Stand-in for the editor host's main window (uk.ac.velritor.editor.EditorFrame): one sized frame that the
// plug-in pieces use as parent; jws is false because the host runs standalone, not from Java Web Start.
package uk.ac.velritor.editor;

import javax.swing.JFrame;

public class EditorFrame extends JFrame {

	public static boolean jws = false;

	private static EditorFrame instance;

	private EditorFrame() {
		super("Editor");
		setSize(1200, 900);
		setLocationRelativeTo(null);
	}

	public static synchronized EditorFrame getInstance() {
		if(instance == null) {
			instance = new EditorFrame();
		}
		return instance;
	}
}
