/*
 * ORMLite data access for UpdateTimestamp rows. The base DAO supplies the usual create, read,
 * update and delete calls, getLastRecordSet reads the newest row, and clearTable empties the table
 * while its schema stays in place.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;

/**
 * Times of the offline ticket updates; the last row is the latest update.
 */
public class UpdateTimestampDAO extends BaseDaoImpl<UpdateTimestamp, Integer> {

    private static final String TAG = UpdateTimestampDAO.class.getSimpleName();

    public UpdateTimestampDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, UpdateTimestamp.class);
    }

    /**
     * Sorts descending by the updateTimestamp_Id column and takes the first row, so the highest id
     * counts as the latest; queryForFirst gives null when the table is empty.
     */
    public UpdateTimestamp getLastRecordSet() throws SQLException {
        return queryBuilder().orderBy("updateTimestamp_Id", false).queryForFirst();
    }

    /**
     * Deletes every row; a failure is logged and reported as false instead of thrown, so callers
     * must check the result.
     */
    public boolean clearTable() {
        try {
            TableUtils.clearTable(connectionSource, UpdateTimestamp.class);
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "clearTable", e);
            return false;
        }
    }
}
