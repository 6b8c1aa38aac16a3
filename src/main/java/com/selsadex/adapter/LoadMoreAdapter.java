/*
 * Adds a footer row to a list of ModelData. The footer shows a loading view while more pages are
 * expected, or a retry view after a failed load. hasMore decides whether the footer exists.
 * loadFailed decides which of the two footer views is used. A click on the retry view clears
 * loadFailed, so the footer goes back to the loading view.
 */
package com.selsadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selsadex.model.ModelData;

import java.util.Collection;

public abstract class LoadMoreAdapter extends ArrayListAdapter<ModelData> {

    protected final boolean allLoaded = false;
    protected boolean loadFailed = false;
    /**
     * Set to true by setItems. addPage sets it from the size of each page.
     */
    private boolean hasMore = false;

    public LoadMoreAdapter(Context context) {
        super(context);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    protected abstract View getLoadingView(View convertView, ViewGroup parent);

    @Override
    public void setItems(Collection<ModelData> items) {
        super.setItems(items);
        // A full replace, clear included, assumes more pages can follow and brings back the
        // footer.
        setHasMore(true);
    }

    public void addPage(Collection<ModelData> items, int pageSize) {
        // A page shorter than pageSize ends paging. Example: pageSize 20 and 7 items set hasMore
        // to false; 20 items keep it true. It is set before appendItems so that appendItems'
        // notify already sees the new count.
        setHasMore(items.size() >= pageSize);
        appendItems(items);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    protected abstract View getRetryView(View convertView, ViewGroup parent);

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
        this.notifyDataSetChanged();
    }

    public boolean isLoadFailed() {
        return this.loadFailed;
    }

    @Override
    public int getCount() {
        int superCount = super.getCount();

        // One extra footer row while hasMore is true. Example: 20 items give a count of 21.
        return hasMore ? superCount + 1 : superCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the real items are the footer: type 2 while loadFailed is true, type 1
        // otherwise.
        return position >= getSize() ?
            loadFailed ? 2 : 1 :
            0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);

        View view = null;

        if (itemViewType == 0) {
            view = getItemView(position, convertView, parent);
        } else if (itemViewType == 2) {
            view = getRetryView(convertView, parent);
            parent.setVisibility(View.VISIBLE);
            // The listener only clears loadFailed. That redraws the footer as the loading view and
            // lets EndlessScrollListView.onScroll request the page again on a later scroll
            // callback.
            view.setOnClickListener(new LoadMoreClickListener(this));
        } else {
            view = getLoadingView(convertView, parent);
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values that getItemViewType returns: 0, 1 and 2.
        return 3;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which move when a row is removed.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only real item rows can be clicked; the footer row cannot.
        return getItemViewType(position) == 0;
    }
}
