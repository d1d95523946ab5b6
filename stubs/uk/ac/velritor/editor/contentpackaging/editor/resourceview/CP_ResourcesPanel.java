// Stand-in for the editor host's resource view (uk.ac.velritor.editor.contentpackaging.editor.resourceview.CP_ResourcesPanel):
// there is no resource tree to refresh.
package uk.ac.velritor.editor.contentpackaging.editor.resourceview;

public class CP_ResourcesPanel {

	private static final CP_ResourcesPanel instance = new CP_ResourcesPanel();

	public static CP_ResourcesPanel getInstance() {
		return instance;
	}

	public void refreshResourceTree() {
	}
}
