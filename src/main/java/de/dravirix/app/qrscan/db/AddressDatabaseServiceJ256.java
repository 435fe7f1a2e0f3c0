/*
 * Holds the app's database connection, scoped @Singleton for Dagger. The constructor injects its
 * dependencies, then opens the database file under the app's files directory through
 * AddressDatabaseHelper. DAOs are built on first request over the helper's connection source and
 * cached, so later calls return the same instance. If opening fails, the helper stays null and
 * every DAO getter returns null, so callers must check. close shuts the helper and the raw handle,
 * but the cached DAO fields keep their references.
 */
package de.dravirix.app.qrscan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.content.ContextCompat;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import java.io.File;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AddressDatabaseServiceJ256   {

    /**
     * Counts constructions so each instance's log tag has its own suffix, e.g. _0 for the first
     * and _1 for the second, which makes a second instance visible in logs.
     */
    private static AtomicInteger instanceCounter = new AtomicInteger(0);
    private String TAG = AddressDatabaseServiceJ256.class.getSimpleName() + "_" + instanceCounter.getAndIncrement();

    public static final boolean VERBOSE = true;

    private final String dbName;

    @Inject
    Context appContext;

    @Inject
    AndroidDeviceUtils deviceUtils;

    @Inject
    DeviceInfo deviceInfo;



    /**
     * Kept so close can also close the handle returned by getWritableDatabase.
     */
    private SQLiteDatabase db;
    private AddressDatabaseHelper databaseHelper;
    private AddressDAO orderDetailDAO = null;
    private ScannedQRcodeDAO scannedQRcodeDAO = null;
    private PhoneNumberValidDAO phoneNumberValidDAO = null;

    private HistoryDAO historyDAO = null;
    private HistoryAddressDAO historyAddressDAO = null;

    private String externalPath;


    /**
     * Injection must come first, because appContext stays null until inject fills it; initDB then
     * opens the database on the calling thread.
     */
    public AddressDatabaseServiceJ256() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        dbName = appContext.getString(R.string.scann_db_name);
        initDB();
    }


    /**
     * Opens filesDir + separator + dbName. Any exception is logged and db and databaseHelper are
     * reset to null, which the DAO getters treat as no database; initDone is set only after a
     * successful open.
     */
    public void initDB() {
        try {
            DatabaseContext dbContext = new DatabaseContext(appContext);
            String path = appContext.getFilesDir().getPath() + File.separator + dbName;
            ContextCompat.checkSelfPermission(appContext, "android.permission.WRITE_EXTERNAL_STORAGE");
            createOrOpenDb(dbContext, true, path);
            initDone = true;
        } catch (Exception e) {
            Log.e(getClass().getName(), "initDB", e);
            db = null;
            databaseHelper = null;
        }
    }

    private boolean initDone = false;

    private void createOrOpenDb(DatabaseContext dbContext, boolean writeable, String path) {
        new File(path);
        databaseHelper = new AddressDatabaseHelper(dbContext, path);
        // getWritableDatabase makes onCreate or onUpgrade run now rather than on first DAO use.
        db = databaseHelper.getWritableDatabase();
    }


    /**
     * A construction error is logged and null returned; since the field stays null, the next call
     * tries again.
     */
    public AddressDAO getAddressDAO() {
        try {
            if (orderDetailDAO == null && databaseHelper != null) {
                orderDetailDAO = new AddressDAO(databaseHelper.getConnectionSource(), Address.class);
            }
        } catch (Exception e) {
            Log.e(TAG, "getAddressDAO", e);
        }
        return orderDetailDAO;
    }

    public PhoneNumberValidDAO getPhoneNumberValidDAO() {
        try {
            if (phoneNumberValidDAO == null && databaseHelper != null) {
                phoneNumberValidDAO = new PhoneNumberValidDAO(databaseHelper.getConnectionSource(), PhoneNumberValid.class);
            }
        } catch (Exception e) {
            Log.e(TAG, "getPhoneNumberValidDAO", e);
        }
        return phoneNumberValidDAO;
    }

    /**
     * Unlike the address and phone getters, this one and the two below pass SQLException from DAO
     * construction on to the caller.
     */
    public ScannedQRcodeDAO getScannedQRcodeDAO() throws SQLException {
        if (scannedQRcodeDAO == null && databaseHelper != null) {
            scannedQRcodeDAO = new ScannedQRcodeDAO(databaseHelper.getConnectionSource(), ScannedQRcode.class);
        }
        return scannedQRcodeDAO;
    }

    public HistoryDAO getHistoryDAO() throws SQLException {
        if (historyDAO == null && databaseHelper != null) {
            historyDAO = new HistoryDAO(databaseHelper.getConnectionSource(), History.class);
        }
        return historyDAO;
    }

    public HistoryAddressDAO getHistoryAddressDAO() throws SQLException {
        if (historyAddressDAO == null && databaseHelper != null) {
            historyAddressDAO = new HistoryAddressDAO(databaseHelper.getConnectionSource(), HistoryAddress.class);
        }
        return historyAddressDAO;
    }

    public void dropAllTables() {
        // Only acts on an open helper.
        if (databaseHelper != null && databaseHelper.isOpen()) {
            databaseHelper.dropAllTables();
        }
    }

    /**
     * Builds one line, e.g. "TableSizes : Address :3, PhoneNumberValid :1, ScannedQRcode :7". If
     * any count throws, the error is logged and the text built so far is returned. History tables
     * are not counted.
     */
    public String allTableSizeToString() {
        StringBuffer tableStat = new StringBuffer();
        try {
            if (getAddressDAO() == null) {
                Log.e(TAG, "NO OrderDetailDAO");
                return "NO OrderDetailDAO";
            }
            tableStat.append("TableSizes :");
            tableStat.append(" Address :");
            tableStat.append(getAddressDAO().countOf());
            tableStat.append(", PhoneNumberValid :");
            tableStat.append(getPhoneNumberValidDAO().countOf());
            tableStat.append(", ScannedQRcode :");
            tableStat.append(getScannedQRcodeDAO().countOf());
        } catch (Exception ex) {
            Log.e(TAG, "logTableSize", ex);
        }
        return tableStat.toString();
    }

    public String getExternalPath() {
        return externalPath;
    }

    public void close() {
        // Closes the helper first, then the handle it returned; the DAO fields are not reset.
        if (databaseHelper != null && databaseHelper.isOpen()) {
            databaseHelper.close();
        }
        if (db != null) {
            db.close();
        }
    }

}
