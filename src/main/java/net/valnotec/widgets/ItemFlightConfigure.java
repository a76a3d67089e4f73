/*
 * Inflates a check-box row, takes its label from the standard text attribute, and forwards every
 * change of the checked state to an optional OnCheckedCB.
 */
package net.valnotec.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.valnotec.R;

/**
 * A row of the flight setup: its title (android:text) and whether the value is logged. A change
 * of the check box, ticked or set, is reported to the OnCheckedCB; a tap on the row is the
 * row's click.
 */
public class ItemFlightConfigure extends LinearLayout {

    public interface OnCheckedCB {
        void dualCheck(ItemFlightConfigure pItem, boolean pIsCheck);
    }

    private final CheckBox mCheckBox;
    private OnCheckedCB mOnCheckedCB;

    public ItemFlightConfigure(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        inflate(pContext, R.layout.item_flight_configure, this);
        mCheckBox = (CheckBox) findViewById(R.id.cbConfigure);
        // The TypedArray is recycled once the label is read, as obtainStyledAttributes requires.
        TypedArray attrs = pContext.obtainStyledAttributes(pAttrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tvConfigure)).setText(attrs.getText(0));
        attrs.recycle();
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton pButton, boolean pIsChecked) {
                // Changes made through setChecked also fire this listener when they alter the
                // state. Before setDualCheck is called, nothing is reported.
                if (mOnCheckedCB != null) {
                    mOnCheckedCB.dualCheck(ItemFlightConfigure.this, pIsChecked);
                }
            }
        });
    }

    public void setDualCheck(OnCheckedCB pOnCheckedCB) {
        mOnCheckedCB = pOnCheckedCB;
    }

    public void setChecked(boolean pIsCheck) {
        mCheckBox.setChecked(pIsCheck);
    }

    public boolean isCheck() {
        return mCheckBox.isChecked();
    }

    /** A value that every flight logs: always ticked. */
    public void setBackgroundForCheckboxMandatory() {
        // Ticking comes before disabling, and it reports to the callback only if the box was
        // unticked. Disabling then keeps the user from unticking it.
        mCheckBox.setChecked(true);
        mCheckBox.setEnabled(false);
        mCheckBox.setBackgroundResource(R.color.mcc_cyan_derived);
    }
}
