package de.dravirix.app.qrscan.db;

import com.j256.ormlite.field.DatabaseField;

import de.dravirix.app.qrscan.model.SeatInfoModel;
import de.dravirix.app.qrscan.utils.BarcodeFlagField;
import de.dravirix.app.qrscan.utils.EventBarcodeFlagField;
import de.dravirix.app.qrscan.utils.ValidateEmail;
import de.dravirix.app.utils.StringUtil;

import java.util.Date;
import java.util.EnumSet;
import java.util.Map;

/**
 * The columns of a visitor's address (Address, HistoryAddress): person data, the flags of the
 * scanned event barcode that say which of them are needed, and the ticket and seat.
 */
public abstract class AddressBase {

    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField
    protected Date create_date = new Date(System.currentTimeMillis());
    @DatabaseField
    protected Date updateDate;
    @DatabaseField
    protected boolean firstAddress;
    @DatabaseField
    protected String firstName;
    @DatabaseField
    protected String lastName;
    @DatabaseField
    protected String eMail;
    @DatabaseField
    protected String phone;
    @DatabaseField
    protected String signature;
    @DatabaseField
    protected String street;
    @DatabaseField
    protected String zip;
    @DatabaseField
    protected String city;
    @DatabaseField
    protected String country;
    @DatabaseField
    protected String ticketBarcode;
    @DatabaseField
    protected String seat;
    @DatabaseField
    protected String vid;
    @DatabaseField
    protected boolean healthyCheck;
    @DatabaseField
    protected long flags;
    @DatabaseField
    protected long entryFlags;
    @DatabaseField
    protected String entrance;
    @DatabaseField
    protected String area;
    @DatabaseField
    protected String row;
    @DatabaseField
    protected String singleSeat;
    @DatabaseField
    protected String addition;
    @DatabaseField
    protected boolean ticketInfoOnly;

    protected AddressBase() {
    }

    /**
     * Copies everything but the row id, so the copy is saved as a new row.
     */
    protected AddressBase(AddressBase other) {
        create_date = other.create_date;
        updateDate = other.updateDate;
        firstAddress = other.firstAddress;
        firstName = other.firstName;
        lastName = other.lastName;
        eMail = other.eMail;
        phone = other.phone;
        signature = other.signature;
        street = other.street;
        zip = other.zip;
        city = other.city;
        country = other.country;
        ticketBarcode = other.ticketBarcode;
        seat = other.seat;
        vid = other.vid;
        healthyCheck = other.healthyCheck;
        flags = other.flags;
        entryFlags = other.entryFlags;
        entrance = other.entrance;
        area = other.area;
        row = other.row;
        singleSeat = other.singleSeat;
        addition = other.addition;
        ticketInfoOnly = other.ticketInfoOnly;
    }

    protected AddressBase(long flags, long entryFlags) {
        this.flags = flags;
        this.entryFlags = entryFlags;
    }

    /**
     * One visitor of an in-app link's parameters: name "n", ticket "ti", seat "se" and the seat
     * parts of SeatInfoModel, each key with the visitor's index (1 to 10) appended. The name is
     * split at its last blank into first and last name. A visitor without a name holds ticket
     * info only.
     */
    protected AddressBase(Map<String, Object> orderDetails, int indexFirstAddressName) {
        String name = (String) orderDetails.get("n" + indexFirstAddressName);
        if (StringUtil.isNotEmpty(name)) {
            name = name.trim();
            int blank = name.lastIndexOf(' ');
            firstName = blank < 0 ? name : name.substring(0, blank).trim();
            lastName = blank < 0 ? null : name.substring(blank + 1);
        }
        ticketInfoOnly = StringUtil.isEmpty(name);
        firstAddress = indexFirstAddressName == 1;
        ticketBarcode = (String) orderDetails.get("ti" + indexFirstAddressName);
        seat = (String) orderDetails.get("se" + indexFirstAddressName);
        SeatInfoModel seatInfoModel = new SeatInfoModel(orderDetails, indexFirstAddressName);
        entrance = seatInfoModel.entrance;
        area = seatInfoModel.area;
        row = seatInfoModel.row;
        singleSeat = seatInfoModel.singleSeat;
        addition = seatInfoModel.addition;
    }

    /**
     * Whether the fields the flags ask for are filled: name, e-mail (a valid address), phone (with
     * its SMS signature when the barcode asks for SMS validation), street, zip and city, the
     * health declaration, the seat and the ticket code. An instant check-in takes the visitor at
     * the gate, so the health declaration is not asked for beforehand.
     */
    public boolean isValid(boolean isInstantCheckin) {
        EnumSet<BarcodeFlagField> fields = BarcodeFlagField.getStatusFlags(flags);
        EnumSet<EventBarcodeFlagField> eventFields = EventBarcodeFlagField.getStatusFlags(entryFlags);
        if (fields.contains(BarcodeFlagField.CheckName) && (StringUtil.isEmpty(firstName) || StringUtil.isEmpty(lastName))) {
            return false;
        }
        if (fields.contains(BarcodeFlagField.CheckEmail) && !ValidateEmail.validateEmail(eMail)) {
            return false;
        }
        if (fields.contains(BarcodeFlagField.CheckPhone) && StringUtil.isEmpty(phone)) {
            return false;
        }
        if ((fields.contains(BarcodeFlagField.PhoneSMSValidate) || eventFields.contains(EventBarcodeFlagField.PhoneSMSValidate))
                && StringUtil.isEmpty(signature)) {
            return false;
        }
        if (fields.contains(BarcodeFlagField.CheckAddress)
                && (StringUtil.isEmpty(street) || StringUtil.isEmpty(zip) || StringUtil.isEmpty(city))) {
            return false;
        }
        if (fields.contains(BarcodeFlagField.CheckHealthy) && !isInstantCheckin && !healthyCheck) {
            return false;
        }
        if (eventFields.contains(EventBarcodeFlagField.SeatDescriptionMandatory) && StringUtil.isEmpty(seat)) {
            return false;
        }
        return !eventFields.contains(EventBarcodeFlagField.TicketCodeMandatory) || StringUtil.isNotEmpty(ticketBarcode);
    }

    public SeatInfoModel getSeatInfoModel() {
        return new SeatInfoModel(entrance, area, row, singleSeat, addition);
    }

    public int getId() {
        return id;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isFirstAddress() {
        return firstAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String geteMail() {
        return eMail;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneSignature() {
        return signature;
    }

    public void setPhoneSignature(String signature) {
        this.signature = signature;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTicketBarcode() {
        return ticketBarcode;
    }

    public void setTicketBarcode(String ticketBarcode) {
        this.ticketBarcode = ticketBarcode;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getVid() {
        return vid;
    }

    public boolean isHealthyCheck() {
        return healthyCheck;
    }

    public void setHealthyCheck(boolean healthyCheck) {
        this.healthyCheck = healthyCheck;
    }

    public long getFlags() {
        return flags;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public long getEntryFlags() {
        return entryFlags;
    }

    public void setEntryFlags(long entryFlags) {
        this.entryFlags = entryFlags;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getSingleSeat() {
        return singleSeat;
    }

    public void setSingleSeat(String singleSeat) {
        this.singleSeat = singleSeat;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public boolean isTicketInfoOnly() {
        return ticketInfoOnly;
    }
}
