/*
 * Base of a setting row. The constructor reads the tag and title attributes, lets the subclass
 * inflate its layout, fills the title and description, and wires a tap to onItemClick. The shown
 * value always comes from getValueFromSharePref applied to the stored data, both at creation and
 * when onUpdateDescription reports a new value, so each subclass decides how the stored text
 * looks.
 */
package net.valnotec.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.valnotec.R;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.ItemSettingInterface;

/**
 * A row of a setting: its title and, below it, its value (the description). TAG is the
 * Description of the SETTING row it shows and edits; a tap opens the item's editor.
 */
public abstract class ItemBase extends LinearLayout implements ItemSettingInterface.ItemSettingListenner {
    protected Context mContext;
    protected TextView mTvDescription;
    /** The item's attributes (R.styleable.ItemBase), read by the items. */
    protected TypedArray mTypedAttrs;
    protected String TAG;
    protected ItemSettingInterface.OnInitDialog onInitDialog;

    public ItemBase(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        mContext = pContext;
        setOrientation(VERTICAL);
        // Attributes are read before onCreateLayout so that a subclass can use mTypedAttrs and TAG
        // while inflating.
        mTypedAttrs = pContext.obtainStyledAttributes(pAttrs, R.styleable.ItemBase);
        TAG = mTypedAttrs.getString(R.styleable.ItemBase_s00_tag);
        onCreateLayout();
        // Both views must exist in the layout the subclass inflates; otherwise findViewById
        // returns null.
        mTvDescription = (TextView) findViewById(R.id.tvDescription);
        ((TextView) findViewById(R.id.tvItemTitle)).setText(mTypedAttrs.getString(R.styleable.ItemBase_s01_title));
        // When there is no SETTING row for TAG, the description starts from "".
        Setting setting = DatabaseManager.getInstance(pContext).getSetting(TAG);
        // These abstract methods run inside the superclass constructor, before a subclass's own
        // field initializers, so they must not rely on those fields.
        onCustomUpdateUi(getValueFromSharePref(setting != null ? setting.getData() : ""), this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View pView) {
                onItemClick(ItemBase.this, pView);
            }
        });
    }

    /** Inflates the item's views into it. */
    public abstract void onCreateLayout();

    /** Shows a value as the description. */
    public abstract void onCustomUpdateUi(String pValue, View pView);

    /** The value to show for a stored one. */
    public abstract String getValueFromSharePref(String pValue);

    @Override
    public void onUpdateDescription(String pUpdateResult, View pView) {
        onCustomUpdateUi(getValueFromSharePref(pUpdateResult), pView);
    }
}
