/*
 * Opens the app database and hands out DAOs for its tables, plus the device identifier kept in it.
 * Construction injects the context and device helpers, then initDB builds a path in the app's
 * files folder. It first calls copyFileAndDelete between an external-or-cache location and that
 * folder, but only when the helpers report no database in the app, this is not a first install,
 * and write access to external storage is granted. Each DAO getter retries initDB while no helper
 * exists and is created once per service. getDeviceId reads the identifier from the database,
 * falls back to shared preferences or a newly generated value, and stores it back.
 */
package de.dravirix.app.database;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.dao.ApplicationInfoDAO;
import de.dravirix.app.database.dao.ArtistRankingDAO;
import de.dravirix.app.database.dao.C2dmGcmUpdateDAO;
import de.dravirix.app.database.dao.SSOLoginDataDAO;
import de.dravirix.app.database.dao.SSOProviderDAO;
import de.dravirix.app.database.pojo.ApplicationInfo;
import de.dravirix.app.database.pojo.ArtistRanking;
import de.dravirix.app.database.pojo.C2dmGcmUpdate;
import de.dravirix.app.database.pojo.SSOLoginData;
import de.dravirix.app.database.pojo.SSOProvider;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.DeviceIdGenerator;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.io.File;
import java.sql.SQLException;

import javax.inject.Inject;

/**
 * move DB to internal StorageDir if is necessary
 */
public class DatabaseService {

	private static final String TAG = DatabaseService.class.getSimpleName();

	/**
	 * Also used as the shared preferences file name, so the identifier sits under key uuid in a
	 * preferences file named uuid.
	 */
	public static final String UUID_KEY = "uuid";
	/**
	 * Appended after a dash to an identifier that could not be written to the database.
	 */
	public static final String BAD_BEEF = "badbeef";
	public static final String OS_TYPE = "Android";

	/**
	 * Null means the database is not open; isInit and every DAO getter rely on this.
	 */
	private DatabaseHelper databaseHelper = null;

	private SQLiteDatabase db;

	@Inject
	Context appContext;

	@Inject
	DeviceInfo deviceInfo;

	@Inject
	AndroidDeviceUtils deviceUtils;

	private ApplicationInfoDAO applicationInfoDAO = null;
	private SSOProviderDAO ssoProviderDAO = null;
	private SSOLoginDataDAO ssoLoginDataDAO = null;
	private ArtistRankingDAO artistRankingDAO = null;
	private C2dmGcmUpdateDAO c2dmGcmUpdateDAO = null;

	/**
	 * Set when getDeviceId generates a fresh identifier or deleteDeviceId removes it; only
	 * setNewUUID clears it again.
	 */
	private boolean isNewUUID = false;

	/**
	 * Injection must run first because initDB reads the injected context, device info and device
	 * utilities.
	 */
	public DatabaseService() {
		Injector.INSTANCE.getApplicationComponent().inject(this);
		initDB();
	}

