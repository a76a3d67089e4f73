/*
 * Works out an airfield's standard UTC offset, whether daylight saving is in force, a text of the
 * rule, and the local time now. CalcTimeLocal reads the static inputs and takes the offset from a
 * per-country case or from the longitude. It then builds a UTC calendar shifted by that offset, so
 * its fields read as local standard time, and checks it against the country's first-Sunday window.
 * Inputs and results are static, so all callers share one set and each run overwrites the last
 * results.
 */
package net.valnotec.common;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Local time at an airfield of the countries whose time the airfield file's zones don't give
 * right (RU, CL, VE, AM, GE, BY, NF, TO): their UTC offset, their daylight saving rule, and
 * whether it is in force now. Other countries get the offset of their longitude and the
 * daylight saving rule of the airfield's zone (ZoneId). The inputs are set before CalcTimeLocal,
 * which leaves its results in the static fields.
 */
public class CalcTime {
    /**
     * Compared upper-cased; null counts as empty and takes the longitude branch.
     */
    public static String CodeISO;
    /** Thousandths of a degree, north positive. */
    public static int AirfieldLatitude;
    /** Thousandths of a degree, east positive. */
    public static int AirfieldLongitude;
    /**
     * Appears only in the RuleDST text when no rule applies.
     */
    public static String AirfieldName;
    /** The airfield's stored zone (java.util.TimeZone id), or null. */
    public static String ZoneId;

    /** Standard offset from UTC, hours. */
    public static double OffsetUTC;
    /** Whether daylight saving (one hour) is in force now. */
    public static boolean bDST_Time;
    /** The airfield's local time now, in fields of the device's time zone. */
    public static Calendar calendarCurrentLocalAFTime;
    public static String RuleDST;

    /**
     * @param pUseDeviceTime unused: the time is always now
     */
    public void CalcTimeLocal(boolean pUseDeviceTime) {
        // Read once, so every result refers to the same instant.
        long now = System.currentTimeMillis();
        String code = CodeISO == null ? "" : CodeISO.toUpperCase();
        // Daylight saving as {first month, last month} (0-based), from the first Sunday of the
        // first month to the first Sunday of the last month; none when null.
        int[] dst = null;
        // Set only in the default branch, where the zone supplies just the rule text; bDST_Time
        // stays false there because dst stays null.
        String zoneRule = null;
        switch (code) {
            case "RU":
                // e.g. longitude 37600 gives 37.6°, which reaches only the 22.9 boundary, so
                // UTC+3.
                OffsetUTC = russianOffset(AirfieldLongitude / 1000.0);
                break;
            case "CL":
                OffsetUTC = -4;
                dst = new int[]{Calendar.SEPTEMBER, Calendar.APRIL};
                break;
            case "VE":
                OffsetUTC = -4;
                break;
            case "AM":
            case "GE":
                OffsetUTC = 4;
                break;
            case "BY":
                OffsetUTC = 3;
                break;
            case "NF":
                OffsetUTC = 11;
                dst = new int[]{Calendar.OCTOBER, Calendar.APRIL};
                break;
            case "TO":
                OffsetUTC = 13;
                break;
            default:
                // One hour per 15°, rounded: longitude -73500 gives -73.5 / 15 = -4.9, so -5.
                OffsetUTC = Math.round(AirfieldLongitude / 1000.0 / 15);
                zoneRule = ZoneId == null ? null : zoneRule(TimeZone.getTimeZone(ZoneId), now);
                break;
        }
        Calendar standard = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Shifting the instant by the offset makes this UTC calendar's fields show local standard
        // time, which can then be compared with firstSunday's UTC midnights.
        standard.setTimeInMillis(now + (long) (OffsetUTC * 3600000));
        bDST_Time = dst != null && inDaylightSaving(standard, dst[0], dst[1]);
        // The rule text adds one hour to the standard offset: for CL, -4 + 1 gives "UTC-3 from the
        // first Sunday of September to the first Sunday of April".
        RuleDST = zoneRule != null ? zoneRule : dst == null ? "No daylight saving time in " + AirfieldName
                : "UTC" + (OffsetUTC + 1 >= 0 ? "+" : "") + (int) (OffsetUTC + 1) + " from the first Sunday of "
                + monthName(dst[0]) + " to the first Sunday of " + monthName(dst[1]);
        // e.g. now 12:00 UTC, offset -4 and daylight saving in force: local reads 09:00 in UTC
        // fields.
        long local = now + (long) ((OffsetUTC + (bDST_Time ? 1 : 0)) * 3600000);
        calendarCurrentLocalAFTime = Calendar.getInstance();
        // Subtracting the device's own offset gives an instant that a device-zone Calendar shows
        // with the airfield's wall-clock fields: with the device at UTC+1, the 09:00 above becomes
        // the 08:00 UTC instant, shown as 09:00.
        calendarCurrentLocalAFTime.setTimeInMillis(local - TimeZone.getDefault().getOffset(local));
    }

