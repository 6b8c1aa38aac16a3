package com.selsadex.brodie.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.List;

/**
 * Not stored in a table. It links to a club and an instance only by their id strings, and nothing
 * here checks them.
 */
public class Place {

    @a_2(a = false, b = false)
    public static final com.google.a.c.a_2 TYPE_TOKEN = new com.google.a.c.a_2<List<Place>>() {
    };
    @c_2(a = JsonName.CLUB_ID)
    private String myClubId;
    @c_2(a = JsonName.ID)
    private String myId;
    @c_2(a = JsonName.INSTANCE_ID)
    private String myInstanceId;
    @c_2(a = JsonName.NAME)
    private String myName;
    @c_2(a = JsonName.PRESENTABLE_NAME)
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
