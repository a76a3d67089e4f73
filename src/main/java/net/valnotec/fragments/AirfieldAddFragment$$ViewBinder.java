/*
 * Connects an AirfieldAddFragment to its views. bind looks up each required view by id, casts it
 * into the matching fragment field, and forwards edits of the airfield entry box to the fragment's
 * onTextChanged. It also forwards taps on cancel and on up to three optional buttons to onClick.
 * unbind clears the fields set here. bind must run before the fragment touches any bound field.
 */
package net.valnotec.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

public class AirfieldAddFragment$$ViewBinder<T extends net.valnotec.fragments.AirfieldAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent; the quoted text names the field
    // or method in that error.
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu'");
    target.mIbMenu = finder.castView(view, R.id.ibMenu, "field 'mIbMenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.edt_add_airfield, "field 'mEdtAddAirfield' and method 'onTextChanged'");
    target.mEdtAddAirfield = finder.castView(view, R.id.edt_add_airfield, "field 'mEdtAddAirfield'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tvAirfieldCode, "field 'mTvAirfieldCode'");
    target.mTvAirfieldCode = finder.castView(view, R.id.tvAirfieldCode, "field 'mTvAirfieldCode'");
    view = finder.findRequiredView(source, R.id.tvAirfieldName, "field 'mTvAirfieldName'");
    target.mTvAirfieldName = finder.castView(view, R.id.tvAirfieldName, "field 'mTvAirfieldName'");
    view = finder.findRequiredView(source, R.id.tvCountryName, "field 'mTvCountryName'");
    target.mTvCountryName = finder.castView(view, R.id.tvCountryName, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.ll_airfield_result, "field 'mLlResult'");
    target.mLlResult = finder.castView(view, R.id.ll_airfield_result, "field 'mLlResult'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Optional lookups return null when the layout lacks the id, so a listener is attached only
    // where the button exists.
    view = finder.findOptionalView(source, R.id.btnRight, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.iv_clear, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.tv_action_bar_right, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on their views.
    target.mIbMenu = null;
    target.mTvTitle = null;
    target.mEdtAddAirfield = null;
    target.mTvAirfieldCode = null;
    target.mTvAirfieldName = null;
    target.mTvCountryName = null;
    target.mLlResult = null;
    target.mTvCancel = null;
  }
}
