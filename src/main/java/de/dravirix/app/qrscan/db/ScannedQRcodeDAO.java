/*
 * Stores ScannedQRcode rows. It offers a newest-row lookup, a row-by-row delete of every entry,
 * and a whole-table clear. Each method catches its exception and logs it instead of throwing.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;
import java.util.List;

public class ScannedQRcodeDAO extends BaseDaoImpl<ScannedQRcode, Integer> {
    private static final String TAG = ScannedQRcodeDAO.class.getSimpleName();

    public ScannedQRcodeDAO(ConnectionSource connectionSource, Class<ScannedQRcode> logClass) throws SQLException {
        super(connectionSource, logClass);
    }

    /**
     * Picks the highest id, so the newest row comes first. It returns null for an empty table or
     * when the query throws.
     */
    public ScannedQRcode getLastRecordSet() {
        try {
            List<ScannedQRcode> logs = queryBuilder().orderBy("id", false)
                    .limit(1L)
                    .query();
            if (logs != null && logs.size() > 0) {
                return logs.get(0);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Loads all rows and deletes them one at a time. count holds the number loaded and is used
     * only in the log message.
     */
    public int deleteAllScannCode() {
        int count = 0;
        try {
            List<ScannedQRcode> logs = queryBuilder().orderBy("id", false)
                    .query();
            if (logs != null && logs.size() > 0) {
                count = logs.size();
                // An exception stops the loop. Rows deleted before it stay deleted, and the rest
                // remain.
                for (ScannedQRcode note : logs) {
                    delete(note);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "deleteAllScannCode :" + count, e);
        }
        return 0;
    }

    /**
     * Returns true only when TableUtils cleared the table without an SQLException.
     */
    public boolean clearTable() {
        boolean retVal = false;
        try {
            TableUtils.clearTable(connectionSource, ScannedQRcode.class);
            retVal = true;
        } catch (SQLException e) {
            Log.e(TAG, "clearTable", e);
        }
        return retVal;
    }
}
