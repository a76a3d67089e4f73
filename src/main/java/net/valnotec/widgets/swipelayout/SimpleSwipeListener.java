/*
 * Narrows the library's callbacks to this app's SwipeLayout. The two overrides cast and forward to
 * overloads that subclasses override, and those do nothing by default. The cast throws
 * ClassCastException if the listener is attached to any other layout.
 */
package net.valnotec.widgets.swipelayout;

/**
 * The library's swipe listener, handing on this app's SwipeLayout.
 */
public class SimpleSwipeListener extends com.daimajia.swipe.SimpleSwipeListener {

    @Override
    public void onOpen(com.daimajia.swipe.SwipeLayout pLayout) {
        onOpen((SwipeLayout) pLayout);
    }

    @Override
    public void onHandRelease(com.daimajia.swipe.SwipeLayout pLayout, float pXvel, float pYvel) {
        onHandRelease((SwipeLayout) pLayout, pXvel, pYvel);
    }

    public void onOpen(SwipeLayout pLayout) {
    }

    public void onHandRelease(SwipeLayout pLayout, float pXvel, float pYvel) {
    }
}
