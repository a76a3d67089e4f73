package net.valnotec.interfaces;

import android.view.View;

import net.valnotec.databases.entities.Currencies;

/**
 * Delete hook for a swiped Currencies row, with its position in the list.
 */
public interface ISwipeLayoutCurrencyCallback {

    public void onDelete(View view, Currencies currencies, int position);
}
