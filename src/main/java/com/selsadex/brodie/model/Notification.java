/*
 * Holds one notification text tied to an instance and a club, which Gson reads from JSON and
 * ORMLite stores with myId as primary key. Unlike the other stored models, it can also be built
 * directly through its five-argument constructor.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;

@DatabaseTable
public class Notification {

    /**
     * Raw TypeToken whose captured runtime type is List<Notification>, for parsing a JSON array
     * with Gson.
     */
    @Expose(serialize = false, deserialize = false)
    public static final TypeToken TYPE_TOKEN = new TypeToken<List<Notification>>() {
    };
    @SerializedName(JsonName.ID)
    @DatabaseField(columnName = JsonName.ID, id = true)
    private String myId;
    @SerializedName(JsonName.INSTANCE_ID)
    @DatabaseField(columnName = JsonName.INSTANCE_ID)
    private String myInstanceId;
    @SerializedName(JsonName.TEXT)
    @DatabaseField(columnName = JsonName.TEXT)
    private String myText;
    /**
     * ORMLite stores this java.util.Date in its default date column type, and Gson parses it with
     * whatever date format the Gson instance is set up for.
     */
    @SerializedName(JsonName.CREATED)
    @DatabaseField(columnName = JsonName.CREATED)
    private Date myCreated;
    @SerializedName(JsonName.CLUB_ID)
    @DatabaseField(columnName = JsonName.CLUB_ID)
    private String myClubId;

    /**
     * Needed explicitly because declaring the five-argument constructor removes the implicit one,
     * and ORMLite creates each row object through a no-argument constructor before filling its
     * fields.
     */
    public Notification() {
    }

    /**
     * Copies each argument into its field in order, without checks; null values are kept as null.
     */
    public Notification(String id, String instanceId, String text, Date created, String clubId) {
        myId = id;
        myInstanceId = instanceId;
        myText = text;
        myCreated = created;
        myClubId = clubId;
    }

    public String getClubId() {
        return myClubId;
    }

    public Date getCreated() {
        return myCreated;
    }

    public String getId() {
        return myId;
    }

    public String getInstanceId() {
        return myInstanceId;
    }

    public String getText() {
        return myText;
    }
}
