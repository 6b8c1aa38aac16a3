/*
 * A ListView that loads its data page by page as the user scrolls. It registers itself as its own
 * scroll listener, and when the last row comes into view it asks the subclass's loadPage for the
 * next page, starting at the adapter's item count. The issuesLoading flag stops a second request
 * while one is running.
 */
package com.selsadex.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public abstract class EndlessScrollListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Set when a page request starts; while true, startLoading and onScroll start no new request.
     */
    protected boolean issuesLoading = false;

    public EndlessScrollListView(Context context) {
        super(context);
    }

    public EndlessScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Flips the flag instead of setting it, so each call must pair with one startLoading that set
     * it, or the guard ends up inverted.
     */
    public void updateLoadingState() {
        setIssuesLoading(!issuesLoading);
    }

    public void startLoading(int index) {
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(INVISIBLE);
        }

        // The list is shown and the empty view hidden even when a load is already running and
        // nothing new starts.
        setVisibility(VISIBLE);

        if (!issuesLoading) {
            this.loadPage(index);
            this.setIssuesLoading(!issuesLoading);
        }
    }

    public void setAdapterAndEmptyView(LoadMoreAdapter adapter, View emptyView) {
        setAdapter(adapter);
        setEmptyView(emptyView);

        // Registers this view as the scroll listener and then loads the first page, index 0.
        setOnScrollListener(this);
        startLoading(0);
    }

    protected abstract void loadPage(int index);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final LoadMoreAdapter adapter;

        ListAdapter listAdapter = view.getAdapter();

        // With header or footer views the list wraps the adapter in a HeaderViewListAdapter, so
        // the LoadMoreAdapter inside it is taken out here.
        if (listAdapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listAdapter;
            adapter = (LoadMoreAdapter) headerViewListAdapter.getWrappedAdapter();
        } else if (listAdapter instanceof LoadMoreAdapter) {
            adapter = (LoadMoreAdapter) listAdapter;
        } else {
            return;
        }

        // True when the last row is on screen. Example: firstVisibleItem 15, visibleItemCount 6
        // and totalItemCount 21 give 21 == 21.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            if (adapter.hasMore() && !adapter.isLoadFailed()) {
                if (!issuesLoading) {
                    // Uses getSize, the count of real items, not getCount, which includes the
                    // footer row. With 20 items plus a footer, the next page starts at index 20.
                    startLoading(adapter.getSize());
                }
            }
        }
    }

    protected void setIssuesLoading(boolean issuesLoading) {
        this.issuesLoading = issuesLoading;
    }
}
