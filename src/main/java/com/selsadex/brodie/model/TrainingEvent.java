/*
 * Gson-only record of a training event. It links an instructor, a club and an instance, and keeps
 * its client, date, start time, duration and load. Every field is a String taken straight from
 * JSON, so any parsing of times or amounts happens outside this class.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TrainingEvent {

    @Expose(serialize = false, deserialize = false)
    public static final TypeToken TYPE_TOKEN = new TypeToken<List<TrainingEvent>>() {
    };
    @SerializedName(JsonName.CLIENT)
    private String myClient;
    @SerializedName(JsonName.CLUB_ID)
    private String myClubId;
    /**
     * Kept as text, so the class neither checks nor parses the date format; callers must parse it
     * themselves.
     */
    @SerializedName(JsonName.DATE)
    private String myDate;
    @SerializedName(JsonName.DURATION)
    private String myDuration;
    @SerializedName(JsonName.ID)
    private String myId;
    @SerializedName(JsonName.INSTANCE_ID)
    private String myInstanceId;
    @SerializedName(JsonName.INSTRUCTOR_ID)
    private String myInstructorId;
    /**
     * The "load" value, stored as text like the other fields even if the JSON sends a number.
     */
    @SerializedName(JsonName.LOAD)
    private String myLoad;
    @SerializedName(JsonName.START_TIME)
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
