/*
 * Maps the "scancode" table through ORMLite. Each row holds the raw text of one scanned code, a
 * generated id and a creation timestamp.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "scancode")
public class ScannedQRcode {
    private static final String TAG = ScannedQRcode.class.getSimpleName();

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    String rawQrCode;
    /**
     * Set to the time of construction. For rows loaded from the database, ORMLite overwrites it
     * with the stored value after calling the no-arg constructor.
     */
    @DatabaseField
    private Date create_date = new Date(System.currentTimeMillis());

    /**
     * ORMLite needs a no-argument constructor to build the objects for rows it reads.
     */
    public ScannedQRcode() {
    }

    public String getRawQrCode() {
        return rawQrCode;
    }

    public void setRawQrCode(String rawQrCode) {
        this.rawQrCode = rawQrCode;
    }

    @Override
    public String toString() {
        return "ScannedQRcode{" +
                "id=" + id +
                ", create_date=" + create_date +
                ", rawQrCode='" + rawQrCode + '\'' +
                '}';
    }
}
