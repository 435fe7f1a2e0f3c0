/*
 * ORMLite entity for the "oceventimage" table. It has the same columns as OfflineContentBase under
 * its own generated id, so event images are kept apart from other offline content.
 */
package de.dravirix.app.offlineticket.j256;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;

@DatabaseTable(tableName = "oceventimage")
public class OfflineContentEventImage extends OfflineContentBase {
    /**
     * The database generates the id on insert; the setter also lets callers assign it directly.
     */
    @DatabaseField(columnName = "offlineContent_Id", generatedId = true)
    private int offlineContentId;

    public int getOfflineContentId() { return offlineContentId; }

    public void setOfflineContentId(int offlineContentId) {
        this.offlineContentId = offlineContentId;
    }

    @Override
    public String toString() {
        // Writes out every byte of data, so the output grows with the size of the stored image.
        return "OfflineContentEventImage{" +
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
