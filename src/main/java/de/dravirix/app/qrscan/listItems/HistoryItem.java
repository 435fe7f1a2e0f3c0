/*
 * A list entry of TypeScanHist that links one HistoryAddress to its parent History. It also
 * carries the QrBarcodeHelper, pos and count. Every value is stored as given.
 */
package de.dravirix.app.qrscan.listItems;

import de.dravirix.app.qrscan.db.History;
import de.dravirix.app.qrscan.db.HistoryAddress;
import de.dravirix.app.qrscan.utils.QrBarcodeHelper;

public class HistoryItem extends AbstractItem {
    /**
     * No getter is defined for this field. It is read only by toString in this class, while the
     * address is exposed through getHistoryAddress.
     */
    History history;
    HistoryAddress historyAddress;
    QrBarcodeHelper qrCode;
    int pos;
    int count;

    public HistoryItem(History history, HistoryAddress address, QrBarcodeHelper qrCodeHelper, int pos, int count) {
        super(TypeScanHist);
        this.history = history;
        this.historyAddress = address;
        this.qrCode = qrCodeHelper;
        this.pos = pos;
        this.count = count;
    }

    public HistoryAddress getHistoryAddress() {
        return historyAddress;
    }

    public QrBarcodeHelper getQrCode() {
        return qrCode;
    }

    public int getPos() {
        return pos;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "HistoryItem{" +
                "history=" + history +
                ", historyAddress=" + historyAddress +
                ", qrCode=" + qrCode +
                ", pos=" + pos +
                ", count=" + count +
                '}';
    }
}
