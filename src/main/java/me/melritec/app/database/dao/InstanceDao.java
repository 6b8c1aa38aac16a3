/*
 * DAO for Instance rows keyed by String id, using only the shared BaseDao operations.
 */
package me.melritec.app.database.dao;

import com.j256.ormlite.support.ConnectionSource;
import com.selsadex.brodie.model.Instance;

import java.sql.SQLException;

public class InstanceDao extends BaseDao<Instance> {

	public InstanceDao(ConnectionSource connectionSource) throws SQLException {
		super(connectionSource, Instance.class);
	}
}
