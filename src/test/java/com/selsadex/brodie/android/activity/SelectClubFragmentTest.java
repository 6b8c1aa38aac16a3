/*
 * Drives SelectClubFragment inside a Robolectric-built ApplicationActivity, starting from a club
 * cache seeded in the database. The tests cover a refresh, an offline failure and club picks.
 * startWithOneCityCached seeds one city and two clubs before the activity is built, so the
 * fragment first shows a flat list; a refresh that brings two cities switches it to the city list.
 * The public helpers are reused elsewhere: pick waits for loaded clubs, expands the club's city
 * and taps the child row, and waitForChannels polls the push installation's channel list.
 */
package com.selsadex.brodie.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;

import com.alexfitness.android.R;
import com.google.gson.Gson;
import com.parse.ParseInstallation;
import com.selsadex.brodie.android.AppHost;
import com.selsadex.brodie.android.AppTest;
import com.selsadex.brodie.android.ApplicationActivity;
import com.selsadex.brodie.android.ApplicationActivityTest;
import com.selsadex.brodie.model.City;
import com.selsadex.brodie.model.Club;

import java.util.Arrays;
import java.util.List;

import me.melritec.app.AppPreferences;
import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class SelectClubFragmentTest extends AppTest {

    /** The refresh item replaces the cached clubs and, with two cities, groups them by city. */
    @Test
    public void refreshReplacesCachedClubsAndGroupsThemByCity() {
        SelectClubFragment screen = startWithOneCityCached();
        // With a single cached city, the flat club list is the one shown.
        assertEquals(View.VISIBLE, screen.myClubListView.getVisibility());
        // The list holds three rows (the failure test counts 3), and position 2 is Gone, the
        // cached club c8.
        assertEquals("Gone", ((Club) screen.myClubListView.getItemAtPosition(2)).getName());
        RoboMenu menu = new RoboMenu(screen.getActivity());
        // The options menu is built onto a RoboMenu so that its first item, the refresh action,
        // can be clicked directly.
        screen.onCreateOptionsMenu(menu, null);
        ((RoboMenuItem) menu.getItem(0)).click();
        // The refresh runs asynchronously; waiting for the swipe indicator to stop means the new
        // clubs are bound before the asserts.
        AppHost.waitFor(() -> !screen.myRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, screen.myCityListView.getVisibility());
        assertEquals(View.INVISIBLE, screen.myClubListView.getVisibility());
        // Gone is absent after the refresh because the cached clubs are replaced, not merged.
        assertEquals("Northtown: Central Riverside, Southville: Park Hall", CityClubAdapterTest.groups(screen.cityAdapter));
    }

    /** Error path: offline, a pull shows message_error_update and the cached list stays. */
    @Test
    public void failedLoadShowsErrorAndKeepsCachedClubs() {
        SelectClubFragment screen = startWithOneCityCached();
        Context app = screen.getActivity().getApplicationContext();
        // Every network the shadow ConnectivityManager reports is marked disconnected, so the
        // fragment's load finds no connection.
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        screen.onRefresh();
        AppHost.waitFor(() -> !screen.myRefreshLayout.isRefreshing());
        assertEquals(app.getString(R.string.message_error_update), ShadowToast.getTextOfLatestToast());
        // Still three rows, the same count as before the failed load, so the cache was not
        // cleared.
        assertEquals(3, screen.myClubListView.getCount());
        assertEquals(View.VISIBLE, screen.myClubListView.getVisibility());
        // The no-data view stays hidden because the cached clubs are still there to show.
        assertEquals(View.INVISIBLE, screen.myNoDataView.getVisibility());
    }

    /** A club under an expanded city becomes current, with its pushes, and the drawer opens. */
    @Test
    public void pickingAClubUnderACityMakesItCurrentAndOpensTheDrawer() {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        // A filter is set first so that picking a club can be seen to clear it.
        AppPreferences.setSelectedFilter(activity, "s1");
        pick(activity, "Park Hall");
        assertEquals("c3", AppPreferences.getCurrentClubId(activity));
        assertEquals("i2", AppPreferences.getCurrentInstanceId(activity));
        assertNull(AppPreferences.getSelectedFilter(activity));
        // The club load's own status row is per-club data too.
        assertTrue(DatabaseHelperFactory.getHelper().getRequestStatusDao().getAll().isEmpty());
        // The expected channels put the prefixes club_ and instance_ before the picked club's ids
        // c3 and i2, in that order, and the list must match exactly.
        waitForChannels("club_c3", "instance_i2");
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        ApplicationActivityTest.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
    }

    /** Flat list: the row under the header is the club that becomes current. */
    @Test
    public void pickingAFlatRowMakesThatClubCurrent() {
        SelectClubFragment screen = startWithOneCityCached();
        // Clicks flat position 2 directly, with no view. That row is Gone (c8), which becomes
        // current even though the server does not know it.
        screen.myClubListView.performItemClick(null, 2, 0);
        assertEquals("c8", AppPreferences.getCurrentClubId(screen.getActivity()));
        // Both channels come from the cached row: club c8 and its instance i1.
        waitForChannels("club_c8", "instance_i1");
    }

    /** Picks the named club as a user does: once the clubs are loaded, expands its city and taps it. */
    public static void pick(ApplicationActivity activity, String name) {
        // A group count above 1 means at least one city besides the header is bound, so the loaded
        // clubs are present.
        AppHost.waitFor(() -> screen(activity) != null && screen(activity).cityAdapter.getGroupCount() > 1);
        SelectClubFragment screen = screen(activity);
        for (int g = 1; g < screen.cityAdapter.getGroupCount(); g++) {
            for (int c = 0; c < screen.cityAdapter.getChildrenCount(g); c++) {
                if (screen.cityAdapter.getClub(g, c).getName().equals(name)) {
                    // A collapsed group's children have no flat position in an ExpandableListView,
                    // so the city is expanded first.
                    if (!screen.myCityListView.isGroupExpanded(g)) {
                        tap(screen.myCityListView, ExpandableListView.getPackedPositionForGroup(g));
                    }
                    // The child's flat position is computed only after the expansion, since
                    // expanding adds rows below the group.
                    tap(screen.myCityListView, ExpandableListView.getPackedPositionForChild(g, c));
                    return;
                }
            }
        }
        // Reached only when no club of any city has that name; the name becomes the failure
        // message.
        fail(name);
    }

    /** Waits until the Parse installation's channels are exactly these. */
    public static void waitForChannels(String... channels) {
        List<String> expected = Arrays.asList(channels);
        try {
            // Polls until the installation's channel list equals the expected list, with order
            // included.
            AppHost.waitFor(() -> expected.equals(ParseInstallation.getCurrentInstallation().getList("channels")));
        } finally {
            // Runs even when the wait ends by throwing, so a mismatch is reported as expected
            // versus actual channels.
            assertEquals(expected, ParseInstallation.getCurrentInstallation().getList("channels"));
        }
    }

    private static void tap(ExpandableListView list, long packedPosition) {
        // getFlatListPosition turns the packed group or child position into the list row that
        // performItemClick takes.
        list.performItemClick(null, list.getFlatListPosition(packedPosition), 0);
        AppHost.waitFor(() -> true);
    }

    private static SelectClubFragment screen(ApplicationActivity activity) {
        // The cast throws ClassCastException if another screen fills main_container, so this is
        // used only while the club screen is shown.
        return (SelectClubFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Caches one city with clubs Central and Gone (c8, unknown to the server) as the app's DAOs store them. */
    private static SelectClubFragment startWithOneCityCached() {
        DatabaseHelper db = DatabaseHelperFactory.getHelper();
        Gson gson = new Gson();
        // Seeded before the activity is built, so the fragment's first display comes from this
        // cache.
        db.getCityDao().replaceAll(Arrays.asList(gson.fromJson("[{id:m1,name:Northtown}]", City[].class)));
        db.getClubDao().replaceAll(Arrays.asList(gson.fromJson(
                "[{id:c8,instance_id:i1,city_id:m1,name:Gone},{id:c1,instance_id:i1,city_id:m1,name:Central}]", Club[].class)));
        return screen(Robolectric.buildActivity(ApplicationActivity.class).setup().get());
    }
}
