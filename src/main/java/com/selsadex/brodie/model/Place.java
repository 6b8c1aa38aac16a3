/*
 * Gson-only record of a place, holding its id, owning club and instance, and two names; it carries
 * no ORMLite annotations.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Place {

    @Expose(serialize = false, deserialize = false)
    public static final TypeToken TYPE_TOKEN = new TypeToken<List<Place>>() {
    };
    /**
     * The JSON "club_id" key, kept as an unparsed string.
     */
    @SerializedName(JsonName.CLUB_ID)
    private String myClubId;
    @SerializedName(JsonName.ID)
    private String myId;
    @SerializedName(JsonName.INSTANCE_ID)
    private String myInstanceId;
    @SerializedName(JsonName.NAME)
    private String myName;
    /**
     * Filled from a separate "presentable_name" key, so it can differ from myName.
     */
    @SerializedName(JsonName.PRESENTABLE_NAME)
    private String myPresentableName;

    public String getClubId() {
        return myClubId;
    }

    public String getId() {
        return myId;
    }

    public String getInstanceId() {
        return myInstanceId;
    }

    public String getName() {
        return myName;
    }

    public String getPresentableName() {
        return myPresentableName;
    }
}
