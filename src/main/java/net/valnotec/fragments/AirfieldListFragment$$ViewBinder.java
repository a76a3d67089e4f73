/*
 * Wires AirfieldListFragment's widgets and handlers to its inflated layout through ButterKnife's
 * Finder. bind looks up each view ID in source, stores the view in the matching field of target,
 * and attaches listeners. Those listeners forward menu, bottom-bar, back and cancel clicks to
 * target.onClick, search text changes to target.onTextChanged and list taps to target.onItemClick.
 * unbind nulls the same twelve fields once the views are no longer needed.
 */
package net.valnotec.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;
import net.valnotec.widgets.IndexableListView;

public class AirfieldListFragment$$ViewBinder<T extends AirfieldListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views split into two kinds. Required ones must exist in source. Optional ones may be absent
   * from a layout variant, and for those the field and any listener are left out.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the ID is not in the layout, so a
    // layout missing one of these views breaks binding at once.
    view = finder.findRequiredView(source, R.id.ibLeft, "field 'mIbLeft'");
    target.mIbLeft = finder.castView(view, R.id.ibLeft, "field 'mIbLeft'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btnRight, "field 'mBtnRight'");
    target.mBtnRight = finder.castView(view, R.id.btnRight, "field 'mBtnRight'");
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu'");
    target.mIbMenu = finder.castView(view, R.id.ibMenu, "field 'mIbMenu'");
    // At this point view still holds the ibMenu view, so the menu button gets the debounced click
    // handler. Rapid repeated taps are collapsed before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tvNumber, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'mEdtSearch' and method 'onTextChanged'");
    target.mEdtSearch = finder.castView(view, R.id.edtSearch, "field 'mEdtSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The list is cast to AdapterView so that all four tap arguments reach target.onItemClick
    // unchanged.
    view = finder.findRequiredView(source, R.id.indexableListView, "field 'mIndexableListView' and method 'onItemClick'");
    target.mIndexableListView = finder.castView(view, R.id.indexableListView, "field 'mIndexableListView'");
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
    // findOptionalView returns null when the layout has no btn_bottom2. The field can then end up
    // null, which is why the fragment null-checks these buttons.
    view = finder.findOptionalView(source, R.id.btn_bottom2, null);
    target.mButtonBottom2 = finder.castView(view, R.id.btn_bottom2, "field 'mButtonBottom2'");
    // A listener is attached only when the optional view exists, so an absent button gives no
    // click routing.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_bottom3, null);
    target.mButtonBottom3 = finder.castView(view, R.id.btn_bottom3, "field 'mButtonBottom3'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_bottom4, null);
    target.mButtonBottom4 = finder.castView(view, R.id.btn_bottom4, "field 'mButtonBottom4'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
    // btn_bottom5 is stored but gets no click listener, matching its absence from the fragment's
    // click handler.
    view = finder.findOptionalView(source, R.id.btn_bottom5, null);
    target.mButtonBottom5 = finder.castView(view, R.id.btn_bottom5, "field 'mButtonBottom5'");
    view = finder.findRequiredView(source, R.id.llLoading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.llLoading, "field 'mLlLoading'");
    // rlBackIcon, btnCancel and btn_bottom1 have no field in the fragment. They are looked up only
    // to route their clicks to target.onClick.
    view = finder.findOptionalView(source, R.id.rlBackIcon, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btnCancel, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_bottom1, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    }
  }

  /**
   * Only the bound fields are cleared. Listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIbLeft = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mIbMenu = null;
    target.mTvNumber = null;
    target.mEdtSearch = null;
    target.mIndexableListView = null;
    target.mButtonBottom2 = null;
    target.mButtonBottom3 = null;
    target.mButtonBottom4 = null;
    target.mButtonBottom5 = null;
    target.mLlLoading = null;
  }
}
