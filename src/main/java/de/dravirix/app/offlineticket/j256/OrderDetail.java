/*
 * Maps one order detail row to the "orderdetails" table through ORMLite. Each row holds event
 * dates, event and order ids, a raw json byte payload and three eagerly loaded child collections:
 * seats, fanticket images and event images. ORMLite fills these collections from child rows whose
 * foreign column points at this row's generated id. The list and image helpers re-query their
 * collection before reading it, so their results reflect the database at call time, not the moment
 * this object was loaded.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Entity for Order Details
 */
@DatabaseTable(tableName = "orderdetails")
public class OrderDetail {

    private static final String TAG = "OrderDetail";

    /**
     * The database assigns this key on insert; on a new object it stays 0 until ORMLite writes the
     * generated value back after the create call.
     */
    @DatabaseField(columnName = "orderdetail_id", generatedId = true)
    private int orderdetail_id;

    /**
     * Set when the object is constructed. For rows read back, ORMLite overwrites it with the
     * stored column value, so it only marks creation time for newly built instances.
     */
    @DatabaseField
    private Date create_date = new Date(System.currentTimeMillis());

    /**
     * Start Date of Event
     */
    @DatabaseField
    public Date beginDate;

    /**
     * End date of event
     */
    @DatabaseField
    public Date endDate;

    /**
     * Event id
     */
    @DatabaseField
    public long eventId;

    /**
     * order id
     */
    @DatabaseField(index=true)
    public long orderId;

    /**
     * Seats of Order
     */
    @ForeignCollectionField(eager = true)
    private ForeignCollection<OrderDetailSeat> orderDetailSeats;

    /**
     * Stored as a raw byte column; toString shows only whether it is null.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] json;

    /**
     * getFanticketImage returns an element only when this collection holds exactly one.
     */
    @ForeignCollectionField(eager = true)
    private ForeignCollection<OfflineContentFanticketImage> contentFanticketImages;

    @ForeignCollectionField(eager = true)
    private ForeignCollection<OfflineContentEventImage> contentEventImages;

    /**
     * Copies the seats into a new list after refreshing them from the database. A null collection
     * gives an empty list, never null, and a SQLException from the refresh propagates to the
     * caller.
     */
    public List<OrderDetailSeat> getOrderDetailSeatAsList() throws SQLException {
        List<OrderDetailSeat> seats = new ArrayList<>();
        if (orderDetailSeats != null) {
            // Re-reads the child rows so that seats added or removed since this detail was loaded
            // are included.
            orderDetailSeats.refreshCollection();
            for (OrderDetailSeat seat : orderDetailSeats) {
                seats.add(seat);
            }
        }
        return seats;
    }

    /**
     * Returns the image only when the refreshed collection holds exactly one. Zero images, two or
     * more images, or a null collection all give null; for example, two stored images return null
     * rather than the first one.
     */
    public OfflineContentFanticketImage getFanticketImage() throws SQLException {
        List<OfflineContentFanticketImage> images = new ArrayList<>();
        if (contentFanticketImages != null){
            contentFanticketImages.refreshCollection();
            for (OfflineContentFanticketImage image : contentFanticketImages) {
                images.add(image);
            }
            if (images.size() == 1){
                return images.get(0);
            }else{
                int size = images.size();
                return null;
            }
        }else {
            return null;
        }
    }

    /**
     * Applies the same rule as getFanticketImage to event images: exactly one refreshed element is
     * returned, and any other count or a null collection yields null.
     */
    public OfflineContentEventImage getEventImage() throws SQLException {
        List<OfflineContentEventImage> images = new ArrayList<>();
        if (contentEventImages != null){
            contentEventImages.refreshCollection();
            for (OfflineContentEventImage image : contentEventImages) {
                images.add(image);
            }
            if (images.size() == 1){
                return images.get(0);
            }else{
                int size = images.size();
                return null;
            }
        }else {
            return null;
        }
    }

    public int getOrderdetail_id() {
        return orderdetail_id;
    }

    public void setOrderdetail_id(int orderdetail_id) {
        this.orderdetail_id = orderdetail_id;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public ForeignCollection<OrderDetailSeat> getOrderDetailSeats() {
        return orderDetailSeats;
    }

    public void setOrderDetailSeats(ForeignCollection<OrderDetailSeat> orderDetailSeats) {
        this.orderDetailSeats = orderDetailSeats;
    }

    public byte[] getJson() {
        return json;
    }

    public void setJson(byte[] json) {
        this.json = json;
    }

    public ForeignCollection<OfflineContentFanticketImage> getContentFanticketImages() {
        return contentFanticketImages;
    }

    public void setContentFanticketImages(ForeignCollection<OfflineContentFanticketImage> contentFanticketImages) {
        this.contentFanticketImages = contentFanticketImages;
    }

    public ForeignCollection<OfflineContentEventImage> getContentEventImages() {
        return contentEventImages;
    }

    public void setContentEventImages(ForeignCollection<OfflineContentEventImage> contentEventImages) {
        this.contentEventImages = contentEventImages;
    }

    @Override
    public String toString() {
        // The json bytes appear only as a null or "[....]" marker; the collection fields are
        // printed through their own toString.
        return "OrderDetail{" +
                "orderdetail_id=" + orderdetail_id +
                ", create_date=" + create_date +
                ", beginDate=" + beginDate +
                ", endDate=" + endDate +
                ", eventId=" + eventId +
                ", orderId=" + orderId +
                ", orderDetailSeats=" + orderDetailSeats +
                ", json=" + (json == null ? "null" : "[....]") +
                ", contentFanticketImages=" + contentFanticketImages +
                ", contentEventImages=" + contentEventImages +
                '}';
    }
}
