/*
 * Maps the `address` table onto AddressBase and adds nothing beyond constructors and a readable
 * toString. Each constructor hands its arguments unchanged to the matching AddressBase
 * constructor, so AddressBase alone decides which fields are filled. Flag fields are printed
 * through BarcodeFlagField and EventBarcodeFlagField as status flags rather than as raw numbers.
 */
package de.dravirix.app.qrscan.db;

import com.j256.ormlite.table.DatabaseTable;

import de.dravirix.app.qrscan.utils.BarcodeFlagField;
import de.dravirix.app.qrscan.utils.EventBarcodeFlagField;

import java.util.Map;

@DatabaseTable(tableName = "address")
public class Address extends AddressBase {

    private static final String TAG = Address.class.getSimpleName();

    public Address() {}

    /**
     * Builds an Address from any AddressBase, including a HistoryAddress; which fields are copied
     * is decided by AddressBase.
     */
    public Address(AddressBase addressBase) {
        super(addressBase);
    }
    public Address(long id, long lastModified) {
        super(id, lastModified);
    }

    /**
     * Fills fields from an order-details map; indexFirstAddressName is only passed through, and
     * AddressBase decides how it is used.
     */
    public Address(
            Map<String, Object> orderDetails,
            int indexFirstAddressName)  {
        super(orderDetails, indexFirstAddressName);
    }
    @Override
    public String toString() {
        return "Address{" +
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
