/*
 * Creates and drops the SQLite tables for the offline ticket entities through ORMLite. The
 * daoObjectClasses list drives both onCreate and dropAllTables. Each walks the list in order and,
 * on an SQLException, logs the class being processed and rethrows it as a RuntimeException. The
 * schema version is 1, and onUpgrade does nothing.
 */
package de.dravirix.app.offlineticket.j256;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;

public class OfflineTicketDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG;

    static {
        TAG = "OfflineTicketDatabaseHelper";
    }

    private final String packageName;

    /**
     * Tables are created and dropped in this order; a new entity class needs an entry here to get
     * its table.
     */
    public Class[] daoObjectClasses = {
            OrderDetail.class,
            OrderDetailSeat.class,
            OfflineContent.class,
            OfflineContentEventImage.class,
            OfflineContentFanticketImage.class,
            UpdateTimestamp.class};

    private static final int DATABASE_VERSION = 1;

    public OfflineTicketDatabaseHelper(Context context, String databaseName){
        // The null argument leaves the cursor factory at its default.
        super(context, databaseName, null, DATABASE_VERSION);
        packageName = context.getApplicationContext().getPackageName();
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        String tableName = "no table";
        try {

            // tableName is updated before each create call, so the error log names the class whose
            // table failed.
            for(Class clazz: daoObjectClasses) {
                tableName = clazz.getSimpleName();
                TableUtils.createTable(connectionSource, clazz);
            }
        } catch (SQLException e) {
            Log.e(TAG, "Can't create table '"+tableName+"'", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * No migration happens here, so raising DATABASE_VERSION alone leaves existing tables
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
    }

    public void dropAllTables() {
        String tableName = "no table";

        try {
            Log.i(TAG, "onCreate");
            for(Class clazz: daoObjectClasses) {
                tableName = clazz.getSimpleName();
                // The true argument tells ORMLite to ignore errors while dropping, so a table that
                // is already gone does not stop the loop.
                TableUtils.dropTable(connectionSource, clazz, true);
            }
            Log.i(TAG, "Tables "+tableName + "created ");
        } catch (SQLException e) {
            Log.e(TAG, "Can't create table "+tableName, e);
            throw new RuntimeException(e);
        }

    }

    @Override
    public void close() {
        super.close();
    }


}
