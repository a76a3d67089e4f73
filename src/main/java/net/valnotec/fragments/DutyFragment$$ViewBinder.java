/*
 * Connects the views of a DutyFragment layout to its fields and releases them again. bind looks up
 * each view by resource id in source, casts it to the field's type and stores it in target, and
 * unbind sets the same fields back to null. The one click handler, on the menu button, forwards to
 * target.onClick. bind has to run before the fragment reads any of these fields.
 */
package net.valnotec.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

/**
 * T lets one binder fill a DutyFragment or any subclass, since it only writes fields and calls
 * onClick declared on DutyFragment.
 */
public class DutyFragment$$ViewBinder<T extends net.valnotec.fragments.DutyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    // The description names both the field and onClick because this one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mIbMenu' and method 'onClick'");
    target.mIbMenu = finder.castView(view, R.id.ibMenu, "field 'mIbMenu'");
    // The listener has to be attached here, while view still holds the menu button, because the
    // next lookup reassigns view. DebouncingOnClickListener ignores repeated clicks arriving in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llLoading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.llLoading, "field 'mLlLoading'");
    view = finder.findRequiredView(source, R.id.edtSignOutTime, "field 'mEdtSignOutTime'");
    target.mEdtSignOutTime = finder.castView(view, R.id.edtSignOutTime, "field 'mEdtSignOutTime'");
    view = finder.findRequiredView(source, R.id.edtSignInTime, "field 'mEdtSignInTime'");
    target.mEdtSignInTime = finder.castView(view, R.id.edtSignInTime, "field 'mEdtSignInTime'");
    view = finder.findRequiredView(source, R.id.edtFlightList, "field 'mEdtFlightList'");
    target.mEdtFlightList = finder.castView(view, R.id.edtFlightList, "field 'mEdtFlightList'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvDayOfWeek, "field 'tvDayOfWeek'");
    target.tvDayOfWeek = finder.castView(view, R.id.tvDayOfWeek, "field 'tvDayOfWeek'");
    // No description is given because a missing optional view is never reported, and castView then
    // leaves the field null.
    view = finder.findOptionalView(source, R.id.tvIcaoIata1, null);
    target.mTvIcaoIata1 = finder.castView(view, R.id.tvIcaoIata1, "field 'mTvIcaoIata1'");
    view = finder.findOptionalView(source, R.id.tvIcaoIata2, null);
    target.mTvIcaoIata2 = finder.castView(view, R.id.tvIcaoIata2, "field 'mTvIcaoIata2'");
    view = finder.findOptionalView(source, R.id.tvIcaoIata3, null);
    target.mTvIcaoIata3 = finder.castView(view, R.id.tvIcaoIata3, "field 'mTvIcaoIata3'");
    view = finder.findOptionalView(source, R.id.tvIcaoIata4, null);
    target.mTvIcaoIata4 = finder.castView(view, R.id.tvIcaoIata4, "field 'mTvIcaoIata4'");
    view = finder.findOptionalView(source, R.id.tvIcaoIata5, null);
    target.mTvIcaoIata5 = finder.castView(view, R.id.tvIcaoIata5, "field 'mTvIcaoIata5'");
    view = finder.findOptionalView(source, R.id.tvIcaoIata6, null);
    target.mTvIcaoIata6 = finder.castView(view, R.id.tvIcaoIata6, "field 'mTvIcaoIata6'");
    view = finder.findOptionalView(source, R.id.tvFlightTime1, null);
    target.mTvFlightTime1 = finder.castView(view, R.id.tvFlightTime1, "field 'mTvFlightTime1'");
    view = finder.findOptionalView(source, R.id.tvFlightTime2, null);
    target.mTvFlightTime2 = finder.castView(view, R.id.tvFlightTime2, "field 'mTvFlightTime2'");
    view = finder.findOptionalView(source, R.id.tvFlightTime3, null);
    target.mTvFlightTime3 = finder.castView(view, R.id.tvFlightTime3, "field 'mTvFlightTime3'");
    view = finder.findOptionalView(source, R.id.tvFlightTime4, null);
    target.mTvFlightTime4 = finder.castView(view, R.id.tvFlightTime4, "field 'mTvFlightTime4'");
    view = finder.findOptionalView(source, R.id.tvFlightTime5, null);
    target.mTvFlightTime5 = finder.castView(view, R.id.tvFlightTime5, "field 'mTvFlightTime5'");
    view = finder.findOptionalView(source, R.id.tvFlightTime6, null);
    target.mTvFlightTime6 = finder.castView(view, R.id.tvFlightTime6, "field 'mTvFlightTime6'");
    view = finder.findOptionalView(source, R.id.tvTotalFlightTime1, null);
    target.mTvTotalFlightTime1 = finder.castView(view, R.id.tvTotalFlightTime1, "field 'mTvTotalFlightTime1'");
    view = finder.findOptionalView(source, R.id.tvTotalFlightTime2, null);
    target.mTvTotalFlightTime2 = finder.castView(view, R.id.tvTotalFlightTime2, "field 'mTvTotalFlightTime2'");
    view = finder.findOptionalView(source, R.id.tvTotalFlightTime3, null);
    target.mTvTotalFlightTime3 = finder.castView(view, R.id.tvTotalFlightTime3, "field 'mTvTotalFlightTime3'");
    view = finder.findOptionalView(source, R.id.tvTotalFlightTime4, null);
    target.mTvTotalFlightTime4 = finder.castView(view, R.id.tvTotalFlightTime4, "field 'mTvTotalFlightTime4'");
    view = finder.findOptionalView(source, R.id.tvTotalFlightTime5, null);
    target.mTvTotalFlightTime5 = finder.castView(view, R.id.tvTotalFlightTime5, "field 'mTvTotalFlightTime5'");
    view = finder.findOptionalView(source, R.id.tvTotalFlightTime6, null);
    target.mTvTotalFlightTime6 = finder.castView(view, R.id.tvTotalFlightTime6, "field 'mTvTotalFlightTime6'");
    // These three totals are required again, so every layout must contain them even when it has no
    // per-flight views.
    view = finder.findRequiredView(source, R.id.tvTotalBlock, "field 'mTvTotalBlock'");
    target.mTvTotalBlock = finder.castView(view, R.id.tvTotalBlock, "field 'mTvTotalBlock'");
    view = finder.findRequiredView(source, R.id.tvTotalDuty, "field 'mTvTotalDuty'");
    target.mTvTotalDuty = finder.castView(view, R.id.tvTotalDuty, "field 'mTvTotalDuty'");
    view = finder.findRequiredView(source, R.id.tvTotalAir, "field 'mTvTotalAir'");
    target.mTvTotalAir = finder.castView(view, R.id.tvTotalAir, "field 'mTvTotalAir'");
  }

  /**
   * Clears the same 29 fields that bind assigned, so the fragment no longer holds its views; the
   * menu button's click listener is not touched here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIbMenu = null;
    target.mLlLoading = null;
    target.mEdtSignOutTime = null;
    target.mEdtSignInTime = null;
    target.mEdtFlightList = null;
    target.tvDate = null;
    target.tvDayOfWeek = null;
    target.mTvIcaoIata1 = null;
    target.mTvIcaoIata2 = null;
    target.mTvIcaoIata3 = null;
    target.mTvIcaoIata4 = null;
    target.mTvIcaoIata5 = null;
    target.mTvIcaoIata6 = null;
    target.mTvFlightTime1 = null;
    target.mTvFlightTime2 = null;
    target.mTvFlightTime3 = null;
    target.mTvFlightTime4 = null;
    target.mTvFlightTime5 = null;
    target.mTvFlightTime6 = null;
    target.mTvTotalFlightTime1 = null;
    target.mTvTotalFlightTime2 = null;
    target.mTvTotalFlightTime3 = null;
    target.mTvTotalFlightTime4 = null;
    target.mTvTotalFlightTime5 = null;
    target.mTvTotalFlightTime6 = null;
    target.mTvTotalBlock = null;
    target.mTvTotalDuty = null;
    target.mTvTotalAir = null;
  }
}
