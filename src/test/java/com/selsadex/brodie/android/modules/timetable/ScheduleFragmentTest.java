package com.selsadex.brodie.android.modules.timetable;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.ActionBar;
import android.view.View;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.model.CourseSchedule;
import com.selsadex.brodie.model.FtEvent;

import java.util.List;

import me.melritec.app.AppPreferences;
import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;

import org.junit.Test;

/**
 * Checks the schedule screen at Monday 31 March 2025, 10:00. The first test checks what the first
 * load stores in the database and the week header it shows. The second test checks that the Main
 * hall / Pool dropdown selects a schedule. The third test checks that each week page keeps the
 * update time of its own load as the pager moves.
 */
public class ScheduleFragmentTest extends TimetableScreen {

    /** The course data is saved; the header names the week's months and when it was updated. */
    @Test
    public void savesSchedulesAndShowsWeekHeader() throws Exception {
        clock(2025, 3, 31, 10, 0);
        openSchedule();
        DatabaseHelper db = DatabaseHelperFactory.getHelper();
        assertEquals(3, db.getCourseTypeDao().countOf());
        // The course stored under the name Spinning is presented as Indoor cycling.
        assertEquals("Indoor cycling", db.getCourseDao().findByName("Spinning").getPresentableName());
        List<CourseSchedule> schedules = db.getCourseScheduleDao().findByClubId("c1");
        assertEquals(2, schedules.size());
        assertEquals("Main hall", schedules.get(0).getName());
        // The week runs from Mon 31 Mar to Sun 6 Apr, so the header names both months.
        assertEquals("March - April", text(R.id.month));
        assertEquals("Updated: 10:00", text(R.id.updateTime));
    }

    /** Choosing Pool in the dropdown stores it and the day lists show the pool's classes. */
    @Test
    public void dropdownChoosesSchedule() {
        clock(2025, 3, 31, 10, 0);
        openSchedule();
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
        assertEquals(2, bar.getNavigationItemCount());
        // Main hall (s1) is the schedule chosen when none was picked before.
        assertEquals("s1", AppPreferences.getSelectedFilter(activity));
        bar.setSelectedNavigationItem(1);
        // The choice is stored as soon as the item is selected, before any load ends.
        assertEquals("s2", AppPreferences.getSelectedFilter(activity));
        AppHost.waitFor(() -> dayList().getCount() == 1);
        assertEquals("Aqua aerobics", ((FtEvent) dayList().getItemAtPosition(0)).getName());
        // Tab 1 is Tuesday, on which the pool has no classes.
        tabs().setCurrentTab(1);
        AppHost.waitFor(() -> dayList().getCount() == 0);
        assertEquals(View.VISIBLE, dayList().getEmptyView().getVisibility());
    }

    /** A swipe moves the header to the new week, with that week's own update time. */
    @Test
    public void swipeMovesHeaderToTheWeek() {
        clock(2025, 3, 31, 10, 0);
        openSchedule();
        // The clock moves to 10:05 after the first load, so a page loaded from now on is stamped
        // 10:05.
        clock(2025, 3, 31, 10, 5);
        pager().setCurrentItem(pager().getCurrentItem() + 1);
        // The next week (7 to 13 Apr) was already loaded at 10:00 as a neighbour of the first
        // page.
        assertEquals("April", text(R.id.month));
        assertEquals("Updated: 10:00", text(R.id.updateTime));
        AppHost.waitFor(this::loaded);
        // The week of 14 Apr was loaded at 10:05, once the pager reached its neighbour.
        pager().setCurrentItem(pager().getCurrentItem() + 1);
        assertEquals("Updated: 10:05", text(R.id.updateTime));
        // Three back from there is the week of 24 Mar, loaded at 10:00 as the left neighbour at
        // opening.
        pager().setCurrentItem(pager().getCurrentItem() - 3);
        assertEquals("March", text(R.id.month));
        assertEquals("Updated: 10:00", text(R.id.updateTime));
    }
}
