package com.selsadex.brodie.android.modules.timetable;

import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.modules.ClubScreens;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;

/** The schedule (drawer id 2) of club c1 (schedules s1 Main hall, s2 Pool), at a clock the test sets. */
abstract class TimetableScreen extends AppTest {

    ApplicationActivity activity;

    static void clock(int year, int month, int day, int hour, int minute) {
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(year, month, day, hour, minute).toDate().getTime());
    }

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Starts the app, stores club c1 as picking it does, opens the schedule and waits for its week. */
    void openSchedule() {
        activity = ClubScreens.start();
        ClubScreens.open(activity, ClubScreens.club("c1"), 2);
        AppHost.waitFor(() -> pager().getAdapter() != null && loaded());
    }

    /** No week page around the visible one is loading (what a load brings is shown before it ends). */
    boolean loaded() {
        for (int i = -1; i <= 1; i++) {
            if (week(pager().getCurrentItem() + i).refreshLayout.isRefreshing()) {
                return false;
            }
        }
        return true;
    }

    ScheduleFragment schedule() {
        return (ScheduleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    ViewPager pager() {
        return (ViewPager) schedule().getView().findViewById(R.id.pager);
    }

    WeekScheduleFragment week(int position) {
        return (WeekScheduleFragment) pager().getAdapter().instantiateItem(pager(), position);
    }

    WeekScheduleFragment week() {
        return week(pager().getCurrentItem());
    }

    FragmentTabHost tabs() {
        return (FragmentTabHost) week().getView().findViewById(android.R.id.tabhost);
    }

    ListView dayList() {
        return (ListView) week().getView().findViewById(R.id.list);
    }

    String text(int id) {
        return text(schedule().getView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
