/*
 * Creates and migrates the app's SQLite schema through ORMLite. A new database gets every table in
 * daoObjectClasses, in array order. An existing one runs each onUpgrade block whose version is
 * above the stored one, in ascending order, so a version-1 database passes through all three
 * blocks. Each failure is logged with the table or statement in progress and rethrown as
 * RuntimeException, which aborts opening the database. DATABASE_VERSION and the upgrade blocks
 * must move together: a schema change needs a higher version and a new oldVersion < N block.
 */
package de.dravirix.app.qrscan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;

public class AddressDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this value is what makes onUpgrade run on existing databases; each block there is
     * keyed to one version.
     */
    private static final int DATABASE_VERSION =4;
    private final static String TAG = AddressDatabaseHelper.class.getSimpleName();
    private final String packageName;

    /**
     * Tables created on a new database and dropped by dropAllTables; a class added here also needs
     * an upgrade block for databases that already exist.
     */
    public Class[] daoObjectClasses = new Class[] {
            Address.class,
            ScannedQRcode.class,
            PhoneNumberValid.class,
            History.class,
            HistoryAddress.class,
    };

    /**
     * AddressDatabaseServiceJ256 passes a full path under the app's files directory as dbName,
     * together with a DatabaseContext.
     */
    public AddressDatabaseHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        this.packageName = context.getApplicationContext().getPackageName();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Records which table is being created so the error log names the one that failed.
        String currentTable = "no table";
        try {
            for (Class daoObjectClass :daoObjectClasses) {
                currentTable = daoObjectClass.getSimpleName();
                TableUtils.createTable(connectionSource, daoObjectClass);
            }
        } catch (SQLException e) {
            Log.e(TAG,"Can't create table '" + currentTable + "'", e);
            throw new RuntimeException(e);
        }
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        String currentTable = "";
        // Version 2 block adds the PhoneNumberValid table and the signature and firstAddress
        // columns; default 0 lets NOT NULL hold for address rows that already exist.
        if (oldVersion < 2) {
            try {
                TableUtils.createTable(connectionSource, PhoneNumberValid.class);
                AddressDAO addressDao = new AddressDAO(connectionSource, Address.class);
                // Here currentTable holds the SQL statement about to run, so the log shows which
                // ALTER failed.
                currentTable = "ALTER TABLE `address` ADD COLUMN signature VARCHAR;";
                addressDao.executeRaw("ALTER TABLE `address` ADD COLUMN signature VARCHAR;");
                currentTable = "ALTER TABLE `address` ADD COLUMN firstAddress boolean NOT NULL default 0;";
                addressDao.executeRaw("ALTER TABLE `address` ADD COLUMN firstAddress boolean NOT NULL default 0;");
            } catch (SQLException e) {
                Log.e(TAG,"Can't create PhoneNumberValid to existing databases alter '" + currentTable + "'", e);
                throw new RuntimeException(e);
            }
        }
        // Version 3 block adds five nullable text columns that are among the fields
        // resetEventInfosInBackground clears.
        if (oldVersion < 3) {

            try {
                AddressDAO orderDetailDAO = new AddressDAO(connectionSource, Address.class);
                currentTable = "ALTER TABLE `address` ADD COLUMN entrance VARCHAR;";
                orderDetailDAO.executeRaw("ALTER TABLE `address` ADD COLUMN entrance VARCHAR;");
                currentTable = "ALTER TABLE `address` ADD COLUMN area VARCHAR;";
                orderDetailDAO.executeRaw("ALTER TABLE `address` ADD COLUMN area VARCHAR;");
                currentTable = "ALTER TABLE `address` ADD COLUMN row VARCHAR;";
                orderDetailDAO.executeRaw("ALTER TABLE `address` ADD COLUMN row VARCHAR;");
                currentTable = "ALTER TABLE `address` ADD COLUMN singleSeat VARCHAR;";
                orderDetailDAO.executeRaw("ALTER TABLE `address` ADD COLUMN singleSeat VARCHAR;");
                currentTable = "ALTER TABLE `address` ADD COLUMN addition VARCHAR;";
                orderDetailDAO.executeRaw("ALTER TABLE `address` ADD COLUMN addition VARCHAR;");
            } catch (SQLException e) {
                Log.e(TAG,"Can't alter '" + currentTable + "'", e);
                throw new RuntimeException(e);
            }
        }
        // Version 4 block adds the History and HistoryAddress tables.
        if (oldVersion < 4) {
            try {
                TableUtils.createTable(connectionSource, History.class);
                TableUtils.createTable(connectionSource, HistoryAddress.class);
            } catch (SQLException e) {
                Log.e(TAG,"Can't create History and HistoryAddress", e);
                throw new RuntimeException(e);
            }
        }
    }


    /**
     * Drops every table in daoObjectClasses with ignoreErrors set, so a table that is already
     * missing does not stop the loop; any SQLException that still escapes is rethrown as
     * RuntimeException. Tables are not recreated here.
     */
    public void dropAllTables() {
        String currentTable = "no table";
        try {
            Log.i(TAG, "onCreate");
            for (Class daoObjectClass :daoObjectClasses) {
                currentTable = daoObjectClass.getSimpleName();
                TableUtils.dropTable(this.connectionSource, daoObjectClass, true);
            }
            Log.i(TAG, "Tables " + currentTable + "created ");
        } catch (SQLException e) {
            Log.e(TAG,"Can't create table " + currentTable, e);
            throw new RuntimeException(e);
        }
    }


    @Override
    public void close() {
        super.close();
    }

}
