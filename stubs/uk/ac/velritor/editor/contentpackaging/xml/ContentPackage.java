// Stand-in for the editor host's content package document (uk.ac.velritor.editor.contentpackaging.xml.ContentPackage):
// the imsmanifest.xml of a project folder, read with JDOM and written back on save and on each change.
package uk.ac.velritor.editor.contentpackaging.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class ContentPackage {

	private final File projectFolder;
	private final Document document;

	public ContentPackage(File projectFolder) throws JDOMException, IOException {
		this.projectFolder = projectFolder;
		document = new SAXBuilder(false).build(new File(projectFolder, "imsmanifest.xml"));
	}

	public Document getDocument() {
		return document;
	}

	public String getProjectName() {
		return projectFolder.getName();
	}

	public File getProjectFolder() {
		return projectFolder;
	}

	public Namespace getTargetNamespace() {
		return document.getRootElement().getNamespace();
	}

	public void saveDocument() throws IOException {
		try(OutputStream out = new FileOutputStream(new File(projectFolder, "imsmanifest.xml"))) {
			new XMLOutputter(Format.getPrettyFormat()).output(document, out);
		}
	}

	public void changedElement(Object source, Element element) {
		try {
			saveDocument();
		} catch(IOException ex) {
			ex.printStackTrace();
		}
	}
}
