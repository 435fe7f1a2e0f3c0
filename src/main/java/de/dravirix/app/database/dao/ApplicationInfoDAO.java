/*
 * Keeps the app's settings and login data as rows of ApplicationInfo and always works on the
 * newest row, the one with the highest generated id. Nearly every method first calls
 * getLastRecordSet, changes fields on the returned object and then writes it back with update. The
 * plain login columns and the fingerprint login columns are kept in step by copying values between
 * them, and the entity's setters encrypt passwords on the way in. Most methods catch and log
 * exceptions themselves, so callers get null, false or no change instead of an exception.
 */
package de.dravirix.app.database.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.database.pojo.ApplicationInfo;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO for managing the application information store in sqllite  
 *
 */
public class ApplicationInfoDAO extends BaseDaoImpl<ApplicationInfo, Integer> {
	
	private static final String TAG = "ApplicationInfoDAO";

	public ApplicationInfoDAO(Class<ApplicationInfo> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public ApplicationInfoDAO(ConnectionSource connectionSource,
			Class<ApplicationInfo> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public ApplicationInfoDAO(ConnectionSource connectionSource,
			DatabaseTableConfig<ApplicationInfo> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);
	}
	
	
	
	/**
	 * Sorting by id in descending order with a limit of one returns the newest row, e.g. ids 3, 7
	 * and 5 give the row with id 7. An empty table or any exception leaves the result null, so
	 * every caller has to handle null.
	 */
	public ApplicationInfo getLastRecordSet() throws SQLException {
		ApplicationInfo aAppInfo = null;
		
		// query for last recordset (limit 1)
		try {
			List<ApplicationInfo> lAppInfos = queryBuilder().orderBy("id", false).limit(1l).query();
			if (lAppInfos !=null && lAppInfos.size() > 0) {
				aAppInfo = lAppInfos.get(0);
			}			
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return aAppInfo;		
		
	}

	/**
	 * Get the stored UUID
	 */
	public String getUUID() throws SQLException {
		String uuid = null;
		ApplicationInfo appInfo = getLastRecordSet();
		if(appInfo != null) {
			uuid = appInfo.getUuid();
		}
		return uuid;
	}
	
	/**
	 * delete uuid from application and clear the table
	 */

	public void deleteUUID() {

		try {
			ApplicationInfo appInfo = getLastRecordSet();
			if (appInfo != null) {
				appInfo.setUuid("");
				update(appInfo);
			}
			// Clearing removes every row of this table, not only the newest one, so later reads
			// find nothing until a new row is written.
			TableUtils.clearTable(connectionSource, dataClass);
		} catch (Exception e) {
			Log.e(TAG, "can't delete uuid", e);
		}
	}
	
	public String getC2dmRegistrationCode() throws SQLException {
		String c2dmRegistrationCode = null;
		ApplicationInfo appInfo = getLastRecordSet();
		
		if(appInfo != null) {
			c2dmRegistrationCode = appInfo.getC2dmRegistrationCode();	
		}
		
		return c2dmRegistrationCode;
	}

	/**
	 * The caller supplies the row, normally from getLastRecordSet, and it must be non-null or the
	 * update is abandoned in the catch. A null username leaves the stored name as it is, but the
	 * password is always set, so a null password clears it.
	 */
	public void updateUserLoginData(String username, String password,
			ApplicationInfo lLastAppInfo) {
		
		try {			
			if (username != null) {
				lLastAppInfo.setUsername(username);
				// fingerprint login data is only refreshed when it exists already
				if(!StringUtil.isEmpty(lLastAppInfo.getUsernameFingerprint())) 
					lLastAppInfo.setUsernameFingerprint(username); 
			}
			
			lLastAppInfo.setPassword(password);
			// getPasswordFingerprint returns the decrypted value, so this test checks the plain
			// text. The new password is then encrypted again by the setter.
			if(StringUtil.isNotEmpty(lLastAppInfo.getPasswordFingerprint())) 
				lLastAppInfo.setPasswordFingerprint(password);
			update(lLastAppInfo);
			
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	/**
	 * copies the stored username and password into the fingerprint login data
	 */
	public void updateUserLoginForFingerprintData() {
		
		try{
			ApplicationInfo lLastAppInfo = getLastRecordSet();
			// isUpdatable is the ORMLite check that update can run for this entity, which needs an
			// id column. Without it the method does nothing.
			if(lLastAppInfo != null && isUpdatable()) {
				if(lLastAppInfo.getUsername() != null) 
					lLastAppInfo.setUsernameFingerprint(lLastAppInfo.getUsername());
				if(lLastAppInfo.getPassword() != null) 
					lLastAppInfo.setPasswordFingerprint(lLastAppInfo.getPassword());
				
				update(lLastAppInfo);
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}	
	}

	/*
	 * checks if local userLogin like username and password are stored locally 
	 */
	public boolean isLoginInformationAvailable(){

		try{
			ApplicationInfo lLastAppInfo = getLastRecordSet();
			// Both values must be non-empty. An empty string counts as missing here.
			if(lLastAppInfo != null && !StringUtil.isEmpty(lLastAppInfo.getUsername()) && !StringUtil.isEmpty(lLastAppInfo.getPassword()))
				return true;
			
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return false;
	}
	
	public boolean isFirstLogin() {
		
		try {
			ApplicationInfo lLastAppInfo = getLastRecordSet();
			// When the table is empty, calling the method on null throws. The catch logs it and
			// the method returns false.
			return lLastAppInfo.isFirstLogin();
			
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return false;
	}
	
	public void setFirstLogin(boolean is_first_login) {
		
		try {
			ApplicationInfo lLastAppInfo = getLastRecordSet();
			// With no row there is nothing to update. The exception is logged and the flag is not
			// stored.
			lLastAppInfo.setFirstLogin(is_first_login);
			update(lLastAppInfo);
			
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	/* checks if username and password for fingerprint login are stored locally */
	public boolean isLoginFingerprintInformationAvailable() {
		
		try{
		ApplicationInfo lLastAppInfo = getLastRecordSet();
		if(lLastAppInfo != null && !StringUtil.isEmpty(lLastAppInfo.getUsernameFingerprint()) && !StringUtil.isEmpty(lLastAppInfo.getPasswordFingerprint())) return true;
		
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return false;
	}
	
	public boolean isUserInformationAvailable() {
		
		try {
			ApplicationInfo lLastAppInfo = getLastRecordSet();
			// Only null is tested here, so an empty username still counts as available, unlike
			// isLoginInformationAvailable.
			if(lLastAppInfo != null && lLastAppInfo.getUsername() != null) return true;
			
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return false;
	}
	
	/* always clears the password, the username only if requested */
	public void clearLoginCredentials(boolean isFingerPrintInfo) {
		
		try{
			ApplicationInfo lLastAppInfo = getLastRecordSet();
			if(lLastAppInfo != null && isUpdatable()) {
				// The flag controls only the username. The fingerprint columns are left as they
				// are.
				if(isFingerPrintInfo)
					lLastAppInfo.setUsername(null);
				
				lLastAppInfo.setPassword(null);
				update(lLastAppInfo);
			}
			
		} catch (SQLException e) {
			Log.e(TAG, e.getMessage(), e);
		}	
	}
}
