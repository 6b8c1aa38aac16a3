/*
 * Supplies the schedule pager's pages. Each page is a WeekScheduleFragment for the club and for
 * the Monday that getDateForPosition gives that page.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import org.joda.time.LocalDate;

public class WeekPagerAdapter extends FragmentStatePagerAdapter {

    public static final String TAG = WeekPagerAdapter.class.getSimpleName();

    private LocalDate startDate;
    private String clubId;

    public WeekPagerAdapter(FragmentManager fm, LocalDate startDate, String clubId) {
        super(fm);
        // Any incoming date is moved back to its week's Monday, so every page begins on a Monday.
        this.startDate = startDate.dayOfWeek().withMinimumValue();
        this.clubId = clubId;
    }

    @Override
    public Fragment getItem(int position) {
        return WeekScheduleFragment.newInstance(clubId, getDateForPosition(position));
    }

    @Override
    public int getCount() {
        return 200;
    }

    // Each page is one week; the middle page is the start week
    public LocalDate getDateForPosition(int position) {
        // Pages are one week apart. Position 100 gives startDate, 101 the week after, and 0 the
        // date 700 days earlier.
        return startDate.plusDays((position - getCount() / 2) * 7);
    }
}
