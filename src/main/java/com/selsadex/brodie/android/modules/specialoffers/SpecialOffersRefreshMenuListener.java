/*
 * Menu item handler that starts the same refreshOffers call as the swipe gesture. It returns true
 * so the click counts as handled.
 */
package com.selsadex.brodie.android.modules.specialoffers;

import android.view.MenuItem;

class SpecialOffersRefreshMenuListener implements MenuItem.OnMenuItemClickListener {
    final SpecialOffersFragment fragment;

    SpecialOffersRefreshMenuListener(SpecialOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.refreshOffers();
        return true;
    }
}
