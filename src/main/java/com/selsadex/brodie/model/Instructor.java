package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Carries no ORMLite annotations, so it is not stored, and its fields have no setters.
 */
public class Instructor {

    @Expose(serialize = false, deserialize = false)
    public static final com.google.gson.reflect.TypeToken TYPE_TOKEN = new com.google.gson.reflect.TypeToken<List<Instructor>>() {
    };
    @SerializedName(JsonName.ID)
    private String myId;
    @SerializedName(JsonName.NAME)
    private String myName;

    public String getId() {
        return myId;
    }

    public String getName() {
        return myName;
    }
}
