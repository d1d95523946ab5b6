// Stand-in for the editor host's manifest tree view (uk.ac.velritor.editor.contentpackaging.editor.manifestview.ManifestTree):
// keeps the style values it is given.
package uk.ac.velritor.editor.contentpackaging.editor.manifestview;

import java.util.ArrayList;

public class ManifestTree {

	private static final ManifestTree instance = new ManifestTree();

	private ArrayList styleValues;

	public static ManifestTree getInstance() {
		return instance;
	}

	public void setStyleValues(ArrayList values) {
		styleValues = values;
	}
}
