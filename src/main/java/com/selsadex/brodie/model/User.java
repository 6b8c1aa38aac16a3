/*
 * Gson-only user record holding id, instance id, login, name, password and root values. It offers
 * two type tokens, so either a single JSON object or a JSON array of users can be parsed.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class User {

    /**
     * Captures the plain User type; pass its getType() to Gson when the JSON is one object, not an
     * array.
     */
    @Expose(serialize = false, deserialize = false)
    public static final TypeToken TYPE_TOKEN_SINGLE = new TypeToken<User>() {
    };
    @Expose(serialize = false, deserialize = false)
    public static final TypeToken TYPE_TOKEN = new TypeToken<List<User>>() {
    };
    @SerializedName(JsonName.ID)
    private String myId;
    @SerializedName(JsonName.INSTANCE_ID)
    private String myInstanceId;
    @SerializedName(JsonName.LOGIN)
    private String myLogin;
    @SerializedName(JsonName.NAME)
    private String myName;
    /**
     * Filled from the "pass" JSON key; the field name differs from that key.
     */
    @SerializedName(JsonName.PASS)
    private String myPassword;
    /**
     * A String read from "root"; the class does not interpret or convert it.
     */
    @SerializedName(JsonName.ROOT)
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
