// Stand-in for the editor host's metadata schema controller base (uk.ac.velritor.editor.metadata.xml.MD_SchemaController).
package uk.ac.velritor.editor.metadata.xml;

import java.io.IOException;

import org.jdom.JDOMException;

import uk.ac.velritor.moonunit.ProfiledSchemaController;
import uk.ac.velritor.moonunit.schema.SchemaException;

public class MD_SchemaController extends ProfiledSchemaController {

	public MD_SchemaController() throws JDOMException, SchemaException, IOException {
	}
}
