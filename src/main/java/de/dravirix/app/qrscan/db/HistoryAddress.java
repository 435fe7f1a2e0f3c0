/*
 * ORMLite entity for the historyaddress table: an AddressBase record tied to one History row
 * through a required, indexed foreign key. Constructors pass straight to AddressBase; the Address
 * constructor copies a current address into history. setHistory must be called before the row is
 * created, because the history column cannot be null.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import de.dravirix.app.qrscan.utils.BarcodeFlagField;
import de.dravirix.app.qrscan.utils.EventBarcodeFlagField;

import java.util.Map;

@DatabaseTable(tableName = "historyaddress")
public class HistoryAddress extends AddressBase {

    private static final String TAG = HistoryAddress.class.getSimpleName();

    /**
     * foreignAutoRefresh loads the whole History when a HistoryAddress is read; the index serves
     * the lookups behind History's foreign collection.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true, index = true)
    protected History history;

    public HistoryAddress() {}

    public HistoryAddress(
            long id,
            long createDate) {
        super(id, createDate);
    }
    public HistoryAddress(
            Map<String, Object> orderDetailMap,
            int indexFirstAddressName)  {
        super(orderDetailMap, indexFirstAddressName);
    }
    /**
     * Copies the fields of an Address through AddressBase; history stays null and must be set
     * afterwards.
     */
    public HistoryAddress(Address address) {
        super(address);
    }

    public void setHistory(History history) {
        this.history = history;
    }

    @Override
    public String toString() {
        return "HistoryAddress{" +
                "id=" + id +
                ", create_date=" + create_date +
                ", firstAddress='" + firstAddress + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", eMail='" + eMail + '\'' +
                ", phone='" + phone + '\'' +
                ", phoneSignature='" + signature + '\'' +
                ", street='" + street + '\'' +
                ", zip='" + zip + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", ticketBarcode='" + ticketBarcode + '\'' +
                ", seat='" + seat + '\'' +
                ", vid='" + vid + '\'' +
                ", healthyCheck=" + healthyCheck + '\'' +
                ", valid=" + isValid(false) +
                ", flags=" + BarcodeFlagField.getStatusFlags(flags) +
                ", entryFlags=" + EventBarcodeFlagField.getStatusFlags(entryFlags) +
                ", entrance=" + entrance +
                ", area=" + area +
                ", row=" + row +
                ", singleSeat=" + singleSeat +
                ", addition=" + addition +
                ", ticketInfoOnly=" + ticketInfoOnly +
                '}';
    }
}
