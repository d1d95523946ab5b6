package uk.ac.velritor.editor.scormadaptive.editor;

import uk.ac.velritor.editor.contentpackaging.editor.CP_Editor;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_Package;

/** SCORM 1.2 Adaptive Editor.
 * It is a specialization of the CP_Editor.
 * 
 */

public class SCORM12A_Editor extends CP_Editor {

	public SCORM12A_Editor() {
		super();
		setFrameIcon("uk/ac/velritor/editor/resources/images/cp_scorm_a.gif");
		setTitle("Adaptive SCORM Package");
	}

	/**
	 *
	 * @param _cp ContentPackage instance, cannot be null.
	 */
	public SCORM12A_Editor(SCORM12A_Package _cp) {
		// The title appends the package's project name, so _cp must not be null here.
		super(_cp);
		setFrameIcon("uk/ac/velritor/editor/resources/images/cp_scorm_a.gif");
		setTitle("Adaptive SCORM Package - " + _cp.getProjectName());	
	}
	
}
