/*
 * Binds the currencies screen's views into a CurrenciesFragment and routes the menu button's
 * clicks to its onClick. Each view is looked up by id in the source, cast, and stored in the
 * fragment's field; unbind clears those fields again.
 */
package net.valnotec.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;
import net.valnotec.widgets.IndexableListView;

public class CurrenciesFragment$$ViewBinder<T extends CurrenciesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups make ButterKnife throw if the id is missing from the inflated layout, and
    // the quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.indexableListView, "field 'mIndexableListView'");
    target.mIndexableListView = finder.castView(view, R.id.indexableListView, "field 'mIndexableListView'");
    view = finder.findRequiredView(source, R.id.llLoading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.llLoading, "field 'mLlLoading'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    // The subtitle and last-update views are optional because only some layouts contain them. If
    // absent, the cast leaves the field null, which the fragment checks before use.
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.mTvSubTitle = finder.castView(view, R.id.tv_title, "field 'mTvSubTitle'");
    view = finder.findOptionalView(source, R.id.tvLastUpdate, null);
    target.mTvLastUpdate = finder.castView(view, R.id.tvLastUpdate, "field 'mTvLastUpdate'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tvNumber, "field 'mTvNumber'");
    // The DebouncingOnClickListener drops repeated taps that arrive in quick succession before
    // forwarding the click to the fragment.
    view = finder.findRequiredView(source, R.id.ibMenu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment holds no views after teardown. The click listener is
   * still attached to the menu view.
   */
  @Override public void unbind(T target) {
    target.mIndexableListView = null;
    target.mLlLoading = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvLastUpdate = null;
    target.mTvNumber = null;
  }
}
