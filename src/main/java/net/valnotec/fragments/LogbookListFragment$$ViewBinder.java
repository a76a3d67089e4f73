/*
 * Fills a LogbookListFragment's fields from its layout in one pass of bind and routes every
 * listener to one of three target methods. Each id is looked up as either required or optional,
 * cast into its field, and then given its listeners. Buttons from btnAdd on get listeners but no
 * field. unbind only nulls the fields again.
 */
package net.valnotec.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

/**
 * Binds the views of a LogbookListFragment, in the generated form of ButterKnife 7.0.1: the
 * fields by id, and the clicks, item clicks and item long clicks to its handlers. The optional
 * views are absent from some of its layouts, and then stay null.
 */
public class LogbookListFragment$$ViewBinder<T extends net.valnotec.fragments.LogbookListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every id, so each id's listeners must be attached before view is
   * reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null for an id missing from source, and castView passes the null
    // through, which is why the listener block below is guarded.
    view = finder.findOptionalView(source, R.id.indexableListView, null);
    target.mIndexableListView = finder.castView(view, R.id.indexableListView, "field 'mIndexableListView'");
    // Both item clicks and item long clicks go to the target here. The cast throws
    // ClassCastException if the view under this id is not an AdapterView.
    if (view != null) {
      ((AdapterView<?>) view).setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override public void onItemClick(
            AdapterView<?> p0,
            View p1,
            int p2,
            long p3
          ) {
            target.onItemClick(p0, p1, p2, p3);
          }
        });
      ((AdapterView<?>) view).setOnItemLongClickListener(
        new AdapterView.OnItemLongClickListener() {
          @Override public boolean onItemLongClick(
            AdapterView<?> p0,
            View p1,
            int p2,
            long p3
          ) {
            // The target's boolean goes back to the AdapterView, where true marks the long click
            // as consumed.
            return target.onItemLongClick(p0, p1, p2, p3);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.lvLogbook, null);
    target.mLvLogBook = finder.castView(view, R.id.lvLogbook, "field 'mLvLogBook'");
    // Only item clicks are bound for lvLogbook, so long clicks on it reach no handler from this
    // binder.
    if (view != null) {
      ((AdapterView<?>) view).setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override public void onItemClick(
            AdapterView<?> p0,
            View p1,
            int p2,
            long p3
          ) {
            target.onItemClick(p0, p1, p2, p3);
          }
        });
    }
    // findRequiredView throws when the id is missing, with the description string in its message,
    // so the required views below need no null check.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu' and method 'onClick'");
    target.mIbMenu = finder.castView(view, R.id.ibMenu, "field 'mIbMenu'");
    // DebouncingOnClickListener ignores clicks from any debounced listener until a runnable posted
    // after the previous click has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Every button, the menu and sort included, calls the same onClick, and only the passed
          // view p0 tells them apart.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSort, "field 'mBtnSort' and method 'onClick'");
    target.mBtnSort = finder.castView(view, R.id.btnSort, "field 'mBtnSort'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tvNumber, "field 'mTvNumber'");
    // Optional layout containers are stored, null when absent, and get no listener.
    view = finder.findOptionalView(source, R.id.llBottomBar, null);
    target.mLlBottomBar = finder.castView(view, R.id.llBottomBar, "field 'mLlBottomBar'");
    view = finder.findRequiredView(source, R.id.llLoading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.llLoading, "field 'mLlLoading'");
    view = finder.findOptionalView(source, R.id.rlBottomBar, null);
    target.mRlBottomBar = finder.castView(view, R.id.rlBottomBar, "field 'mRlBottomBar'");
    view = finder.findOptionalView(source, R.id.ll_search_logbook, null);
    target.mLlSearchLogbook = finder.castView(view, R.id.ll_search_logbook, "field 'mLlSearchLogbook'");
    view = finder.findOptionalView(source, R.id.edt_search_pilot, null);
    target.mEdtSearchPilot = finder.castView(view, R.id.edt_search_pilot, "field 'mEdtSearchPilot'");
    view = finder.findOptionalView(source, R.id.edt_search_airfield, null);
    target.mEdtSearchAirfield = finder.castView(view, R.id.edt_search_airfield, "field 'mEdtSearchAirfield'");
    view = finder.findOptionalView(source, R.id.edt_search_aircraft, null);
    target.mEdtSearchAircraft = finder.castView(view, R.id.edt_search_aircraft, "field 'mEdtSearchAircraft'");
    // btnAdd and every button after it only get a listener; no field of the target holds them.
    view = finder.findOptionalView(source, R.id.btnAdd, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.btnDeleteAll, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.btn_configure_shortcut, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.iv_clear_edt_airfield, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.iv_clear_edt_aircraft, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.iv_clear_edt_pilot, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.tv_search, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.tv_cancel, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.btnSearch, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }
  }

  /**
   * Only the thirteen fields are set to null. Listeners stay attached to their views, and the
   * buttons with no field need no clearing here.
   */
  @Override public void unbind(T target) {
    target.mIndexableListView = null;
    target.mLvLogBook = null;
    target.mTvTitle = null;
    target.mIbMenu = null;
    target.mBtnSort = null;
    target.mTvNumber = null;
    target.mLlBottomBar = null;
    target.mLlLoading = null;
    target.mRlBottomBar = null;
    target.mLlSearchLogbook = null;
    target.mEdtSearchPilot = null;
    target.mEdtSearchAirfield = null;
    target.mEdtSearchAircraft = null;
  }
}
