/*
 * Opens the app's SQLite database through OrmLite, creates one table per entity class when the
 * database is first created, and hands out one DAO per table. Each getter builds its DAO from the
 * helper's connection source on the first call and returns that same instance afterwards. The
 * getters are synchronized on the helper, so concurrent first calls build only one DAO. DAO
 * construction failures reach callers as unchecked RuntimeExceptions rather than SQLExceptions, so
 * callers need no try blocks.
 */
package me.melritec.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.selsadex.brodie.model.City;
import com.selsadex.brodie.model.Club;
import com.selsadex.brodie.model.Course;
import com.selsadex.brodie.model.CourseSchedule;
import com.selsadex.brodie.model.CourseType;
import com.selsadex.brodie.model.FtEvent;
import com.selsadex.brodie.model.Instance;
import com.selsadex.brodie.model.Notification;
import com.selsadex.brodie.model.SpecialOffer;

import java.sql.SQLException;

import me.melritec.app.database.dao.CityDao;
import me.melritec.app.database.dao.ClubDao;
import me.melritec.app.database.dao.CourseDao;
import me.melritec.app.database.dao.CourseScheduleDao;
import me.melritec.app.database.dao.CourseTypeDao;
import me.melritec.app.database.dao.FtEventDao;
import me.melritec.app.database.dao.InstanceDao;
import me.melritec.app.database.dao.NotificationDao;
import me.melritec.app.database.dao.RequestStatusDao;
import me.melritec.app.database.dao.SpecialOfferDao;

/**
 * Open helper for melritec.db. Each table's DAO is built on first request and then kept for the
 * life of the helper.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	/**
	 * Log tag for the table creation failure reported in onCreate.
	 */
	private static final String TAG = DatabaseHelper.class.getSimpleName();
	
	
	/**
	 * Cached DAOs, each null until its getter first runs; once set, none is ever replaced for the
	 * life of this helper.
	 */
	private InstanceDao instanceDao;
	private ClubDao clubDao;
	private CityDao cityDao;
	private CourseTypeDao courseTypeDao;
	private CourseDao courseDao;
	private CourseScheduleDao courseScheduleDao;
	private FtEventDao ftEventDao;
	private RequestStatusDao requestStatusDao;
	private NotificationDao notificationDao;
	private SpecialOfferDao specialOfferDao;
	
	/**
	 * SQLiteOpenHelper compares schema version 1 with the stored version; the null argument
	 * selects the default cursor factory.
	 */
	public DatabaseHelper(Context context) {
		// name of the database file
		// version of the database schema
		super(context, "melritec.db", null, 1);
	}
	
	/**
	 * Lazy getter pattern shared by every DAO getter below: under the helper's lock, build the DAO
	 * on the first call and cache it. If construction throws, the field stays null, the exception
	 * is rethrown wrapped in a RuntimeException, and the next call tries again.
	 */
	public synchronized InstanceDao getInstanceDao() {
		if (instanceDao == null) {
			try {
				instanceDao = new InstanceDao(getConnectionSource());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return instanceDao;
	}
	
	public synchronized ClubDao getClubDao() {
		if (clubDao == null) {
			try {
				clubDao = new ClubDao(getConnectionSource());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return clubDao;
	}
	
	public synchronized CityDao getCityDao() {
		if (cityDao == null) {
			try {
				cityDao = new CityDao(getConnectionSource());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return cityDao;
	}
	
	public synchronized CourseTypeDao getCourseTypeDao() {
		if (courseTypeDao == null) {
			try {
				courseTypeDao = new CourseTypeDao(getConnectionSource());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return courseTypeDao;
	}
	
	public synchronized CourseDao getCourseDao() {
		if (courseDao == null) {
			try {
				courseDao = new CourseDao(getConnectionSource());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return courseDao;
	}
	
	public synchronized CourseScheduleDao getCourseScheduleDao() {
		if (courseScheduleDao == null) {
			try {
				courseScheduleDao = new CourseScheduleDao(getConnectionSource());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return courseScheduleDao;
	}
	
	public synchronized NotificationDao getNotificationDao() {
		if( notificationDao == null ) {
			try {
				notificationDao = new NotificationDao( getConnectionSource() );
			} catch( Exception ex ) {
				throw new RuntimeException(ex);
			}
		}
		return notificationDao;
	}
	
	public synchronized FtEventDao getFtEventDao() {
		if (ftEventDao == null) {
			try {
				ftEventDao = new FtEventDao(getConnectionSource());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return ftEventDao;
	}
	
	public synchronized RequestStatusDao getRequestStatusDao() {
		if (requestStatusDao == null) {
			try {
				requestStatusDao = new RequestStatusDao(getConnectionSource());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return requestStatusDao;
	}
	
	public synchronized SpecialOfferDao getSpecialOfferDao() {
		if( specialOfferDao == null ) {
			try {
				specialOfferDao = new SpecialOfferDao( getConnectionSource() );
			} catch( Exception ex ) {
				throw new RuntimeException( ex );
			}
		}
		return specialOfferDao;
	}

	/**
	 * Called by SQLiteOpenHelper only when the database has no schema yet. It creates one table
	 * per entity, the same ten classes the DAO getters serve, including RequestStatus from this
	 * package.
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Instance.class);
			TableUtils.createTable(connectionSource, Club.class);
			TableUtils.createTable(connectionSource, City.class);
			TableUtils.createTable(connectionSource, CourseType.class);
			TableUtils.createTable(connectionSource, Course.class);
			TableUtils.createTable(connectionSource, CourseSchedule.class);
			TableUtils.createTable(connectionSource, FtEvent.class);
			TableUtils.createTable(connectionSource, Notification.class);
			TableUtils.createTable(connectionSource, RequestStatus.class);
			TableUtils.createTable(connectionSource, SpecialOffer.class);
		} catch (SQLException e) {
			// Logging and rethrowing aborts the open. SQLiteOpenHelper runs onCreate inside a
			// transaction, so the version is not recorded and the next open runs onCreate again.
			Log.e(TAG, "error creating DB melritec.db", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Called when the stored schema version is lower than the version passed to the constructor;
	 * this body runs no statements and leaves every table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}
}
