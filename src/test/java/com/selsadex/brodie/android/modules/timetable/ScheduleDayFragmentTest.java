/*
 * Checks the day list of the schedule at a fixed clock. The first test uses Monday 31 March 2025
 * at 10:00 and checks both rows of Main hall, including their background tints. The second test
 * uses Thursday 1 January 2026, in a week that spans two months and two years. There it checks the
 * header and the data of the January tab, then moves to Monday's tab and switches to Pool.
 */
package com.selsadex.brodie.android.modules.timetable;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.model.FtEvent;

import org.junit.Test;

public class ScheduleDayFragmentTest extends TimetableScreen {

    /** Monday's classes of Main hall, tinted by course type colour (#RRGGBB and rgb()). */
    @Test
    public void dayListShowsTheDaysClasses() {
        // 31 March 2025 is a Monday, so the day list shown first is Monday's.
        clock(2025, 3, 31, 10, 0);
        openSchedule();
        ListView list = dayList();
        assertEquals(2, list.getCount());
        // With two rows on the list, the empty view is hidden.
        assertEquals(View.GONE, list.getEmptyView().getVisibility());
        View yoga = list.getAdapter().getView(0, null, list);
        assertEquals("Yoga", text(yoga, R.id.course_name));
        assertEquals("Kate Moss", text(yoga, R.id.instructor_name));
        assertEquals("09:00", text(yoga, R.id.start_time));
        assertEquals("60 min", text(yoga, R.id.duration));
        assertEquals(View.GONE, yoga.findViewById(R.id.course_name_paid).getVisibility());
        // Yoga's course type colour is given as a #RRGGBB string.
        assertEquals(Color.parseColor("#4CAF50"), ((ColorDrawable) yoga.getBackground()).getColor());
        View spinning = list.getAdapter().getView(1, null, list);
        assertEquals("Indoor cycling", text(spinning, R.id.course_name));
        assertEquals("Mark Lee", text(spinning, R.id.instructor_name));
        assertEquals("18:30", text(spinning, R.id.start_time));
        assertEquals("45 min", text(spinning, R.id.duration));
        assertEquals(View.VISIBLE, spinning.findViewById(R.id.course_name_paid).getVisibility());
        // Indoor cycling's course type colour is given in rgb() form.
        assertEquals(Color.rgb(255, 152, 0), ((ColorDrawable) spinning.getBackground()).getColor());
    }

    /**
     * In the week Mon 29 Dec 2025 - Sun 4 Jan 2026 (week 1 of week-year 2026) the
     * events that arrive reach the header, the January tab shown first (Thu 1 Jan) and, after a
     * change to Pool, the December tab (Mon 29 Dec).
     */
    @Test
    public void weekAcrossNewYearReloadsItsTabs() {
        clock(2026, 1, 1, 10, 0);
        openSchedule();
        // The week runs from Mon 29 Dec to Sun 4 Jan, so the header names both months.
        assertEquals("December - January", text(R.id.month));
        assertEquals("Updated: 10:00", text(R.id.updateTime));
        assertEquals(2, dayList().getCount());
        // Today's tab (Thu 1 Jan) is shown first, so its events are dated 2026-01-01.
        assertEquals("2026-01-01", ((FtEvent) dayList().getItemAtPosition(0)).getDate());
        // Tab 0 is Monday, here 29 Dec 2025.
        tabs().setCurrentTab(0);
        // Runs the pending tab change so the Monday fragment's list is in place before the
        // schedule switch.
        week().getChildFragmentManager().executePendingTransactions();
        // Item 1 is Pool, and choosing it reloads the week, so the wait is on the refresh ending.
        activity.getSupportActionBar().setSelectedNavigationItem(1);
        AppHost.waitFor(() -> !week().refreshLayout.isRefreshing());
        assertEquals(1, dayList().getCount());
        assertEquals("2025-12-29", ((FtEvent) dayList().getItemAtPosition(0)).getDate());
    }
}
