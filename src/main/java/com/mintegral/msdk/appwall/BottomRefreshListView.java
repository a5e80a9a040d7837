package com.mintegral.msdk.appwall;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that tells its listener when it is scrolled to its end, once for each length, and shows
 * a loading footer meanwhile.
 */
public class BottomRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private final ProgressBar footer;
    private a listener;
    /**
     * This holds the item count at which the listener last fired. -1 lets the first end reached at
     * any length fire.
     */
    private int endReachedAt = -1;

    public BottomRefreshListView(Context context) {
        super(context);
        FrameLayout footerFrame = new FrameLayout(context);
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
        footerFrame.addView(footer);
        // The footer is added in the constructor, before any adapter is set. Hiding the bar keeps
        // its frame in the list, so counts include it.
        addFooterView(footerFrame, null, false);
        setOnScrollListener(this);
    }

    public void setBottomListener(a listener) {
        this.listener = listener;
    }

    public void startLoading() {
        footer.setVisibility(VISIBLE);
    }

    public void finishLoading() {
        footer.setVisibility(GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // visibleItemCount > 0 skips calls made before anything is laid out. totalItemCount
        // includes the header and footer. For example, with 15 items, first 10 plus 5 visible
        // fires once and then stays quiet until the length changes.
        if (listener != null && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && endReachedAt != totalItemCount) {
            endReachedAt = totalItemCount;
            listener.a();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** Hears that the list is scrolled to its end. */
    public interface a {
        void a();
    }
}
