/*
 * Menu-item listener that reruns ScheduleFragment.fetchSchedule on each tap and returns true to
 * mark the click handled.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.view.MenuItem;

class ScheduleFragmentRefreshListener implements MenuItem.OnMenuItemClickListener {

    final ScheduleFragment fragment;

    ScheduleFragmentRefreshListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.fetchSchedule();
        return true;
    }

}
