/*
 * DAO for OfflineContentEventImage rows; beyond the inherited operations it adds clearTable, which
 * removes all rows and turns a SQLException into a false result.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;

/**
 * Stored content: event images of the offline order details.
 */
public class OfflineTicketOfflineContentEventImageDAO extends BaseDaoImpl<OfflineContentEventImage, Integer> {

    private static final String TAG = OfflineTicketOfflineContentEventImageDAO.class.getSimpleName();

    public OfflineTicketOfflineContentEventImageDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, OfflineContentEventImage.class);
    }

    public boolean clearTable() {
        try {
            // The table stays in place, only its rows go; other tables are not touched.
            TableUtils.clearTable(connectionSource, OfflineContentEventImage.class);
            return true;
        } catch (SQLException e) {
            // Logged rather than thrown; callers learn of the failure only from false.
            Log.e(TAG, "clearTable", e);
            return false;
        }
    }
}
