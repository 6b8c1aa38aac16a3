package me.melritec.app.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base for every DAO here, with each table keyed by a String id. Failures are printed and
 * swallowed, so callers get empty lists or no change; replaceAll throws its failures.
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
	 * Afterwards the table holds the given items. An empty list just clears it. Delete and save
	 * run in one batch: if either fails, the old rows stay and the failure is thrown.
	 */
	public void replaceAll(final List<T> items) {
		try {
			callBatchTasks( new Callable<Void>() {
				public Void call() throws Exception {
					deleteBuilder().delete();
					return new BatchSaveTask<T>( BaseDao.this, items ).call();
				}
			} );
		} catch (SQLException ex) {
			throw new RuntimeException(ex);
		}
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
