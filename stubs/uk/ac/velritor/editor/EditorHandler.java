// Stand-in for the editor host's handler registry (uk.ac.velritor.editor.EditorHandler): only the folders
// where the host keeps its helper files and schemas, below the preferences folder.
package uk.ac.velritor.editor;

import java.io.File;

import uk.ac.velritor.editor.prefs.EditorPrefs;

public class EditorHandler {

	public static File HELPERFOLDER = new File(EditorPrefs.getInstance().getPrefsFolder(), "helpers");

	public static File SCHEMAMODELFOLDER = new File(EditorPrefs.getInstance().getPrefsFolder(), "schemas/model");

	public static File SCHEMASHIPPEDFOLDER = new File(EditorPrefs.getInstance().getPrefsFolder(), "schemas/shipped");
}
