package com.selsadex.brodie.android.modules.specialoffers;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Passed to setOnRefreshListener; its onRefresh() starts the same refresh as the menu item.
 */
class RefreshLayoutListener implements SwipeRefreshLayout.OnRefreshListener {
    final SpecialOffersFragment fragment;

    RefreshLayoutListener(SpecialOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshOffers();
    }

}
