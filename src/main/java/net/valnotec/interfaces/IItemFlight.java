/*
 * Click hooks for a flight item. One receives the clicked View. The other receives the
 * ItemFlightView and a boolean flag.
 */
package net.valnotec.interfaces;

import android.view.View;

import net.valnotec.widgets.ItemFlightView;

public interface IItemFlight {
	
	public void onClickFlightIcon1(View view);
	
	public void onClickFlightIcon2(ItemFlightView flightView, boolean isSynsORunSyns);

}
