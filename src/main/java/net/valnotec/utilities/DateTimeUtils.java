/*
 * Converts between the stored forms (yyyyMMdd dates and minute counts) and Calendar, Date and
 * display text. Parsing and formatting always use Locale.US, so digits stay ASCII and the decimal
 * point stays "." whatever the device language; getMinutesFromWidget relies on this when it reads
 * back "1.5". Each call builds its own SimpleDateFormat because those objects are not safe to
 * share between threads. Unreadable input falls back rather than throwing: to now, null, 0 or "",
 * depending on the method.
 */
package net.valnotec.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the databases keep them: a date (a flight's, a currency's expiry) is
 * yyyyMMdd, a time is minutes after midnight, a duration minutes. Setting 10 chooses how a
 * duration is shown: "1" decimal hours, otherwise h:mm.
 */
public class DateTimeUtils {
    public static final String FLIGHT_DATE_FORMAT = "yyyyMMdd";
    /** The form of a date on screen. */
    private static final String DISPLAY_DATE_FORMAT = "dd.MM.yyyy";

    /**
     * @param pFlightDate a date (yyyyMMdd), or "" for now
     * @return the calendar of that date, or of now when the date can't be read
     */
    public static Calendar getCalendar(String pFlightDate) {
        Calendar calendar = Calendar.getInstance();
        // With null or "", the calendar stays at the current instant, time of day included, not at
        // midnight.
        if (pFlightDate != null && !pFlightDate.isEmpty()) {
            try {
                // SimpleDateFormat parses leniently by default, so an out-of-range month or day
                // rolls into the next month or year instead of failing.
                calendar.setTime(new SimpleDateFormat(FLIGHT_DATE_FORMAT, Locale.US).parse(pFlightDate));
            } catch (ParseException e) {
                LogUtils.e("Not a date: " + pFlightDate);
            }
        }
        return calendar;
    }

    /** Same as getCalendar. */
    public static Calendar getCurrentCalendar(String pDate) {
        return getCalendar(pDate);
    }

    /**
     * @return the date (yyyyMMdd) pDaysBack days before today
     */
    public static String getDateStr(int pDaysBack) {
        Calendar calendar = Calendar.getInstance();
        // A negative pDaysBack gives a date in the future.
        calendar.add(Calendar.DATE, -pDaysBack);
        return new SimpleDateFormat(FLIGHT_DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    /**
     * @return today at midnight
     */
    public static Date getCurrentDate() {
        // Formatting today and parsing it back drops the time of day.
        return getDateFromCalendar(getDateStr(0));
    }

    /**
     * @param pDate a date (yyyyMMdd)
     * @return that date at midnight, or null when it can't be read
     */
    public static Date getDateFromCalendar(String pDate) {
        try {
            return new SimpleDateFormat(FLIGHT_DATE_FORMAT, Locale.US).parse(pDate);
        } catch (ParseException e) {
            LogUtils.e("Not a date: " + pDate);
            return null;
        }
    }

    /**
     * @return the calendar of pMinutes after midnight of the date pDate (yyyyMMdd)
     */
    public static Calendar getDateFromString(String pDate, String pMinutes) {
        Calendar calendar = getCalendar(pDate);
        // Clearing all four fields before adding makes the result independent of the current time.
        // Minutes outside 0..1439 move into the neighbouring day: 1500 gives 01:00 the next day,
        // and -30 gives 23:30 the day before.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MINUTE, toMinutes(pMinutes));
        return calendar;
    }

    public static String formatDateToString(Date pDate) {
        return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.US).format(pDate);
    }

    /** "Monday" and so on. */
    public static String getWeekDay(Date pDate) {
        return new SimpleDateFormat("EEEE", Locale.US).format(pDate);
    }

    /**
     * @param pTime epoch milliseconds, 0 for never
     * @return the date and time on screen, or "" for never
     */
    public static String getDateLastSync(long pTime) {
        return pTime <= 0 ? "" : new SimpleDateFormat(DISPLAY_DATE_FORMAT + " HH:mm", Locale.US).format(new Date(pTime));
    }

    private static int toMinutes(String pMinutes) {
        try {
            return Integer.parseInt(pMinutes.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * @param pMinutes minutes, as text
     * @param pIsDuration true for a duration, shown as setting 10 says; false for a time of day,
     *                    shown hh:mm
     * @param pEmptyForZero true to show nothing for 0
     * @param pTimeInDecimal setting 10
     * @return the text, or "" when pMinutes is not a number
     */
    public static String getTimeString(String pMinutes, boolean pIsDuration, boolean pEmptyForZero, String pTimeInDecimal) {
        int minutes;
        try {
            minutes = Integer.parseInt(pMinutes.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        if (pEmptyForZero && minutes == 0) {
            return "";
        }
        if (!pIsDuration) {
            // Wraps into one day, negatives included: -30 becomes 1410, shown "23:30", and 1500
            // becomes 60, shown "01:00".
            minutes = ((minutes % 1440) + 1440) % 1440;
            return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
        }
        if ("1".equals(pTimeInDecimal)) {
            // 95 minutes gives 1.5833, rounded to "1.6"; the h:mm branch below gives "1:35".
            return String.format(Locale.US, "%.1f", minutes / 60.0);
        }
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    /** The hour of a time given in minutes after midnight. */
    public static int getHoursFromString(String pMinutes) {
        // 1500 gives 60 after the wrap, so hour 1; unreadable text counts as 0.
        return ((toMinutes(pMinutes) % 1440) + 1440) % 1440 / 60;
    }

    /** The minute of a time given in minutes after midnight. */
    public static int getMinutesFromString(String pMinutes) {
        // -30 gives 30, the minute of 23:30.
        return ((toMinutes(pMinutes) % 60) + 60) % 60;
    }

    /**
     * @param pText a time or duration as shown: "h:mm", "hh:mm" or decimal hours "1.5"
     * @return it in minutes, 0 when it can't be read
     */
    public static int getMinutesFromWidget(String pText) {
        if (pText == null) {
            return 0;
        }
        String text = pText.trim();
        try {
            int colon = text.indexOf(':');
            // "1:30" gives 90. An empty side, as in ":30", throws and the method returns 0.
            if (colon >= 0) {
                return Integer.parseInt(text.substring(0, colon)) * 60 + Integer.parseInt(text.substring(colon + 1));
            }
            // Decimal hours round to the nearest minute: "1.5" gives 90 and "1.01" gives 61.
            return (int) Math.round(Double.parseDouble(text) * 60);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
