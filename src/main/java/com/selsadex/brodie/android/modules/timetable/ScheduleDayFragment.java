/*
 * Shows one day's events as a list. The day comes from the "date" argument. loadEvents reads that
 * day's events for the selected schedule filter from the local database and puts them into the
 * list's adapter. onCreateView builds the list view and its ScheduleListAdapter, and it must run
 * before any load, because loadEvents casts the adapter already set on the list. The list reloads
 * when a SyncMarker arrives, or when a WeekChangedEvent names this day's week. Taps on a row go to
 * ScheduleItemClickListener.
 */
package com.selsadex.brodie.android.modules.timetable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alexfitness.android.R;
import com.selsadex.adapter.Assertions;
import com.selsadex.brodie.android.BrodieApplication;
import com.selsadex.brodie.model.FtEvent;

import java.util.List;

import me.melritec.app.AppPreferences;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.event.SyncMarker;
import me.melritec.app.event.WeekChangedEvent;
import me.melritec.app.fragment.BaseSpiceFragment;

import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

public class ScheduleDayFragment extends BaseSpiceFragment {


    public static final String TAG = ScheduleDayFragment.class.getSimpleName();

    private LocalDate date;

    private ListView listView;

    /**
     * Must run on the main thread, after onCreateView has set listView. With no selected filter
     * the list keeps whatever items it already shows. The date goes to the DAO in ISO yyyy-MM-dd
     * form.
     */
    private void loadEvents() {
        Assertions.assertMainThread();
        final String filter = AppPreferences.getSelectedFilter(getActivity());

        if (filter != null) {
            List<FtEvent> events = DatabaseHelperFactory.getHelper().getFtEventDao()
                    .findByCourseScheduleAndDate(filter, date.toString(ISODateTimeFormat.date()));
            ScheduleListAdapter adapter = (ScheduleListAdapter) listView.getAdapter();
            adapter.setItems(events);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        BrodieApplication.getInstance().getFragmentLogger().logCreate(this);
        super.onCreate(savedInstanceState);
        // Set by WeekScheduleFragment when it adds this day's tab, so it is one of the seven days
        // of that page's week.
        date = (LocalDate) getArguments().getSerializable("date");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BrodieApplication.getInstance().getFragmentLogger().logCreateView(this);
        View fragmentView = inflater.inflate(R.layout.fragment_schedule, container, false);

        listView = (ListView) fragmentView.findViewById(R.id.list);
        listView.setEmptyView(fragmentView.findViewById(R.id.empty_list_view));
        listView.setAdapter(new ScheduleListAdapter(getActivity()));
        listView.setOnItemClickListener(new ScheduleItemClickListener(this));

        loadEvents();

        return fragmentView;
    }

    public void onEventMainThread(SyncMarker marker) {
        loadEvents();
    }

    public void onEventMainThread(WeekChangedEvent event) {
        // Only days whose week matches reload. Week-year and week-of-week-year are compared rather
        // than calendar year, so a day near the turn of the year is matched by its ISO week.
        if (event.year == date.getWeekyear() && event.week == date.getWeekOfWeekyear()) {
            loadEvents();
        }
    }

}
