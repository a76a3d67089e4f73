/*
 * Looks up the status and description text views of a CurrenciesAdapter.ViewHolder by id and
 * routes delete-button clicks to onClickDelete. All three views are required, so a row missing any
 * of them fails at bind time. unbind clears the text view references but leaves the click listener
 * on the button.
 */
package net.valnotec.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

public class CurrenciesAdapter$ViewHolder$$ViewBinder<T extends CurrenciesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvStatusCurrency, "field 'tvStatusCurrency'");
    target.tvStatusCurrency = finder.castView(view, R.id.tvStatusCurrency, "field 'tvStatusCurrency'");
    view = finder.findRequiredView(source, R.id.tvDescriptionCurrency, "field 'tvDescriptionCurrency'");
    target.tvDescriptionCurrency = finder.castView(view, R.id.tvDescriptionCurrency, "field 'tvDescriptionCurrency'");
    view = finder.findRequiredView(source, R.id.btnDelete, "method 'onClickDelete'");
    // The debouncing listener filters out repeat taps that arrive in quick succession, so one tap
    // gives at most one delete callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickDelete(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvStatusCurrency = null;
    target.tvDescriptionCurrency = null;
  }
}
