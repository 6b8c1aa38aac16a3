/*
 * DAO for Club rows, adding a lookup by id.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.Club;

import java.sql.SQLException;

public class ClubDao extends BaseDao<Club> {

	public ClubDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, Club.class);
	}
	
	/**
	 * Returns null both when no club has this id and when the query fails.
	 */
	public Club findById(String id) {
		try {
			return queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
}
