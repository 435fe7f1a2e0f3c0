/*
 * ORMLite entity for the "offlinecontent" table; apart from its id, all its columns come from
 * OfflineContentBase.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;

@DatabaseTable(tableName = "offlinecontent")
public class OfflineContent extends OfflineContentBase {

    /**
     * The database generates the id on insert, so the class offers only a getter.
     */
    @DatabaseField(columnName = "offlineContent_Id", generatedId = true)
    private int offlineContentId;

    public int getOfflineContentId() { return offlineContentId; }

    @Override
    public String toString() {
        // Writes out every byte of data, so the output grows with the size of the stored content.
        return "OfflineContent{" +
                "offlineContentId=" + offlineContentId +
                ", create_date=" + create_date +
                ", accessType='" + accessType + '\'' +
                ", data=" + Arrays.toString(data) +
                ", mimeType='" + mimeType + '\'' +
                ", url='" + url + '\'' +
                ", dbUrl='" + dbUrl + '\'' +
                ", orderDetailSeat=" + orderDetailSeat +
                ", orderDetail=" + orderDetail +
                '}';
    }
}
