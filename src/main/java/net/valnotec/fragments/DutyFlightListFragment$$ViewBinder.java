/*
 * Binds a DutyFlightListFragment's views. bind looks up each view by id in source and casts it
 * into the matching target field. Clicks on the sort and menu buttons go through a debouncing
 * listener to target.onClick. unbind nulls the same five fields.
 */
package net.valnotec.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;
import net.valnotec.widgets.LoadMoreListView;

public class DutyFlightListFragment$$ViewBinder<T extends DutyFlightListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btnSort, "field 'mBtnSort'");
    target.mBtnSort = finder.<Button>castView(view, R.id.btnSort, "field 'mBtnSort'");
    // The sort and menu buttons share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llLoading, "field 'mLlLoading'");
    target.mLlLoading = finder.<LinearLayout>castView(view, R.id.llLoading, "field 'mLlLoading'");
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu'");
    target.mIbMenu = finder.<ImageButton>castView(view, R.id.ibMenu, "field 'mIbMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logbook list is optional, so a layout without lvLogbook leaves mLvLogBook null instead
    // of raising an error as the required lookups above do.
    view = finder.findOptionalView(source, R.id.lvLogbook, null);
    target.mLvLogBook = finder.<LoadMoreListView>castView(view, R.id.lvLogbook, "field 'mLvLogBook'");
  }

  /**
   * Clears every field that bind set, dropping the fragment's references to these views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mBtnSort = null;
    target.mLlLoading = null;
    target.mIbMenu = null;
    target.mLvLogBook = null;
  }
}
