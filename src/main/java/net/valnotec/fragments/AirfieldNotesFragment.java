/*
 * Edits the free-text notes on an airfield's AirfieldPilot record. onCreateFragment binds the
 * views and sets up the header. initData then reads the code from the "AirfieldCode" argument,
 * loads the record and puts its notes in the box. Quote characters are removed as they are typed.
 * Save writes the trimmed text back and asks an open AirfieldInfoFragment to refresh. Cancel asks
 * for confirmation only when the trimmed text differs from mStrNotes, the notes as loaded.
 */
package net.valnotec.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.valnotec.R;
import net.valnotec.databases.entities.AirfieldPilot;
import net.valnotec.databases.manager.DatabaseManager;
import net.valnotec.utilities.KeyboardUtils;
import net.valnotec.widgets.MccDialog;
import net.valnotec.widgets.MccEditText;

/**
 * Class airfield notes
 */
public class AirfieldNotesFragment extends BaseMCCFragment {

    /*View*/
    @Bind(R.id.ibMenu)
    ImageButton mHeaderIbMenu;
    @Bind(R.id.tv_title)
    TextView mHeaderTvTitle;
    @Bind(R.id.edtNotes)
    MccEditText mEditNotes;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;

    /*Data*/
    private String mStrNotes;
    private DatabaseManager mDatabaseManager;
    private AirfieldPilot mAirfieldPilot;
    private AirfieldListFragment mAirfieldListFragment;
    private String mAirfieldCode;

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_add_edit_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_add_airfield_note;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        ButterKnife.bind(this, mViewContainer);
        initView();
        initData();
    }

    /**
     * Init view
     */
    private void initView() {
        mHeaderIbMenu.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.VISIBLE);
        mHeaderTvTitle.setText(R.string.edt_notes_hint);
    }

    /**
     * Init data
     */
    private void initData() {
        mDatabaseManager = DatabaseManager.getInstance(mActivity);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the code stays null, and that null is still passed to the lookup
            // below.
            mAirfieldCode = bundle.getString("AirfieldCode");
        }
        mAirfieldPilot = mDatabaseManager.getAirfieldPilotFromCode(mAirfieldCode);
        if (mAirfieldPilot != null) {
            mStrNotes = mAirfieldPilot.getNotes();
            // A stored value of "null" in any letter case is treated as no notes, and the box is
            // left empty.
            if (!TextUtils.isEmpty(mStrNotes) && !"null".equalsIgnoreCase(mStrNotes)) {
                mEditNotes.setText(mStrNotes);
            }
        }

        if (isTablet()) {
            Fragment fragment = getLeftFragment();
            if (fragment != null && fragment instanceof AirfieldListFragment) {
                mAirfieldListFragment = (AirfieldListFragment) fragment;
            }
        }

        KeyboardUtils.hideKeyboard(mActivity, mViewContainer);
    }

    // Drop a just-typed quote character from the notes
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.edtNotes)
    public void onAfterTextChanged(Editable pEditable) {
        // Deleting here triggers this callback again with the shorter text. Text without a quote
        // stops the calls.
        String str = pEditable.toString();
        // indexOf gives -1 for an absent quote, so max picks whichever quote exists. For a'b"c,
        // index 3 is deleted first; the repeated callback then deletes index 1.
        int quote = Math.max(str.indexOf('\''), str.indexOf('"'));
        if (quote >= 0) {
            pEditable.delete(quote, quote + 1);
        }
    }

    /**
     * Click view
     *
     * @param pView view click
     */
    @OnClick({R.id.tv_action_bar_right, R.id.tv_cancel, R.id.ivClearNotes})
    public void onClick(View pView) {
        // The text is trimmed once and used both for the cancel comparison and as the saved value.
        String saveNote = mEditNotes.getText().toString().trim();
        switch (pView.getId()) {
            case R.id.ivClearNotes:
                mEditNotes.setText("");
                break;
            case R.id.tv_cancel:
                // Check if content is not change
                if (!saveNote.equals(mStrNotes == null ? "" : mStrNotes.trim())) {
                    Dialog dialogConfirm = MccDialog.getYesNoAlertDialog(mActivity,
                            R.string.airfield_notes_dialog_confirm_title,
                            R.string.airfield_notes_dialog_confirm_content,
                            new MccDialog.MCCDialogCallBack() {
                                @Override
                                public void onClickDialog(DialogInterface pAlertDialog, int pDialogType) {
                                    // Only the positive button closes the fragment; any other
                                    // choice keeps the edit screen open.
                                    if (pDialogType == DialogInterface.BUTTON_POSITIVE) {
                                        finishFragment();
                                    }
                                }
                            });
                    dialogConfirm.show();
                } else {
                    finishFragment();
                }

                break;
            case R.id.tv_action_bar_right:
                // Without a pilot record there is nothing to save the notes to.
                if (mAirfieldPilot != null) {
                    mAirfieldPilot.setNotes(saveNote);
                    // Every save overwrites the PC value with "PHONE".
                    mAirfieldPilot.setPC("PHONE");
                    mDatabaseManager.updateAirfieldPilot(mAirfieldPilot);
                }
                // The refresh runs only if a fragment registered under AirfieldInfoFragment's
                // class name is present and is of that type.
                Fragment fragment = getFragment(AirfieldInfoFragment.class.getName());
                if (fragment != null && fragment instanceof AirfieldInfoFragment) {
                    ((AirfieldInfoFragment) fragment).updateNotes();
                }
                // The fragment closes whether or not a record was saved.
                finishFragment();
                break;
        }
    }
}
