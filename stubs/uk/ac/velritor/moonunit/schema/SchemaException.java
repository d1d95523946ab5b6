// Stand-in for the editor host's schema error (uk.ac.velritor.moonunit.schema.SchemaException).
package uk.ac.velritor.moonunit.schema;

public class SchemaException extends Exception {
}
