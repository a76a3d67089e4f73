/*
 * Holds screen helpers: a short toast, duration text through DateTimeUtils, currency colour codes,
 * and a once-a-day reminder flag kept in preferences as a yyyyMMdd number.
 */
package net.valnotec.utilities;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.valnotec.databases.entities.Currencies;
import net.valnotec.databases.manager.DatabaseManager;

/**
 * Small helpers of the screens.
 */
public class Utils {
    /** The day (yyyyMMdd) the currencies were last seen or reminded of. */
    private static final String KEY_DATE_FLAG_CURRENCY = "date_flag_currency";

    public static void showToast(Context pContext, String pMessage) {
        Toast.makeText(pContext, pMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param pTimeInDecimal setting 10: "1" for decimal hours, otherwise h:mm
     * @param pMinutes       minutes, as text
     * @return "1.6" or "1:35" for 95 minutes, "" for no time
     */
    public static String getHoursFromMinutes(String pTimeInDecimal, String pMinutes) {
        // Always treated as a duration with zero shown empty, so "0" gives "".
        return DateTimeUtils.getTimeString(pMinutes, true, true, pTimeInDecimal);
    }

    /**
     * The stored currencies, each with its colour code as the Currencies screen gives it: "2"
     * expired or expiring today, "1" inside its warning period, "0" valid.
     */
    public static List<Currencies> getStatusCurrencies(DatabaseManager pDatabaseManager) {
        List<Currencies> currencies = pDatabaseManager.listAllCurrencies();
        // today is at midnight, but warnFrom below keeps the current time of day, so the warning
        // limit is now plus warnPeriod days.
        Date today = DateTimeUtils.getCurrentDate();
        for (Currencies currency : currencies) {
            String expDate = currency.getExpDate();
            // Currencies with no expiry, with "0", or with an unreadable date keep whatever colour
            // code they already had.
            if (TextUtils.isEmpty(expDate) || "0".equals(expDate)) {
                continue;
            }
            Date expiry = DateTimeUtils.getDateFromCalendar(expDate);
            if (expiry == null) {
                continue;
            }
            int warnPeriod = 0;
            // A missing or non-numeric warning period counts as 0 days. warnFrom is then now, and
            // any unexpired date lies beyond it, so only "2" and "0" can result.
            try {
                warnPeriod = Integer.parseInt(currency.getWarnPeriod());
            } catch (NumberFormatException e) {
                LogUtils.e("Warning period not a number: " + currency.getWarnPeriod());
            }
            Calendar warnFrom = DateTimeUtils.getCurrentCalendar("");
            warnFrom.add(Calendar.DATE, warnPeriod);
            // With a 7-day period, an expiry 5 days ahead falls before warnFrom and gets "1". An
            // expiry 10 days ahead gets "0", and one today or earlier gets "2".
            if (today.compareTo(expiry) >= 0) {
                currency.setColorCode("2");
            } else if (expiry.compareTo(warnFrom.getTime()) <= 0) {
                currency.setColorCode("1");
            } else {
                currency.setColorCode("0");
            }
        }
        return currencies;
    }

    /**
     * @return true unless the currencies were seen, or reminded of, today
     */
    public static boolean getReminderCurrency(Context pContext) {
        // The default 0 never equals a real date, so this returns true until a date is saved.
        return StorageUtils.getLongFromSharedPref(pContext, KEY_DATE_FLAG_CURRENCY, 0) != today();
    }

    /**
     * @param pSeen true: the currencies were seen today, so no reminder until tomorrow; false:
     *              remind again
     */
    public static void saveDateFlagCurrencyToMemory(Context pContext, boolean pSeen) {
        StorageUtils.writeLongToSharedPref(pContext, KEY_DATE_FLAG_CURRENCY, pSeen ? today() : 0);
    }

    /** Today as the number yyyyMMdd. */
    private static long today() {
        // yyyyMMdd read as a number gives one value per day, so the flag changes only once the day
        // does.
        return Long.parseLong(DateTimeUtils.getDateStr(0));
    }
}
