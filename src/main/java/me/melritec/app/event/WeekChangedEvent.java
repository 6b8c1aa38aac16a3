package me.melritec.app.event;

public class WeekChangedEvent extends WeekEventBase {

    public final int year;

    public final int week;

    /**
     * getYear and getWeekOfWeekyear can disagree: a late December day may give week 1 with the old
     * year.
     */
    public WeekChangedEvent(int year, int week) {
        this.year = year;
        this.week = week;
    }

}
