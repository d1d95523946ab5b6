package uk.ac.velritor.editor.scormadaptive.xml;

import java.io.File;
import java.io.IOException;

import org.jdom.JDOMException;

import uk.ac.velritor.editor.contentpackaging.xml.ContentPackage;

/**
 * Adaptive SCORM 1.2 content package: the imsmanifest.xml of a project folder, whose organizations
 * and items may hold idtv adaptation and style elements.
 */
public class SCORM12A_Package extends ContentPackage {

	public SCORM12A_Package(File projectFolder) throws JDOMException, IOException {
		super(projectFolder);
	}
}
