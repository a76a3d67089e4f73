/*
 * Shows a stored text setting in a row and, when the row is tapped, opens a dialog for editing it.
 * onItemClick reads the current value from DatabaseManager under TAG and builds an EditText from
 * the styled attributes: input type, maximum length and an optional all-caps filter. It shows that
 * editor in an AlertDialog unless onInitDialog is set. On OK the trimmed text is saved under TAG
 * and the listener is told to refresh the description. An optional OnCustomText hook can reject
 * the input and can rewrite the text shown in onCustomUpdateUi.
 */
package net.valnotec.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import net.valnotec.R;
import net.valnotec.databases.entities.Setting;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.interfaces.ItemSettingInterface;

public class ItemInputText extends ItemBase {
    private EditText inputText;
    private String typeItem;
    /**
     * Optional hook. While it is null, input is saved without checks and the description shows the
     * raw value.
     */
    private ItemSettingInterface.OnCustomText obOCustomText = null;
    public ItemInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTypeItem() {
        return typeItem;
    }

    public void setTypeItem(String typeItem) {
        this.typeItem = typeItem;
    }

    @Override
    public void onCreateLayout() {

        inflate(mContext, R.layout.item_setting_base, this);
    }

    @Override
    public void onCustomUpdateUi(String stringAccount,View view) {
        String description = stringAccount;
        // The hook may replace the text shown, but the value passed to it is left unchanged.
        if(obOCustomText !=null){
            description = obOCustomText.onCustomText(stringAccount,view);
        }
        mTvDescription.setText(description);
        // Minimum line count comes from the s13_minLines attribute and defaults to 1.
        int minLines = mTypedAttrs.getInt(R.styleable.ItemBase_s13_minLines, 1);
        mTvDescription.setMinLines(minLines);
    }

    @Override
    public String getValueFromSharePref(String value) {
        return value;
    }

    public void setText(String text) {
        // A null argument leaves the current description in place.
        if (text != null) {
            mTvDescription.setText(text);
        }
    }

    @Override
    public void onItemClick(final ItemSettingInterface.ItemSettingListenner obItemSettingListenner,final View view) {
        // The stored value pre-fills the editor. A missing setting or empty data leaves the field
        // blank.
        Setting setting = DatabaseManager.getInstance(mContext).getSetting(TAG);
        String txtSetting = null;
        if (setting != null) {
            txtSetting = setting.getData();
        }
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.dialog_input_text, null);
        inputText = (EditText) promptsView.findViewById(R.id.input);
        int inputType = mTypedAttrs.getInt(R.styleable.ItemBase_s17_inputType,InputType.TYPE_CLASS_TEXT);
        inputText.setInputType(inputType);

        InputFilter[] FilterArray;
        // Without the s14_maxLength attribute the limit is 50 characters.
        int lengthInput = mTypedAttrs.getInt(R.styleable.ItemBase_s14_maxLength,50);
        // For typeItem "sync" or "prefix", in any letter case, the array gets a second slot for
        // AllCaps. Index 0 is always set to the length filter below. For example, typeItem
        // "Prefix" with no length attribute gives {LengthFilter(50), AllCaps}.
        if (!TextUtils.isEmpty(getTypeItem())
                && (getTypeItem().equalsIgnoreCase("sync") ||getTypeItem().equalsIgnoreCase(("prefix")) )) {
            FilterArray = new InputFilter[2];
            FilterArray[1] = new InputFilter.AllCaps();
        } else {
            FilterArray = new InputFilter[1];
        }

        FilterArray[0] = new InputFilter.LengthFilter(lengthInput);
        inputText.setFilters(FilterArray);


        if (!TextUtils.isEmpty(txtSetting)) {
            inputText.setText(txtSetting);
            // Puts the cursor after the pre-filled text.
            inputText.setSelection(txtSetting.length());
        }

        inputText.setFocusable(true);

        final InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The dialog title, falling back to the item title
        String title = mTypedAttrs.getString(R.styleable.ItemBase_s08_dialogTitle);
        if(TextUtils.isEmpty(title)){
            title = mTypedAttrs.getString(R.styleable.ItemBase_s01_title);
        }
        // When a custom dialog creator is set, it handles the click itself and the editor prepared
        // above is not shown here.
        if(onInitDialog != null){
            onInitDialog.onCreateDialog(view);
        }else{
            AlertDialog alertInputDialog = new AlertDialog.Builder(mContext)
                    .setTitle(title)
                    .setView(promptsView).setNegativeButton(R.string.alert_cancel_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Toggles the keyboard that was forced open when the dialog appeared.
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            if(obOCustomText != null){
                                // Only input the hook accepts is saved. The database gets the
                                // trimmed text, while the description update gets the text as
                                // typed.
                                if(obOCustomText.validInputText(inputText.getText().toString(),view)){
                                    DatabaseManager.getInstance(mContext).updateSetting(TAG, inputText.getText().toString().trim());
                                    obItemSettingListenner.onUpdateDescription(inputText.getText().toString(),view);
                                    obOCustomText.changeSynIdSuccess();
                                }else{
                                    // Rejected input is not saved, and the dialog is still
                                    // dismissed below.
                                    obOCustomText.doInvalid(view);
                                }
                            }else{
                                // Same save path as an accepted value, but without the hook's
                                // success callback.
                                DatabaseManager.getInstance(mContext).updateSetting(TAG, inputText.getText().toString().trim());
                                obItemSettingListenner.onUpdateDescription(inputText.getText().toString(),view);
                            }
                            dialog.dismiss();
                        }
                    }).create();



            // Back press or touching outside cancels without pressing a button, so the keyboard is
            // toggled here too.
            alertInputDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            });

            alertInputDialog.show();
            // Forces the keyboard open once the dialog is showing. Every close path toggles it
            // back.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
    /**
     * Setting a hook adds validation on OK and lets the hook rewrite the displayed description.
     */
    public void setObCustomTextListener(ItemSettingInterface.OnCustomText listener){
        this.obOCustomText = listener;
    }
    public ItemSettingInterface.OnCustomText  getObCustomTextListener(){
        return obOCustomText;
    }



}
