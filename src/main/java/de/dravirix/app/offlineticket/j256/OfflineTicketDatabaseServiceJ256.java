/*
 * Owns one database helper for the offline ticket database and creates each DAO on first request
 * from the helper's connection source, keeping it for later calls. deleteOrderDetailByOrderId ties
 * the DAOs together: it finds an order's details through the order detail DAO and hands it the
 * seat, content and image DAOs so each detail goes with its dependent rows. dropAllTables and
 * close forward straight to the helper.
 */
package de.dravirix.app.offlineticket.j256;

import android.content.Context;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the offline ticket database and hands out its DAOs, each created once.
 */
@Singleton
public class OfflineTicketDatabaseServiceJ256 {

    private static final String TAG = OfflineTicketDatabaseServiceJ256.class.getSimpleName();
    private static final String DB_NAME = "offline_tickets.db";

    /**
     * Shared by all DAOs; every getter takes its connection source from this one helper.
     */
    private final OfflineTicketDatabaseHelper databaseHelper;

    /**
     * These start null and are filled lazily; each stays cached for the life of this object.
     */
    private OfflineTicketOrderDetailDAO orderDetailDAO;
    private OfflineTicketOrderDetailSeatDAO orderDetailSeatDAO;
    private OfflineTicketOfflineContentDAO offlineContentDAO;
    private OfflineTicketOfflineContentEventImageDAO contentEventImageDAO;
    private OfflineTicketOfflineContentFanticketImageDAO contentFanticketImageDAO;
    private UpdateTimestampDAO updateTimestampDAO;

    @Inject
    public OfflineTicketDatabaseServiceJ256(Context appContext) {
        databaseHelper = new OfflineTicketDatabaseHelper(appContext, DB_NAME);
    }

    /**
     * Synchronized so two threads asking at once get the same DAO instead of each building one. If
     * the DAO constructor throws, the field stays null and the next call tries again.
     */
    public synchronized OfflineTicketOrderDetailDAO getOrderDetailDAO() throws SQLException {
        if (orderDetailDAO == null) {
            orderDetailDAO = new OfflineTicketOrderDetailDAO(databaseHelper.getConnectionSource());
        }
        return orderDetailDAO;
    }

    public synchronized OfflineTicketOrderDetailSeatDAO getOrderDetailSeatDAO() throws SQLException {
        if (orderDetailSeatDAO == null) {
            orderDetailSeatDAO = new OfflineTicketOrderDetailSeatDAO(databaseHelper.getConnectionSource());
        }
        return orderDetailSeatDAO;
    }

    public synchronized OfflineTicketOfflineContentDAO getOfflineContentDAO() throws SQLException {
        if (offlineContentDAO == null) {
            offlineContentDAO = new OfflineTicketOfflineContentDAO(databaseHelper.getConnectionSource());
        }
        return offlineContentDAO;
    }

    public synchronized OfflineTicketOfflineContentEventImageDAO getContentEventImageDAO() throws SQLException {
        if (contentEventImageDAO == null) {
            contentEventImageDAO = new OfflineTicketOfflineContentEventImageDAO(databaseHelper.getConnectionSource());
        }
        return contentEventImageDAO;
    }

    public synchronized OfflineTicketOfflineContentFanticketImageDAO getContentFanticketImageDAO() throws SQLException {
        if (contentFanticketImageDAO == null) {
            contentFanticketImageDAO = new OfflineTicketOfflineContentFanticketImageDAO(databaseHelper.getConnectionSource());
        }
        return contentFanticketImageDAO;
    }

    public synchronized UpdateTimestampDAO getUpdateTimestampDAO() throws SQLException {
        if (updateTimestampDAO == null) {
            updateTimestampDAO = new UpdateTimestampDAO(databaseHelper.getConnectionSource());
        }
        return updateTimestampDAO;
    }

    /**
     * Deletes every order detail of the order with its seats, barcodes and images; returns how many order details went.
     */
    public int deleteOrderDetailByOrderId(long orderId) {
        try {
            OfflineTicketOrderDetailDAO dao = getOrderDetailDAO();
            // queryForEq gives every detail row of the order, possibly several for the same event.
            List<OrderDetail> orderDetails = dao.queryForEq("orderId", orderId);
            for (OrderDetail orderDetail : orderDetails) {
                // Each pass deletes all details of this order and event. Example: details for
                // events 1, 1 and 2 make three passes; the second finds nothing left for event 1,
                // and the method still returns 3.
                dao.deleteByOrderIdAndEventID(getOrderDetailSeatDAO(), getOfflineContentDAO(), getContentEventImageDAO(),
                        getContentFanticketImageDAO(), orderId, orderDetail.getEventId());
            }
            return orderDetails.size();
        } catch (SQLException e) {
            // Any failure returns 0, even when some details were already deleted before it.
            Log.e(TAG, "deleteOrderDetailByOrderId " + orderId, e);
            return 0;
        }
    }

    public void dropAllTables() {
        databaseHelper.dropAllTables();
    }

    public void close() {
        databaseHelper.close();
    }
}
