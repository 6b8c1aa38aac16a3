/*
 * One week page: a tab host with a tab for each day from the given Monday, each hosting a
 * ScheduleDayFragment, plus a refresh spinner. loadEvents builds an EventsRequest for the club,
 * the selected schedule and Monday to Sunday. It sends the request through the spice manager
 * unless the stored RequestStatus shows the data is under 30 minutes old.
 * WeekScheduleRequestListener only stops the spinner, and the day fragments read their events from
 * the database rather than from this request's result. Loading runs when the view is built, on
 * every SyncMarker, and from the refresh menu item without the freshness check.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.alexfitness.android.R;
import com.selsadex.brodie.android.BrodieApplication;
import com.selsadex.common.core.text.StringUtils;

import me.melritec.app.AppPreferences;
import me.melritec.app.api.request.EventsRequest;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.database.RequestStatus;
import me.melritec.app.event.SyncMarker;
import me.melritec.app.fragment.BaseSpiceFragment;
import me.melritec.app.widgets.SwipeRefreshLayoutCustom;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class WeekScheduleFragment extends BaseSpiceFragment {

    private static final String TAG = WeekScheduleFragment.class.getSimpleName();

    private FragmentTabHost tabHost;
    /**
     * Package-private so WeekScheduleRequestListener can stop the spinner when a request ends.
     */
    SwipeRefreshLayoutCustom refreshLayout;
    private String clubId;
    private LocalDate date;
    /**
     * The last request loadEvents built, which onDestroy cancels. Every load replaces it, so only
     * the newest request is cancelled.
     */
    private EventsRequest currentRequest;

    @SuppressLint("InflateParams")
    private View createTabIndicator(LayoutInflater inflater, String dayName, int dateNumber) {
        View root = inflater.inflate(R.layout.custom_tab_indicator, null, false);

        TextView textView = (TextView) root.findViewById(R.id.textView);
        textView.setText(dayName);

        TextView textViewDay = (TextView) root.findViewById(R.id.textViewDay);
        textViewDay.setText(String.valueOf(dateNumber));
        return root;
    }

    public static WeekScheduleFragment newInstance(String clubId, LocalDate date) {
        WeekScheduleFragment f = new WeekScheduleFragment();

        Bundle args = new Bundle();
        args.putString("arg_club_id", clubId);
        args.putSerializable("arg_date", date);
        f.setArguments(args);

        return f;
    }

    /**
     * Returns before touching the spinner when the fragment is detached, has no instance id, or
     * has no selected schedule. Once ScheduleFragment selects a schedule, it posts a SyncMarker,
     * which calls this again.
     */
    final void loadEvents(boolean checkLastModified) {
        if (getActivity() == null) {
            Log.e(TAG, "Activity is null");
            return;
        }

        String instanceId = AppPreferences.getCurrentInstanceId(getActivity());

        if (instanceId == null) {
            Log.e(TAG, "loadEvents/instanceId is null");
            return;
        }

        final String currentCourseSchedule = AppPreferences.getSelectedFilter(getActivity());

        if (TextUtils.isEmpty(currentCourseSchedule)) {
            Log.e(TAG, "loadEvents/course_schedules is empty");
            return;
        }

        LocalDate dateFrom = date;
        // The Sunday of date's week, so the request covers seven days.
        LocalDate dateTo = dateFrom.dayOfWeek().withMaximumValue();

        currentRequest = new EventsRequest(clubId, currentCourseSchedule, dateFrom, dateTo);

        boolean sendRequest = true;

        // The check uses the stored time under this request's key. For example, a status from
        // 10:00 skips the send at 10:20 but not at 10:31. A different schedule gives a different
        // key, so it always sends.
        if (checkLastModified) {
            RequestStatus requestStatus = DatabaseHelperFactory.getHelper()
                    .getRequestStatusDao().findByKey(currentRequest.getRequestKey());

            // Data loaded within the last 30 minutes is still fresh
            if (requestStatus != null
                    && requestStatus.getTime().isAfter(LocalDateTime.now().minusMinutes(30))) {
                sendRequest = false;
            }
        }

        if (sendRequest) {
            // The spinner is turned on only when a request actually goes out, because only the
            // request listener turns it off again.
            refreshLayout.setRefreshing(true);
            getSpiceManager().execute(currentRequest, new WeekScheduleRequestListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrodieApplication.getInstance().getFragmentLogger().logCreate(this);

        Bundle args = getArguments();
        clubId = args.getString("arg_club_id");
        date = (LocalDate) args.getSerializable("arg_date");

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem item = menu.add(R.string.action_refresh_title);
        item.setIcon(R.drawable.ic_action_refresh);
        MenuItemCompat.setShowAsAction(item,
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new WeekFragmentRefreshListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_page_week, container, false);

        refreshLayout = (SwipeRefreshLayoutCustom) fragmentView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnabledPull(false);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));

        tabHost = (FragmentTabHost) fragmentView.findViewById(android.R.id.tabhost);
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);

        // Seven tabs run from Monday to Sunday. Each tab's tag is the capitalised short day name
        // ("EE") in the default locale, and each day fragment receives its own date.
        for (int i = 0; i < 7; i++) {
            String dayString = StringUtils.capitalize(date.plusDays(i).toString("EE"));
            Bundle args = new Bundle();
            args.putSerializable("date", date.plusDays(i));

            TabHost.TabSpec tab = tabHost.newTabSpec(dayString)
                    .setIndicator(createTabIndicator(LayoutInflater.from(getActivity()), dayString, date.plusDays(i).getDayOfMonth()));

            tabHost.addTab(tab,
                    ScheduleDayFragment.class, args);
        }

        // Joda numbers Monday as 1, so subtracting 1 turns today's weekday into a tab index. Every
        // week page opens on that weekday, not only the current week.
        tabHost.setCurrentTab(LocalDate.now().getDayOfWeek()-1);

        // Runs after refreshLayout is set, because a sent request turns the spinner on.
        loadEvents(true);

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    public void onEventMainThread(SyncMarker marker) {
        // Keeps the freshness check. After a schedule change the new key has no recent status, so
        // a request is still sent.
        loadEvents(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tab widget is disabled while paused, and onResume enables it again.
        tabHost.getTabWidget().setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        tabHost.getTabWidget().setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshLayout.release();
    }

}
