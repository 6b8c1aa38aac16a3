/*
 * Top-level timetable screen for one club. It shows a week pager, a month header with the last
 * update time, and an action-bar dropdown for choosing among the club's course schedules.
 * onCreateView restores the saved filter and sets weekStart to this week's Monday. It then shows
 * whatever schedules the database already holds, and calls fetchSchedule to request the
 * configuration through TimetableUpdateCallback. The chosen schedule id reaches child fragments
 * through AppPreferences and a posted SyncMarker. weekStart is shared with WeekPageChangeListener,
 * which moves it on every swipe and then calls updateHeader.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.BrodieApplication;
import com.selsadex.brodie.android.ScreenTitled;
import com.selsadex.brodie.android.ViewHelper;
import com.selsadex.brodie.model.CourseSchedule;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import me.melritec.app.AppPreferences;
import me.melritec.app.api.request.EventsRequest;
import me.melritec.app.api.request.FtConfigurationRequest;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.database.RequestStatus;
import me.melritec.app.event.SyncMarker;
import me.melritec.app.event.WeekChangedEvent;
import me.melritec.app.fragment.BaseSpiceFragment;
import me.melritec.app.widgets.SwipeRefreshLayoutCustom;

import org.joda.time.LocalDate;

public class ScheduleFragment extends BaseSpiceFragment
        implements ActionBar.OnNavigationListener, ScreenTitled {

    private static final String TAG = ScheduleFragment.class.getSimpleName();

    /**
     * "LLLL" is the stand-alone full month name in the device locale, used for the header title.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("LLLL", Locale.getDefault());

    private TextView monthText;
    private TextView updateTimeText;
    private ViewPager pager;
    private View loadingView;
    private View noInternetView;
    private View statusBar;
    private SwipeRefreshLayoutCustom refreshLayout;

    private String clubId;
    private ActionBar actionBar;
    private String selectedScheduleId;
    private CourseScheduleAdapter scheduleAdapter;
    /**
     * Monday of the week the pager currently shows. It is package-private so
     * WeekPageChangeListener can write it before calling updateHeader.
     */
    LocalDate weekStart;

    public static ScheduleFragment newInstance(String clubId) {
        ScheduleFragment f = new ScheduleFragment();
        Bundle args = new Bundle();
        args.putString("club_id", clubId);
        f.setArguments(args);

        return f;
    }

    /**
     * WeekPagerAdapter has 200 pages and maps page 100 to weekStart, so the pager opens on the
     * current week with 100 weeks back and 99 ahead. Each call installs a fresh adapter and
     * listener, rebuilding every page.
     */
    private void setupPager() {
        WeekPagerAdapter adapter = new WeekPagerAdapter(getChildFragmentManager(), weekStart, clubId);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new WeekPageChangeListener(this, adapter));
        int middle = adapter.getCount() / 2;
        pager.setCurrentItem(middle);
    }

    /**
     * value must be non-null, since equals is called on it. A repeat selection of the current id
     * is ignored, so there is no preference write, no header redraw and no SyncMarker. A real
     * change triggers all three, and the SyncMarker makes the week pages and day lists reload for
     * the new schedule.
     */
    private void setSelectedScheduleId(String value) {
        if (!value.equals(selectedScheduleId)) {
            selectedScheduleId = value;
            AppPreferences.setSelectedFilter(getActivity(), selectedScheduleId);
            updateHeader();
            EventBus.getDefault().post(new SyncMarker());
        }
    }

    /**
     * Needs weekStart, monthText, updateTimeText and clubId to be set, so it works only after
     * onCreateView.
     */
    final void updateHeader() {
        LocalDate weekFrom = weekStart;
        LocalDate weekTo = weekFrom.dayOfWeek().withMaximumValue();

        String dateFrom = monthFormat.format(weekFrom.toDate());
        // A week that crosses a month gets two names. For example, Monday the 29th to Sunday the
        // 4th gives "<first month> - <second month>". Otherwise dateTo stays null and only one
        // month is shown.
        String dateTo = weekFrom.getMonthOfYear() != weekTo.getMonthOfYear() ? monthFormat.format(weekTo.toDate()) : null;

        String monthTitle = dateFrom;
        if (dateTo != null) {
            monthTitle += " - " + dateTo;
        }

        monthText.setText(monthTitle);

        // The request is built only for its key, so the update time shown is the one stored for
        // this club, schedule and week's events request, the same key WeekScheduleFragment checks.
        EventsRequest request = new EventsRequest(clubId, selectedScheduleId, weekFrom, weekTo);
        String key = request.getRequestKey();
        RequestStatus status = DatabaseHelperFactory.getHelper()
                .getRequestStatusDao().findByKey(key);

        if (status != null) {
            // A status from today shows just its time (HH:mm). An older one shows its day
            // (dd.MM.yyyy). No status clears the text.
            boolean isToday = status.getTime().toLocalDate().isEqual(LocalDate.now());
            updateTimeText.setText(getString(R.string.status_bar_update_time,
                    status.getTime().toString(isToday ? "HH:mm" : "dd.MM.yyyy")));
        } else {
            updateTimeText.setText("");
        }
    }

    /**
     * The adapter is created once and only refreshed after that, so the navigation callbacks are
     * registered a single time. When no schedule is selected yet, the first one becomes the
     * selection, which saves it and posts a SyncMarker.
     */
    private void setupScheduleDropdown() {
        List<CourseSchedule> schedules = DatabaseHelperFactory.getHelper()
                .getCourseScheduleDao().findByClubId(clubId);

        if (scheduleAdapter == null) {
            scheduleAdapter = new CourseScheduleAdapter(this, getActivity(), schedules);
            actionBar.setListNavigationCallbacks(scheduleAdapter, this);
        } else {
            scheduleAdapter.setItems(schedules);
        }

        if (selectedScheduleId == null && scheduleAdapter.getCount() > 0) {
            setSelectedScheduleId(scheduleAdapter.getItem(0).getId());
        }

        // With several schedules the action bar shows a dropdown instead of the title
        if (schedules.size() > 1) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            actionBar.setDisplayShowTitleEnabled(false);
            // -1 means the saved id is not among this club's schedules. The dropdown then keeps
            // its current item, while selectedScheduleId still holds the old id.
            final int position = scheduleAdapter.getPositionById(selectedScheduleId);

            if (position != -1) {
                actionBar.setSelectedNavigationItem(position);
            }
        } else {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        }
    }

    /**
     * With no cached schedules for the club this returns early: the status bar, dropdown and pager
     * are left as they are, and the fragment's own refresh item stays.
     */
    final void showSchedules() {
        List<CourseSchedule> schedules = DatabaseHelperFactory.getHelper()
                .getCourseScheduleDao().findByClubId(clubId);

        if (schedules.isEmpty()) {
            Log.e(TAG, "course schedules is empty");
            return;
        }

        statusBar.setVisibility(View.VISIBLE);
        // Once schedules exist, this fragment drops its refresh item. Each WeekScheduleFragment
        // page adds its own, which reloads only that week.
        setHasOptionsMenu(false);

        setupScheduleDropdown();
        setupPager();
    }

    /**
     * Without a current instance id nothing is requested. A first load is recognised by the
     * absence of any RequestStatus under the configuration request's key. Only then is the full
     * loading view shown. Later refreshes run with the old data still visible.
     * TimetableUpdateCallback receives the firstLoad flag along with the result.
     */
    final void fetchSchedule() {
        String instanceId = AppPreferences.getCurrentInstanceId(getActivity());

        if (instanceId != null) {
            FtConfigurationRequest request = new FtConfigurationRequest(instanceId);

            String requestKey = request.getRequestKey();
            RequestStatus status = DatabaseHelperFactory.getHelper()
                    .getRequestStatusDao().findByKey(requestKey);

            boolean firstLoad = status == null;

            if (firstLoad) {
                showLoading();
            }

            getSpiceManager().execute(request, new TimetableUpdateCallback(this, firstLoad));
        }
    }

    /**
     * Each of the three view-state methods sets the loading view, the no-internet view and the
     * spinner together, so switching states never leaves one of them stale.
     */
    final void hideLoadingState() {
        noInternetView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        refreshLayout.setRefreshing(false);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        noInternetView.setVisibility(View.INVISIBLE);
        refreshLayout.setRefreshing(true);
    }

    final void showNoInternet() {
        noInternetView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onNavigationItemSelected(int position, long id) {
        // Selecting the schedule already in use passes through setSelectedScheduleId's equality
        // check and changes nothing.
        setSelectedScheduleId(scheduleAdapter.getItem(position).getId());
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.string.drawer_item_schedule;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrodieApplication.getInstance().getFragmentLogger().logCreate(this);
        Bundle args = getArguments();
        // Set by newInstance. Every database query and request on this screen is scoped to this
        // club.
        clubId = args.getString("club_id");
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem item = menu.add(R.string.action_refresh_title);
        item.setIcon(R.drawable.ic_action_refresh);
        MenuItemCompat.setShowAsAction(item,
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new ScheduleFragmentRefreshListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BrodieApplication.getInstance().getFragmentLogger().logCreateView(this);
        FragmentActivity activity = getActivity();

        // The support action bar is needed for the schedule dropdown and title, so any other host
        // activity is rejected at once.
        if (!(activity instanceof ActionBarActivity)) {
            throw new IllegalStateException("Activity must be instance of ActionBarActivity");
        }

        actionBar = ((ActionBarActivity) activity).getSupportActionBar();
        ViewHelper.setActionBarTitle(getActivity(), getTitleRes());

        View fragmentView = inflater.inflate(R.layout.fragment_week, container, false);

        monthText = (TextView) fragmentView.findViewById(R.id.month);
        updateTimeText = (TextView) fragmentView.findViewById(R.id.updateTime);
        pager = (ViewPager) fragmentView.findViewById(R.id.pager);
        loadingView = fragmentView.findViewById(R.id.loading);
        noInternetView = fragmentView.findViewById(R.id.noInternet);
        statusBar = fragmentView.findViewById(R.id.statusBar);

        refreshLayout = (SwipeRefreshLayoutCustom) fragmentView.findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        refreshLayout.setEnabledPull(false);
        // Restoring the earlier choice here stops setupScheduleDropdown from replacing it with the
        // first schedule.
        selectedScheduleId = AppPreferences.getSelectedFilter(getActivity());
        weekStart = LocalDate.now().dayOfWeek().withMinimumValue();

        // Cached schedules are shown before the network fetch, so the pager can appear without
        // waiting. fetchSchedule then decides whether the loading view is needed.
        showSchedules();
        fetchSchedule();

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts the action bar back to a plain title, so the next screen in the same activity does
        // not inherit the dropdown.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }

    public void onEventMainThread(WeekChangedEvent event) {
        // Only a WeekChangedEvent for the week the pager currently shows redraws the header.
        // Events for other weeks are ignored.
        if (event.year == weekStart.getWeekyear() && event.week == weekStart.getWeekOfWeekyear()) {
            updateHeader();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshLayout.release();
    }

}
