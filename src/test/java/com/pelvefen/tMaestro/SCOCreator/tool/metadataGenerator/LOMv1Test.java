/*
 * Writes a metadata map through LOMv1 to a temporary file, validates that file against the bundled
 * lom.xsd, then parses it namespace-aware and checks where each value landed. Dates, durations and
 * the contributor's vCard are derived from several keys, so the test also checks how those parts
 * are combined.
 */
package com.pelvefen.tMaestro.SCOCreator.tool.metadataGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * LOMv1 writes a small metadata map as LOM XML that holds the values and is valid against lom.xsd.
 */
public class LOMv1Test {

    /**
     * Namespace URI of the LOM elements; the root element and every lookup in text() must use it.
     */
    private static final String LOM = "http://ltsc.ieee.org/xsd/LOM";

    @Test
    public void writesTheMapAsLomXml() throws Exception {
        HashMap<String, Object> oMetadata = new HashMap<String, Object>();
        oMetadata.put("general.title", "Curso de prueba");
        oMetadata.put("general.language", "es");
        oMetadata.put("general.description", "Una descripción");
        oMetadata.put("lifeCycle.contribute.role.value", "author");
        oMetadata.put("lifeCycle.contribute.entity.givenName---", "Ana");
        oMetadata.put("lifeCycle.contribute.entity.familyName---", "García");
        oMetadata.put("lifeCycle.contribute.entity.version---", "3.0");
        // The date is split into one key per field; the keys are used exactly as the generator
        // reads them.
        String[] aDate = {"year---", "month---", "day", "hour---", "minutes---", "seconds", "fraction---", "tzd---", "hh---", "mm"};
        Object[] aDateValues = {2024, 3, 5, 10, 30, 0, 0, "+", 1, 0};
        for (int i = 0; i < aDate.length; i++) oMetadata.put("lifeCycle.contribute.date." + aDate[i], aDateValues[i]);
        String[] aDuration = {"years---", "months---", "days", "hours---", "minutes---", "seconds"};
        Object[] aDurationValues = {0, 0, 1, 2, 30, 0};
        for (int i = 0; i < aDuration.length; i++) oMetadata.put("technical.duration." + aDuration[i], aDurationValues[i]);

        File oFile = File.createTempFile("lom", ".xml");
        oFile.deleteOnExit();
        new LOMv1().generateXMLFile(oFile, oMetadata);

        // The validator throws on any schema error, so reaching the next line means the file is
        // valid.
        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(LOMv1.class.getResource("lom.xsd"))
            .newValidator().validate(new StreamSource(oFile));
        DocumentBuilderFactory oFactory = DocumentBuilderFactory.newInstance();
        oFactory.setNamespaceAware(true);
        Document oDoc = oFactory.newDocumentBuilder().parse(oFile);
        assertEquals(LOM, oDoc.getDocumentElement().getNamespaceURI());
        assertEquals("Curso de prueba", text(oDoc, "title", 0));
        assertEquals("es", text(oDoc, "language", 0));
        assertEquals("Una descripción", text(oDoc, "description", 0));
        assertEquals("author", text(oDoc, "value", 0));
        // FN joins the given and family names with a space, and N gives them family first with a
        // semicolon.
        assertEquals("BEGIN:VCARD\nFN:Ana García\nN:García;Ana\nVERSION:3.0\nEND:VCARD", text(oDoc, "entity", 0));
        // Ten thirty at offset +01:00 is written as 09:30 UTC with a Z suffix.
        assertEquals("2024-03-05T09:30:00Z", text(oDoc, "dateTime", 0));
        // The duration of one day, two hours and thirty minutes drops its zero fields; it is the
        // second element with this local name in document order.
        assertEquals("P1DT2H30M", text(oDoc, "duration", 1));
        assertTrue(oDoc.getDocumentElement().getAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "schemaLocation").endsWith("/lom.xsd"));
    }

    /**
     * Matches by namespace and local name and trims surrounding whitespace; if there are too few
     * matches, item() returns null and the call throws NullPointerException.
     */
    private static String text(Document oDoc, String sName, int iIndex) {
        return oDoc.getElementsByTagNameNS(LOM, sName).item(iIndex).getTextContent().trim();
    }
}
