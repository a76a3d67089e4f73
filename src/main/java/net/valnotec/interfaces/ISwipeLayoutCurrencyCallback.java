package net.valnotec.interfaces;

import android.view.View;

import net.valnotec.databases.entities.Currencies;

/**
 * Delete hook for a swiped Currencies row, with its reference number.
 */
public interface ISwipeLayoutCurrencyCallback {

    public void onDelete(View view, Currencies currencies, int reference);
}
