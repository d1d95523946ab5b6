// Stand-in for the editor host's content-package editor window (uk.ac.velritor.editor.contentpackaging.editor.CP_Editor):
// shows the package's manifest as text.
package uk.ac.velritor.editor.contentpackaging.editor;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import uk.ac.velritor.dweezil.util.DweezilUIManager;
import uk.ac.velritor.editor.EditorInternalFrame;
import uk.ac.velritor.editor.contentpackaging.xml.ContentPackage;

public class CP_Editor extends EditorInternalFrame {

	public CP_Editor() {
		setSize(600, 400);
	}

	public CP_Editor(ContentPackage cp) {
		this();
		JTextArea text = new JTextArea(new XMLOutputter(Format.getPrettyFormat()).outputString(cp.getDocument()));
		text.setEditable(false);
		getContentPane().add(new JScrollPane(text));
	}

	public void setFrameIcon(String path) {
		setFrameIcon(DweezilUIManager.getIcon(path));
	}
}
