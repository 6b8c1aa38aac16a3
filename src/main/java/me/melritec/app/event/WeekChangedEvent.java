package me.melritec.app.event;

public class WeekChangedEvent extends WeekEventBase {

    public final int year;

    public final int week;

    /**
     * year is the week-year (getWeekyear), which goes with getWeekOfWeekyear: a late December day
     * in week 1 gives the new year.
     */
    public WeekChangedEvent(int year, int week) {
        this.year = year;
        this.week = week;
    }

}
