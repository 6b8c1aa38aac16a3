/*
 * Parses JSON text into a list of notifications with a Gson instance built on each call, using
 * DateDeserializer for every Date field and the list type from Notification.TYPE_TOKEN.
 */
package com.selsadex.brodie.json;

import com.google.gson.GsonBuilder;
import com.selsadex.brodie.model.Notification;

import java.util.Date;
import java.util.List;

public final class NotificationJsonParser {
    public static List<Notification> parse(String jsonText) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new DateDeserializer());
        return builder.create().fromJson(jsonText, Notification.TYPE_TOKEN.getType());
    }
}
