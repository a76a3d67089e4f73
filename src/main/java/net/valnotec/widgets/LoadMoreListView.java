/*
 * Lets a list ask for its next page. Scroll callbacks detect that the last row is on screen, raise
 * a flag, show a progress footer and call the listener once. onLoadMoreComplete lowers the flag
 * and hides the footer, and no further request is made until it is called.
 */
package net.valnotec.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that asks for more rows when it is scrolled to its last row, showing a progress footer
 * until the caller says the rows are in (onLoadMoreComplete).
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mIsLoadingMore;
    private final View mFooter;

    public LoadMoreListView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        mFooter = new ProgressBar(pContext);
        mFooter.setVisibility(View.GONE);
        // The footer is not selectable. Once a footer exists the list wraps its adapter, so
        // getAdapter() returns that wrapper, whose count includes the footer.
        addFooterView(mFooter, null, false);
        // A later setOnScrollListener call would replace this listener, and load-more would stop.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener pListener) {
        mOnLoadMoreListener = pListener;
    }

    @Override
    public void onScroll(AbsListView pView, int pFirstVisible, int pVisibleCount, int pTotalCount) {
        // Fires once the last row is visible; for example, first visible 15 plus 5 visible reaches
        // a total of 20. The flag stops further scroll events from repeating the call, and a count
        // above 1 means there is a row besides the footer.
        if (mOnLoadMoreListener != null && !mIsLoadingMore && pVisibleCount > 0
                && pFirstVisible + pVisibleCount >= pTotalCount && getAdapter() != null && getAdapter().getCount() > 1) {
            mIsLoadingMore = true;
            mFooter.setVisibility(View.VISIBLE);
            mOnLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView pView, int pScrollState) {
    }

    public void onLoadMoreComplete() {
        mIsLoadingMore = false;
        mFooter.setVisibility(View.GONE);
    }
}
