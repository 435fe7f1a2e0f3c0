/*
 * DAO for OfflineContentFanticketImage rows with one extra, clearTable, which empties the table
 * and returns true, or logs the error and returns false.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;

/**
 * Stored content: fan ticket images of the offline order details.
 */
public class OfflineTicketOfflineContentFanticketImageDAO extends BaseDaoImpl<OfflineContentFanticketImage, Integer> {

    private static final String TAG = OfflineTicketOfflineContentFanticketImageDAO.class.getSimpleName();

    public OfflineTicketOfflineContentFanticketImageDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, OfflineContentFanticketImage.class);
    }

    public boolean clearTable() {
        try {
            // Only this table is emptied; the table itself stays.
            TableUtils.clearTable(connectionSource, OfflineContentFanticketImage.class);
            return true;
        } catch (SQLException e) {
            // A failure never escapes; false is the only sign of it.
            Log.e(TAG, "clearTable", e);
            return false;
        }
    }
}
