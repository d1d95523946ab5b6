// Stand-in for the editor host's schema controller with profiles (uk.ac.velritor.moonunit.ProfiledSchemaController).
package uk.ac.velritor.moonunit;

import java.io.IOException;

import org.jdom.JDOMException;

import uk.ac.velritor.moonunit.schema.SchemaException;

public class ProfiledSchemaController extends SchemaController {

	public ProfiledSchemaController() throws JDOMException, SchemaException, IOException {
	}
}
