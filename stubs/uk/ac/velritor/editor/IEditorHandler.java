// Stand-in for the editor host's interface of a document type handler (uk.ac.velritor.editor.IEditorHandler).
package uk.ac.velritor.editor;

import java.io.File;
import java.io.IOException;

import javax.swing.Icon;

import org.jdom.JDOMException;

import uk.ac.velritor.moonunit.SchemaController;
import uk.ac.velritor.moonunit.schema.SchemaException;

public interface IEditorHandler {

	boolean canCreateDocuments();

	boolean canEditFile(File file);

	EditorInternalFrame editFile(File file);

	EditorInternalFrame newDocument();

	String getName();

	Icon getIcon();

	String[] getSupportedVersions();

	String getDefaultVersion();

	SchemaController getSchemaControllerInstance(String version) throws JDOMException, SchemaException, IOException;
}
