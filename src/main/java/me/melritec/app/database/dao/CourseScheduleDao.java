/*
 * DAO for CourseSchedule rows, adding a per-club query whose results are sorted by
 * SchedulePriorityComparator.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.CourseSchedule;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class CourseScheduleDao extends BaseDao<CourseSchedule> {

	public CourseScheduleDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, CourseSchedule.class);
	}

	/**
	 * Returns the club's schedules with the highest priority first; Collections.sort is stable, so
	 * equal priorities keep their query order. Any failure, including one while sorting, is
	 * printed and gives an empty list.
	 */
	public List<CourseSchedule> findByClubId(String clubId) {
		try {
			QueryBuilder<CourseSchedule, String> queryBuilder = queryBuilder();
			queryBuilder.where().eq("club_id", clubId);
			PreparedQuery<CourseSchedule> preparedQuery = queryBuilder.prepare();
			List<CourseSchedule> schedules = query(preparedQuery);
			//order the schedules by priority, highest first
			Collections.sort(schedules, new SchedulePriorityComparator(this));
			return schedules;
		} catch (Exception ex) {
			ex.printStackTrace();
			return Collections.emptyList();
		}
	}
}
