/*
 * DAO for Course rows, adding a lookup of one course by its name column.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.Course;

import java.sql.SQLException;

public class CourseDao extends BaseDao<Course> {

	public CourseDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, Course.class);
	}
	
	/**
	 * Returns the first match by name, or null if nothing matches or the query fails. The name is
	 * bound through a SelectArg, so it goes to SQLite as a parameter rather than as text pasted
	 * into the SQL.
	 */
	public Course findByName(String name) {
		QueryBuilder<Course, String> queryBuilder = queryBuilder();
		try {
			SelectArg selectArg = new SelectArg();
			// match the name column against the select argument
			queryBuilder.where().eq("name", selectArg);
			// prepared query completed and ready for querying with arguments
			PreparedQuery<Course> preparedQuery = queryBuilder.prepare();
			
			selectArg.setValue(name);
			return queryForFirst(preparedQuery);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
