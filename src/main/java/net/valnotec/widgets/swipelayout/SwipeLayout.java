/*
 * Subclasses the library's swipe layout, keeping its three view constructors unchanged, so that
 * layouts and listeners can name this type. SimpleSwipeListener casts every layout it receives to
 * it.
 */
package net.valnotec.widgets.swipelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list row that swipes open to show the controls behind it: the served swipe layout library's
 * SwipeLayout, under the name the rows use.
 */
public class SwipeLayout extends com.daimajia.swipe.SwipeLayout {

    public SwipeLayout(Context pContext) {
        super(pContext);
    }

    public SwipeLayout(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public SwipeLayout(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
    }
}
