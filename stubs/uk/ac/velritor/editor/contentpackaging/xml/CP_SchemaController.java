// Stand-in for the editor host's content-package schema controller (uk.ac.velritor.editor.contentpackaging.xml.CP_SchemaController):
// no icon of its own and no base schema files to copy.
package uk.ac.velritor.editor.contentpackaging.xml;

import java.io.File;
import java.io.IOException;

import javax.swing.Icon;

import org.jdom.JDOMException;
import org.jdom.Namespace;

import uk.ac.velritor.moonunit.ProfiledSchemaController;
import uk.ac.velritor.moonunit.schema.SchemaException;

public class CP_SchemaController extends ProfiledSchemaController {

	public CP_SchemaController() throws JDOMException, SchemaException, IOException {
	}

	public Icon getLeafIcon(String name, Namespace ns) {
		return null;
	}

	public void copySchemaFilesToFolder(File projectFolder) throws IOException {
	}
}
