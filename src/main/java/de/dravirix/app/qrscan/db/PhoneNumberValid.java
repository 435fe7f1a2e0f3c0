package de.dravirix.app.qrscan.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A phone number confirmed by SMS TAN, with the signature the server gave for it.
 */
@DatabaseTable(tableName = "phonenumbervalid")
public class PhoneNumberValid {

    @DatabaseField(generatedId = true)
    int id;

    @DatabaseField
    String phone;

    @DatabaseField
    String signature;

    public PhoneNumberValid() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "PhoneNumberValid{id=" + id + ", phone='" + phone + "', signature='" + signature + "'}";
    }
}
