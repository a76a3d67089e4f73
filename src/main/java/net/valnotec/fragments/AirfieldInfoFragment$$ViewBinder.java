/*
 * Binds the airfield info fragment's views and click handlers from a view hierarchy, using Butter
 * Knife's binder contract. bind looks up each id under source through the finder, casts it to the
 * field's declared type and stores it on the target, so the fragment's fields are usable only
 * after this call. Seven ids get a debouncing click listener that forwards to the target's single
 * onClick, which then switches on the view id. unbind is the counterpart: it nulls every field
 * bind assigned, while the listeners stay attached to the views themselves.
 */
package net.valnotec.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

public class AirfieldInfoFragment$$ViewBinder<T extends AirfieldInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout that lacks any of these ids makes binding fail at
   * this point rather than leaving a field null; source is the root the finder searches and target
   * receives the fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field for the error message raised when the view is missing;
    // castView then casts to the field's type, so a view of another class in the layout fails here
    // instead of at first use.
    view = finder.findRequiredView(source, R.id.ibLeft, "field 'mIbLeft'");
    target.mIbLeft = finder.castView(view, R.id.ibLeft, "field 'mIbLeft'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tvNumber, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu'");
    target.mIbMenu = finder.castView(view, R.id.ibMenu, "field 'mIbMenu'");
    view = finder.findRequiredView(source, R.id.tv_af_name, "field 'mTvAirfieldName'");
    target.mTvAirfieldName = finder.castView(view, R.id.tv_af_name, "field 'mTvAirfieldName'");
    view = finder.findRequiredView(source, R.id.tv_af_country_name, "field 'mTvCountryName'");
    target.mTvCountryName = finder.castView(view, R.id.tv_af_country_name, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'mIvFlag'");
    target.mIvFlag = finder.castView(view, R.id.iv_flag, "field 'mIvFlag'");
    view = finder.findRequiredView(source, R.id.tv_af_icao, "field 'mTvAirfieldIcao'");
    target.mTvAirfieldIcao = finder.castView(view, R.id.tv_af_icao, "field 'mTvAirfieldIcao'");
    view = finder.findRequiredView(source, R.id.tv_af_iata, "field 'mTvAirfieldIata'");
    target.mTvAirfieldIata = finder.castView(view, R.id.tv_af_iata, "field 'mTvAirfieldIata'");
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'mTvLatitude'");
    target.mTvLatitude = finder.castView(view, R.id.tv_latitude, "field 'mTvLatitude'");
    view = finder.findRequiredView(source, R.id.tv_longitude, "field 'mTvLongitude'");
    target.mTvLongitude = finder.castView(view, R.id.tv_longitude, "field 'mTvLongitude'");
    view = finder.findRequiredView(source, R.id.tv_local_time, "field 'mTvLocalTime'");
    target.mTvLocalTime = finder.castView(view, R.id.tv_local_time, "field 'mTvLocalTime'");
    view = finder.findRequiredView(source, R.id.tv_time_zone, "field 'mTvTimeZone'");
    target.mTvTimeZone = finder.castView(view, R.id.tv_time_zone, "field 'mTvTimeZone'");
    view = finder.findRequiredView(source, R.id.btn_dst_detail, "field 'mBtnDst'");
    target.mBtnDst = finder.castView(view, R.id.btn_dst_detail, "field 'mBtnDst'");
    view = finder.findRequiredView(source, R.id.tv_full_name_time_zone, "field 'mTvFullNameTimeZone'");
    target.mTvFullNameTimeZone = finder.castView(view, R.id.tv_full_name_time_zone, "field 'mTvFullNameTimeZone'");
    view = finder.findRequiredView(source, R.id.tv_sunrise, "field 'mTvSunRise'");
    target.mTvSunRise = finder.castView(view, R.id.tv_sunrise, "field 'mTvSunRise'");
    view = finder.findRequiredView(source, R.id.tv_sunset, "field 'mTvSunSet'");
    target.mTvSunSet = finder.castView(view, R.id.tv_sunset, "field 'mTvSunSet'");
    view = finder.findRequiredView(source, R.id.tv_elevation, "field 'mTvElevation'");
    target.mTvElevation = finder.castView(view, R.id.tv_elevation, "field 'mTvElevation'");
    view = finder.findRequiredView(source, R.id.tv_notes, "field 'mTvNotes'");
    target.mTvNotes = finder.castView(view, R.id.tv_notes, "field 'mTvNotes'");
    view = finder.findRequiredView(source, R.id.ivAirfieldWatermark, "field 'mIvAirfieldWatermark'");
    target.mIvAirfieldWatermark = finder.castView(view, R.id.ivAirfieldWatermark, "field 'mIvAirfieldWatermark'");
    // btnRight is both stored as mBtnEdit and given the click listener, which is why its
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.btnRight, "field 'mBtnEdit' and method 'onClick'");
    target.mBtnEdit = finder.castView(view, R.id.btnRight, "field 'mBtnEdit'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick once and does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBottomBarAirfieldInfor, "field 'mLnBottomBarAirfieldInfo'");
    target.mLnBottomBarAirfieldInfo = finder.castView(view, R.id.llBottomBarAirfieldInfor, "field 'mLnBottomBarAirfieldInfo'");
    // From here on the ids are bound only for clicks; no field holds these views, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.rlBackIcon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnMap, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnGlobal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNavigation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnWeather, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnFlag, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all 23 fields set in bind so the target stops referencing the views; the target must
   * not read these fields afterwards, and the click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.mIbLeft = null;
    target.mTvTitle = null;
    target.mTvNumber = null;
    target.mIbMenu = null;
    target.mTvAirfieldName = null;
    target.mTvCountryName = null;
    target.mTvCity = null;
    target.mIvFlag = null;
    target.mTvAirfieldIcao = null;
    target.mTvAirfieldIata = null;
    target.mTvLatitude = null;
    target.mTvLongitude = null;
    target.mTvLocalTime = null;
    target.mTvTimeZone = null;
    target.mBtnDst = null;
    target.mTvFullNameTimeZone = null;
    target.mTvSunRise = null;
    target.mTvSunSet = null;
    target.mTvElevation = null;
    target.mTvNotes = null;
    target.mIvAirfieldWatermark = null;
    target.mBtnEdit = null;
    target.mLnBottomBarAirfieldInfo = null;
  }
}
