package com.selsadex.brodie.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.List;

/**
 * Not stored in a table. Date, duration, load and start time are all kept as raw strings, so any
 * parsing or arithmetic must happen in the caller.
 */
public class TrainingEvent {

    @a_2(a = false, b = false)
    public static final com.google.a.c.a_2 TYPE_TOKEN = new com.google.a.c.a_2<List<TrainingEvent>>() {
    };
    /**
     * The client is a plain string, not a User object.
     */
    @c_2(a = JsonName.CLIENT)
    private String myClient;
    @c_2(a = JsonName.CLUB_ID)
    private String myClubId;
    @c_2(a = JsonName.DATE)
    private String myDate;
    @c_2(a = JsonName.DURATION)
    private String myDuration;
    @c_2(a = JsonName.ID)
    private String myId;
    @c_2(a = JsonName.INSTANCE_ID)
    private String myInstanceId;
    @c_2(a = JsonName.INSTRUCTOR_ID)
    private String myInstructorId;
    @c_2(a = JsonName.LOAD)
    private String myLoad;
    @c_2(a = JsonName.START_TIME)
    private String myStartTime;

    public String getClient() {
        return myClient;
    }

    public String getClubId() {
        return myClubId;
    }

    public String getDate() {
        return myDate;
    }

    public String getDuration() {
        return myDuration;
    }

    public String getId() {
        return myId;
    }

    public String getInstanceId() {
        return myInstanceId;
    }

    public String getInstructorId() {
        return myInstructorId;
    }

    public String getLoad() {
        return myLoad;
    }

    public String getStartTime() {
        return myStartTime;
    }
}
