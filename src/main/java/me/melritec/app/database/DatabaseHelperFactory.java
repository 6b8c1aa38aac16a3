/*
 * Keeps one process-wide DatabaseHelper obtained from OrmLite's OpenHelperManager. init must run
 * before getHelper, which otherwise throws. Both methods lock the class, so a caller sees the
 * helper fully assigned.
 */
package me.melritec.app.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public class DatabaseHelperFactory {
	public static final String TAG = DatabaseHelperFactory.class.getSimpleName();
	
	private DatabaseHelperFactory() {}
	
	private static DatabaseHelper helper = null;
	
	public synchronized static DatabaseHelper getHelper() {
		if( helper == null) {
			throw new RuntimeException("DatabaseHelper is not init");
		}
		return helper;
	}
	
	public synchronized static void init(Context context) {
		helper  = OpenHelperManager.getHelper(context, DatabaseHelper.class);
	}
}
