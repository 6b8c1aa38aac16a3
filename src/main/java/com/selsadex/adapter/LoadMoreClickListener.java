package com.selsadex.adapter;

import android.view.View;

/**
 * Clears the adapter's load failure when the retry footer is clicked.
 */
class LoadMoreClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;

    LoadMoreClickListener(LoadMoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.setLoadFailed(false);
    }
}
