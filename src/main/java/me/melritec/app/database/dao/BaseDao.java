package me.melritec.app.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * Base for every DAO here, with each table keyed by a String id. Failures are printed and
 * swallowed, so callers get empty lists or no change.
 */
public class BaseDao<T> extends BaseDaoImpl<T, String> {
	public BaseDao(ConnectionSource connectionSource, Class<T> clazz) throws SQLException {
		super(connectionSource, clazz);
	}

	public List<T> getAll() {
		try {
			return queryForAll();
		} catch (Exception ex) {
			ex.printStackTrace();
			return Collections.emptyList();
		}
	}
	
	
	/**
	 * Afterwards the table holds the given items. An empty list just clears it.
	 */
	public void replaceAll(List<T> items) {
		deleteAll();
		saveAll(items);
	}
	
	// Deletes every row of the table
	public void deleteAll() {
		DeleteBuilder<T, String> deleteBuilder = deleteBuilder();
		try {
			deleteBuilder.delete();
		} catch( SQLException e ) {
			e.printStackTrace();
		}
	}
	
	public void saveAll(List<T> items) {
		try {
			// callBatchTasks runs every save in one batch instead of committing row by row.
			callBatchTasks( new BatchSaveTask<T>( this, items ) );
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
	}
}
