// Stand-in for the editor host's preferences (uk.ac.velritor.editor.prefs.EditorPrefs): the values live in
// editor.prefs in the prefs folder, which is the system property editor.prefs.folder or ~/.velritor-editor.
package uk.ac.velritor.editor.prefs;

import java.io.File;

import uk.ac.velritor.diva.prefs.UserPrefs;

public class EditorPrefs extends UserPrefs {

	private static EditorPrefs instance;

	private final File folder;

	private EditorPrefs(File folder) {
		super(new File(folder, "editor.prefs"));
		this.folder = folder;
	}

	public static synchronized EditorPrefs getInstance() {
		if(instance == null) {
			instance = new EditorPrefs(new File(System.getProperty("editor.prefs.folder",
					new File(System.getProperty("user.home"), ".velritor-editor").getPath())));
		}
		return instance;
	}

	public File getPrefsFolder() {
		return folder;
	}
}
