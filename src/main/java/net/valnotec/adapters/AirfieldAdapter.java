/*
 * Feeds a swipe-to-delete list from one of two backing lists, chosen by mTypeAdapter: 1 uses
 * airfield models, any other value uses saved weather reports. generateView inflates the row
 * layout for the current type. fillValues then builds a fresh ViewHolder, writes the titles, names
 * and selection highlight, and attaches one swipe listener per row view. That listener remembers
 * the last opened row for closeSwipe and briefly blocks item clicks after a swipe release. Titles
 * combine ICAO and IATA codes in the order given by the sort type and display type, so
 * setDisplayType must be called before rows are filled. The delete button forwards the row's item
 * and position to the ISwipeLayoutCallback.
 */
package net.valnotec.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.valnotec.R;
import net.valnotec.common.MCCPilotLogConst;
import net.valnotec.databases.entities.Airfield;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.entities.CountryGeo;
import net.valnotec.databases.entities.Weather;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.ISwipeLayoutCallback;
import net.valnotec.models.AirfieldPilotCountryModel;
import net.valnotec.widgets.swipelayout.SimpleSwipeListener;
import net.valnotec.widgets.swipelayout.SwipeLayout;
import net.valnotec.widgets.swipelayout.adapters.BaseSwipeAdapter;

/**
 * Airfield Adapter
 */
public class AirfieldAdapter extends BaseSwipeAdapter {

	/**
	 * Supplies the resources for colours and drawables, the package name for icon lookup, and the
	 * DatabaseManager instance.
	 */
	private final Context mContext;
	/**
	 * Both lists are held by reference; only the one selected by mTypeAdapter is read by getCount,
	 * getItem and the selection methods.
	 */
	private List<AirfieldPilotCountryModel> mModelList;
	private List<Weather> mWeatherList;

	/**
	 * Number of row view types used by this adapter
	 */
	private static final int TYPE_MAX_COUNT = 2;
	/**
	 * Milliseconds after a swipe release during which isEnableItemClick stays false.
	 */
	private static final long DELAY_ENABLE_CLICK = 100;
	public ISwipeLayoutCallback mISwipeLayoutCallback;
	/**
	 * The last row whose swipe opened. onOpen sets it and closeSwipe clears it, so only one open
	 * row is tracked at a time.
	 */
	private SwipeLayout mSwipeLayout;
	/**
	 * Read through isEnableClick. It is false for DELAY_ENABLE_CLICK ms after a swipe is released,
	 * so callers can ignore the click that ends a drag.
	 */
	private boolean isEnableItemClick = true;
    private String mDisplayType;
	/**
	 * Picks the code order in getTitleAirfield: 1 follows mDisplayType, 2 puts ICAO first, 3 puts
	 * IATA first, and any other value gives an empty title.
	 */
	private int mSortType;
	/**
	 * When true, fillValues turns off swiping on each row it fills. Already shown rows change only
	 * when they are filled again.
	 */
	private boolean mIsSelectMode = false;
	/**
	 * Defaults to the airfield list (1). getStringItem treats only 2 as weather, while the other
	 * methods treat every value other than 1 as weather.
	 */
	private int mTypeAdapter = 1;

	public AirfieldAdapter(Context pContext, List<AirfieldPilotCountryModel> pModelList,
			List<Weather> pWeatherList) {
		mContext = pContext;
		mModelList = pModelList;
		mWeatherList = pWeatherList;
    }

	/**
	 * Changes only the state; no redraw happens. generateView picks the layout from this value, so
	 * rows inflated earlier keep their old layout.
	 */
	public void setTypeAdapter(int pType) {
		mTypeAdapter = pType;
	}

    public void setDisplayType(String pType) {
        mDisplayType = pType;
    }

	public void setSortType(int pType) {
		mSortType = pType;
	}

	public void setISwipeLayoutCallback(ISwipeLayoutCallback pISwipeLayoutCallback) {
		mISwipeLayoutCallback = pISwipeLayoutCallback;
	}

