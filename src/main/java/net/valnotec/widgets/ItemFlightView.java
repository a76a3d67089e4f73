/*
 * Builds one flight row from an inflated layout holding a typed value field, a label taken from
 * android:text, and an icon button. The constructor wires the button to whatever IItemFlight is
 * set later, so taps made before setIItemFlight is called are dropped. Focus changes on the value
 * field go to an OnHideKeyboardListener once one is set. The remaining setters adjust the value's
 * length limit and input type, and the label's text and gravity.
 */
package net.valnotec.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.valnotec.R;
import net.valnotec.interfaces.IItemFlight;

/**
 * A row of a flight: its label (value 2, from android:text), its value (value 1, typed in) and a
 * button that opens the row's picker (icon 2). Taps on the button go to the IItemFlight.
 */
public class ItemFlightView extends LinearLayout {

    public interface OnHideKeyboardListener {
        /**
         * @param pIsFocus whether the value has the focus now; false when typing ended
         */
        void onFinishInput(ItemFlightView pItem, boolean pIsFocus);
    }

    private final EditText mValue1;
    private final TextView mValue2;
    private final View mIcon2;
    private IItemFlight mIItemFlight;

    public ItemFlightView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        // Inflates the layout with this view as its parent, so the three lookups that follow find
        // their views among this row's own children.
        inflate(pContext, R.layout.item_flight_view, this);
        mValue1 = (EditText) findViewById(R.id.edtValue1);
        mValue2 = (TextView) findViewById(R.id.tvValue2);
        mIcon2 = findViewById(R.id.btnIcon2);
        // The array asks for a single attribute, so index 0 is android:text, and getText gives
        // null when the layout sets none. Recycling hands the shared array back and must come
        // after the read.
        TypedArray attrs = pContext.obtainStyledAttributes(pAttrs, new int[]{android.R.attr.text});
        mValue2.setText(attrs.getText(0));
        attrs.recycle();
        mIcon2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (mIItemFlight != null) {
                    // This button always passes true as the second argument.
                    mIItemFlight.onClickFlightIcon2(ItemFlightView.this, true);
                }
            }
        });
    }

    public void setTextValue1(String pText) {
        mValue1.setText(pText);
    }

    public String getTextValue1() {
        return mValue1.getText().toString();
    }

    public void setTextValue2(String pText) {
        mValue2.setText(pText);
    }

    public void setMaxLengthForValue1(int pMaxLength) {
        // Replaces every filter on the field, not only an earlier length limit, so any other
        // filter set before this call is lost.
        mValue1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pMaxLength)});
    }

    public void setInputModeForValue1(int pInputType) {
        mValue1.setInputType(pInputType);
    }

    public void setIItemFlight(IItemFlight pIItemFlight) {
        mIItemFlight = pIItemFlight;
    }

    /** The label at the start of the row. */
    public void setGravityValue2() {
        mValue2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void setOnHideKeyboardListener(final OnHideKeyboardListener pListener) {
        // Replaces any earlier focus listener on the value field. The callback fires on gaining
        // focus as well as on losing it.
        mValue1.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View pView, boolean pHasFocus) {
                pListener.onFinishInput(ItemFlightView.this, pHasFocus);
            }
        });
    }

    public void setInvisibleIcon2() {
        // INVISIBLE keeps the button's space, so the row's other views do not move.
        mIcon2.setVisibility(View.INVISIBLE);
    }
}
