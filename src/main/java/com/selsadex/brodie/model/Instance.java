/*
 * Holds one instance record that Gson fills from JSON and ORMLite stores as a table row. Both
 * libraries set the private fields by reflection, and the class has no setters, so values come
 * only from parsing or loading. The implicit no-argument constructor is what both libraries use to
 * create the object before filling it.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Stored by ORMLite as a table. Each field's column name and @SerializedName value come from the same JsonName
 * constant, so one rename changes both.
 */
@DatabaseTable
public class Instance {

    /**
     * The anonymous subclass keeps the generic List<Instance> type at runtime, so
     * TYPE_TOKEN.getType() lets Gson read a JSON array straight into a typed list; as a static
     * field it is not a column or a JSON property.
     */
    @Expose(serialize = false, deserialize = false)
    public static final TypeToken<List<Instance>> TYPE_TOKEN = new TypeToken<List<Instance>>() {
    };
    /**
     * An int field, so the JSON value must be numeric; if the key is absent, Gson leaves it at 0.
     */
    @SerializedName(JsonName.ACTIVE)
    @DatabaseField(columnName = JsonName.ACTIVE)
    private int myActive;
    /**
     * id = true makes this the primary key, so ORMLite lookups and updates by id match on it, and
     * two records with the same id share one row.
     */
    @SerializedName(JsonName.ID)
    @DatabaseField(columnName = JsonName.ID, id = true)
    private String myId;
    @SerializedName(JsonName.INTERNAL)
    @DatabaseField(columnName = JsonName.INTERNAL)
    private int myInternal;
    @SerializedName(JsonName.LANGUAGE_ID)
    @DatabaseField(columnName = JsonName.LANGUAGE_ID)
    private String myLanguageId;
    /**
     * Read from the "max_clubs" key; the field name differs from the key, so renaming this field
     * does not affect parsing.
     */
    @SerializedName(JsonName.MAX_CLUBS)
    @DatabaseField(columnName = JsonName.MAX_CLUBS)
    private int myMaxClubsCount;
    @SerializedName(JsonName.NAME)
    @DatabaseField(columnName = JsonName.NAME)
    private String myName;
    @SerializedName(JsonName.OWNER_ID)
    @DatabaseField(columnName = JsonName.OWNER_ID)
    private String myOwnerId;
    @SerializedName(JsonName.PRESENTABLE_NAME)
    @DatabaseField(columnName = JsonName.PRESENTABLE_NAME)
    private String myPresentableName;

    public int getActive() {
        return myActive;
    }

    public String getId() {
        return myId;
    }

    public int getInternal() {
        return myInternal;
    }

    public String getLanguageId() {
        return myLanguageId;
    }

    public int getMaxClubsCount() {
        return myMaxClubsCount;
    }

    public String getName() {
        return myName;
    }

    public String getOwnerId() {
        return myOwnerId;
    }

    public String getPresentableName() {
        return myPresentableName;
    }
}
