/*
 * DAO for OrderDetail rows that also removes their dependents. Every deletion path ends in
 * deleteWithContent, which clears the barcodes of each seat, then the seats, the event images and
 * the fan ticket images, and the order detail last, each through deleteWhere on the child's
 * foreign column. The add methods attach seats and images to a detail, and the query methods
 * select details by event, order or date range.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import de.dravirix.app.utils.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Order details of the offline tickets; an order detail is deleted together with its seats, their barcodes and its images.
 */
public class OfflineTicketOrderDetailDAO extends BaseDaoImpl<OrderDetail, Integer> {

    private static final String TAG = OfflineTicketOrderDetailDAO.class.getSimpleName();

    public OfflineTicketOrderDetailDAO(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, OrderDetail.class);
    }

    /**
     * Takes the child DAOs as arguments rather than creating them; every detail matching both ids
     * goes, so duplicates for the same pair are all removed.
     */
    public void deleteByOrderIdAndEventID(OfflineTicketOrderDetailSeatDAO seatDAO, OfflineTicketOfflineContentDAO contentDAO,
                                          OfflineTicketOfflineContentEventImageDAO eiDAO, OfflineTicketOfflineContentFanticketImageDAO fiDAO,
                                          long orderId, long eventId) throws SQLException {
        for (OrderDetail orderDetail : queryBuilder().where().eq("orderId", orderId).and().eq("eventId", eventId).query()) {
            deleteWithContent(seatDAO, contentDAO, eiDAO, fiDAO, orderDetail);
        }
    }

    private void deleteWithContent(Dao<OrderDetailSeat, Integer> seatDAO, Dao<OfflineContent, Integer> contentDAO,
                                   Dao<OfflineContentEventImage, Integer> eiDAO, Dao<OfflineContentFanticketImage, Integer> fiDAO,
                                   OrderDetail orderDetail) throws SQLException {
        // Barcodes hang off seats, not the detail, so they are deleted seat by seat before the
        // seats themselves.
        for (OrderDetailSeat seat : orderDetail.getOrderDetailSeatAsList()) {
            deleteWhere(contentDAO, "orderDetailSeat_id", seat);
        }
        deleteWhere(seatDAO, "orderdetail_id", orderDetail);
        deleteWhere(eiDAO, "orderDetail_id", orderDetail);
        deleteWhere(fiDAO, "orderDetail_id", orderDetail);
        // Removed last, once the rows that point to it through the columns above are gone.
        delete(orderDetail);
    }

    /**
     * Passing the parent object to eq matches rows whose foreign column holds that parent's id,
     * e.g. every seat of one detail.
     */
    private static <T> void deleteWhere(Dao<T, Integer> dao, String column, Object parent) throws SQLException {
        DeleteBuilder<T, Integer> deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where().eq(column, parent);
        deleteBuilder.delete();
    }

    public void addOrderDetailSeat(OrderDetail orderDetail, OrderDetailSeat seat) throws SQLException {
        // A detail without a collection gets an empty one first, so the add below never hits null;
        // the two image methods follow the same pattern.
        if (orderDetail.getOrderDetailSeats() == null) {
            assignEmptyForeignCollection(orderDetail, "orderDetailSeats");
        }
        orderDetail.getOrderDetailSeats().add(seat);
    }

    public void addOfflineContentEventImage(OrderDetail orderDetail, OfflineContentEventImage image) throws SQLException {
        if (orderDetail.getContentEventImages() == null) {
            assignEmptyForeignCollection(orderDetail, "contentEventImages");
        }
        orderDetail.getContentEventImages().add(image);
    }

    public void addOfflineContentFanticket(OrderDetail orderDetail, OfflineContentFanticketImage image) throws SQLException {
        if (orderDetail.getContentFanticketImages() == null) {
            assignEmptyForeignCollection(orderDetail, "contentFanticketImages");
        }
        orderDetail.getContentFanticketImages().add(image);
    }

    /**
     * Deletes the order details whose event ended before endDate, with their content; returns how many went.
     */
    public int deleteOrderDetailBeforeEndDate(Date endDate) throws SQLException {
        // lt is strict: a detail whose endDate equals the given date exactly is kept.
        List<OrderDetail> orderDetails = queryBuilder().where().lt("endDate", endDate).query();
        for (OrderDetail orderDetail : orderDetails) {
            // Builds the child DAOs through DaoManager here, since none are passed in as in
            // deleteByOrderIdAndEventID.
            deleteWithContent(DaoManager.createDao(connectionSource, OrderDetailSeat.class),
                    DaoManager.createDao(connectionSource, OfflineContent.class),
                    DaoManager.createDao(connectionSource, OfflineContentEventImage.class),
                    DaoManager.createDao(connectionSource, OfflineContentFanticketImage.class), orderDetail);
        }
        return orderDetails.size();
    }

    /** order details whose event begins between start and end */
    public List<OrderDetail> getOrderDetailsFromTo(Date start, Date end) throws SQLException {
        // SQL BETWEEN includes both ends, so details starting exactly at start or end are
        // returned, in ascending beginDate order.
        return queryBuilder().orderBy("beginDate", true).where().between("beginDate", start, end).query();
    }

    /** order details whose event has not ended yet, the earliest first; empty when the query fails */
    public List<OrderDetail> getFutureOrderDetail() {
        try {
            // ge keeps details ending at the current moment; now is read once per call.
            return queryBuilder().orderBy("beginDate", true).where().ge("endDate", new Date()).query();
        } catch (SQLException e) {
            Log.e(TAG, "getFutureOrderDetail", e);
            return new ArrayList<>();
        }
    }

    public OrderDetail getOrderDetailByEventIdAndOrderId(long eventId, long orderId) throws SQLException {
        // queryForFirst gives null when no detail matches, and one of them when several do.
        return queryBuilder().where().eq("eventId", eventId).and().eq("orderId", orderId).queryForFirst();
    }

    public boolean clearTable() {
        try {
            // Empties only the order detail table; seats, barcodes and images stay.
            TableUtils.clearTable(connectionSource, OrderDetail.class);
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "clearTable", e);
            return false;
        }
    }
}
