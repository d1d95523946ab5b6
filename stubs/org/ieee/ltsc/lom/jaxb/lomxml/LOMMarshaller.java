// Stand-in for the JAXB marshaller of the IEEE LOM XML binding: writes a LOMImpl tree as LOM XML in the
// namespace http://ltsc.ieee.org/xsd/LOM. Langstrings are <string language="x-none"> (no language given),
// vocabularies <source>/<value>, date values <dateTime> (UTC), duration values <duration> (ISO 8601) and
// vCards the text of <entity>. The system property org.ieee.ltsc.lom.LOM.SchemaLocation, if set, gives
// xsi:schemaLocation. Only stream results (OutputStream or Writer) are supported.
package org.ieee.ltsc.lom.jaxb.lomxml;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

import org.ieee.ltsc.lom.impl.LOMImpl;
import org.ieee.ltsc.lom.impl.NodeImpl;

/**
 * Marshals by building the whole document in a StringBuilder through recursive write calls, then
 * writing it in one call to the result's Writer, or to its OutputStream wrapped in the
 * marshaller's encoding. It flushes but does not close either. Indentation of four spaces per
 * level is added only when formatted output is set.
 */
public class LOMMarshaller extends AbstractMarshallerImpl {

    public static final String NAMESPACE = "http://ltsc.ieee.org/xsd/LOM";

    public void marshal(Object oObject, Result oResult) throws JAXBException {
        if (!(oObject instanceof LOMImpl)) throw new MarshalException("Not a LOM tree: " + oObject);
        if (!(oResult instanceof StreamResult)) throw new MarshalException("Only stream results are supported");
        StreamResult oStream = (StreamResult) oResult;
        try {
            Writer oWriter = oStream.getWriter();
            if (oWriter == null) oWriter = new OutputStreamWriter(oStream.getOutputStream(), getJavaEncoding(getEncoding()));
            StringBuilder oXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"" + getEncoding() + "\"?>");
            write(oXml, (NodeImpl) oObject, 0);
            oXml.append('\n');
            oWriter.write(oXml.toString());
            oWriter.flush();
        } catch (IOException oE) {
            throw new MarshalException(oE);
        }
    }

    private void write(StringBuilder oXml, NodeImpl oNode, int iDepth) {
        Object oValue = oNode.getValue();
        String sName = oNode.getName();
        if (oValue instanceof Date) sName = "dateTime";
        else if (oValue instanceof Long) sName = "duration";

        newLine(oXml, iDepth);
        oXml.append('<').append(sName);
        if (iDepth == 0) {
            oXml.append(" xmlns=\"").append(NAMESPACE).append('"');
            String sSchemaLocation = System.getProperty("org.ieee.ltsc.lom.LOM.SchemaLocation");
            if (sSchemaLocation != null) {
                oXml.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"")
                    .append(escape(NAMESPACE + " " + sSchemaLocation)).append('"');
            }
        }
        if (sName.equals("string")) oXml.append(" language=\"x-none\"");

        if ((oValue == null) && oNode.getChildren().isEmpty()) {
            oXml.append("/>");
            return;
        }
        oXml.append('>');
        if (oValue != null) {
            oXml.append(escape(text(oValue)));
        } else {
            for (NodeImpl oChild : oNode.getChildren()) write(oXml, oChild, iDepth + 1);
            newLine(oXml, iDepth);
        }
        oXml.append("</").append(sName).append('>');
    }

    private void newLine(StringBuilder oXml, int iDepth) {
        if (!isFormattedOutput()) return;
        oXml.append('\n');
        for (int i = 0; i < iDepth; i++) oXml.append("    ");
    }

    private static String text(Object oValue) {
        if (oValue instanceof Date) {
            long lTime = ((Date) oValue).getTime();
            SimpleDateFormat oFormat = new SimpleDateFormat((lTime % 1000 == 0) ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            oFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return oFormat.format((Date) oValue);
        }
        if (oValue instanceof Long) {
            long lMillis = (Long) oValue;
            long lDays = lMillis / 86400000L, lHours = lMillis / 3600000L % 24, lMinutes = lMillis / 60000L % 60;
            BigDecimal oSeconds = BigDecimal.valueOf(lMillis % 60000L, 3).stripTrailingZeros();
            StringBuilder oText = new StringBuilder("P");
            if (lDays > 0) oText.append(lDays).append('D');
            if ((lHours > 0) || (lMinutes > 0) || (oSeconds.signum() > 0) || (lDays == 0)) {
                oText.append('T');
                if (lHours > 0) oText.append(lHours).append('H');
                if (lMinutes > 0) oText.append(lMinutes).append('M');
                if ((oSeconds.signum() > 0) || ((lHours == 0) && (lMinutes == 0))) oText.append(oSeconds.toPlainString()).append('S');
            }
            return oText.toString();
        }
        return oValue.toString();
    }

    private static String escape(String sText) {
        return sText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
