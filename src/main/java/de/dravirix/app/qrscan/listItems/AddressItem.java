/*
 * A list entry of TypeAddress that bundles an Address, a QrBarcodeHelper, a flag for whether to
 * show the QR code, and the pos and count values. Every value is stored as given, with no checks.
 */
package de.dravirix.app.qrscan.listItems;

import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.qrscan.utils.QrBarcodeHelper;

public class AddressItem extends AbstractItem {
    Address address;
    QrBarcodeHelper qrCode;
    int pos;
    int count;

    boolean showQrCode;

    public AddressItem(Address address, QrBarcodeHelper qr1, boolean showQrCode, int pos, int count) {
        super(TypeAddress);
        this.address = address;
        this.qrCode = qr1;
        this.showQrCode = showQrCode;
        this.pos = pos;
        this.count = count;
    }

    public Address getAddress() {
        return address;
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

    public boolean isShowQrCode() {
        return showQrCode;
    }

    /**
     * showQrCode is left out of this text. The QR helper is printed without a field label.
     */
    @Override
    public String toString() {
        return "AddressItem{" +
                "address=" + address +
                ", " + qrCode +
                ", pos=" + pos +
                ", count=" + count +
                '}';
    }
}
