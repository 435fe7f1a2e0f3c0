/*
 * Declares the columns shared by the offline content tables: creation date, access type, raw data,
 * MIME type, two URLs, and optional links to an order detail seat and an order detail. It has no
 * table of its own; ORMLite maps these fields into the table of each subclass. The two links have
 * no getters or setters here.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

public class OfflineContentBase {
    @DatabaseField
    protected Date create_date;

    @DatabaseField
    protected String accessType;

    /**
     * ORMLite must be told the data type of a byte[] field explicitly before it can store it as a
     * blob.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    protected byte[] data;
    @DatabaseField
    protected String mimeType;
    @DatabaseField
    protected String url;
    @DatabaseField
    protected String dbUrl;

    /**
     * Stored as the foreign id. foreignAutoRefresh makes ORMLite load the referenced row whenever
     * this row is queried, and the index speeds up lookups by this column. A null value means no
     * link.
     */
    @DatabaseField(index = true, foreign = true, foreignAutoRefresh = true, canBeNull = true)
    protected OrderDetailSeat orderDetailSeat;

    @DatabaseField(index = true, foreign = true, foreignAutoRefresh = true, canBeNull = true)
    protected OrderDetail orderDetail;


    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDbUrl() {
        return dbUrl;
    }

    public void setDbUrl(String dbUrl) {
        this.dbUrl = dbUrl;
    }
}
