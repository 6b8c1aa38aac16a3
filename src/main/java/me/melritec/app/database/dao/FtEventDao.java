package me.melritec.app.database.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.FtEvent;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

public class FtEventDao extends BaseDao<FtEvent> {
	private static final String TAG = FtEventDao.class.getSimpleName();

	public FtEventDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, FtEvent.class);
	}
	
	/**
	 * course_schedule_id holds schedule ids wrapped in double quotes, so the match includes the
	 * quotes. For id 12 the pattern is %"12"%, which does not match "123". The date must equal the
	 * stored text exactly.
	 */
	public List<FtEvent> findByCourseScheduleAndDate( String scheduleId, String date ) {
		try {
			QueryBuilder<FtEvent, String> queryBuilder = queryBuilder();
			// single quotes are doubled so the id cannot end the SQL literal
			queryBuilder.where().raw("course_schedule_id like '%\"" + String.valueOf(scheduleId).replace("'", "''") + "\"%'").and()
					.eq("date", date);
			PreparedQuery<FtEvent> preparedQuery = queryBuilder.prepare();
			return query(preparedQuery);
		} catch (Exception ex) {
			ex.printStackTrace();
			return Collections.emptyList();
		}
	}

	/**
	 * Delete events for a course schedule between two days
	 * @param scheduleId        course schedule id
	 * @param startDate         range start
	 * @param endDate           range end
	 */
	public void deleteByCourseScheduleBetween(String scheduleId, String startDate, String endDate) {
		// Both ends of the range are inclusive. Dates compare as text, so every value must use the
		// same yyyy-MM-dd form for the order to hold. Failures are only printed.
		DeleteBuilder<FtEvent, String> deleteBuilder = deleteBuilder();
		try {
			// single quotes are doubled so the id cannot end the SQL literal
			deleteBuilder.where().raw("course_schedule_id like '%\""+String.valueOf(scheduleId).replace("'", "''")+"\"%'").and().
					ge("date", startDate).and().le("date", endDate);

			delete(deleteBuilder.prepare());
		} catch( SQLException e ) {
			e.printStackTrace();
		}
    }

	/**
	 * Delete events for a course schedule between two dates
	 */
	public void deleteByCourseScheduleBetweenDates(String scheduleId, LocalDate start, LocalDate end) {
		// Formats both dates as yyyy-MM-dd, so comparing the text orders them by day.
		deleteByCourseScheduleBetween(scheduleId, start.toString(ISODateTimeFormat.date()),
                end.toString(ISODateTimeFormat.date()));
	}

}
