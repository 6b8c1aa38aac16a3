/*
 * DAO for City rows keyed by String id, adding nothing to the shared BaseDao operations.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.City;

import java.sql.SQLException;

public class CityDao extends BaseDao<City> {
	public CityDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, City.class);
	}
}