    /**
     * The zone's daylight saving this year: its offset then and the days when it starts and
     * ends; null when it has none this year.
     */
    private static String zoneRule(TimeZone pZone, long pNow) {
        Calendar day = Calendar.getInstance(pZone);
        day.setTimeInMillis(pNow);
        int year = day.get(Calendar.YEAR);
        // Noon on 1 January in the zone; testing each day at noon flags a change on the first day
        // whose noon falls in the new state.
        day.set(year, Calendar.JANUARY, 1, 12, 0, 0);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("d MMMM", java.util.Locale.US);
        format.setTimeZone(pZone);
        String start = null;
        String end = null;
        boolean inDst = pZone.inDaylightTime(day.getTime());
        // Walks every day of the year; start and end keep the last change of each kind, so for a
        // zone whose saving spans the new year, start is later in the year than end.
        for (; day.get(Calendar.YEAR) == year; day.add(Calendar.DATE, 1)) {
            if (pZone.inDaylightTime(day.getTime()) != inDst) {
                inDst = !inDst;
                if (inDst) {
                    start = format.format(day.getTime());
                } else {
                    end = format.format(day.getTime());
                }
            }
        }
        // A zone with no change this year gives null; this includes an id TimeZone does not know,
        // which it maps to GMT.
        if (start == null || end == null) {
            return null;
        }
        // e.g. a raw offset of 1 h plus 1 h of savings gives 2.0, printed as UTC+2; 5.5 stays 5.5.
        double offset = (pZone.getRawOffset() + pZone.getDSTSavings()) / 3600000.0;
        return "UTC" + (offset >= 0 ? "+" : "") + new java.text.DecimalFormat("#.##").format(offset) + " from " + start + " to " + end;
    }

    /** Russia's zones, from Kaliningrad (UTC+2) eastwards. */
    private static double russianOffset(double pLongitude) {
        // Each boundary the longitude reaches adds one hour to Kaliningrad's UTC+2; a longitude
        // past all ten gives UTC+12.
        double[] eastOf = {22.9, 48.5, 58.5, 72, 84, 100, 118, 134, 147, 164};
        int offset = 2;
        for (double boundary : eastOf) {
            if (pLongitude >= boundary) {
                offset++;
            }
        }
        return offset;
    }

    /** pTime (standard local time in UTC fields) is between the first Sundays of the two months. */
    private static boolean inDaylightSaving(Calendar pTime, int pStartMonth, int pEndMonth) {
        Calendar start = firstSunday(pTime.get(Calendar.YEAR), pStartMonth);
        Calendar end = firstSunday(pTime.get(Calendar.YEAR), pEndMonth);
        // Both ends are UTC midnights of first Sundays, compared with pTime's standard-time
        // fields; the start counts as inside and the end as outside.
        boolean afterStart = !pTime.before(start);
        boolean beforeEnd = pTime.before(end);
        // A southern rule runs over the new year.
        return pStartMonth < pEndMonth ? afterStart && beforeEnd : afterStart || beforeEnd;
    }

    /**
     * Midnight UTC on the first Sunday of the month; pMonth is 0-based, as in Calendar.
     */
    private static Calendar firstSunday(int pYear, int pMonth) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(pYear, pMonth, 1);
        // At most six steps, since the first Sunday falls on the 1st to the 7th.
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            day.add(Calendar.DATE, 1);
        }
        return day;
    }

    private static String monthName(int pMonth) {
        // English name for the 0-based index, e.g. 8 gives September.
        return new java.text.DateFormatSymbols(java.util.Locale.US).getMonths()[pMonth];
    }
}
