/*
 * Reads and resets the SSO login state kept as rows of SSOLoginData, treating the row with the
 * highest id as the current one.
 */
package de.dravirix.app.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import de.dravirix.app.database.pojo.SSOLoginData;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * Data Access Object for the SSO login data stored in sqllite
 */
public class SSOLoginDataDAO extends BaseDaoImpl<SSOLoginData, Integer> {

	private static final String TAG = "SSOLoginDataDAO";

	public SSOLoginDataDAO(ConnectionSource connectionSource, Class<SSOLoginData> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public SSOLoginData getLastRecordSet() {
		try {
			// Descending by id with limit 1: with rows 3, 8 and 5, only row 8 comes back.
			List<SSOLoginData> list = queryBuilder().orderBy("id", false).limit(1l).query();
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		} catch (Exception e) {
			// Any failure is logged and falls through to null, the same result as an empty table.
			Log.e(TAG, e.getMessage(), e);
		}
		return null;
	}

	public boolean isSSOLoginInformationAvailable() {
		SSOLoginData data = getLastRecordSet();
		return data != null && data.isSSOActive() && !StringUtil.isEmpty(data.getSsoIdentifier());
	}

	public void clearLoginCredentials() {
		try {
			SSOLoginData data = getLastRecordSet();
			// Only the newest row is changed; with no row nothing is written.
			if (data != null) {
				data.setSsoIdentifier(null);
				data.setSSOActive(false);
				update(data);
			}
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
}
