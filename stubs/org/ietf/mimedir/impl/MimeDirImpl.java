// Stand-in for org.ietf.mimedir.impl.MimeDirImpl (MIME directory profile, RFC 2425): a list of content
// lines written one per line (CRLF), with the content line and text value classes LOMv1 uses.
package org.ietf.mimedir.impl;

import org.ietf.mimedir.MimeDir;

public class MimeDirImpl implements MimeDir {

    private final MimeDir.ContentLine[] oLines;

    public MimeDirImpl(MimeDir.ContentLine[] oLines) {
        this.oLines = oLines;
    }

    @Override
    public String toString() {
        StringBuilder oText = new StringBuilder();
        for (MimeDir.ContentLine oLine : oLines) {
            oText.append(oLine).append("\r\n");
        }
        return oText.toString();
    }

    public static class ContentLine implements MimeDir.ContentLine {

        private final String sGroup;
        private final String sName;
        private final String[] aParameters;
        private final MimeDir.ValueType oValue;

        /** Group and parameters may be null. */
        public ContentLine(String sGroup, String sName, String[] aParameters, MimeDir.ValueType oValue) {
            this.sGroup = sGroup;
            this.sName = sName;
            this.aParameters = aParameters;
            this.oValue = oValue;
        }

        @Override
        public String toString() {
            StringBuilder oText = new StringBuilder();
            if (sGroup != null) oText.append(sGroup).append('.');
            oText.append(sName);
            if (aParameters != null) {
                for (String sParameter : aParameters) oText.append(';').append(sParameter);
            }
            return oText.append(':').append(oValue).toString();
        }
    }

    /** One or more text values, comma separated, with \ , ; and newlines escaped. */
    public static class TextValueType implements MimeDir.ListValueType {

        private final String[] aValues;

        public TextValueType(String[] aValues) {
            this.aValues = aValues;
        }

        @Override
        public String toString() {
            StringBuilder oText = new StringBuilder();
            for (int i = 0; i < aValues.length; i++) {
                if (i > 0) oText.append(',');
                oText.append(String.valueOf(aValues[i]).replace("\\", "\\\\").replace(",", "\\,")
                        .replace(";", "\\;").replace("\r\n", "\\n").replace("\n", "\\n"));
            }
            return oText.toString();
        }
    }
}
