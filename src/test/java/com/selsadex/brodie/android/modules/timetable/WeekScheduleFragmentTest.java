package com.selsadex.brodie.android.modules.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.model.FtEvent;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Checks the week page of Main hall from Monday 31 March 2025. It checks the tab labels and
 * Sunday's events. It then checks the 30-minute rule for loading a week again, moving the clock
 * between changes of schedule. It also checks that the page's refresh menu item loads the week no
 * matter how fresh it is.
 */
public class WeekScheduleFragmentTest extends TimetableScreen {

    /**
     * Seven day tabs, today's first; a week is not asked for again within 30 minutes of
     * its last load (here on a change of schedule), but always by the page's refresh item.
     */
    @Test
    public void weekPageLoadsUnlessFresh() {
        clock(2025, 3, 31, 10, 0);
        openSchedule();
        FragmentTabHost tabs = tabs();
        // Today is a Monday, so the tab selected first is Mon.
        assertEquals("Mon", tabs.getCurrentTabTag());
        tabs.setCurrentTab(6);
        ShadowTabHost shadow = Shadow.extract(tabs);
        // The tab's indicator view is reached through the Robolectric shadows of the tab host and
        // its current spec.
        View sunday = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadow.getCurrentTabSpec())).getIndicatorAsView();
        assertEquals("Sun", text(sunday, R.id.textView));
        // Sunday of this week is 6 April.
        assertEquals("6", text(sunday, R.id.textViewDay));
        AppHost.waitFor(() -> dayList().getCount() == 1);
        assertEquals("2025-04-06", ((FtEvent) dayList().getItemAtPosition(0)).getDate());

        ActionBar bar = activity.getSupportActionBar();
        bar.setSelectedNavigationItem(1);
        AppHost.waitFor(() -> !week().refreshLayout.isRefreshing());
        // 20 minutes after Main hall's 10:00 load, which is under 30.
        clock(2025, 3, 31, 10, 20);
        bar.setSelectedNavigationItem(0);
        // So going back to Main hall does not start a load.
        assertFalse(week().refreshLayout.isRefreshing());
        RoboMenu menu = new RoboMenu(activity);
        week().onCreateOptionsMenu(menu, activity.getMenuInflater());
        ((RoboMenuItem) menu.getItem(0)).click();
        assertTrue(week().refreshLayout.isRefreshing());
        AppHost.waitFor(() -> text(R.id.updateTime).equals("Updated: 10:20"));

        // Pool was last loaded at 10:00, and 31 minutes is over the limit, so choosing it loads
        // the week again.
        clock(2025, 3, 31, 10, 31);
        bar.setSelectedNavigationItem(1);
        assertTrue(week().refreshLayout.isRefreshing());
        AppHost.waitFor(() -> text(R.id.updateTime).equals("Updated: 10:31"));
    }
}
