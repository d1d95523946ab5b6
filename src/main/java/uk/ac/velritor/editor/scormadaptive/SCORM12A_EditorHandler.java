package uk.ac.velritor.editor.scormadaptive;

import java.io.File;
import java.io.IOException;

import javax.swing.Icon;

import org.jdom.JDOMException;

import uk.ac.velritor.dweezil.util.DweezilUIManager;
import uk.ac.velritor.editor.EditorHandler;
import uk.ac.velritor.editor.EditorInternalFrame;
import uk.ac.velritor.editor.IEditorHandler;
import uk.ac.velritor.editor.IIcons;
import uk.ac.velritor.editor.scormadaptive.editor.SCORM12A_Editor;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_CP112_SchemaController;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_CP113_SchemaController;
import uk.ac.velritor.editor.scormadaptive.xml.SCORM12A_Package;
import uk.ac.velritor.moonunit.SchemaController;
import uk.ac.velritor.moonunit.schema.SchemaException;

/**
 * Handler of adaptive SCORM 1.2 packages: opens a package's imsmanifest.xml in a SCORM12A_Editor
 * and gives the schema controller of each supported content packaging version.
 */
public class SCORM12A_EditorHandler implements IEditorHandler, IIcons {
    public static final String SCORM12A_CP112 = "ADL Adaptive SCORM 1.2, IMS Content Packaging 1.1.2";

    public static final String SCORM12A_CP113 = "ADL Adaptive SCORM 1.2, IMS Content Packaging 1.1.3";

    /**
     * The profile, schemahelper and vocab folders all sit under "scormadaptive" in the editor
     * helper folder.
     */
    public static final File HELPER_FOLDER = new File(
			EditorHandler.HELPERFOLDER, "scormadaptive");

    public static final File PROFILE_FOLDER = new File(HELPER_FOLDER,
			"profile");

    public static final File SCHEMAHELPER_FOLDER = new File(HELPER_FOLDER,
			"schemahelper");

	public static final File VOCAB_FOLDER = new File(HELPER_FOLDER, "vocab");

    public boolean canCreateDocuments() {
        return true;
    }
    
    public boolean canEditFile(File file) {
        return file.getName().equals("imsmanifest.xml");
    }
    
    /**
     * file is the package's imsmanifest.xml. Returns null, after printing the error, if it cannot
     * be read.
     */
    public EditorInternalFrame editFile(File file) {
        try {
            return new SCORM12A_Editor(new SCORM12A_Package(file.getParentFile()));
        } catch (JDOMException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
    public EditorInternalFrame newDocument() {
        return new SCORM12A_Editor();
    }
    
    public String getName() {
        return "Adaptive SCORM 1.2 Package";
    }

    public Icon getIcon() {
        return DweezilUIManager.getIcon("uk/ac/velritor/editor/resources/images/cp_scorm_a.gif");
    }
    
    public String[] getSupportedVersions() {
        return new String[] { SCORM12A_CP112, SCORM12A_CP113 };
    }
    
    public String getDefaultVersion() {
        return SCORM12A_CP112;
    }

    /**
     * Returns null for any version not supported, including null.
     */
    public SchemaController getSchemaControllerInstance(String version)
            throws JDOMException, SchemaException, IOException {
        if (SCORM12A_CP112.equals(version)) {
            return new SCORM12A_CP112_SchemaController();
        } else if (SCORM12A_CP113.equals(version)) {
            return new SCORM12A_CP113_SchemaController();
        }
        return null;
    }
    
}
