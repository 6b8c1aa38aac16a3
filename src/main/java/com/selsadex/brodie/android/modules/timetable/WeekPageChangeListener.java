/*
 * Keeps ScheduleFragment in step with the pager. On each page selection it writes that page's
 * Monday into fragment.weekStart and redraws the header, so the month title and update time follow
 * swipes.
 */
package com.selsadex.brodie.android.modules.timetable;

import com.selsadex.adapter.EmptyPageChangeListener;

class WeekPageChangeListener extends EmptyPageChangeListener {

    final ScheduleFragment fragment;
    final WeekPagerAdapter pagerAdapter;

    WeekPageChangeListener(ScheduleFragment fragment, WeekPagerAdapter pagerAdapter) {
        super();
        this.fragment = fragment;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.weekStart = pagerAdapter.getDateForPosition(position);
        fragment.updateHeader();
    }

}
