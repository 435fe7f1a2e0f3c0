/*
 * DAO for OfflineContent rows whose only extra is clearTable, which empties the table and reports
 * success as a boolean instead of throwing.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;

/**
 * Stored content: barcodes of the offline seats.
 */
public class OfflineTicketOfflineContentDAO extends BaseDaoImpl<OfflineContent, Integer> {

    private static final String TAG = OfflineTicketOfflineContentDAO.class.getSimpleName();

    public OfflineTicketOfflineContentDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, OfflineContent.class);
    }

    public boolean clearTable() {
        try {
            // Deletes every row but keeps the table itself.
            TableUtils.clearTable(connectionSource, OfflineContent.class);
            return true;
        } catch (SQLException e) {
            // The error is logged, and false tells the caller the rows may still be there.
            Log.e(TAG, "clearTable", e);
            return false;
        }
    }
}
