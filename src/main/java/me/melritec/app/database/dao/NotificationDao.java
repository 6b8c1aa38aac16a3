/*
 * DAO for Notification rows, adding a per-club listing ordered by creation time.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.Notification;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class NotificationDao extends BaseDao<Notification> {
	private static final String TAG = NotificationDao.class.getSimpleName();

	public NotificationDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource,Notification.class);
	}

	/**
	 * Returns the club's notifications sorted descending on the created column, newest first. On a
	 * query failure it prints the error and returns an empty list, so callers cannot tell a
	 * failure from a club with no rows.
	 */
	public List<Notification> findByClubIdNewestFirst(String clubId) {
		QueryBuilder<Notification, String> queryBuilder = queryBuilder();
		try {
			queryBuilder.where().eq("club_id", clubId);
			queryBuilder.orderBy("created", false);
			return query(queryBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
			return Collections.emptyList();
		}
	}
}
