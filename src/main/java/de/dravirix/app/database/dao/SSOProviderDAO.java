/*
 * Manages the stored SSO provider rows: it can empty the table or read all providers. Errors are
 * logged and become false or null instead of exceptions.
 */
package de.dravirix.app.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.database.pojo.SSOProvider;
import de.dravirix.app.utils.Log;

import java.sql.SQLException;
import java.util.List;

/**
 * Data Access Object for managing the SSO providers stored in sqllite
 * 
 */

public class SSOProviderDAO extends BaseDaoImpl<SSOProvider, Integer> {

	private static final String TAG = "SSOProviderDAO";

	public SSOProviderDAO(Class<SSOProvider> dataClass) throws SQLException {
		super(dataClass);
	}

	public SSOProviderDAO(ConnectionSource connectionSource,
			Class<SSOProvider> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public SSOProviderDAO(ConnectionSource connectionSource,
			DatabaseTableConfig<SSOProvider> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	/**
	 * clears all entries from the table
	 * 
	 * @return true if deleted successful
	 */
	public boolean clearTable() {
		boolean ok = false;
		try {
			// Unlike ArtistRankingDAO.clearTable, this catches every Exception, not only
			// SQLException.
			TableUtils.clearTable(connectionSource, SSOProvider.class);
			ok = true;
		} catch (Exception e) {
			Log.e(TAG, "clearTable", e);
		}
		return ok;
	}
	
	public List<SSOProvider> getSSOProviderList() {
		List<SSOProvider> list = null;

		try {
			// id is generated for every row, so the not-null test matches every stored provider.
			// On failure the method returns null, not an empty list.
			list = queryBuilder().where().isNotNull("id").query();
		} catch (Exception e) {
			Log.e(TAG, "getSSOProviderList", e);
		}
		return list;
	}
	
	public boolean deleteAllSSOProvider() {
		boolean ok = false;
		try {
			// Does the same as clearTable and reports success the same way.
			TableUtils.clearTable(connectionSource, SSOProvider.class);
			ok = true;
		} catch (Exception e) {
			Log.e(TAG, "deleteAllSSOProvider", e);
		}	
		return ok;
	}

}
