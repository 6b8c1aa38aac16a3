/*
 * Writes each item through the DAO's createOrUpdate in list order, for BaseDao to run inside one
 * batch call.
 */
package me.melritec.app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

class BatchSaveTask<T> implements Callable<Void> {
	
	final BaseDao<T> dao;
	final List<T> items;
	
	BatchSaveTask( BaseDao<T> dao, List<T> items) {
		this.dao = dao;
		this.items = items;
	}
	
	public Void call() throws Exception {
		for( T item : items ) {
			dao.createOrUpdate(item);
		}
		return null;
	}
}
