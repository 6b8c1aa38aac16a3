/*
 * Gson-only record of a schedule with its id, instance id and name.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Schedule {

    /**
     * Typed as TypeToken<List<Schedule>>, so getType() is usable without casts wherever a
     * List<Schedule> is expected.
     */
    @Expose(serialize = false, deserialize = false)
    public static final TypeToken<List<Schedule>> TYPE_TOKEN = new TypeToken<List<Schedule>>() {
    };
    @SerializedName(JsonName.ID)
    private String myId;
    @SerializedName(JsonName.INSTANCE_ID)
    private String myInstanceId;
    @SerializedName(JsonName.NAME)
    private String myName;

    public String getId() {
        return myId;
    }

    public String getInstanceId() {
        return myInstanceId;
    }

    public String getName() {
        return myName;
    }
}
