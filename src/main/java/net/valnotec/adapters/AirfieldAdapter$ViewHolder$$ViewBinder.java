/*
 * Looks up the row views of an AirfieldAdapter.ViewHolder by resource id, stores them in the
 * holder's fields, and sends delete-button clicks to the holder's onClickDelete. bind must run
 * before the holder's fields are read, and unbind clears the stored view references again.
 */
package net.valnotec.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

public class AirfieldAdapter$ViewHolder$$ViewBinder<T extends AirfieldAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAirfieldCode, "field 'tvAirfieldCode'");
    target.tvAirfieldCode = finder.castView(view, R.id.tvAirfieldCode, "field 'tvAirfieldCode'");
    view = finder.findRequiredView(source, R.id.tvAirfieldName, "field 'tvAirfieldName'");
    target.tvAirfieldName = finder.castView(view, R.id.tvAirfieldName, "field 'tvAirfieldName'");
    // The country, report-text and report-icon views may be absent from the inflated row. In that
    // case findOptionalView yields null and the matching holder field is set to null, so holder
    // code must null-check these three.
    view = finder.findOptionalView(source, R.id.tvCountryName, null);
    target.tvCountryName = finder.castView(view, R.id.tvCountryName, "field 'tvCountryName'");
    view = finder.findRequiredView(source, R.id.rlFront, "field 'rlFront'");
    target.rlFront = finder.castView(view, R.id.rlFront, "field 'rlFront'");
    view = finder.findOptionalView(source, R.id.tvWXReport, null);
    target.tvWXReport = finder.castView(view, R.id.tvWXReport, "field 'tvWXReport'");
    view = finder.findOptionalView(source, R.id.ivWXReport, null);
    target.ivWXReport = finder.castView(view, R.id.ivWXReport, "field 'ivWXReport'");
    // The delete button is required, so a row layout without btnDelete fails at bind time instead
    // of silently losing the handler.
    view = finder.findRequiredView(source, R.id.btnDelete, "method 'onClickDelete'");
    // Butter Knife's debouncing listener filters out repeat clicks that arrive in quick
    // succession, so one tap triggers at most one delete callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickDelete(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listener set on the delete button stays
   * attached to the view.
   */
  @Override public void unbind(T target) {
    target.tvAirfieldCode = null;
    target.tvAirfieldName = null;
    target.tvCountryName = null;
    target.rlFront = null;
    target.tvWXReport = null;
    target.ivWXReport = null;
  }
}
