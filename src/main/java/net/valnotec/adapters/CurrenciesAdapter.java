/*
 * Feeds a swipe-to-delete list of currency entries. Each entry is shown as a coloured status label
 * and a description. fillValues binds a fresh ViewHolder on every call, maps the entry's colour
 * code to a status, and attaches one swipe listener per row view. That listener remembers the last
 * opened row for closeSwipe and blocks item clicks briefly after a swipe release. The delete
 * button passes the entry and its position to the ISwipeLayoutCurrencyCallback.
 */
package net.valnotec.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.valnotec.R;
import net.valnotec.databases.entities.Currencies;
import net.valnotec.interfaces.ISwipeLayoutCurrencyCallback;
import net.valnotec.widgets.swipelayout.SimpleSwipeListener;
import net.valnotec.widgets.swipelayout.SwipeLayout;
import net.valnotec.widgets.swipelayout.adapters.BaseSwipeAdapter;

/**
 * Currencies adapter
 */
public class CurrenciesAdapter extends BaseSwipeAdapter {

	private final Context mContext;
	/**
	 * Held by reference and replaced wholesale by refreshCurrenciesAdapter.
	 */
	private List<Currencies> mCurrencies;

	/**
	 * Milliseconds that isEnableItemClick stays false after a swipe release.
	 */
	private static final long DELAY_ENABLE_CLICK = 100;
	/**
	 * Label texts shown in the status view, one per colour code.
	 */
	private static final String VALID = "VALID";
	private static final String UPCOMING = "UPCOMING";
	private static final String EXPIRED = "EXPIRED";
	public ISwipeLayoutCurrencyCallback mISwipeLayoutCallback;
	/**
	 * The last row opened by a swipe; onOpen sets it and closeSwipe clears it.
	 */
	private SwipeLayout mSwipeLayout;
	private boolean isEnableItemClick = true;

	/**
	 * The argument order is the list first, then the context.
	 */
	public CurrenciesAdapter(List<Currencies> pModelList, Context pContext) {
		this.mCurrencies = pModelList;
		mContext = pContext;
    }

	public void setISwipeLayoutCallback(ISwipeLayoutCurrencyCallback pISwipeLayoutCallback) {
		mISwipeLayoutCallback = pISwipeLayoutCallback;
	}

	public boolean isEnableClick() {
		return isEnableItemClick;
	}
	public boolean getSwipeLayoutShown() {
		return mSwipeLayout != null && mSwipeLayout.isShown();
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}


	@Override
	public View generateView(int position, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(R.layout.row_item_currencies, parent, false);
	}

	@Override
	public void fillValues(int position, View convertView) {
		Currencies currency = getItem(position);

		if (currency != null) {
            ViewHolder viewHolder = new ViewHolder(convertView, currency, position);

			String colorCode = currency.getColorCode();
            String strStatus;
			// "2" maps to EXPIRED on red and "1" to UPCOMING on orange. Any other code, including
			// null, maps to VALID on cyan, because the literal is the receiver of
			// equalsIgnoreCase.
			if ("2".equalsIgnoreCase(colorCode)) {
                strStatus = EXPIRED;
                viewHolder.tvStatusCurrency.setBackgroundColor(mContext.getResources().getColor(R.color.color_red_currencies));
			} else if ("1".equalsIgnoreCase(colorCode)) {
                strStatus = UPCOMING;
                viewHolder.tvStatusCurrency.setBackgroundColor(mContext.getResources().getColor(R.color.color_orange_currencies));
			} else  {
                strStatus = VALID;
                viewHolder.tvStatusCurrency.setBackgroundColor(mContext.getResources().getColor(R.color.mcc_cyan));
            }
            viewHolder.tvStatusCurrency.setText(strStatus);

            viewHolder.tvDescriptionCurrency.setText(currency.getText());

		}

		SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
		// Unlike the airfield list, swiping is always enabled because this adapter has no select
		// mode.
		swipeLayout.setSwipeEnabled(true);
		swipeLayout.setClickToClose(true);
		// fillValues runs again each time the row view is reused: the view gets its listener once.
		if (swipeLayout.getTag() != null) {
			return;
		}
		swipeLayout.setTag(Boolean.TRUE);
		swipeLayout.addSwipeListener(new SimpleSwipeListener() {
			@Override
			public void onOpen(SwipeLayout layout) {
				mSwipeLayout = layout;
				// when the SwipeLayout is opening(show Layout Right)
			}

			@Override
			public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
				// Suppresses the item click that ends a drag; a runnable posted on the row
				// re-enables clicks after the delay.
				isEnableItemClick = false;
				layout.postDelayed(new Runnable() {
					@Override
					public void run() {
						isEnableItemClick = true;
					}
				}, DELAY_ENABLE_CLICK);
				super.onHandRelease(layout, xvel, yvel);
			}
		});
	}

	public void refreshCurrenciesAdapter(List<Currencies> pModelList) {
		mCurrencies = pModelList;
		notifyDataSetChanged();
	}

	/**
	 * Closes only the last opened row, then forgets it, so a repeated call does nothing.
	 */
	public void closeSwipe(boolean pSmooth) {
		if (mSwipeLayout != null) {
			mSwipeLayout.close(pSmooth);
			mSwipeLayout = null;
		}
	}

	/**
	 * Every row reports an empty title to BaseSwipeAdapter.
	 */
	@Override
	protected String getStringItem(int pPosition) {
		return "";
	}

	@Override
	protected int getCountList() {
		return getCount();
	}

	@Override
	public Currencies getItem(int position) {
		return mCurrencies.get(position);
	}

	@Override
	public int getCount() {
		return mCurrencies.size();
	}

	/**
	 * The id comes from the entity, so it stays stable when rows move, unlike a position-based id.
	 */
	@Override
	public long getItemId(int position) {
		return getItem(position).getId();
	}

    /**
     * Does nothing; use closeSwipe to close the open row.
     */
    @Override
    public void closeAllItems(boolean smooth) {
    }

    /**
     * A non-static inner class, so the delete handler reads the adapter's callback at click time.
     */
    public class ViewHolder {
        @Bind(R.id.tvStatusCurrency)
        TextView tvStatusCurrency;
        @Bind(R.id.tvDescriptionCurrency)
        TextView tvDescriptionCurrency;

        private final Currencies mCurrency;
        private int mIndex;

        public ViewHolder(View pView, Currencies pCurrency, int pIndex) {
            ButterKnife.bind(this, pView);
			mIndex = pIndex;
			mCurrency = pCurrency;
        }

        /**
         * Does nothing when no callback is set; otherwise it passes the entry and the position
         * captured when the row was filled.
         */
        @OnClick(R.id.btnDelete)
        public void onClickDelete(View pView) {
            if (mISwipeLayoutCallback != null)
                mISwipeLayoutCallback.onDelete(pView, mCurrency, mIndex);
        }

    }
}
