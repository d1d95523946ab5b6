package uk.ac.velritor.editor.upload;

import java.io.File;
import java.io.IOException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/**
 * Reads the course title and description from manifest/metadata/lom/general of an imsmanifest.xml.
 * Manifest elements use the root's own namespace and LOM elements the namespace bound to prefix
 * imsmd. Only the first langstring of each field is read, trimmed; a missing field or an
 * unreadable manifest gives "".
 */
public class CourseManifestReader {

    private String title = "";
    private String description = "";

    public CourseManifestReader(File imsmanifest) {
        SAXBuilder builder = new SAXBuilder(false);
        Document doc;
        try {
            doc = builder.build(imsmanifest);
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        } catch (JDOMException ex) {
            ex.printStackTrace();
            return;
        }

        Element raiz = doc.getRootElement();
        Namespace metadataNS = raiz.getNamespace("imsmd");
        Element metadata = raiz.getChild("metadata", raiz.getNamespace());
        Element lom = metadata == null ? null : metadata.getChild("lom", metadataNS);
        Element general = lom == null ? null : lom.getChild("general", metadataNS);
        if (general != null) {
            title = langstring(general.getChild("title", metadataNS), metadataNS);
            description = langstring(general.getChild("description", metadataNS), metadataNS);
        }
    }

    private static String langstring(Element field, Namespace metadataNS) {
        Element langstring = field == null ? null : field.getChild("langstring", metadataNS);
        return langstring == null ? "" : langstring.getTextTrim();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
