/*
 * Main screen host. A navigation drawer lists screens by integer item id (1 club selection, 2
 * schedule, 3 feedback, 4 about, 5 notifications, 6 about club, 7 special offers), and showScreen
 * swaps the matching new fragment into the main container. Fragment transactions are issued only
 * while the activity is resumed, so work asked for earlier is parked in pendingStart and
 * pendingScreen and replayed by onResume. Drawer clicks are parked in pendingItem and applied by
 * ActivityDrawerToggle once the drawer closes. Without a stored club the drawer is locked and only
 * club selection is enabled, until unlockDrawer reverses this.
 */
package com.selsadex.brodie.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import com.alexfitness.android.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selsadex.brodie.android.activity.SelectClubFragment;
import com.selsadex.brodie.android.modules.about.AboutFragment;
import com.selsadex.brodie.android.modules.aboutClub.AboutClubFragment;
import com.selsadex.brodie.android.modules.feedback.FeedbackFragment;
import com.selsadex.brodie.android.modules.feedback.FeedbackShowIssueActivity;
import com.selsadex.brodie.android.modules.notifications.NotificationsFragment;
import com.selsadex.brodie.android.modules.notifications.PushHelper;
import com.selsadex.brodie.android.modules.specialoffers.SpecialOffersFragment;
import com.selsadex.brodie.android.modules.timetable.ScheduleFragment;
import com.selsadex.brodie.model.Club;
import com.selsadex.echamber.android.ui.OnIssueSelectedListener;
import me.melritec.app.AppPreferences;
import me.melritec.app.event.ConfigSynced;

