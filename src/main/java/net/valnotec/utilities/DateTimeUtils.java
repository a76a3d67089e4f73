package net.valnotec.utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates and times as the databases keep them: a flight date is yyyyMMdd, a time is minutes after
 * midnight.
 */
public class DateTimeUtils {
    public static final String FLIGHT_DATE_FORMAT = "yyyyMMdd";

    /**
     * @param pFlightDate a flight date (yyyyMMdd), or "" for now
     * @return the calendar of that date, or of now when the date can't be read
     */
    public static Calendar getCalendar(String pFlightDate) {
        Calendar calendar = Calendar.getInstance();
        if (pFlightDate != null && !pFlightDate.isEmpty()) {
            try {
                calendar.setTime(new SimpleDateFormat(FLIGHT_DATE_FORMAT, Locale.US).parse(pFlightDate));
            } catch (java.text.ParseException e) {
                LogUtils.e("Not a flight date: " + pFlightDate);
            }
        }
        return calendar;
    }

    /**
     * @return the flight date (yyyyMMdd) pDaysBack days before today
     */
    public static String getDateStr(int pDaysBack) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -pDaysBack);
        return new SimpleDateFormat(FLIGHT_DATE_FORMAT, Locale.US).format(calendar.getTime());
    }
}
