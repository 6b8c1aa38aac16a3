/*
 * DAO for RequestStatus rows, read and written by their key.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

import me.melritec.app.database.RequestStatus;

public class RequestStatusDao extends BaseDao<RequestStatus> {
	
	public RequestStatusDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, RequestStatus.class);
	}
	
	/**
	 * Null means either that no request was recorded for the key or that the query failed.
	 */
	public RequestStatus findByKey(String key) {
		try {
			return queryForId(key);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Inserts or overwrites the row for this key; failures are only printed.
	 */
	public void save(RequestStatus requestStatus) {
		try {
			createOrUpdate(requestStatus);
	    } catch (SQLException e) {
	      e.printStackTrace();
	    }
	}
}
