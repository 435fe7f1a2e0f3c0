/*
 * DAO for OrderDetailSeat rows that can attach barcode content to a seat and empty its own table,
 * reporting failure as false.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;

/**
 * Seats of the offline order details and their barcodes.
 */
public class OfflineTicketOrderDetailSeatDAO extends BaseDaoImpl<OrderDetailSeat, Integer> {

    private static final String TAG = OfflineTicketOrderDetailSeatDAO.class.getSimpleName();

    public OfflineTicketOrderDetailSeatDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, OrderDetailSeat.class);
    }

    public void addOfflineContent(OrderDetailSeat seat, OfflineContent content) throws SQLException {
        // A seat without a collection gets an empty one first, so the add below has somewhere to
        // go.
        if (seat.getOfflineContent() == null) {
            assignEmptyForeignCollection(seat, "offlineContent");
        }
        seat.getOfflineContent().add(content);
    }

    public boolean clearTable() {
        try {
            // Only the seat table is emptied; the barcode rows in OfflineContent are left as they
            // are.
            TableUtils.clearTable(connectionSource, OrderDetailSeat.class);
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "clearTable", e);
            return false;
        }
    }
}
