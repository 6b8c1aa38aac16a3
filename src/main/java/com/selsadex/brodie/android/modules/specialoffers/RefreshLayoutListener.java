package com.selsadex.brodie.android.modules.specialoffers;

import android.support.v4.widget.bv;

/**
 * Passed to setOnRefreshListener; its a() starts the same refresh as the menu item.
 */
class RefreshLayoutListener implements bv {
    final SpecialOffersFragment fragment;

    RefreshLayoutListener(SpecialOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.refreshOffers();
    }

}
