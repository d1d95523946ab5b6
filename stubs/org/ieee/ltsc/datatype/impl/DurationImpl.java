// Stand-in for org.ieee.ltsc.datatype.impl.DurationImpl of the IEEE LOM Java binding: parses an ISO 8601
// duration (PnYnMnWnDTnHnMnS) into milliseconds, counting a year as 365 days and a month as 30 days.
package org.ieee.ltsc.datatype.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DurationImpl {

    private static final Pattern DURATION = Pattern.compile(
        "P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?)?");

    private static final long[] UNIT = {365L * 86400000L, 30L * 86400000L, 7L * 86400000L, 86400000L, 3600000L, 60000L};

    /** Throws IllegalArgumentException on text that is not a duration. */
    public static long parseDuration(String sText) {
        String sTrimmed = (sText == null) ? "" : sText.trim();
        Matcher oM = DURATION.matcher(sTrimmed);
        if (!oM.matches() || sTrimmed.equals("P") || sTrimmed.endsWith("T")) {
            throw new IllegalArgumentException("Not an ISO 8601 duration: " + sText);
        }
        long lMillis = 0;
        for (int i = 0; i < UNIT.length; i++) {
            if (oM.group(i + 1) != null) lMillis += Long.parseLong(oM.group(i + 1)) * UNIT[i];
        }
        if (oM.group(7) != null) lMillis += Math.round(Double.parseDouble(oM.group(7)) * 1000);
        return lMillis;
    }
}
