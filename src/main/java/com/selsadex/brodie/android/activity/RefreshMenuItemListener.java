/*
 * Runs the fragment's refreshClubs when the refresh menu item is tapped, and returns true to mark
 * the tap as handled.
 */
package com.selsadex.brodie.android.activity;

import android.view.MenuItem;

class RefreshMenuItemListener
        implements MenuItem.OnMenuItemClickListener
{
    final SelectClubFragment fragment;

    RefreshMenuItemListener(SelectClubFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        fragment.refreshClubs();
        return true;
    }
}
