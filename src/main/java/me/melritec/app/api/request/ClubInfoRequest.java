/*
 * Loads one club's details by id and stores the club in the database once it arrives.
 * MelriTecRequest runs fetchData, then calls onDataLoaded, which saves only a non-null club.
 */
package me.melritec.app.api.request;

import com.selsadex.brodie.model.Club;

import java.util.Arrays;

import me.melritec.app.api.IMelriTecRestAPI;
import me.melritec.app.database.DatabaseHelperFactory;

public class ClubInfoRequest extends MelriTecRequest<Club, IMelriTecRestAPI> {

    private String clubId;

    public ClubInfoRequest(String clubId) {
        super(Club.class, IMelriTecRestAPI.class);
        this.clubId = clubId;
    }

    public void saveClub(Club result) {
        if (null != result) {
            // The single club is wrapped in a one-element list because the DAO saves collections.
            DatabaseHelperFactory.getHelper().getClubDao().saveAll(Arrays.asList(result));
        }
    }

    @Override
    public void onDataLoaded(Club result) {
        saveClub(result);
    }

    @Override
    public Club fetchData() {
        return getService().getClubInfo(clubId);
    }

    @Override
    public String getRequestKey() {
        // The club id in the key gives each club its own request-status record.
        return "ClubInfoRequest@" + clubId;
    }
}
