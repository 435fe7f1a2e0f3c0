/*
 * Carries one visitor's contact details, health check, seat, ticket and identifiers, together with
 * a device id and a UTC timestamp. The constructor copies an Address in full.
 * instanceWithMandatoryFields copies only what the barcode and event flag sets ask for, leaves the
 * rest null, and stamps the current time instead of the address's update date. Both paths format
 * through one shared static formatter.
 */
package de.dravirix.app.qrscan.model;

import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.qrscan.utils.BarcodeFlagField;
import de.dravirix.app.qrscan.utils.EventBarcodeFlagField;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.EnumSet;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.collections4.CollectionUtils;

public class VisitorData {
    private static transient DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        // Runs once at class load, before any formatting, so the literal Z in the pattern matches
        // real UTC time. For example, 12:00 local time in a UTC+2 zone is written as
        // 10:00:00.000Z.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    String firstName;
    String lastName;
    String street;
    String zip;
    String city;
    String countryCode;
    String phoneNumber;
    String email;
    String timestamp;
    Boolean healthyCheck;
    String seat;
    String ticketBarcode;
    String visitorHashCode;
    String deviceId;

    public VisitorData() {
    }

    /**
     * Copies every field regardless of flags. timestamp is the address's update date, formatted in
     * UTC.
     */
    public VisitorData(Address address, String deviceId) {
        firstName = address.getFirstName();
        lastName = address.getLastName();
        street = address.getStreet();
        zip = address.getZip();
        city = address.getCity();
        countryCode = address.getCountry();
        phoneNumber = address.getPhone();
        email = address.geteMail();
        timestamp = df.format(address.getUpdateDate());
        healthyCheck = address.isHealthyCheck();
        seat = address.getSeat();
        ticketBarcode = address.getTicketBarcode();
        visitorHashCode = address.getVid();
        this.deviceId = deviceId;

    }

    /**
     * Copies each field only when its flag is present. CheckName covers both names, and
     * CheckAddress covers street, zip, city, country and also healthyCheck. CheckPhone covers the
     * phone, CheckEmail the email, SeatDescriptionMandatory the seat, and either ticket code flag
     * the barcode. visitorHashCode, deviceId and timestamp are always set.
     */
    public static VisitorData instanceWithMandatoryFields(EnumSet<BarcodeFlagField> bff, EnumSet<EventBarcodeFlagField> ebff, Address address, String deviceId) {
        VisitorData vd = new VisitorData();
        vd.deviceId = deviceId;
        vd.firstName = bff.contains(BarcodeFlagField.CheckName) ? address.getFirstName() : null;
        vd.lastName = bff.contains(BarcodeFlagField.CheckName) ? address.getLastName() : null;

        vd.street = bff.contains(BarcodeFlagField.CheckAddress) ? address.getStreet() : null;
        vd.zip = bff.contains(BarcodeFlagField.CheckAddress) ? address.getZip() : null;
        vd.city = bff.contains(BarcodeFlagField.CheckAddress) ? address.getCity() : null;
        vd.countryCode = bff.contains(BarcodeFlagField.CheckAddress) ? address.getCountry() : null;

        vd.phoneNumber = bff.contains(BarcodeFlagField.CheckPhone) ? address.getPhone() : null;
        vd.email = bff.contains(BarcodeFlagField.CheckEmail) ? address.geteMail() : null;
        // Formats the current moment rather than the address's update date;
        // DateFormat.format(Object) accepts the boxed Long of milliseconds.
        vd.timestamp = df.format(System.currentTimeMillis());
        // healthyCheck follows CheckAddress, not a flag of its own, and without that flag it stays
        // null, which the Boolean field allows.
        vd.healthyCheck = bff.contains(BarcodeFlagField.CheckAddress) ? address.isHealthyCheck() : null;
        vd.seat = ebff.contains(EventBarcodeFlagField.SeatDescriptionMandatory) ? address.getSeat() : null;

        // containsAny is true when ebff holds at least one of the two ticket flags, so an optional
        // ticket code is copied as well.
        vd.ticketBarcode = CollectionUtils.containsAny(ebff, EnumSet.of(EventBarcodeFlagField.TicketCodeMandatory, EventBarcodeFlagField.TicketCodeOptional)) ? address.getTicketBarcode() : null;
        vd.visitorHashCode = address.getVid();

        return vd;
    }

    @Override
    public String toString() {
        return "VisitorData{" +
                "email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", street='" + street + '\'' +
                ", zip='" + zip + '\'' +
                ", city='" + city + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", healthyCheck=" + healthyCheck +
                ", timestamp='" + timestamp + '\'' +
                ", visitorHashCode='" + visitorHashCode + '\'' +
                ", seat='" + seat + '\'' +
                ", ticketBarcode='" + ticketBarcode + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
