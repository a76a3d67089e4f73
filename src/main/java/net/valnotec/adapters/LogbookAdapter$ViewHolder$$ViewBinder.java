/*
 * Connects a LogbookAdapter.ViewHolder to the views of one list row. bind looks up each view by
 * resource id and casts it into the holder's matching field. It also sends clicks on the select
 * button, the delete button and the select area to the holder's onClick. unbind clears the fields
 * again. ButterKnife.bind, called in both holder constructors, finds this binder by the holder's
 * class name.
 */
package net.valnotec.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

/**
 * The type parameter allows any ViewHolder subclass, and all of them fill the same fields.
 */
public class LogbookAdapter$ViewHolder$$ViewBinder<T extends LogbookAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each call looks up every view again in source. It also replaces the row's click listeners,
     * so they now point at this target.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the row layout. The quoted text names
        // the member in that error, so every layout used with this holder must hold all these ids.
        view = finder.findRequiredView(source, R.id.tvLBFlightDate, "field 'tvLBFlightDate'");
        target.tvLBFlightDate = finder.castView(view, R.id.tvLBFlightDate, "field 'tvLBFlightDate'");
        view = finder.findRequiredView(source, R.id.tvLBFlightDepArr, "field 'tvLBFlightDepArr'");
        target.tvLBFlightDepArr = finder.castView(view, R.id.tvLBFlightDepArr, "field 'tvLBFlightDepArr'");
        view = finder.findRequiredView(source, R.id.tvLBFlightNumber, "field 'tvLBFlightNumber'");
        target.tvLBFlightNumber = finder.castView(view, R.id.tvLBFlightNumber, "field 'tvLBFlightNumber'");
        view = finder.findRequiredView(source, R.id.tvLBFlightTotalTime, "field 'tvLBFlightTotalTime'");
        target.tvLBFlightTotalTime = finder.castView(view, R.id.tvLBFlightTotalTime, "field 'tvLBFlightTotalTime'");
        view = finder.findRequiredView(source, R.id.rlFront, "field 'rlFront'");
        target.rlFront = finder.castView(view, R.id.rlFront, "field 'rlFront'");
        view = finder.findRequiredView(source, R.id.lnFlight, "field 'lnFlight'");
        target.lnFlight = finder.castView(view, R.id.lnFlight, "field 'lnFlight'");
        view = finder.findRequiredView(source, R.id.lnFlight1, "field 'lnFlight1'");
        target.lnFlight1 = finder.castView(view, R.id.lnFlight1, "field 'lnFlight1'");
        view = finder.findRequiredView(source, R.id.lnAircraftPilot, "field 'lnAircraftPilot'");
        target.lnAircraftPilot = finder.castView(view, R.id.lnAircraftPilot, "field 'lnAircraftPilot'");
        // The layout id tvAircraft fills the field tvLBAircraft, and tvPilot fills tvLBPilot.
        view = finder.findRequiredView(source, R.id.tvAircraft, "field 'tvLBAircraft'");
        target.tvLBAircraft = finder.castView(view, R.id.tvAircraft, "field 'tvLBAircraft'");
        view = finder.findRequiredView(source, R.id.tvPilot, "field 'tvLBPilot'");
        target.tvLBPilot = finder.castView(view, R.id.tvPilot, "field 'tvLBPilot'");
        // This view is both stored in a field and given a listener, which is why its description
        // names both.
        view = finder.findRequiredView(source, R.id.btn_item_select, "field 'mBtnItemSelect' and method 'onClick'");
        target.mBtnItemSelect = finder.castView(view, R.id.btn_item_select, "field 'mBtnItemSelect'");
        // The debouncing listener drops rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete button and the select area get only a listener and no field.
        view = finder.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ln_item_select, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.tvLBFlightDate = null;
        target.tvLBFlightDepArr = null;
        target.tvLBFlightNumber = null;
        target.tvLBFlightTotalTime = null;
        target.rlFront = null;
        target.lnFlight = null;
        target.lnFlight1 = null;
        target.lnAircraftPilot = null;
        target.tvLBAircraft = null;
        target.tvLBPilot = null;
        target.mBtnItemSelect = null;
    }
}
