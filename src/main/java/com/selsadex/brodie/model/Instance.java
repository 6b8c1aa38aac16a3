package com.selsadex.brodie.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Stored by ORMLite as a table. Each field's column name and c_2 value come from the same JsonName
 * constant, so one rename changes both.
 */
@DatabaseTable
public class Instance {

    /**
     * The empty braces make an anonymous subclass, which keeps List<Instance> in its generic
     * superclass despite erasure.
     */
    @a_2(a = false, b = false)
    public static final com.google.a.c.a_2<List<Instance>> TYPE_TOKEN = new com.google.a.c.a_2<List<Instance>>() {
    };
    /**
     * Stays 0 if never assigned.
     */
    @c_2(a = JsonName.ACTIVE)
    @DatabaseField(columnName = JsonName.ACTIVE)
    private int myActive;
    /**
     * Primary key column: each stored id must be unique.
     */
    @c_2(a = JsonName.ID)
    @DatabaseField(columnName = JsonName.ID, id = true)
    private String myId;
    @c_2(a = JsonName.INTERNAL)
    @DatabaseField(columnName = JsonName.INTERNAL)
    private int myInternal;
    @c_2(a = JsonName.LANGUAGE_ID)
    @DatabaseField(columnName = JsonName.LANGUAGE_ID)
    private String myLanguageId;
    @c_2(a = JsonName.MAX_CLUBS)
    @DatabaseField(columnName = JsonName.MAX_CLUBS)
    private int myMaxClubsCount;
    @c_2(a = JsonName.NAME)
    @DatabaseField(columnName = JsonName.NAME)
    private String myName;
    @c_2(a = JsonName.OWNER_ID)
    @DatabaseField(columnName = JsonName.OWNER_ID)
    private String myOwnerId;
    @c_2(a = JsonName.PRESENTABLE_NAME)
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