	/**
	 * Lets a caller's item-click handler skip a click that arrives right after a swipe gesture.
	 */
	public boolean isEnableClick() {
		return isEnableItemClick;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	/**
	 * Does nothing; closeSwipe is the only way this adapter closes an open row.
	 */
	@Override
	public void closeAllItems(boolean smooth) {
	}

	/**
	 * Type 1 rows use the airfield layout. Other types use the weather layout, with a tablet
	 * variant when MCCPilotLogConst.sIsTablet is set.
	 */
	@Override
	public View generateView(int position, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(
				mTypeAdapter == 1 ? R.layout.row_item_airfield
						: (MCCPilotLogConst.sIsTablet ? R.layout.row_item_weather_tablet : R.layout.row_item_weather), parent, false);
	}

	@Override
	public void fillValues(int position, View convertView) {

		if (mTypeAdapter == 1) {
			AirfieldPilotCountryModel model = (AirfieldPilotCountryModel) getItem(position);

			if (model != null) {
				// A new holder is bound on every fill, so it always carries the current model and
				// position for onClickDelete.
				ViewHolder viewHolder = new ViewHolder(convertView, model, null, position);
				AirfieldPilot airfieldPilot = model.getAirfieldPilot();
				CountryGeo country = model.getCountryGeo();

				// The texts are written only when both parts exist. Otherwise a recycled row keeps
				// whatever text it showed before.
				if (airfieldPilot != null && country != null) {
					viewHolder.tvAirfieldCode.setText(getTitleAirfield(airfieldPilot));
					viewHolder.tvAirfieldName.setText(airfieldPilot.getAFName());
					if (viewHolder.tvCountryName != null) viewHolder.tvCountryName.setText(country.getCountryName());
				}

				// An unselected row shows no highlight.
				viewHolder.rlFront.setBackgroundColor(model.isSelected() ? mContext.getResources()
						.getColor(R.color.mcc_cyan_derived) : Color.TRANSPARENT);
			}
		} else {
			// Any exception in the weather branch is printed and swallowed, for example
			// Long.valueOf on a non-numeric saved date. The row is then left as far as it got, and
			// the swipe setup below still runs.
			try {
				Weather weather = (Weather) getItem(position);
				if (weather != null) {
					ViewHolder viewHolder = new ViewHolder(convertView, null, weather, position);

					viewHolder.tvAirfieldCode.setText(getTitleWeather(weather));


					Calendar c = Calendar.getInstance();
					// The saved date is a string holding epoch milliseconds.
					c.setTimeInMillis(Long.valueOf(weather.getDateSaved()));
					//out as 12-Mar-2015
					SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
					String date = sdf.format(c.getTime());
					// format as 11:23
					SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm",  Locale.US);
					String hour = sdf1.format(c.getTime());

					// DATA_SAVED_FORMAT is prefix, date, time. On a phone the text reads "WX
					// report saved 12-Mar-2015 at 11:23"; on a tablet the prefix is empty, giving
					// "12-Mar-2015 at 11:23".
					viewHolder.tvWXReport.setText(!MCCPilotLogConst.sIsTablet ? String.format(DATA_SAVED_FORMAT, WX_REPORT_SAVED, date, hour)
							: String.format(DATA_SAVED_FORMAT, "", date, hour));

					// The weather icon string is used as the name of a drawable resource in the
					// app package.
					if (viewHolder.ivWXReport != null) viewHolder.ivWXReport.setImageResource(mContext.getResources().getIdentifier(weather.getIcon(),
							"drawable", mContext.getPackageName()));
					//without a stored country or airfield name, get the full airfield name and country name from database (via getAirfieldFromICAO)
					if (TextUtils.isEmpty(weather.getAFCountry()) || TextUtils.isEmpty(weather.getAFName())){
						// The airfield is looked up by ICAO code. Its numeric country code is then
						// turned into a string to look up the country. A missing airfield skips
						// the country lookup, and either missing value shows as an empty string.
						Airfield airfield = DatabaseManager.getInstance(mContext).getAirfieldFromICAO(weather.getAFIcao());
						CountryGeo country = airfield == null ? null : DatabaseManager.getInstance(mContext).getCountryFromCountryCode(String.valueOf(airfield.getAFCountry()));

						viewHolder.tvCountryName.setText(country == null ? "" : country.getCountryName());
						viewHolder.tvAirfieldName.setText(airfield == null ? "" : airfield.getAFName());
					}else {
						viewHolder.tvCountryName.setText(weather.getAFCountry());
						viewHolder.tvAirfieldName.setText(weather.getAFName());
					}

					viewHolder.rlFront.setBackgroundColor(weather.isSelected() ? mContext.getResources()
							.getColor(R.color.mcc_cyan_derived) : Color.TRANSPARENT);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
		// Select mode disables swiping so that row taps act only as selection.
		swipeLayout.setSwipeEnabled(!mIsSelectMode);
		swipeLayout.setClickToClose(true);
		// fillValues runs again each time the row view is reused: the view gets its listener once.
		if (swipeLayout.getTag() != null) {
			return;
		}
		// The tag marks that this recycled view already has its swipe listener.
		swipeLayout.setTag(Boolean.TRUE);
		swipeLayout.addSwipeListener(new SimpleSwipeListener() {
			@Override
			public void onOpen(SwipeLayout layout) {
				mSwipeLayout = layout;
				// when the SwipeLayout is opening(show Layout Right)
			}

			@Override
			public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
				// The touch that ends a drag could otherwise register as an item click. A runnable
				// posted on the row re-enables clicks after the delay.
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

	/**
	 * Example with ICAO "ABCD" and IATA "XYZ": sort 2 gives "ABCD-XYZ", sort 3 gives "XYZ-ABCD",
	 * and sort 1 gives "XYZ-ABCD" only when the display type is "IATA". An IATA that is empty or
	 * "null" leaves just "ABCD".
	 */
	public String getTitleAirfield(AirfieldPilot pAirfieldPilot) {
        String strAFIata = pAirfieldPilot.getAFIata();
        String strAFIcao = pAirfieldPilot.getAFIcao();
		String strResult = "";
		switch (mSortType) {
			case 1:
                // mDisplayType is dereferenced here, so it must be set before any title is built
                // with sort type 1.
                if (mDisplayType.equalsIgnoreCase("IATA")) {
                    strResult = (hasAFIata(strAFIata) ? strAFIata + "-" : "") + strAFIcao;
                } else {
                    strResult = strAFIcao + (hasAFIata(strAFIata) ? "-" + strAFIata : "");
                }
				break;
			case 2:
				strResult = strAFIcao + (hasAFIata(strAFIata) ? "-" + strAFIata : "");
				break;
			case 3:
				strResult = (hasAFIata(strAFIata) ? strAFIata + "-" : "") + strAFIcao;
				break;

			default:
				break;
		}

		return strResult;
	}

    /**
     * Ignores mSortType: the order comes from the display type alone. Any display type other than
     * "IATA" puts ICAO first.
     */
    public String getTitleWeather(Weather pWeather) {
        String strAFIata = pWeather.getAFIata();
        String strAFIcao = pWeather.getAFIcao();
        String strResult;

        if (mDisplayType.equalsIgnoreCase("IATA")) {
            strResult = (hasAFIata(strAFIata) ? strAFIata + "-" : "") + strAFIcao;
        } else {
            strResult = strAFIcao + (hasAFIata(strAFIata) ? "-" + strAFIata : "");
        }
        return strResult;
    }

	/**
	 * Clears the flags only in the active list and does not redraw, so the caller must refresh the
	 * list afterwards.
	 */
	public void removeAllItemSelected() {
		if (mTypeAdapter == 1) {
			int count = mModelList.size();
			for (int i = 0; i < count; i++) {
				mModelList.get(i).setSelected(false);
			}
		} else {
			int count = mWeatherList.size();
			for (int i = 0; i < count; i++) {
				mWeatherList.get(i).setSelected(false);
			}
		}
	}

	/**
	 * Adds to the selection without clearing other rows. Single selection therefore needs
	 * removeAllItemSelected first. The redraw then repaints the highlights.
	 */
	public void setSelectItem(int position) {
		if (mTypeAdapter == 1) {
			mModelList.get(position).setSelected(true);
		} else {
			mWeatherList.get(position).setSelected(true);
		}
		notifyDataSetChanged();
	}

	public void setSelectMode(boolean pFlag) {
		mIsSelectMode = pFlag;
	}

	/**
	 * Treats an empty value, null and the literal text "null" (any case) as no IATA code.
	 */
	private boolean hasAFIata(String pText) {
		return !TextUtils.isEmpty(pText) && !"null".equalsIgnoreCase(pText);
	}

	@Override
	public int getCount() {
		return  mTypeAdapter == 1 ? mModelList.size() : mWeatherList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns an AirfieldPilotCountryModel or a Weather, and callers cast the result according
		// to mTypeAdapter.
		return  mTypeAdapter == 1 ? mModelList.get(position) : mWeatherList.get(position);
	}

	/**
	 * Gives the row title for BaseSwipeAdapter: the airfield title for type 1, the weather title
	 * for type 2, and "" for any other type.
	 */
	@Override
	protected String getStringItem(int pPosition) {
		String strTitle = "";

		if (mTypeAdapter == 1) {
			AirfieldPilotCountryModel model = (AirfieldPilotCountryModel) getItem(pPosition);
			AirfieldPilot airfieldPilot = model.getAirfieldPilot();
			strTitle = getTitleAirfield(airfieldPilot);
		} else if (mTypeAdapter == 2) {
            Weather weather = (Weather) getItem(pPosition);
            strTitle = getTitleWeather(weather);
		}

		return strTitle;
	}

	@Override
	protected int getCountList() {
		return getCount();
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_MAX_COUNT;
	}

	/**
	 * The id is the position, so ids shift whenever rows are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Closes only the last opened row and then forgets it, so a second call does nothing.
	 */
	public void closeSwipe(boolean pSmooth) {
		if (mSwipeLayout != null) {
			mSwipeLayout.close(pSmooth);
			mSwipeLayout = null;
		}
	}

	/**
	 * Replaces the list reference and redraws; the weather list and the adapter type are left as
	 * they are.
	 */
	public void refreshAirfieldAdapter(List<AirfieldPilotCountryModel> pModelList) {
		mModelList = pModelList;
		notifyDataSetChanged();
	}

	public void refreshWeatherAdapter(List<Weather> pWeatherList) {
		mWeatherList = pWeatherList;
		notifyDataSetChanged();
	}

	/**
	 * True only while a tracked open row exists and is still visible.
	 */
	public boolean getSwipeLayoutShown() {
		return mSwipeLayout != null && mSwipeLayout.isShown();
	}

	/**
	 * A non-static inner class, so the delete handler reads the adapter's current callback and
	 * mTypeAdapter when clicked, not when the row was filled.
	 */
	public class ViewHolder {
		@Bind(R.id.tvAirfieldCode)
		TextView tvAirfieldCode;
		@Bind(R.id.tvAirfieldName)
		TextView tvAirfieldName;
		@Nullable
		@Bind(R.id.tvCountryName)
		TextView tvCountryName;
		@Nullable
		@Bind(R.id.tvWXReport)
		TextView tvWXReport;
		@Nullable
		@Bind(R.id.ivWXReport)
		ImageView ivWXReport;
		@Bind(R.id.rlFront)
		LinearLayout rlFront;

		private final AirfieldPilotCountryModel mModel;
		private final Weather mWeather;
		private int mIndex;

		public ViewHolder(View pView, @Nullable AirfieldPilotCountryModel pModel, @Nullable Weather pWeather, int pIndex) {
			ButterKnife.bind(this, pView);
			mModel = pModel;
			mIndex = pIndex;
			mWeather = pWeather;
		}

		/**
		 * Sends the airfield model or the weather record according to mTypeAdapter at click time,
		 * together with the position captured when the row was filled.
		 */
		@OnClick(R.id.btnDelete)
		public void onClickDelete(View pView) {
			if (mISwipeLayoutCallback != null) {
				if (mTypeAdapter == 1) {
					mISwipeLayoutCallback.onDelete(pView, mModel, mIndex);
				} else {
					mISwipeLayoutCallback.onDelete(pView, mWeather, mIndex);
				}
			}
		}

	}

	public static final String DATA_SAVED_FORMAT = "%s%s at %s";
	public static final String WX_REPORT_SAVED = "WX report saved ";
}
