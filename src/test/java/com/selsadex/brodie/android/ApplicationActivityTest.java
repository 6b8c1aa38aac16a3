/*
 * Drives ApplicationActivity through Robolectric on top of AppTest's host. launch builds an
 * activity and waits until a fragment sits in main_container, screen reads that fragment, titles
 * reads the drawer rows, and settle advances the drawer's slide. Tests that need a club first pick
 * one with SelectClubFragmentTest.pick on a throwaway activity, then launch a fresh activity to
 * check what it shows.
 */
package com.selsadex.brodie.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.alexfitness.android.R;
import com.selsadex.app.settings.SerpaPreferencesStorage;
import com.selsadex.brodie.android.activity.SelectClubFragment;
import com.selsadex.brodie.android.activity.SelectClubFragmentTest;
import com.selsadex.brodie.android.modules.aboutClub.AboutClubFragment;
import com.selsadex.brodie.android.modules.notifications.NotificationsFragment;
import com.selsadex.brodie.android.modules.timetable.ScheduleFragment;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.melritec.app.AppPreferences;
import me.melritec.app.event.ConfigSynced;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class ApplicationActivityTest extends AppTest {

    /** No club -> club selection only, drawer locked; a picked club -> schedule first, or notifications for a push. */
    @Test
    public void startsOnClubSelectionUntilAClubIsStoredThenOnSchedule() {
        assertTrue(BrodieApplication.getInstance().isInitialized());
        ApplicationActivity first = launch(null);
        assertTrue(screen(first) instanceof SelectClubFragment);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, first.myDrawerLayout.getDrawerLockMode(GravityCompat.START));
        // Picking a club on the first activity is what makes the next launch open on the schedule.
        SelectClubFragmentTest.pick(first, "Central");
        ApplicationActivity next = launch(null);
        assertTrue(screen(next) instanceof ScheduleFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, next.myDrawerLayout.getDrawerLockMode(GravityCompat.START));
        ActivityController<ApplicationActivity> pushed = Robolectric.buildActivity(ApplicationActivity.class,
                new Intent(BrodieApplication.getInstance(), ApplicationActivity.class).setAction("start_push")).setup();
        AppHost.waitFor(() -> screen(pushed.get()) != null);
        assertTrue(screen(pushed.get()) instanceof NotificationsFragment);
        // A result comes before onResume: the schedule that request 101 asks for shows once resumed.
        pushed.pause();
        pushed.get().onActivityResult(101, Activity.RESULT_OK, null);
        pushed.resume();
        // A condition that is already true makes waitFor idle the main looper exactly once, which
        // runs the work that resume posted.
        AppHost.waitFor(() -> true);
        assertTrue(screen(pushed.get()) instanceof ScheduleFragment);
    }

    /** The home button opens the drawer; a tapped row's screen and title follow its closing. */
    @Test
    public void drawerRowShowsItsScreenUnderItsTitleOnClose() {
        SelectClubFragmentTest.pick(launch(null), "Central");
        ApplicationActivity activity = launch(null);
        assertEquals(Arrays.asList("Central", "About club", "Special offers", "Schedule", "Feedback", "Notifications",
                "About"), titles(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(activity.myDrawerLayout);
        assertTrue(activity.myDrawerLayout.isDrawerOpen(GravityCompat.START));
        // Position 1 is the second row, "About club" in the list above. The id 6 is handed to the
        // click listener as given; it is not the row index.
        activity.myDrawerListView.performItemClick(null, 1, 6);
        settle(activity.myDrawerLayout);
        assertFalse(activity.myDrawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(screen(activity) instanceof AboutClubFragment);
        assertEquals("About club", activity.getSupportActionBar().getTitle());
        // The bracketed rows go with their settings once the drawer is rebuilt.
        SerpaPreferencesStorage.setSpecialOffersEnabled(false, activity);
        SerpaPreferencesStorage.setLfNotificationsEnabled(false, activity);
        SerpaPreferencesStorage.clearCurrentProjectId(activity);
        // Posting ConfigSynced on the default bus rebuilds the drawer. With the three settings
        // cleared, Special offers, Feedback and Notifications drop out.
        EventBus.getDefault().post(new ConfigSynced());
        assertEquals(Arrays.asList("Central", "About club", "Schedule", "About"), titles(activity));
    }

    /** Every titled screen sends one screen view named by its title. */
    @Test
    public void eachTitledScreenSendsAScreenViewNamedByItsTitle() {
        SelectClubFragmentTest.pick(launch(null), "Central");
        ApplicationActivity activity = launch(null);
        List<String> sent = BrodieApplication.getInstance().getTracker().sentScreenNames;
        // Each of the two launches sent one view: the first showed club selection, the second the
        // schedule.
        assertEquals(Arrays.asList("Select club", "Schedule"), sent);
        // Per the expected list below, ids 1 to 7 send in turn Select club, Schedule, Feedback,
        // About, Notifications, About club and Special offers.
        for (int id = 1; id <= 7; id++) {
            activity.showScreen(id);
        }
        // The looper is idled before the list is read, so any screen view sent from posted work is
        // counted.
        AppHost.waitFor(() -> true);
        assertEquals(Arrays.asList("Select club", "Schedule", "Select club", "Schedule", "Feedback", "About",
                "Notifications", "About club", "Special offers"), sent);
    }

    /** showScreen: ignored while paused; without a club only item 1, else the activity ends; unknown ids throw. */
    @Test
    public void showScreenAllowsOnlyClubSelectionWithoutAClubAndRejectsUnknownIds() {
        ActivityController<ApplicationActivity> controller = Robolectric.buildActivity(ApplicationActivity.class).setup();
        ApplicationActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        controller.pause();
        // While paused, showScreen(2) neither switches screens nor finishes the activity, even
        // though no club is stored.
        activity.showScreen(2);
        assertFalse(activity.isFinishing());
        controller.resume();
        AppPreferences.setCurrentClubId(activity, "c1");
        // With a club stored, id 8 is outside the known ids 1 to 7 and throws.
        assertThrows(IllegalStateException.class, () -> activity.showScreen(8));
        AppPreferences.setCurrentClubId(activity, null);
        // With no club, any id other than 1 finishes the activity; here that id is 2.
        activity.showScreen(2);
        assertTrue(activity.isFinishing());
    }

    /** Runs the drawer's slide to its end, as a device's frames would (Robolectric draws none). */
    public static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give about 960 ms of looper time. After each step, computeScroll moves
        // the drawer on as a drawn frame would.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static ApplicationActivity launch(String action) {
        // A null action gives a plain launch, while an action such as start_push opens
        // notifications, as the first test shows.
        Intent intent = new Intent(BrodieApplication.getInstance(), ApplicationActivity.class).setAction(action);
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class, intent).setup().get();
        // setup only runs the lifecycle and the fragment may be placed later by looper work, so
        // the looper is idled until main_container holds one.
        AppHost.waitFor(() -> screen(activity) != null);
        return activity;
    }

    private static Fragment screen(ApplicationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static List<String> titles(ApplicationActivity activity) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < activity.myDrawerListView.getCount(); i++) {
            // Every drawer row is a DrawerItem, and its title is the text the assertions compare.
            titles.add(((DrawerItem) activity.myDrawerListView.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }
}
