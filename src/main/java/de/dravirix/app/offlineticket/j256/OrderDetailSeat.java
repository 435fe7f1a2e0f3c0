/*
 * Maps one seat of an order detail to the "orderdetailseats" table. A required, indexed foreign
 * column links each seat back to its OrderDetail, and the seat also carries a raw json byte
 * payload and an eagerly loaded collection of OfflineContent rows. That foreign column is what
 * lets OrderDetail's seat collection find these rows.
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
 * OrderDetailSeat
 */
@DatabaseTable(tableName = "orderdetailseats")
public class OrderDetailSeat {

    @DatabaseField(columnName = "orderdetailseat_id", generatedId = true)
    private int orderdetailseat_id;

    @DatabaseField
    private Date create_date = new Date(System.currentTimeMillis());

    /**
     * Because canBeNull is false, a seat needs its parent set before it is inserted.
     * foreignAutoRefresh makes ORMLite load the full OrderDetail row when the seat is read, not
     * just its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = false, index=true)
    protected OrderDetail orderdetail;

    /**
     * All stuff as json
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] json;

    @ForeignCollectionField(eager = true)
    private ForeignCollection<OfflineContent> offlineContent;

    /**
     * Copies the offline content into a new list after refreshing it from the database. A null
     * collection gives an empty list, and a failed refresh throws SQLException.
     */
    public List<OfflineContent> getOfflineContentAsList() throws SQLException {
        List<OfflineContent> newContent = new ArrayList<>();
        if (offlineContent != null){
            offlineContent.refreshCollection();
            for (OfflineContent content : offlineContent) {
                newContent.add(content);
            }
        }
        return newContent;
    }

    public int getOrderdetailseat_id() {
        return orderdetailseat_id;
    }

    public void setOrderdetailseat_id(int orderdetailseat_id) {
        this.orderdetailseat_id = orderdetailseat_id;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public byte[] getJson() {
        return json;
    }

    public void setJson(byte[] json) {
        this.json = json;
    }

    public OrderDetail getOrderdetail() {
        return orderdetail;
    }

    public void setOrderdetail(OrderDetail orderdetail) {
        this.orderdetail = orderdetail;
    }

    public ForeignCollection<OfflineContent> getOfflineContent() {
        return offlineContent;
    }

    public void setOfflineContent(ForeignCollection<OfflineContent> offlineContent) {
        this.offlineContent = offlineContent;
    }

    @Override
    public String toString() {
        // The json bytes appear only as a null or "[....]" marker, and the parent is printed
        // through OrderDetail's own toString.
        return "OrderDetailSeat{" +
                "orderdetailseat_id=" + orderdetailseat_id +
                ", create_date=" + create_date +
                ", json=" + (json == null ? "null" : "[....]") +
                ", orderdetail=" + orderdetail +
                ", offlineContent=" + offlineContent +
                '}';
    }
}
