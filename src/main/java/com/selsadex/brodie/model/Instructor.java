package com.selsadex.brodie.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.List;

/**
 * Carries no ORMLite annotations, so it is not stored, and its fields have no setters.
 */
public class Instructor {

    @a_2(a = false, b = false)
    public static final com.google.a.c.a_2 TYPE_TOKEN = new com.google.a.c.a_2<List<Instructor>>() {
    };
    @c_2(a = JsonName.ID)
    private String myId;
    @c_2(a = JsonName.NAME)
    private String myName;

    public String getId() {
        return myId;
    }

    public String getName() {
        return myName;
    }
}
