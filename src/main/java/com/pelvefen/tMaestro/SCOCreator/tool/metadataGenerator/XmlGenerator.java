/*
 * Contract for writers that turn a dotted-key metadata map into an XML file.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadataGenerator;

import java.io.File;
import java.util.HashMap;

public interface XmlGenerator {
    
     public void generateXMLFile(File oFile, HashMap<String, Object> oMetadata) throws Exception;
     
}
