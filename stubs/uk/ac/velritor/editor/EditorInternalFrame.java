// Stand-in for the editor host's document window (uk.ac.velritor.editor.EditorInternalFrame).
package uk.ac.velritor.editor;

import javax.swing.JInternalFrame;

public class EditorInternalFrame extends JInternalFrame {

	public EditorInternalFrame() {
		super("", true, true, true, true);
	}
}
