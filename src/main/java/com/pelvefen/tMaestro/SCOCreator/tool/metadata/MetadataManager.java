/*
 * Loads the metadata vocabularies on construction: it finds the vocabulary XML files beside this
 * class, unmarshals each with JAXB and turns its levels and elements into Level and Element
 * objects. Three lists share one index per vocabulary: the level lists, the vocabulary names, and
 * an XmlGenerator created by reflection from the vocabulary name. Any failure while loading,
 * including a duplicated level, element or vocabulary name, prints the trace, shows an error
 * dialog and exits the process. The accessors expose the tree by vocabulary and level index for
 * the form, and createMetadataFiles writes one XML file per generator.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadata;

import com.pelvefen.tMaestro.SCOCreator.tool.MainFrame;
import com.pelvefen.tMaestro.SCOCreator.tool.MyOptionPane;
import com.pelvefen.tMaestro.SCOCreator.tool.metadataGenerator.XmlGenerator;

import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.jar.JarInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class MetadataManager {

    /**
     * Index i holds the levels of vocabulary i, in the order the schema files were read.
     */
    private ArrayList<ArrayList<Level>> oSchemasMetadata;
    private ArrayList<String> oSchemaNames;
    private ArrayList<XmlGenerator> oGenerators;

    public MetadataManager() {


        try {
            JAXBContext oJC = JAXBContext.newInstance("com.pelvefen.tMaestro.SCOCreator.tool.metadata");
            Unmarshaller oUn = oJC.createUnmarshaller();

            // An empty resource name resolves to this class's own package, which holds the
            // vocabulary files.
            URI oURI = getClass().getResource("").toURI();

            ArrayList<String> oSchemas = new ArrayList<String>();

            if (oURI.getScheme().equals("jar")) {
                // inside a jar the schema file names are listed in the manifest
                String packageUrl = getClass().getClassLoader().getResource(getClass().getPackage().getName().replace(".", "/")).toString();
                // The package URL has the form "jar:file:/dir/app.jar!/com/...", and the text
                // between the first ":" and the "!" is the jar's own URL, here
                // "file:/dir/app.jar".
                String reloadUrl = packageUrl.substring(packageUrl.indexOf(":") + 1, packageUrl.indexOf("!"));
                JarInputStream oJarInputStream = new JarInputStream(new URL(reloadUrl).openStream(), false);
                // The jar manifest's main attribute "Schemas" lists the vocabulary file names
                // separated by single spaces.
                String[] aSchemas = oJarInputStream.getManifest().getMainAttributes().getValue("Schemas").split(" ");
                oJarInputStream.close();
                oSchemas.addAll(Arrays.asList(aSchemas));
            } else {
                File oMetadata = new File(oURI);
                File[] oNames = oMetadata.listFiles();

                int i = 0;
                for (i = 0; i < oNames.length; i++) {
                    // Outside a jar, every file in the package directory whose name contains
                    // ".xml" anywhere is taken as a vocabulary.
                    if (oNames[i].getName().contains(".xml")) {
                        oSchemas.add(oNames[i].getName());
                    }
                }
            }

            oSchemasMetadata = new ArrayList<ArrayList<Level>>();
            oSchemaNames = new ArrayList<String>();

            for (String sSchema : oSchemas) {
                // Each name is resolved relative to this class's package, in both the jar and the
                // directory case.
                InputStream oVocabularyFile = getClass().getResource(sSchema).openStream();
                ArrayList<Level> oLevels = new ArrayList<Level>();
                // Level names only need to be unique inside one vocabulary, so this list is new
                // for each file.
                ArrayList oNames = new ArrayList();
                Levels oLevelsElement = (Levels) oUn.unmarshal(oVocabularyFile);
                oVocabularyFile.close();

                List oLevelElements = oLevelsElement.getLevel();
                for (Object oObject : oLevelElements) {
                    LevelType oLevelElement = (LevelType) oObject;
                    if (oNames.contains(oLevelElement.getLevelName())) {
                        throw new Exception("Level name duplicated");
                    }
                    oNames.add(oLevelElement.getLevelName());

                    oLevels.add(createLevel(oLevelElement));
                }
                // The vocabulary name is checked only after all of the file's levels have been
                // built.
                if (oSchemaNames.contains(oLevelsElement.getVocabulary())) {
                    throw new Exception("Vocabulary name duplicated");
                }
                oSchemaNames.add(oLevelsElement.getVocabulary());
                oSchemasMetadata.add(oLevels);
            }

            oGenerators = new ArrayList<XmlGenerator>();



            for (int i = 0; i < oSchemaNames.size(); i++) {

                // The generator class name is the vocabulary name itself, so a vocabulary "X"
                // needs a class metadataGenerator.X with a public no-argument constructor; index i
                // here matches index i in oSchemaNames.
                Class oClase = Class.forName("com.pelvefen.tMaestro.SCOCreator.tool.metadataGenerator." + oSchemaNames.get(i));

                XmlGenerator oInstancia = (XmlGenerator) oClase.newInstance();

                oGenerators.add(oInstancia);
            }

        } catch (Exception oE) {
            oE.printStackTrace();
            Toolkit.getDefaultToolkit().beep();
            // The dialog text is the message under the key "Error27", and the process exits with
            // status -1.
            MyOptionPane.showMessageDialog(MainFrame.oMainFrame, MainFrame.oMainFrame.getMessage("Error27"), "Error", 0);
            System.exit( - 1);
        }
    }

    /**
     * Builds a Level from its JAXB form, rejecting duplicate element names within the level; each
     * element gets the level name as its prefix.
     */
    private Level createLevel(LevelType oLevelElement) throws Exception {
        ArrayList<Element> oElements = new ArrayList<Element>();
        ArrayList<String> oNames = new ArrayList<String>();
        List oElementElements = oLevelElement.getElement();
        for (Object oObject : oElementElements) {
            ElementType oElementElement = (ElementType) oObject;
            if (oNames.contains(oElementElement.getElementName())) {
                throw new Exception("Element name duplicated");
            }
            oNames.add(oElementElement.getElementName());

            oElements.add(createElement(oElementElement, oLevelElement.getLevelName()));
        }


        return new Level(oLevelElement.getLevelName(), oLevelElement.getScreenName(), oElements);
    }

    /**
     * Maps the schema's type string to a numeric Element type: integer 0 and real 1 (with min and
     * max), boolean 2, enumeration 4 (with its value list), complex 5 (with children), langCode 6,
     * and any other string 3.
     */
    private Element createElement(ElementType oElementElement, String sHierarchicName) throws Exception {
        if (oElementElement.getElementType().equals("enumeration")) {
            return new Element(sHierarchicName, oElementElement.getElementName(), oElementElement.getScreenName(), 4, oElementElement.getValues().getValue());
        } else if (oElementElement.getElementType().equals("integer")) {
            return new Element(sHierarchicName, oElementElement.getElementName(), oElementElement.getScreenName(), 0, oElementElement.getMin(), oElementElement.getMax());

        } else if (oElementElement.getElementType().equals("real")) {
            return new Element(sHierarchicName, oElementElement.getElementName(), oElementElement.getScreenName(), 1, oElementElement.getMin(), oElementElement.getMax());

        } else if (oElementElement.getElementType().equals("complex")) {
            List oListElementElements = oElementElement.getElement();
            ArrayList<Element> oSons = new ArrayList<Element>();

            ArrayList<String> oNames = new ArrayList<String>();

            for (int i = 0; i < oListElementElements.size(); i++) {
                ElementType oSonElementElement = (ElementType) oListElementElements.get(i);
                if (oNames.contains(oSonElementElement.getElementName())) {
                    throw new Exception("Element name duplicated");
                }
                oNames.add(oSonElementElement.getElementName());
                // Children of a complex element get the parent prefix extended by a dot and the
                // complex name, so complex "identifier" in level "general" gives its children the
                // prefix "general.identifier"; names need only be unique among siblings.
                oSons.add(createElement(oSonElementElement, sHierarchicName + "." + oElementElement.getElementName()));
            }

            return new Element(sHierarchicName, oElementElement.getElementName(), oElementElement.getScreenName(), 5, oSons);
        } else if (oElementElement.getElementType().equals("boolean")) {
            return new Element(sHierarchicName, oElementElement.getElementName(), oElementElement.getScreenName(), 2);
        } else if (oElementElement.getElementType().equals("langCode")) {
            return new Element(sHierarchicName, oElementElement.getElementName(), oElementElement.getScreenName(), 6);
        }


        return new Element(sHierarchicName, oElementElement.getElementName(), oElementElement.getScreenName(), 3);
    }

    /**
     * Both indexes are ArrayList positions, so an index out of range throws
     * IndexOutOfBoundsException.
     */
    public Level getLevel(int iSchema, int iIndex) {
        return oSchemasMetadata.get(iSchema).get(iIndex);
    }

    public int getLevelCount(int iSchema) {
        return oSchemasMetadata.get(iSchema).size();
    }

    public String getVocabularyName(int iSchema) {
        return oSchemaNames.get(iSchema);
    }

    public int getVocabularyCount() {
        return oSchemasMetadata.size();
    }

    /**
     * Writes one XML file per vocabulary into oPath; null or empty metadata writes nothing.
     */
    public void createMetadataFiles(File oPath, String sName, ArrayList<HashMap<String, Object>> oMetadata) throws Exception {
        if ((oMetadata == null) || (oMetadata.size() == 0)) {
            return;
        }
        File oNewFile = null;
        ArrayList<File> oFiles = new ArrayList<File>();

        for (int i = 0; i < oGenerators.size(); i++) {
            XmlGenerator oGenerator = oGenerators.get(i);
            // split takes a regex, so the "." is escaped. E.g. "course.jar" with vocabulary
            // "V" gives "course_V.xml".
            oNewFile = new File(oPath, sName.split("\\.jar")[0] + "_" + oSchemaNames.get(i) + ".xml");
            // The file is recorded before generation so that a failure also removes a partly
            // written file.
            oFiles.add(oNewFile);
            try {
                // Metadata map i goes to generator i, so the list needs at least one entry per
                // vocabulary.
                oGenerator.generateXMLFile(oNewFile, oMetadata.get(i));
                System.out.println(oNewFile);
            } catch (Exception oE) {
                // On failure every file written by this call so far is deleted, earlier successful
                // ones included, and an exception carrying the "Error29" message is thrown.
                for (File oFile : oFiles) {
                    if (oFile.exists()) {
                        oFile.delete();
                    }
                }
                oE.printStackTrace();
                throw new Exception(MainFrame.oMainFrame.getMessage("Error29"));
            }
        }
    }
}
