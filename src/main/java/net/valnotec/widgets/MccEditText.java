/*
 * Reports to a single listener when typing ends, either through the keyboard's done action or
 * through the back key pressed while the keyboard is up. This lets a caller react to the keyboard
 * going away.
 */
package net.valnotec.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A text field that says when the keyboard is closed: by the back key, or by the keyboard's
 * done key.
 */
public class MccEditText extends EditText {

    public interface EditTextImeBackListener {
        void onHideKeyboard(MccEditText pEditText);
    }

    private EditTextImeBackListener mOnImeBack;

    public MccEditText(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView pView, int pActionId, KeyEvent pEvent) {
                if (pActionId == EditorInfo.IME_ACTION_DONE && mOnImeBack != null) {
                    mOnImeBack.onHideKeyboard(MccEditText.this);
                }
                // Returning false leaves the action unhandled, so the default done behaviour still
                // runs after the listener.
                return false;
            }
        });
    }

    public void setOnEditTextImeBackListener(EditTextImeBackListener pListener) {
        mOnImeBack = pListener;
    }

    @Override
    public boolean onKeyPreIme(int pKeyCode, KeyEvent pEvent) {
        // Only the key-up half of a back press reports, so one press calls the listener once
        // rather than twice. The event still goes to super, so the keyboard closes as usual.
        if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_UP && mOnImeBack != null) {
            mOnImeBack.onHideKeyboard(this);
        }
        return super.onKeyPreIme(pKeyCode, pEvent);
    }
}
