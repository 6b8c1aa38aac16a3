/*
 * Menu-item listener that reloads a WeekScheduleFragment's week. Passing false skips the 30-minute
 * freshness check, so a tap always sends a request.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.view.MenuItem;

class WeekFragmentRefreshListener implements MenuItem.OnMenuItemClickListener {

    final WeekScheduleFragment fragment;

    WeekFragmentRefreshListener(WeekScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.loadEvents(false);
        return true;
    }

}
