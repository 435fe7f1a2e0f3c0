/*
 * Creates and migrates the ORMLite schema for five entity classes. On a fresh database, every
 * class in the array gets its table, in array order. On upgrade, a chain of version checks runs in
 * sequence: a stored version below 4 drops and rebuilds everything and then sets a flag that makes
 * every later step skip itself, while newer versions apply only the steps they are missing. The
 * application's package name is captured at construction because one upgrade step decides a stored
 * flag from it.
 */
package de.dravirix.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.database.dao.ApplicationInfoDAO;
import de.dravirix.app.database.dao.C2dmGcmUpdateDAO;
import de.dravirix.app.database.pojo.ApplicationInfo;
import de.dravirix.app.database.pojo.ArtistRanking;
import de.dravirix.app.database.pojo.C2dmGcmUpdate;
import de.dravirix.app.database.pojo.SSOLoginData;
import de.dravirix.app.database.pojo.SSOProvider;
import de.dravirix.app.utils.Log;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String TAG = DatabaseHelper.class.getSimpleName();
	/**
	 * A database stored at a lower version runs onUpgrade with that stored value as oldVersion;
	 * the last upgrade step targets version 10.
	 */
	private static final int DATABASE_VERSION = 10;

	/**
	 * onCreate creates tables in this order and the full reset drops them in this order; a class
	 * added here gets a table only on new databases, so existing ones also need an onUpgrade step.
	 */
	private Class[] daoObjectClasses = { ApplicationInfo.class, ArtistRanking.class, C2dmGcmUpdate.class, SSOProvider.class, SSOLoginData.class };
	private final String packageName;

	public DatabaseHelper(Context context, String dbName) {
		// no Factory in constructor bezause DataBaseContext handle the folder
		super(context, dbName, null, DATABASE_VERSION);
		packageName = context.getApplicationContext().getPackageName();
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		// Names the class currently being created so the error log shows which table failed; after
		// a full loop it holds only the last class.
		String tableinfo = "no table";
		try {
			Log.i(TAG, "onCreate");
			for (Class loginsModelClass : daoObjectClasses) {
				tableinfo = loginsModelClass.getSimpleName();
				TableUtils.createTable(connectionSource, loginsModelClass);
			}
			Log.i(TAG, "Tables " + tableinfo + "created ");

		} catch (SQLException e) {
			Log.e(TAG, "Can't create table " + tableinfo, e);
			// Rethrown unchecked because this overridden method cannot declare SQLException, so
			// opening the database fails.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Set once every table has been rebuilt at the current schema, so each incremental step
		// below must not touch them again.
		boolean isUpgraded = false;
		// Example: oldVersion 3 to 10 drops all five tables (ignoring missing ones), recreates
		// them, and then skips the steps for 5, 6, 8 and 10.
		if (oldVersion < 4) {
			try {
				Log.i(TAG, "onUpgrade");
				for (Class loginsModelClass : daoObjectClasses) {
					TableUtils.dropTable(connectionSource, loginsModelClass, true);
				}
				onCreate(sqliteDatabase, connectionSource);
				isUpgraded = true;
			} catch (SQLException e) {
				Log.e(TAG, "Can't drop databases", e);
				throw new RuntimeException(e);
			}
		}
		// Example: oldVersion 4 to 10 runs this step and then those for 6, 8 and 10; dropping
		// before creating discards any existing rows of that one table.
		if (oldVersion <= 4 && newVersion >= 5) {
			if (!isUpgraded) {
				try {
					TableUtils.dropTable(connectionSource, SSOProvider.class, true);
					TableUtils.createTable(connectionSource, SSOProvider.class);
					Log.i(TAG, "add new DB Table SSOProvider");
				} catch (SQLException e) {
					Log.e(TAG, "Can't create SSOProvider to existing databases", e);
					throw new RuntimeException(e);
				}
			}
		}
		if (oldVersion <= 5 && newVersion >= 6) {
			if (!isUpgraded) {
				try {
					TableUtils.dropTable(connectionSource, SSOLoginData.class, true);
					TableUtils.createTable(connectionSource, SSOLoginData.class);
					Log.i(TAG, "add new DB Table SSOLoginData");
				} catch (SQLException e) {
					Log.e(TAG, "Can't create SSOLoginData to existing databases", e);
					throw new RuntimeException(e);
				}
			}
		}
		// Creates the table and stores true only if the package name contains one of the listed
		// names; unlike earlier steps, a SQLException here is only logged and the upgrade goes on.
		if (oldVersion <= 8 && newVersion >= 8) {
			if (!isUpgraded) {
				Log.i(TAG, "** configuration.setUpdateC2DMtoGCM(true) ");
				try {
					TableUtils.createTable(connectionSource, C2dmGcmUpdate.class);
					C2dmGcmUpdateDAO dao = new C2dmGcmUpdateDAO(connectionSource, C2dmGcmUpdate.class);
					boolean isUpdate = false;
					if (packageName != null) {
						String updatePackage[] = { "de.dravirix.mobile.app.Android", "ch.ticketcorner.mobile.app.Android", "it.ticketone.mobile.app.Android" };
						for (String pn : updatePackage) {
							if (packageName.contains(pn)) {
								isUpdate = true;
							}
						}
					}
					dao.setC2dmGcmUpdate(isUpdate);
				} catch (SQLException e) {
					Log.e(TAG, "Can't create C2dmGcmUpdate to existing databases", e);
				}
			}
		}
		// Example: oldVersion 9 reaches only this step. The defaults give existing rows values for
		// the new columns, and a failure only prints the stack trace.
		if (oldVersion <= 10 && newVersion >= 10) {// add fingerprint fields to applicationinfo table
			if(!isUpgraded) {
				try {
					ApplicationInfoDAO appInfDao = new ApplicationInfoDAO(connectionSource, ApplicationInfo.class);
					appInfDao.executeRaw("ALTER TABLE `applicationinfo` ADD COLUMN usernameFingerprint VARCHAR DEFAULT '';");
					appInfDao.executeRaw("ALTER TABLE `applicationinfo` ADD COLUMN passwordFingerprint VARCHAR DEFAULT '';");
					appInfDao.executeRaw("ALTER TABLE `applicationinfo` ADD COLUMN isFirstLogin SMALLINT DEFAULT 1;");
					appInfDao.executeRaw("ALTER TABLE `applicationinfo` ADD COLUMN isFingerprintAllowed SMALLINT DEFAULT 0;");
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void close() {
		super.close();
	}
}
