/*
 * Shows a LinearLayout built by the caller as a focusable popup placed above an anchor view. show
 * wires every child to report its own index and close the popup. The most recent window is kept so
 * that isShowing and dismissPopup act on it.
 */
package net.valnotec.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup of menu items above a bar. The menu is a LinearLayout whose children are the items
 * (and the lines between them); a tap on child i reports i to the listener and closes the popup.
 */
public class PopupSelectionMenu {

    public interface OnClickMenuListener {
        void onClickMenu(int pType);
    }

    private final Context mContext;
    private OnClickMenuListener mOnClickMenuListener;
    private PopupWindow mPopupWindow;

    public PopupSelectionMenu(Context pContext) {
        mContext = pContext;
    }

    public void setOnClickMenuListenerOb(OnClickMenuListener pListener) {
        mOnClickMenuListener = pListener;
    }

    public void show(LinearLayout pMenu, View pAnchor) {
        for (int i = 0; i < pMenu.getChildCount(); i++) {
            // The index counts every child, separator lines included, so the caller's menu types
            // must follow child order.
            final int type = i;
            pMenu.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    // Dismisses before reporting, so a popup the listener opens through show is
                    // not the one this dismiss closes.
                    dismissPopup();
                    if (mOnClickMenuListener != null) {
                        mOnClickMenuListener.onClickMenu(type);
                    }
                }
            });
        }
        mPopupWindow = new PopupWindow(pMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An opaque background, together with outside-touchable, lets a touch outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(android.R.color.white)));
        mPopupWindow.setOutsideTouchable(true);
        // Measured without limits so that its full height is known before it is placed.
        pMenu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Shifting up by both heights puts the popup's bottom at the anchor's top. For example, an
        // anchor 56 high and a menu 200 high give a y offset of -256.
        mPopupWindow.showAsDropDown(pAnchor, 0, -pAnchor.getHeight() - pMenu.getMeasuredHeight());
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismissPopup() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
