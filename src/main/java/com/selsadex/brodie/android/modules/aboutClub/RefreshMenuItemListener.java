/*
 * Menu item handler that reloads the club by the id in the fragment's club field, the same call
 * onRefresh makes. It returns true to mark the click handled.
 */
package com.selsadex.brodie.android.modules.aboutClub;

import android.view.MenuItem;

class RefreshMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final AboutClubFragment fragment;

    RefreshMenuItemListener(AboutClubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.loadClub(fragment.club.getId());
        return true;
    }
}
