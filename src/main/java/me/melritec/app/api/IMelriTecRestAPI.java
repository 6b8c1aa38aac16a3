/*
 * Declares the server's REST endpoints for Retrofit. Each method is synchronous and returns the
 * decoded response body, and the request classes call these methods on a background worker. Paths
 * mix versions /v1, /v1.1 and /v1.2. Notifications and specials come back as raw JsonArray so the
 * caller parses them itself.
 */
package me.melritec.app.api;

import com.google.gson.JsonArray;
import com.selsadex.brodie.model.Club;
import com.selsadex.brodie.model.FtEvent;
import com.selsadex.brodie.response.CourseDataResponse;
import com.selsadex.brodie.response.InstanceDataResponse;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface IMelriTecRestAPI {

    @GET("/v1.1/club/{club_id}/")
    Club getClubInfo(@Path("club_id") String clubId);

    /**
     * Takes several instance ids joined by commas, as ConfigurationRequest builds them.
     */
    @GET("/v1.1/fm/init")
    InstanceDataResponse getConfiguration(@Query("instance_id") String commaSeparatedIds);

    /**
     * Dates go as query text; EventsRequest sends them in yyyy-MM-dd form.
     */
    @GET("/v1.2/ft/events/")
    List<FtEvent> getEvents(@Query("schedule_id") String scheduleId,
                            @Query("start_date") String startDate,
                            @Query("end_date") String endDate);

    @GET("/v1/ft/init")
    CourseDataResponse getFtConfiguration(@Query("instance_id") String instanceId);

    @GET("/v1/fm/notifications")
    JsonArray getNotifications(@Query("club_id") String clubId);

    @GET("/v1/fm/specials")
    JsonArray getSpecialOffers(@Query("club_id") String clubId, @Query("date") String date);
}
