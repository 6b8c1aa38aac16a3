/*
 * Downloads one club's notifications as raw JSON, parses them with NotificationJsonParser, and
 * replaces every stored notification with the result. MelriTecRequest stores the request status
 * only for a non-null list, then calls saveNotifications, which also ignores null.
 */
package me.melritec.app.api.request;

import com.google.gson.JsonArray;
import com.selsadex.brodie.json.NotificationJsonParser;
import com.selsadex.brodie.model.Notification;

import java.util.List;

import me.melritec.app.api.IMelriTecRestAPI;
import me.melritec.app.database.DatabaseHelperFactory;

public class NotificationsRequest extends MelriTecRequest<List<Notification>, IMelriTecRestAPI> {

    private String clubId;

    public NotificationsRequest(String clubId) {
        // The raw List class stands for List<Notification>, since a generic type has no class
        // object of its own.
        super((Class<List<Notification>>) Notification.TYPE_TOKEN.getRawType(), IMelriTecRestAPI.class);
        this.clubId = clubId;
    }

    @Override
    public void onDataLoaded(List<Notification> result) {
        saveNotifications(result);
    }

    public void saveNotifications(List<Notification> result) {
        if (null != result) {
            // replaceAll drops stored notifications missing from the new list.
            DatabaseHelperFactory.getHelper().getNotificationDao().replaceAll(result);
        }
    }

    @Override
    public List<Notification> fetchData() {
        return fetchNotifications();
    }

    public List<Notification> fetchNotifications() {
        final JsonArray response = getService().getNotifications(clubId);
        // The JsonArray is turned back into text because the parser takes a string; a null
        // response gives null, so nothing is saved or recorded.
        return (null == response) ? null : NotificationJsonParser.parse(response.toString());
    }

    @Override
    public String getRequestKey() {
        return "NotificationsRequest@" + clubId;
    }
}
