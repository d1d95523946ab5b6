// Stand-in for org.ieee.ltsc.datatype.impl.DateTimeImpl of the IEEE LOM Java binding: parses an ISO 8601
// date-time (YYYY-MM-DD[Thh:mm[:ss[.s]]][Z|+hh:mm|-hh:mm]; one-digit fields are accepted too).
package org.ieee.ltsc.datatype.impl;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeImpl {

    private static final Pattern DATE_TIME = Pattern.compile(
        "(\\d{1,4})-(\\d{1,2})-(\\d{1,2})(?:T(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.(\\d+))?)?)?(Z|([+-])(\\d{1,2}):?(\\d{1,2}))?");

    /**
     * Without a zone the time is local. Throws IllegalArgumentException on text that is not a date-time
     * or on fields out of range.
     */
    public static Date parseISO8601DateTime(String sText) {
        Matcher oM = DATE_TIME.matcher(sText == null ? "" : sText.trim());
        if (!oM.matches()) throw new IllegalArgumentException("Not an ISO 8601 date-time: " + sText);

        Calendar oCal = Calendar.getInstance(oM.group(8) == null ? TimeZone.getDefault() : TimeZone.getTimeZone("UTC"));
        oCal.setLenient(false);
        oCal.clear();
        oCal.set(Integer.parseInt(oM.group(1)), Integer.parseInt(oM.group(2)) - 1, Integer.parseInt(oM.group(3)),
                 number(oM.group(4)), number(oM.group(5)), number(oM.group(6)));
        if (oM.group(7) != null) {
            oCal.set(Calendar.MILLISECOND, (int) Math.round(Double.parseDouble("0." + oM.group(7)) * 1000) % 1000);
        }
        long lTime = oCal.getTimeInMillis();
        if (oM.group(9) != null) {
            int iHours = Integer.parseInt(oM.group(10)), iMinutes = Integer.parseInt(oM.group(11));
            if ((iHours > 14) || (iMinutes > 59)) throw new IllegalArgumentException("Bad time zone: " + sText);
            long lOffset = (iHours * 60L + iMinutes) * 60000L;
            lTime -= oM.group(9).equals("+") ? lOffset : -lOffset;
        }
        return new Date(lTime);
    }

    private static int number(String sGroup) {
        return (sGroup == null) ? 0 : Integer.parseInt(sGroup);
    }
}
