/*
 * ORMLite entity for the history table: a raw QR code text, a status kept as the long flag value
 * of a HistoryStatus, a creation date, and the HistoryAddress rows whose history field points back
 * to this row. The addresses are an eager foreign collection that ORMLite fills when a History is
 * read through a DAO. getHistoryAddressesAsList refreshes that collection from the database before
 * copying it into a plain list.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import de.dravirix.app.qrscan.utils.HistoryStatus;
import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "history")
public class History {


    private static final String TAG = History.class.getSimpleName();
    /**
     * Set by the database on create, so it is 0 on a History that has not been saved.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    @DatabaseField()
    protected Date create_date;

    @DatabaseField
    String rawQrCode;


    /**
     * Stores HistoryStatus.getFlagValue(), so the status is kept as a number rather than as the
     * enum.
     */
    @DatabaseField
    long historyStatus;

    /**
     * Null on a History built with new until ORMLite assigns a collection.
     */
    @ForeignCollectionField(eager = true)
    private ForeignCollection<HistoryAddress> historyAddresses;

    /**
     * No-arg constructor that ORMLite uses; the current time and status None it sets are
     * overwritten by the stored columns when a row is loaded.
     */
    public History() {
        this.create_date = new Date(System.currentTimeMillis());
        historyStatus = HistoryStatus.None.getFlagValue();
    }

    public History(HistoryStatus status) {
        this.create_date = new Date(System.currentTimeMillis());
        // A null status falls back to None, so this constructor never stores a missing status.
        if (status == null) {
            status = HistoryStatus.None;
        }
        this.historyStatus = status.getFlagValue();
    }

    public History(Date date) {
        this.create_date = date;
        this.historyStatus = HistoryStatus.None.getFlagValue();
    }

    public int getId() {
        return id;
    }

    public String getRawQrCode() {
        return rawQrCode;
    }

    public void setRawQrCode(String rawQrCode) {
        this.rawQrCode = rawQrCode;
    }



    public long getHistoryStatus() {
        return historyStatus;
    }

    public void setHistoryStatus(long historyStatus) {
        this.historyStatus = historyStatus;
    }

    public void setHistoryAddresses(ForeignCollection<HistoryAddress> historyAddresses) {
        this.historyAddresses = historyAddresses;
    }

    public ForeignCollection<HistoryAddress> getHistoryAddresses() {
        return historyAddresses;
    }
    /**
     * Always returns a new list, empty when the collection was never assigned or on a logged
     * error. refreshCollection re-reads the rows first, so each call queries the database.
     */
    public List<HistoryAddress> getHistoryAddressesAsList() {
        List<HistoryAddress> histAddressList = new ArrayList<>();
        try {
            if (this.historyAddresses != null) {
                this.historyAddresses.refreshCollection();
                for (HistoryAddress historyAddress : this.historyAddresses) {
                    histAddressList.add(historyAddress);
                }

            }
        } catch (Exception e) {
            Log.e(TAG, "Get HistAddress " + this, e);
        }
        return histAddressList;
    }


    public Date getCreateDate() {
        return create_date;
    }


    @Override
    public String toString() {
        return "History{" +
                "id=" + id +
                ", create_date=" + create_date +
                ", rawQrCode='" + rawQrCode + '\'' +
                ", historyStatus=" + historyStatus +
                ", historyAddresses=" + historyAddresses +
                '}';
    }
}
