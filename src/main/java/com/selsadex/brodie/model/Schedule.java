package com.selsadex.brodie.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.List;

/**
 * Not stored in a table. It holds only an id, its instance id and a name, all read-only.
 */
public class Schedule {

    @a_2(a = false, b = false)
    public static final com.google.a.c.a_2<List<Club>> TYPE_TOKEN = new com.google.a.c.a_2<List<Club>>() {
    };
    @c_2(a = JsonName.ID)
    private String myId;
    @c_2(a = JsonName.INSTANCE_ID)
    private String myInstanceId;
    @c_2(a = JsonName.NAME)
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
