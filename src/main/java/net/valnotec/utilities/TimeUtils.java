/*
 * Formats the current time, and computes the current UTC offset, for a time zone given by its id.
 */
package net.valnotec.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Local time in a time zone.
 */
public class TimeUtils {

    /**
     * @param pTimeZoneId a zone id such as "Europe/London"
     * @return the time there now, "HH:mm"
     */
    public static String calculateLocalTime(String pTimeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        // TimeZone.getTimeZone falls back to GMT for an id it does not know, so an unknown zone
        // gives UTC time rather than an error.
        format.setTimeZone(TimeZone.getTimeZone(pTimeZoneId));
        return format.format(new Date());
    }

    /**
     * @return the zone's offset from UTC now, in hours, daylight saving included
     */
    public static double getTimeOffset(String pTimeZoneId) {
        // A zone 5h30 ahead gives 19800000 ms / 3600000 = 5.5.
        return TimeZone.getTimeZone(pTimeZoneId).getOffset(System.currentTimeMillis()) / 3600000.0;
    }
}
