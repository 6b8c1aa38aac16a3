/*
 * Loads one schedule's events for a date range and keeps the database in step with the server for
 * that range. Before the fetch it posts SYNC for the week of startDate. fetchEvents sends the
 * dates as yyyy-MM-dd and rewrites each event's id. After MelriTecRequest records the status,
 * saveEvents sorts a non-empty result by start time, deletes that schedule's stored events in the
 * range, saves the new ones and posts WeekChangedEvent. The NOT_SYNC event is then posted whatever
 * the result.
 */
package me.melritec.app.api.request;

import de.greenrobot.event.EventBus;

import com.selsadex.brodie.model.FtEvent;

import java.util.Collections;
import java.util.List;

import me.melritec.app.api.IMelriTecRestAPI;
import me.melritec.app.database.DatabaseHelper;
import me.melritec.app.database.DatabaseHelperFactory;
import me.melritec.app.event.SyncState;
import me.melritec.app.event.SyncStatusEvent;
import me.melritec.app.event.WeekChangedEvent;

import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

public class EventsRequest extends MelriTecRequest<List<FtEvent>, IMelriTecRestAPI> {

    private static final String TAG = EventsRequest.class.getSimpleName();

    private String clubId;
    private String scheduleId;
    private LocalDate startDate;
    private LocalDate endDate;

    public EventsRequest(String clubId, String scheduleId, LocalDate startDate, LocalDate endDate) {
        // The raw List class stands for List<FtEvent>, since a generic type has no class object of
        // its own.
        super((Class<List<FtEvent>>) FtEvent.TYPE_TOKEN.getRawType(),
                IMelriTecRestAPI.class);
        this.clubId = clubId;
        this.scheduleId = scheduleId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onDataLoaded(List<FtEvent> result) {
        saveEvents(result);
    }

    public void saveEvents(List<FtEvent> result) {
        if (null != result && !result.isEmpty()) {
            Collections.sort(result, FtEvent.COMPARATOR_START_TIME);
            DatabaseHelper helper = DatabaseHelperFactory.getHelper();
            // Deleting first removes events the server no longer returns for this schedule and
            // range before the fresh list is saved.
            helper.getFtEventDao().deleteByCourseScheduleBetweenDates(scheduleId, startDate, endDate);
            helper.getFtEventDao().saveAll(result);
            // Posted only for a non-empty result; a null or empty result leaves stored events as
            // they were.
            EventBus.getDefault().post(new WeekChangedEvent(startDate.getWeekyear(), startDate.getWeekOfWeekyear()));
        }


        // Sent even for a null or empty result, closing the SYNC status posted in onBeforeLoad.
        EventBus.getDefault().post(new SyncStatusEvent(SyncState.NOT_SYNC, startDate.getWeekyear(), startDate.getWeekOfWeekyear()));
    }

    @Override
    public List<FtEvent> fetchData() {
        return fetchEvents();
    }

    @Override
    public void onBeforeLoad() {
        EventBus.getDefault().post(new SyncStatusEvent(SyncState.SYNC, startDate.getWeekyear(), startDate.getWeekOfWeekyear()));
    }

    public List<FtEvent> fetchEvents() {
        String start = startDate.toString(ISODateTimeFormat.date());
        String end = endDate.toString(ISODateTimeFormat.date());
        final List<FtEvent> result = getService().getEvents(scheduleId, start, end);
        if (null != result) {
            // Make the id unique per schedule and date
            for (FtEvent event : result) {
                // Example: id "42" on schedule "s1" becomes "42@s1@" followed by the event's date,
                // so the same server id on different dates or schedules gives separate rows.
                event.setId(event.getId() + "@" + scheduleId + "@" + event.getDate());
                event.addCourseScheduleId(scheduleId);
            }
        }
        return result;
    }

    @Override
    public String getRequestKey() {
        // Club, schedule and both dates are all in the key, so each range gets its own status
        // record.
        return "EventsRequest@"
                + clubId + '@'
                + scheduleId + '@'
                + startDate.toString() + '@'
                + endDate.toString();
    }

}
