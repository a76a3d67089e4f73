/*
 * Binds the sync fragment's views and listeners from a view source onto a target fragment, and
 * clears those view fields again on unbind. Each required view makes the finder fail if it is
 * absent, and the quoted description names the field and method in that error. The four side-panel
 * containers are optional and may end up null. Clicks on the send-log, sync, history and menu
 * views all go to the target's single onClick, so that method must tell them apart by the view it
 * receives.
 */
package net.valnotec.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dd.processbutton.iml.ActionProcessButton;

import net.valnotec.R;

public class SyncV4Fragment$$ViewBinder<T extends SyncV4Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The description string is used only in the finder's error message when the view is missing
    // or has the wrong type.
    View view1 = finder.findRequiredView(source, R.id.tv_send_log, "field 'mTvSendLog' and method 'onClick'");
    target.mTvSendLog = (TextView) finder.castView(view1, R.id.tv_send_log, "field 'mTvSendLog'");
    // The debouncing listener drops further clicks until the current one has been handled, so
    // quick repeated taps reach onClick only once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2 = finder.findRequiredView(source, R.id.btn_sync, "field 'mBtnSync' and method 'onClick'");
    target.mBtnSync = (ActionProcessButton) finder.castView(view2, R.id.btn_sync, "field 'mBtnSync'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are looked up and cast in one step; if the layout uses the wrong
    // widget class, the cast error names this field.
    target.mTvNetworkStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_network, "field 'mTvNetworkStatus'"), R.id.tv_network, "field 'mTvNetworkStatus'");
    target.mTvSyncId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sync_id, "field 'mTvSyncId'"), R.id.tv_sync_id, "field 'mTvSyncId'");
    target.mTvSyncStatusV4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sync_status, "field 'mTvSyncStatusV4'"), R.id.tv_sync_status, "field 'mTvSyncStatusV4'");
    target.mTvSyncLog = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sync_log, "field 'mTvSyncLog'"), R.id.tv_sync_log, "field 'mTvSyncLog'");
    View view3 = finder.findRequiredView(source, R.id.tvHistory, "field 'mTvHistory' and method 'onClick'");
    target.mTvHistory = (TextView) finder.castView(view3, R.id.tvHistory, "field 'mTvHistory'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHorizontalProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'mHorizontalProgressBar'"), R.id.progress_bar, "field 'mHorizontalProgressBar'");
    target.mScrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    View view4 = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu' and method 'onClick'");
    target.mIbMenu = (ImageButton) finder.castView(view4, R.id.ibMenu, "field 'mIbMenu'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast to CompoundButton is needed because the finder returns a plain View. Check changes
    // reach onCheckChanged with the button and its new state.
    View view5 = finder.findRequiredView(source, R.id.sw_sync_incomplete_flights, "field 'mSwSyncIncompleteFlights' and method 'onCheckChanged'");
    target.mSwSyncIncompleteFlights = (Switch) finder.castView(view5, R.id.sw_sync_incomplete_flights, "field 'mSwSyncIncompleteFlights'");
    ((CompoundButton) view5).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    target.mTvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
    // Optional lookups pass null as the description, so layouts without these containers leave the
    // fields null, and any code using them must check for that.
    target.mLeftBarFragment = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.leftBarFragment, null), R.id.leftBarFragment, "field 'mLeftBarFragment'");
    target.mRightBarFragment = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.rightBarFragment, null), R.id.rightBarFragment, "field 'mRightBarFragment'");
    target.mRightContentFragment = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.rightContentFragment, null), R.id.rightContentFragment, "field 'mRightContentFragment'");
    target.mLeftContentFragment = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.leftContentFragment, null), R.id.leftContentFragment, "field 'mLeftContentFragment'");
    // This view only gets a long-click handler and is never stored in a field, so unbind has
    // nothing to clear for it. The target's return value tells Android whether the long press was
    // consumed.
    View view6 = finder.findRequiredView(source, R.id.textTitleSyncLog, "method 'onLongClick'");
    view6.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
  }

  /**
   * Clears every field bound above so the fragment keeps no reference to the old view tree; the
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvSendLog = null;
    target.mBtnSync = null;
    target.mTvNetworkStatus = null;
    target.mTvSyncId = null;
    target.mTvSyncStatusV4 = null;
    target.mTvSyncLog = null;
    target.mTvHistory = null;
    target.mHorizontalProgressBar = null;
    target.mScrollView = null;
    target.mIbMenu = null;
    target.mSwSyncIncompleteFlights = null;
    target.mTvVersion = null;
    target.mLeftBarFragment = null;
    target.mRightBarFragment = null;
    target.mRightContentFragment = null;
    target.mLeftContentFragment = null;
  }
}
