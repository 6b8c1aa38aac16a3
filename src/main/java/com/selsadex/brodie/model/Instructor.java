/*
 * Gson-only record of an instructor's id and name; it has no ORMLite annotations, so it is never
 * stored as a table.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Instructor {

    /**
     * Declared as a raw TypeToken, so getType() still gives List<Instructor> to Gson, but callers
     * get no compile-time element type.
     */
    @Expose(serialize = false, deserialize = false)
    public static final TypeToken TYPE_TOKEN = new TypeToken<List<Instructor>>() {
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
