// Stand-in for the editor host's schema controller base (uk.ac.velritor.moonunit.SchemaController).
package uk.ac.velritor.moonunit;

public class SchemaController {
}
