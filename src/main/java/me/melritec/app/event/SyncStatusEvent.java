package me.melritec.app.event;

public class SyncStatusEvent extends SyncEventBase {

    public final int year;
    public final int week;

    /**
     * EventsRequest fills year and week from startDate's getWeekyear and getWeekOfWeekyear.
     */
    public SyncStatusEvent(SyncState syncState, int year, int week) {
        super(syncState);
        this.year = year;
        this.week = week;
    }

}
