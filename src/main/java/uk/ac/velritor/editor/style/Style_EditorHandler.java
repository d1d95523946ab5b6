/*
 * Describes the style preferences editor to the editor framework: it opens no files and creates no
 * documents, and only supplies a name, an icon, one version string and a schema controller for
 * that version. A static table maps the single IDTV namespace to that version. The profile,
 * schema-helper and vocabulary folders sit under EditorHandler.HELPERFOLDER/style and are read by
 * Style_SchemaController.
 */
package uk.ac.velritor.editor.style;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import javax.swing.Icon;

import org.jdom.JDOMException;
import org.jdom.Namespace;

import uk.ac.velritor.dweezil.util.DweezilUIManager;
import uk.ac.velritor.editor.EditorHandler;
import uk.ac.velritor.editor.EditorInternalFrame;
import uk.ac.velritor.editor.IEditorHandler;
import uk.ac.velritor.editor.IIcons;
import uk.ac.velritor.moonunit.SchemaController;
import uk.ac.velritor.moonunit.schema.SchemaException;

public class Style_EditorHandler implements IEditorHandler, IIcons {
    public static final String IDTV_STYLE_1_0 = "Style Preferences 1.0";
    
    public static String IDTVA_NAMESPACE_PREFIX = "idtv";

    public static Namespace IDTVA_NAMESPACE_10 = Namespace.getNamespace("http://idtv.det.pelvefen.es");

    /**
     * Raw Hashtable keyed by Namespace object, holding the one entry added by the static block
     * below.
     */
    static Hashtable SUPPORTED_NAMESPACES = new Hashtable();

    
    static {
		SUPPORTED_NAMESPACES.put(IDTVA_NAMESPACE_10, IDTV_STYLE_1_0);
    }
    
    /**
     * Nested paths: HELPER_FOLDER is HELPERFOLDER/style, and PROFILE_FOLDER, SCHEMAHELPER_FOLDER
     * and VOCAB_FOLDER are its profile, schemahelper and vocab subfolders.
     */
    public static final File HELPER_FOLDER = new File(
			EditorHandler.HELPERFOLDER, "style");

    public static final File PROFILE_FOLDER = new File(HELPER_FOLDER,
			"profile");

    public static final File SCHEMAHELPER_FOLDER = new File(HELPER_FOLDER,
			"schemahelper");

	public static final File VOCAB_FOLDER = new File(HELPER_FOLDER, "vocab");

    public boolean canCreateDocuments() {
        return false;
    }
    
    public boolean canEditFile(File file) {
        return false;
    }
    
    public EditorInternalFrame editFile(File file) {
        return null;
    }
    
    public EditorInternalFrame newDocument() {
        return null;
    }
    
    public String getName() {
        return "Style Preferences";
    }

    public Icon getIcon() {
        return DweezilUIManager.getIcon("uk/ac/velritor/editor/resources/images/editstyle.gif");
    }
    
    public String[] getSupportedVersions() {
        return new String[] { IDTV_STYLE_1_0 };
    }
    
    public String getDefaultVersion() {
        return IDTV_STYLE_1_0;
    }


    /**
     * Returns null for any version but IDTV_STYLE_1_0; a null version also gives null, since
     * equals is called on the constant, so callers must check the result.
     */
    public SchemaController getSchemaControllerInstance(String version)
            throws JDOMException, SchemaException, IOException {
	SchemaController schemaController = null;

        if (IDTV_STYLE_1_0.equals(version)) {
	    schemaController = new Style_SchemaController();
        }
        
        return schemaController;
    }
    
}
