/*
 * Extends ListView only to switch its built-in fast scroller on and off together with keeping the
 * scroller permanently shown.
 */
package net.valnotec.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list with an index bar on its right: the list's fast scroller, whose sections come from the
 * adapter (BaseSwipeAdapter is a SectionIndexer).
 */
public class IndexableListView extends ListView {

    public IndexableListView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    /**
     * Keeps the index bar shown, not only while the list scrolls.
     */
    public void setDrawRightBar(boolean pDraw) {
        // Passing false turns both off, which hides the bar entirely.
        setFastScrollEnabled(pDraw);
        setFastScrollAlwaysVisible(pDraw);
    }
}
