package com.selsadex.brodie.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.List;

public class User {

    /**
     * TYPE_TOKEN_SINGLE records a single User and TYPE_TOKEN a List<User>. Use the one matching
     * the shape being read.
     */
    @a_2(a = false, b = false)
    public static final com.google.a.c.a_2 TYPE_TOKEN_SINGLE = new com.google.a.c.a_2<User>() {
    };
    @a_2(a = false, b = false)
    public static final com.google.a.c.a_2 TYPE_TOKEN = new com.google.a.c.a_2<List<User>>() {
    };
    @c_2(a = JsonName.ID)
    private String myId;
    @c_2(a = JsonName.INSTANCE_ID)
    private String myInstanceId;
    @c_2(a = JsonName.LOGIN)
    private String myLogin;
    @c_2(a = JsonName.NAME)
    private String myName;
    /**
     * The password is held and returned as a plain String.
     */
    @c_2(a = JsonName.PASS)
    private String myPassword;
    @c_2(a = JsonName.ROOT)
    private String myRoot;

    public String getId() {
        return myId;
    }

    public String getInstanceId() {
        return myInstanceId;
    }

    public String getLogin() {
        return myLogin;
    }

    public String getName() {
        return myName;
    }

    public String getPassword() {
        return myPassword;
    }

    public String getRoot() {
        return myRoot;
    }
}
