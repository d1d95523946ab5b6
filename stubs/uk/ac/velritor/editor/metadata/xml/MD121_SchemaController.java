// Stand-in for the editor host's IMS metadata 1.2.1 schema controller (uk.ac.velritor.editor.metadata.xml.MD121_SchemaController).
package uk.ac.velritor.editor.metadata.xml;

import java.io.IOException;

import org.jdom.JDOMException;

import uk.ac.velritor.moonunit.schema.SchemaException;

public class MD121_SchemaController extends MD_SchemaController {

	public MD121_SchemaController() throws JDOMException, SchemaException, IOException {
	}
}
