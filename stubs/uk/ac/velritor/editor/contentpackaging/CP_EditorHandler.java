// Stand-in for the editor host's content-package handler (uk.ac.velritor.editor.contentpackaging.CP_EditorHandler):
// only the ADL SCORM 1.2 namespace.
package uk.ac.velritor.editor.contentpackaging;

import org.jdom.Namespace;

public class CP_EditorHandler {

	public static Namespace ADLACP_NAMESPACE_12 = Namespace.getNamespace("adlcp", "http://www.adlnet.org/xsd/adlcp_rootv1p2");
}
