/*
 * Checks the Currencies screen against four currencies stored before the activity starts, each due
 * a different number of days from today. The tests read the status and description of each list
 * row, the count label and the last-update label, and check one delete through both the list and
 * the database. The stored last-update time is written to shared preferences before start() so
 * that the screen shows it.
 */
package net.valnotec.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.valnotec.R;
import net.valnotec.ScreenTestCase;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.utilities.DateTimeUtils;
import net.valnotec.utilities.StorageUtils;
import net.valnotec.utilities.Utils;

/**
 * The Currencies screen on stored currencies.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrenciesScreenTest extends ScreenTestCase {

    /** The date pDays from today (negative: before). */
    private static String inDays(int pDays) {
        // getDateStr(n) gives the date n days back, so negating the argument gives n days ahead;
        // for example, inDays(10) is ten days from today and inDays(-3) is three days ago.
        return DateTimeUtils.getDateStr(-pDays);
    }

    private ListView list() {
        return (ListView) mActivity.findViewById(R.id.indexableListView);
    }

    private String statusAt(int pPosition) {
        return ((TextView) find(row(list(), pPosition), R.id.tvStatusCurrency)).getText().toString();
    }

    private String textAt(int pPosition) {
        return ((TextView) find(row(list(), pPosition), R.id.tvDescriptionCurrency)).getText().toString();
    }

    private void openCurrencies() {
        // The dates give one currency of each status: Licence in 100 days, Medical in 10, Line
        // check 3 days ago and Simulator today.
        mDb.insertNewCurrencies(new Currencies(1L, "0", inDays(100), "Licence", "30"));
        mDb.insertNewCurrencies(new Currencies(2L, "0", inDays(10), "Medical", "30"));
        mDb.insertNewCurrencies(new Currencies(3L, "0", inDays(-3), "Line check", "30"));
        mDb.insertNewCurrencies(new Currencies(4L, "0", inDays(0), "Simulator", "30"));
        // This must be written before start(), because the screen reads it when it opens.
        StorageUtils.writeLongToSharedPref(org.robolectric.RuntimeEnvironment.getApplication(), "time_last_update", 1765800000000L);
        start();
        openMenu(5);
    }

    @Test
    public void currenciesAreExpiredUpcomingOrValidInThatOrder() {
        openCurrencies();
        assertEquals("EXPIRED", statusAt(0));
        // The two expired rows are Line check and Simulator, whose order is not checked, so their
        // texts are joined before searching them for the Simulator text.
        assertEquals("EXPIRED", statusAt(1));
        assertEquals("UPCOMING", statusAt(2));
        assertEquals("VALID", statusAt(3));
        // A currency due today counts as expired and gets its own "expires today" wording.
        assertTrue(textAt(0) + textAt(1), (textAt(0) + textAt(1)).contains("Simulator " + mActivity.getString(R.string.text_currency_expires_today)));
        assertEquals("Medical Expires in 10 days, on " + DateTimeUtils.formatDateToString(DateTimeUtils.getDateFromCalendar(inDays(10))), textAt(2));
        assertTrue(textAt(3).startsWith("Licence Valid until "));
        assertEquals("4", ((TextView) mActivity.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals(mActivity.getString(R.string.text_currency_last_update) + "  " + DateTimeUtils.getDateLastSync(1765800000000L),
                ((TextView) mActivity.findViewById(R.id.tvLastUpdate)).getText().toString());
        // The reminder flag is expected to be false after the screen has opened.
        assertFalse(Utils.getReminderCurrency(mActivity));
    }

    @Test
    public void aCurrencyIsDeleted() {
        openCurrencies();
        // Row 3 is Licence, the valid one; the delete happens without a confirmation dialog, and
        // the database, the adapter and the count all drop to 3.
        tap(find(row(list(), 3), R.id.btnDelete));
        assertEquals(3, mDb.listAllCurrencies().size());
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("3", ((TextView) mActivity.findViewById(R.id.tvNumber)).getText().toString());
    }
}
