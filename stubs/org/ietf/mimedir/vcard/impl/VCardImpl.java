// Stand-in for org.ietf.mimedir.vcard.impl.VCardImpl (vCard, RFC 2426): the given content lines between
// BEGIN:VCARD and END:VCARD, plus the structured value (components separated by ';') used for N.
package org.ietf.mimedir.vcard.impl;

import org.ietf.mimedir.MimeDir;
import org.ietf.mimedir.impl.MimeDirImpl;
import org.ietf.mimedir.vcard.VCard;

public class VCardImpl extends MimeDirImpl implements VCard {

    public VCardImpl(MimeDir.ContentLine[] oLines) {
        super(oLines);
    }

    @Override
    public String toString() {
        return "BEGIN:VCARD\r\n" + super.toString() + "END:VCARD";
    }

    public static class StructuredValueType implements MimeDir.ValueType {

        private final MimeDir.ListValueType[] aComponents;

        public StructuredValueType(MimeDir.ListValueType[] aComponents) {
            this.aComponents = aComponents;
        }

        @Override
        public String toString() {
            StringBuilder oText = new StringBuilder();
            for (int i = 0; i < aComponents.length; i++) {
                if (i > 0) oText.append(';');
                oText.append(aComponents[i]);
            }
            return oText.toString();
        }
    }
}