public class ApplicationActivity extends ActionBarActivity implements
        OnIssueSelectedListener {

    private static final String TAG = ApplicationActivity.class.getSimpleName();

    /**
     * Filled by ButterKnife.inject in onCreate, so it is null before that call.
     */
    @InjectView(R.id.drawer_layout)
    DrawerLayout myDrawerLayout;

    @InjectView(R.id.left_drawer_list)
    ListView myDrawerListView;

    /**
     * Analytics tracker taken from the application in onCreate; showScreen sends a screen view
     * through it for each titled fragment.
     */
    private Tracker tracker;

    // user club was loaded from storage
    private Club club;

    /**
     * Created by setupDrawer, which must run before anything that selects, enables or reloads
     * drawer items.
     */
    private DrawerAdapter drawerAdapter;

    private ActionBarDrawerToggle drawerToggle;

    /**
     * Drawer item clicked but not yet shown. DrawerItemClickListener sets it and
     * ActivityDrawerToggle.onDrawerClosed shows and clears it; null when no click is waiting.
     */
    DrawerItem pendingItem;

    /**
     * True between onResume and onPause; showScreen returns without doing anything while it is
     * false.
     */
    private boolean resumed;

    /**
     * Title resource of the last ScreenTitled fragment shown, put back on the action bar whenever
     * the drawer closes. A fragment without a title leaves it unchanged.
     */
    int screenTitleId;

    /**
     * Set once in onCreate so that the first onResume shows the initial screen, then cleared so
     * later resumes keep the current screen.
     */
    private boolean pendingStart;

    /**
     * Screen asked for by an activity result, which arrives before onResume; 0 when none.
     */
    private int pendingScreen;

    /**
     * Checks the list row for the given item id. An id not in the current list, such as 5 when
     * notifications are disabled, gives -1 and leaves the checked row unchanged.
     */
    private void selectDrawerItem(int drawerItemId) {
        int position = drawerAdapter.findPosition(drawerItemId);
        if (position != -1) {
            myDrawerListView.setItemChecked(position, true);
        }
    }

    /**
     * Chooses the first screen. With no stored club it shows club selection and disables every
     * other drawer item. With a club it subscribes that club for pushes, then shows notifications
     * for an intent whose action is start_push and the schedule for any other launch.
     */
    private void showInitialScreen() {
        if (club == null) { // no club selected
            showScreen(1);
            selectDrawerItem(1);
            drawerAdapter.enableClubItemOnly();
        }
        else {
            PushHelper.subscribeClub(club);
            Intent inputIntent = getIntent();
            if (inputIntent != null && "start_push".equals(inputIntent.getAction())) {
                // started from a push notification: show notifications
                showScreen(5);
                selectDrawerItem(5);
            }
            else { // default screen is schedule
                showScreen(2);
                selectDrawerItem(2);
            }
        }
    }

    /**
     * Wires up the drawer: the shadow, the toggle as drawer listener, the adapter and the click
     * listener. syncState makes the indicator match the drawer's current open or closed state.
     */
    @SuppressLint("RtlHardcoded")
    private void setupDrawer() {
        // set a custom shadow that overlays the main content when the drawer opens
        myDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.LEFT);
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        drawerToggle = new ActivityDrawerToggle(
                this,                  /* host ApplicationActivity */
                this,                  /* Activity */
                myDrawerLayout,         /* DrawerLayout object */
                R.string.drawer_item_about,  /* "open drawer" description for accessibility */
                R.string.drawer_item_schedule  /* "close drawer" description for accessibility */
        );
        // The toggle must be the listener, because its open and close callbacks set the title and
        // apply pendingItem.
        myDrawerLayout.setDrawerListener(drawerToggle);

        drawerToggle.syncState();

        drawerAdapter = new DrawerAdapter(this);
        myDrawerListView.setAdapter(drawerAdapter);
        myDrawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
    }

    /**
     * Maps a drawer item id to a new fragment. Only id 1 works without a club id. Any other id
     * with a null clubId throws IllegalArgumentException before the id is checked, and an unknown
     * id with a club id throws IllegalStateException. Example: (2, "c1") gives
     * ScheduleFragment.newInstance("c1"), and (2, null) throws.
     */
    public Fragment createFragment(int drawerItemId, String clubId) {
        Fragment newFragment;

        if (1 == drawerItemId) { // club selection
            newFragment = new SelectClubFragment();
        }
        else {
            if (clubId == null)
                throw new IllegalArgumentException("club id is null");

            if (2 == drawerItemId) { // schedule
                newFragment = ScheduleFragment.newInstance(clubId);
            }
            else if (4 == drawerItemId) { // about
                newFragment = new AboutFragment();
            }
            else if (6 == drawerItemId) { // about club
                newFragment = new AboutClubFragment();
            }
            else if (3 == drawerItemId) { // feedback
                newFragment = new FeedbackFragment();
            }
            else if (5 == drawerItemId) { // notifications
                newFragment = NotificationsFragment.newInstance(clubId);
            }
            else if (7 == drawerItemId) { // special offers
                newFragment = SpecialOffersFragment.newInstance(clubId);
            }
            else {
                throw new IllegalStateException();
            }
        }
        return newFragment;
    }

    /**
     * Opens the issue screen as its own activity and passes the id under the extra key issueId.
     */
    @Override
    public void onIssueSelected(String issueId) {
        Intent intent = new Intent(this, FeedbackShowIssueActivity.class);
        intent.putExtra("issueId", issueId);
        startActivity(intent);
    }

    /**
     * Replaces the main container with a new fragment for the id. The request is dropped while
     * paused, so callers that need a screen after a pause must defer it, as pendingScreen does.
     * Asking for any screen but club selection with no stored club id finishes the activity.
     */
    public void showScreen(int drawerItemId) {
        if (!resumed) {
            // can not perform fragments operation without onResume call
            return;
        }
        String clubId = AppPreferences.getCurrentClubId(this);
        // Only club selection can be built without a club id; for any other id createFragment
        // would throw.
        if (clubId == null && 1 != drawerItemId) {
            finish();
            return;
        }
        Fragment newFragment = createFragment(drawerItemId, clubId);

        // The title and the analytics screen view are updated only for fragments implementing
        // ScreenTitled, whose title string is also sent as the screen name.
        if (newFragment instanceof ScreenTitled) {
            screenTitleId = ((ScreenTitled) newFragment).getTitleRes();

            tracker.setScreenName(getString(screenTitleId));
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // update the main content by replacing fragments
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, newFragment).commit();
    }

    /**
     * Undoes the lock set in onCreate when no club was stored. It re-enables the home button and
     * drawer indicator, unlocks the drawer, rebuilds the list so the club name and optional items
     * are current, then enables every item. reload must come first, because it replaces the items
     * that enableAllItems then marks.
     */
    public void unlockDrawer() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        myDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerAdapter.reload();
        drawerAdapter.enableAllItems();
    }

    /**
     * Opens the drawer and checks the club selection row.
     */
    @SuppressLint("RtlHardcoded")
    public void openDrawer() {
        myDrawerLayout.openDrawer(Gravity.LEFT);
        selectDrawerItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returning OK. If the application is not initialized the club field keeps its
        // old value, and the schedule is shown either way, by onResume.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // reload currently selected club
            BrodieApplication application = BrodieApplication.getInstance();
            if (application.isInitialized()) {
                club = application.getDataProvider().getCurrentClub();
            }
            // Calling showScreen here would be dropped, because resumed is still false until
            // onResume.
            pendingScreen = 2;
        }
    }

    /**
     * Forwards the change so the toggle can refresh its indicator for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters here. inject must come before setupDrawer, which uses the injected views.
     * setupDrawer must come before the club check, which uses drawerToggle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.container_layout);
        ButterKnife.inject(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setElevation(0.0f);
        }
        setupDrawer();
        DataProvider dataProvider = BrodieApplication.getInstance().getDataProvider();

        tracker = BrodieApplication.getInstance().getTracker();

        club = dataProvider.getCurrentClub();

        if (club == null) {
            // disable the nav drawer
            // This locks the nav drawer in 'closed' mode throughout the activity lifecycle.
            myDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        // The initial screen waits for onResume, because showScreen does nothing until the
        // activity is resumed.
        pendingStart = true;

        // register event handler for Notification Event Bus
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from the default EventBus, pairing with the register call in onCreate, so events
     * are no longer delivered to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread by EventBus for each ConfigSynced event posted. It rebuilds the
     * drawer list so the club name and optional items follow the current settings.
     */
    public void onEventMainThread(ConfigSynced event) {
        if (drawerAdapter != null) {
            drawerAdapter.reload();
        }
    }

    /**
     * The toggle consumes home button taps to open or close the drawer, and other items fall
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Replays deferred work in a fixed order: the initial screen first, then any screen asked for
     * by an activity result. When both are waiting, the result's screen ends up shown, because its
     * transaction is committed last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (pendingStart) {
            showInitialScreen();
            pendingStart = false;
        }
        if (pendingScreen != 0) {
            showScreen(pendingScreen);
            pendingScreen = 0;
        }
    }

}
