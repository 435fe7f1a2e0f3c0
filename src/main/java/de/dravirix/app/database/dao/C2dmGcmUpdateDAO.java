/*
 * Keeps a single boolean flag for C2DM/GCM updates in a table where only the newest row counts.
 * Reads take the row with the highest id, and writes change that row or create it when the table
 * is empty.
 */
package de.dravirix.app.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import de.dravirix.app.database.pojo.C2dmGcmUpdate;
import de.dravirix.app.utils.Log;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for managing the C2DM/GCM update flag stored in sqllite  
 */
public class C2dmGcmUpdateDAO extends BaseDaoImpl<C2dmGcmUpdate, Integer>{
	
	private static final String TAG = "C2dmGcmUpdateDAO";
	
	public C2dmGcmUpdateDAO(Class<C2dmGcmUpdate> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public C2dmGcmUpdateDAO(ConnectionSource connectionSource,
			Class<C2dmGcmUpdate> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public C2dmGcmUpdateDAO(ConnectionSource connectionSource,
			DatabaseTableConfig<C2dmGcmUpdate> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);
	}
	
	/**
	 * Uses the same newest-row query as ApplicationInfoDAO, ordering by id in descending order
	 * with a limit of one. It returns null when the table is empty or the query fails.
	 */
	public C2dmGcmUpdate getLastRecordSet()  {
		C2dmGcmUpdate update = null;
		
		try {
			List<C2dmGcmUpdate> lAppInfos = queryBuilder().orderBy("id", false).limit(1l).query();
			if (lAppInfos !=null && lAppInfos.size() > 0) {
				update = lAppInfos.get(0);
			}
		} catch (Exception e) {
			Log.e(TAG, "getLastRecordSet", e);
		}
		
		return update;
	}

	public void setC2dmGcmUpdate(boolean bValue) {
		try {
			C2dmGcmUpdate update = getLastRecordSet();
			// A new object still has no id, so createOrUpdate inserts it and the database assigns
			// the id. Later calls find that row and update it instead of adding another.
			if (update == null) {
				update = new C2dmGcmUpdate();
			}
			update.setC2dmGcmUpdate(bValue);
			createOrUpdate(update);
			
		} catch (Exception e) {
			Log.e(TAG, "setC2dmGcmUpdate", e);
		}
	}
}
