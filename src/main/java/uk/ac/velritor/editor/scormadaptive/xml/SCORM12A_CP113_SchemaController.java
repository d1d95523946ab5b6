/*
 * Schema controller for adaptive SCORM 1.2 packages that use IMS Content Packaging 1.1.3. Apart
 * from the adlacp_120_113 folder, the imscp_v1p1.xsd root file name and the version text, it works
 * like the 1.1.2 controller: it copies its shipped schemas after the parent's and uses metadata
 * 1.2.1 by default.
 */
package uk.ac.velritor.editor.scormadaptive.xml;

import java.io.File;
import java.io.IOException;

import org.jdom.JDOMException;

import uk.ac.velritor.diva.util.FileUtils;
import uk.ac.velritor.editor.EditorHandler;
import uk.ac.velritor.editor.metadata.xml.MD121_SchemaController;
import uk.ac.velritor.editor.metadata.xml.MD_SchemaController;
import uk.ac.velritor.moonunit.schema.SchemaException;

public class SCORM12A_CP113_SchemaController extends SCORM12A_SchemaController {

	public SCORM12A_CP113_SchemaController() throws JDOMException, SchemaException, IOException {
		super();
	}
	
	/**
	 * This version's package root schema file is named imscp_v1p1.xsd, unlike the 1.1.2 one.
	 */
	public static File fileSchemaSCORM1_2_IMCP1_1_3 = new File(new File(EditorHandler.SCHEMAMODELFOLDER,"adlacp_120_113"),"imscp_v1p1.xsd");
	public static File fileSchemaADLSCORM1_2_IMCP1_1_3 = new File(new File(EditorHandler.SCHEMAMODELFOLDER,"adlacp_120_113"),"adlcp_rootv1p2.xsd");
	
    public String getVersion() {
       return "ADL Adaptive SCORM 1.2, IMS Content Packaging 1.1.3";
    }

    public void copySchemaFilesToFolder(File projectFolder) throws IOException{
    	super.copySchemaFilesToFolder(projectFolder);
    	// Copies the shipped schemas for this version into the project after the parent's copy.
    	FileUtils.copyFolder(new File(EditorHandler.SCHEMASHIPPEDFOLDER,"adlacp_120_113"),projectFolder);
    }
            
    public MD_SchemaController getDefaultMD_SchemaController() throws JDOMException, SchemaException, IOException{
    	return new MD121_SchemaController();
    }
    
    public File getSchemaFile() {
    	return fileSchemaSCORM1_2_IMCP1_1_3;
    }
    
}
