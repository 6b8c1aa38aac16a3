package com.selsadex.brodie.json;

import com.google.a.r;
import com.selsadex.brodie.model.Notification;

import java.util.Date;
import java.util.List;

public final class NotificationJsonParser {
    /**
     * Turns notification JSON text into a list, reading Date values with DateDeserializer.
     */
    public static List<Notification> parse(String jsonText) {
        r builder = (new r());
        builder.a(Date.class, new DateDeserializer());
        return (List) builder.a().a(jsonText, Notification.TYPE_TOKEN.getType());
    }
}
