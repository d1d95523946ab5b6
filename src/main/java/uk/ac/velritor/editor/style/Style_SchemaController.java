/*
 * Gives ProfiledSchemaController the style schema file, the root element name "style", the version
 * string and the three helper folders, all taken from constants here or in Style_EditorHandler.
 */
package uk.ac.velritor.editor.style;

import java.io.File;
import java.io.IOException;

import org.jdom.JDOMException;

import uk.ac.velritor.editor.EditorHandler;
import uk.ac.velritor.moonunit.ProfiledSchemaController;
import uk.ac.velritor.moonunit.schema.SchemaException;

public class Style_SchemaController extends ProfiledSchemaController {
    
    /**
     * Resolves to SCHEMAMODELFOLDER/idtva_100/style.xsd; the field is public and non-final, so
     * reassigning it changes what getSchemaFile returns.
     */
    public static File fileSchemaS1_0 = new File(new File(EditorHandler.SCHEMAMODELFOLDER, "idtva_100"), "style.xsd");
    public static String defaultSProfile = "Style Default Profile";
    
	/**
	 * Empty body; the declared exceptions can only come from the implicit superclass constructor
	 * call.
	 */
	public Style_SchemaController() throws JDOMException, SchemaException,
			IOException {
	}

    
    public String getRootElementName() {
        return "style";
    }
    

	public String getVersion() {
		return Style_EditorHandler.IDTV_STYLE_1_0;
	}

	public File getSchemaFile() {
		return fileSchemaS1_0;
	}

	public File getProfileFolder() {
		return Style_EditorHandler.PROFILE_FOLDER;
	}

	public File getSchemaHelperFolder() {
		return Style_EditorHandler.SCHEMAHELPER_FOLDER;
	}

	public File getVocabFolder() {
		return Style_EditorHandler.VOCAB_FOLDER;
	}

    public String getDefaultProfileName() {
        return defaultSProfile;
    }
    
}
