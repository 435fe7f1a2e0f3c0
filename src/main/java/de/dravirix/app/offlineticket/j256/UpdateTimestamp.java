/*
 * Maps rows of the "updatetimestamp" table. Each row holds a database-generated id, the object's
 * creation date and a long lastUpdate value, and getId and setId read and write the
 * updateTimestamp_Id column.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Entity
 */
@DatabaseTable(tableName = "updatetimestamp")
public class UpdateTimestamp {

    @DatabaseField(columnName = "updateTimestamp_Id", generatedId = true)
    private int updateTimestampId;

    /**
     * Set at construction; rows loaded by ORMLite receive the stored value instead.
     */
    @DatabaseField
    private Date create_date = new Date(System.currentTimeMillis());

    /**
     * A plain long that stays 0 until set.
     */
    @DatabaseField
    private long lastUpdate;


    public int getId() {
        return updateTimestampId;
    }

    public void setId(int updateTimestampId) {
        this.updateTimestampId = updateTimestampId;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public String toString() {
        return "UpdateTimestamp{" +
                "updateTimestamp_Id=" + updateTimestampId +
                ", create_date=" + create_date +
                ", lastUpdate=" + lastUpdate +
                '}';
    }
}
