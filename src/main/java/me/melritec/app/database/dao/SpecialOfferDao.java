/*
 * DAO for SpecialOffer rows, adding a listing of one club's offers.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.SpecialOffer;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class SpecialOfferDao extends BaseDao<SpecialOffer> {

    public SpecialOfferDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, SpecialOffer.class);
    }

    /**
     * Returns the offers whose club_id equals the argument, in no set order. A query failure is
     * printed and yields an empty list.
     */
    public List<SpecialOffer> findByClubId(String clubId) {
        QueryBuilder<SpecialOffer, String> queryBuilder = queryBuilder();
        try {
            queryBuilder.where().eq("club_id", clubId);
            return query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }
}
