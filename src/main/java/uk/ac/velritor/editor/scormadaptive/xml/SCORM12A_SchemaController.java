/*
 * Abstract base shared by the adaptive SCORM 1.2 schema controllers for each packaging version. It
 * picks tree icons for the adaptive elements, gives the profile, schema helper and vocabulary
 * folders defined by the adaptive SCORM editor handler, and reads the default profile name from
 * editor preferences. Subclasses add the version text, the schema file and the copying of their
 * own schemas.
 */
package uk.ac.velritor.editor.scormadaptive.xml;

import java.io.File;
import java.io.IOException;

import javax.swing.Icon;

import org.jdom.JDOMException;
import org.jdom.Namespace;

import uk.ac.velritor.dweezil.util.DweezilUIManager;
import uk.ac.velritor.editor.contentpackaging.CP_EditorHandler;
import uk.ac.velritor.editor.contentpackaging.xml.CP_SchemaController;
import uk.ac.velritor.editor.prefs.EditorPrefs;
import uk.ac.velritor.editor.scormadaptive.SCORM12A_EditorHandler;
import uk.ac.velritor.moonunit.schema.SchemaException;

/**
 * SCORM12A_SchemaController
 * =========================
 */
public abstract class SCORM12A_SchemaController extends CP_SchemaController {

	public SCORM12A_SchemaController() throws JDOMException, SchemaException, IOException {
		super();
	}

    // --- MODEL LOGIC ----------------------------------------------

    /**
     * Returns appropriate icon for given element name and namespace.
     */
    public Icon getLeafIcon(String name, Namespace ns) {
        // Element names are checked before the namespace, so manifest, adaptation and style keep
        // their own icons in any namespace; name must not be null.
        if (name.equals("manifest")) {
            return DweezilUIManager.getIcon("uk/ac/velritor/editor/resources/images/cp_scorm_a.gif");
        } else if (name.equals("adaptation")) {
            return DweezilUIManager.getIcon("uk/ac/velritor/editor/resources/images/editadaptiverules.gif");
        } else if (name.equals("style")) {
        	return DweezilUIManager.getIcon("uk/ac/velritor/editor/resources/images/editstyle.gif");
        } else if (CP_EditorHandler.ADLACP_NAMESPACE_12.equals(ns)) {
            return DweezilUIManager.getIcon("uk/ac/velritor/editor/resources/images/adl.gif");
        } else {
            return super.getLeafIcon(name, ns);
        }
    }

    public File getProfileFolder() {
        return SCORM12A_EditorHandler.PROFILE_FOLDER;
    }

    public File getSchemaHelperFolder() {
        return SCORM12A_EditorHandler.SCHEMAHELPER_FOLDER;
    }

    public File getVocabFolder() {
        return SCORM12A_EditorHandler.VOCAB_FOLDER;
    }
    
    /**
     * Fallback profile name, used when the preference is not set.
     */
    public static String defaultSCORMProfile = "Adaptive SCORM 1.2 Default Profile";
    

    public String getDefaultProfileName() {
    	// The preference is read on each call, so a changed setting takes effect the next time
    	// this runs.
    	String defProfileName = EditorPrefs.getInstance().getValue("default_adaptive_scorm_profile");
    	// Only null falls back: a missing preference gives "Adaptive SCORM 1.2 Default Profile",
    	// while any stored string, even an empty one, is returned as it is.
    	return (defProfileName == null ? defaultSCORMProfile : defProfileName);
    }
    
}
