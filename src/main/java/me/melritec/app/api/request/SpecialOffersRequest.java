/*
 * Fetches one club's special offers for a date and replaces all stored offers with them. The date
 * goes to the server as yyyy-MM-dd, and the returned JsonArray is decoded with a Gson whose date
 * format matches the server's timestamps. A null response gives null, which MelriTecRequest does
 * not record and saveSpecialOffers ignores.
 */
package me.melritec.app.api.request;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.selsadex.brodie.model.SpecialOffer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.melritec.app.api.IMelriTecRestAPI;
import me.melritec.app.database.DatabaseHelperFactory;

public class SpecialOffersRequest extends MelriTecRequest<List<SpecialOffer>, IMelriTecRestAPI> {

    /**
     * Uses the default time zone and locale when formatting the query date.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private String clubId;
    private Date date;

    public SpecialOffersRequest(String clubId, Date date) {
        super((Class<List<SpecialOffer>>) SpecialOffer.TYPE_TOKEN.getRawType(), IMelriTecRestAPI.class);
        this.clubId = clubId;
        this.date = date;
    }

    @Override
    public void onDataLoaded(List<SpecialOffer> result) {
        saveSpecialOffers(result);
    }

    public void saveSpecialOffers(List<SpecialOffer> result) {
        if (null != result) {
            // replaceAll removes offers missing from the new list.
            DatabaseHelperFactory.getHelper().getSpecialOfferDao().replaceAll(result);
        }
    }

    @Override
    public List<SpecialOffer> fetchData() {
        return fetchSpecialOffers();
    }

    public List<SpecialOffer> fetchSpecialOffers() {
        final JsonArray json = getService().getSpecialOffers(clubId, DATE_FORMAT.format(date));
        return (null == json)
                ? null
                : new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").create().fromJson(json, SpecialOffer.TYPE_TOKEN.getType());
    }

    @Override
    public String getRequestKey() {
        // The key has the club id but not the date, so requests for different dates share one
        // status record.
        return "SpecialsOffersRequest@" + clubId;
    }

}
