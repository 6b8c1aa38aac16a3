/*
 * DAO for CourseType rows, adding a lookup by id.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.CourseType;

import java.sql.SQLException;

public class CourseTypeDao extends BaseDao<CourseType> {

	public CourseTypeDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, CourseType.class);
	}
	
	/**
	 * Returns null when no row has this id and also when the query throws.
	 */
	public CourseType findById(String id) {
		try {
			return queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

}
