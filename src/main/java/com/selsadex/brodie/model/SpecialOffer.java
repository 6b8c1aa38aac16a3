/*
 * Holds a dated special offer for a club, which Gson reads from JSON and ORMLite stores with myId
 * as primary key. Besides plain getters, it renders its start and end dates as day.month.year text
 * through one shared static formatter.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@DatabaseTable
public class SpecialOffer {

    /**
     * The pattern gives a zero-padded two-digit day and month and a four-digit year, joined by
     * dots. It uses the default locale and time zone, so the time zone decides which calendar day
     * a Date shows as.
     */
    private static final SimpleDateFormat ourSdf = new SimpleDateFormat("dd.MM.yyyy");
    @Expose(serialize = false, deserialize = false)
    public static final TypeToken TYPE_TOKEN = new TypeToken<List<SpecialOffer>>() {
    };
    @SerializedName(JsonName.CLUB_ID)
    @DatabaseField(columnName = JsonName.CLUB_ID)
    private String myClubId;
    /**
     * Read from "end_date", not "end", and stored in a column of the same name.
     */
    @SerializedName(JsonName.END_DATE)
    @DatabaseField(columnName = JsonName.END_DATE)
    private Date myEnd;
    @SerializedName(JsonName.ID)
    @DatabaseField(columnName = JsonName.ID, id = true)
    private String myId;
    @SerializedName(JsonName.INSTANCE_ID)
    @DatabaseField(columnName = JsonName.INSTANCE_ID)
    private String myInstanceId;
    @SerializedName(JsonName.START_DATE)
    @DatabaseField(columnName = JsonName.START_DATE)
    private Date myStart;
    @SerializedName(JsonName.TEXT)
    @DatabaseField(columnName = JsonName.TEXT)
    private String myText;
    @SerializedName(JsonName.TITLE)
    @DatabaseField(columnName = JsonName.TITLE)
    private String myTitle;
    @SerializedName(JsonName.URL)
    @DatabaseField(columnName = JsonName.URL)
    private String myUrl;

    public String getClubId() {
        return myClubId;
    }

    public Date getEnd() {
        return myEnd;
    }

    /**
     * Passes myEnd to the shared formatter; if the field is null, format throws instead of
     * returning text.
     */
    public String getFormattedEnd() {
        return ourSdf.format(myEnd);
    }

    public String getFormattedStart() {
        return ourSdf.format(myStart);
    }

    public String getId() {
        return myId;
    }

    public String getInstanceId() {
        return myInstanceId;
    }

    public Date getStart() {
        return myStart;
    }

    public String getText() {
        return myText;
    }

    public String getTitle() {
        return myTitle;
    }

    public String getUrl() {
        return myUrl;
    }

    @Override
    public String toString() {
        // Lists all eight data fields, though not in declaration order; the Date fields print
        // through Date.toString, not through the dd.MM.yyyy formatter.
        return "SpecialOffer{" +
                "myId='" + myId + '\'' +
                ", myInstanceId='" + myInstanceId + '\'' +
                ", myText='" + myText + '\'' +
                ", myStart=" + myStart +
                ", myEnd=" + myEnd +
                ", myTitle='" + myTitle + '\'' +
                ", myClubId='" + myClubId + '\'' +
                ", myUrl='" + myUrl + '\'' +
                '}';
    }
}