	private void initDB() {

		try {
			DatabaseContext c = new DatabaseContext(appContext);
			final String dbInAppNameName;
			File newDBStorage;
			if (deviceInfo.hasStorage()) {
				newDBStorage = Environment.getExternalStorageDirectory();
			} else {
				newDBStorage = c.getCacheDir();
			}

			dbInAppNameName = appContext.getString(R.string.app_db_name);
			String appFilesFolder = appContext.getFilesDir().getPath();
			String currentDBPath = appFilesFolder + File.separator + dbInAppNameName;

			boolean uuidInDB = deviceUtils.isDBinApp();
			// True when the permission is not granted, so the migration below runs only with it
			// granted.
			boolean isReadPermission = (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
			boolean firstInstall = deviceUtils.isFirstInstall();

			if (!uuidInDB && !firstInstall && !isReadPermission) {
				if (!deviceUtils.isInstallFromUpdate()) {
					Log.w(TAG, "Ups not first install and no Update");
				}
				// Example: a storage root /s, base path /app and name x.db give /s/app/x.db; no
				// separator is added before the base path, so it must begin with one.
				String dbInNewStorageLocation = newDBStorage.getAbsolutePath() + deviceInfo.getAppStorageBasePath() + File.separator + dbInAppNameName;

				// A failed copy, or a copy that still leaves no database in the app folder, is
				// only logged; the helper below then creates a new database, losing the stored
				// identifier and user.
				boolean dbMigrationSucc = deviceUtils.copyFileAndDelete(dbInNewStorageLocation, currentDBPath);
				if (dbMigrationSucc) {
					if (!deviceUtils.isDBinApp()) {
						Log.e(TAG, "DB Migration faild : (no DB in internal Storage, create new one (lose uuid and user))");
					}
				} else {
					Log.e(TAG, "DB Migration faild : copy faild ! (no DB in internal Storage, create new one (lose uuid and user))");
				}
			}
			databaseHelper = new DatabaseHelper(c, currentDBPath);
			// Opening for write runs the helper's onCreate or onUpgrade when needed; any exception
			// nulls both fields so the next DAO getter retries.
			db = databaseHelper.getWritableDatabase();
		} catch (Exception e) {
			Log.e(getClass().getName(), "initDB", e);
			db = null;
			databaseHelper = null;
		}
	}

	private boolean isInit() {
		return (databaseHelper != null);
	}

	/**
	 * Builds the DAO once on the current helper's connection source and caches it; if initDB fails
	 * again, the field stays null and null is returned.
	 */
	public ApplicationInfoDAO getApplicationInfoDAO() throws SQLException {
		if (!isInit()) {
			initDB();
		}
		if (applicationInfoDAO == null) {
			if (databaseHelper != null) {
				applicationInfoDAO = new ApplicationInfoDAO(databaseHelper.getConnectionSource(), ApplicationInfo.class);
			}
		}
		return applicationInfoDAO;
	}

	public SSOProviderDAO getSSOProviderDAO() throws SQLException {
		if (!isInit()) {
			initDB();
		}
		if (ssoProviderDAO == null) {
			if (databaseHelper != null) {
				ssoProviderDAO = new SSOProviderDAO(databaseHelper.getConnectionSource(), SSOProvider.class);
			}
		}
		return ssoProviderDAO;
	}

	public SSOLoginDataDAO getSSOLoginDataDAO() throws SQLException {
		if (!isInit()) {
			initDB();
		}
		if (ssoLoginDataDAO == null) {
			if (databaseHelper != null) {
				ssoLoginDataDAO = new SSOLoginDataDAO(databaseHelper.getConnectionSource(), SSOLoginData.class);
			}
		}
		return ssoLoginDataDAO;
	}

	public ArtistRankingDAO getArtistRankingDAO() throws SQLException {
		if (!isInit()) {
			initDB();
		}
		if (artistRankingDAO == null) {
			if (databaseHelper != null) {
				artistRankingDAO = new ArtistRankingDAO(databaseHelper.getConnectionSource(), ArtistRanking.class);
			}
		}
		return artistRankingDAO;
	}

	public C2dmGcmUpdateDAO getC2dmGcmUpdateDAO() throws SQLException {
		if (!isInit()) {
			initDB();
		}
		if (c2dmGcmUpdateDAO == null) {
			if (databaseHelper != null) {
				c2dmGcmUpdateDAO = new C2dmGcmUpdateDAO(databaseHelper.getConnectionSource(), C2dmGcmUpdate.class);
			}
		}
		return c2dmGcmUpdateDAO;
	}

	/**
	 * create and save deviceId
	 */
	public String getDeviceId() {
		String bestUUID = null;
		try {
			ApplicationInfoDAO dao = getApplicationInfoDAO();
			bestUUID = dao.getUUID();
		} catch (Exception e) {
			Log.e(TAG, "get uuid from DB", e);
		}

		// An empty or missing database value falls back to the preferences copy, then to a newly
		// generated identifier that is saved to preferences; the result is inserted as a new row.
		if (StringUtil.isEmpty(bestUUID)) {
			bestUUID = appContext.getSharedPreferences(UUID_KEY, Context.MODE_PRIVATE).getString(UUID_KEY, null);
			if (bestUUID == null) {
				DeviceIdGenerator generator = new DeviceIdGenerator();
				bestUUID = generator.getDeviceId();
				isNewUUID = true;
				appContext.getSharedPreferences(UUID_KEY, Context.MODE_PRIVATE).edit().putString(UUID_KEY, bestUUID).apply();
			}
			try {
				ApplicationInfo appinfo = new ApplicationInfo();
				appinfo.setUuid(bestUUID);
				appinfo.setOsType(OS_TYPE);
				// If the database could not be opened, the DAO field is null and this throws; the
				// identifier is then returned with the dash and marker appended, while preferences
				// keep the plain value.
				applicationInfoDAO.create(appinfo);
			} catch (Exception e) {
				Log.e(TAG, "Can't save deviceId " + bestUUID + " add " + BAD_BEEF, e);
				bestUUID += "-" + BAD_BEEF;
			}
		}
		return bestUUID;
	}

	/**
	 * Deletes the stored identifier inside a database transaction, then removes the preferences
	 * copy and flags the identifier as new; if the database is not open, the first call throws and
	 * nothing is removed.
	 */
	public void deleteDeviceId() {
		try {
			db.beginTransaction();
			ApplicationInfoDAO dao = getApplicationInfoDAO();
			dao.deleteUUID();
			db.setTransactionSuccessful();
			db.endTransaction();

			appContext.getSharedPreferences(UUID_KEY, Context.MODE_PRIVATE).edit().remove(UUID_KEY).commit();
			appContext.getSharedPreferences(UUID_KEY, Context.MODE_PRIVATE).edit().remove(UUID_KEY).apply();
			appContext.getSharedPreferences(UUID_KEY, Context.MODE_PRIVATE).edit().remove(UUID_KEY).clear();

			isNewUUID = true;
		} catch (Exception e) {
			Log.e(TAG, "Can't delete ", e);
		}
	}

	public boolean isNewUUID() {
		return isNewUUID;
	}

	public void setNewUUID(boolean isNewUUID) {
		this.isNewUUID = isNewUUID;
	}

	/**
	 * Closes only an open helper; the helper and cached DAOs stay assigned, so isInit still
	 * reports true afterwards.
	 */
	public void close() {
		if (databaseHelper != null && databaseHelper.isOpen()) {
			databaseHelper.close();
		}
	}

}
