/*
 * Holds the data of one pass as a mutable bean. Gson fills it from JSON keys given by the
 * SERIALIZED_NAME_* constants, and Android can pass it between components as a Parcelable. Each of
 * the twenty fields has a chaining method that sets it and returns this, plus a plain getter and
 * setter, and none of them validate input. equals, hashCode, toString and the two parcel methods
 * each walk all twenty fields. The Parcel constructor must read them back in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field means changing all five
 * together.
 */
package de.dravirix.mobile.generated.passticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * It is Serializable as well as Parcelable, so Java serialization of an instance needs every
 * non-null field value to be serializable too, including TicketPrintData, PersonalizationData,
 * Event and State; otherwise it fails with NotSerializableException.
 */
public class PassAllOf1 implements Parcelable, Serializable
{
    /**
     * Kept at 1 so streams written earlier still load after compatible changes; changing it makes
     * those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    public static final String SERIALIZED_NAME_VERSION = "version";

    @SerializedName(SERIALIZED_NAME_VERSION)
    private String version;

    public static final String SERIALIZED_NAME_UNMAPPED_DATA = "unmappedData";

    /**
     * A boxed Boolean rather than boolean, so a missing JSON key leaves null instead of false;
     * callers that unbox the getter result must handle that.
     */
    @SerializedName(SERIALIZED_NAME_UNMAPPED_DATA)
    private Boolean unmappedData;

    public static final String SERIALIZED_NAME_PURCHASER_ID = "purchaserId";

    @SerializedName(SERIALIZED_NAME_PURCHASER_ID)
    private String purchaserId;

    public static final String SERIALIZED_NAME_TDL_EVENT_ID = "tdlEventId";

    @SerializedName(SERIALIZED_NAME_TDL_EVENT_ID)
    private String tdlEventId;

    public static final String SERIALIZED_NAME_TDL_TICKET_ID = "tdlTicketId";

    @SerializedName(SERIALIZED_NAME_TDL_TICKET_ID)
    private String tdlTicketId;

    public static final String SERIALIZED_NAME_TDL_ORDER_ID = "tdlOrderId";

    @SerializedName(SERIALIZED_NAME_TDL_ORDER_ID)
    private String tdlOrderId;

    public static final String SERIALIZED_NAME_TDL_POSITION_ID = "tdlPositionId";

    @SerializedName(SERIALIZED_NAME_TDL_POSITION_ID)
    private String tdlPositionId;

    public static final String SERIALIZED_NAME_PRINT_DATA = "printData";

    @SerializedName(SERIALIZED_NAME_PRINT_DATA)
    private TicketPrintData printData;

    public static final String SERIALIZED_NAME_PERSONALIZATION_DATA = "personalizationData";

    @SerializedName(SERIALIZED_NAME_PERSONALIZATION_DATA)
    private PersonalizationData personalizationData;

    public static final String SERIALIZED_NAME_REMAINING_CLAIMS = "remainingClaims";

    /**
     * An Integer, so null stays distinct from 0. The annotation text reads null as unlimited, but
     * nothing in this class interprets the number.
     */
    @SerializedName(SERIALIZED_NAME_REMAINING_CLAIMS)
    private Integer remainingClaims;

    public static final String SERIALIZED_NAME_EVENT = "event";

    @SerializedName(SERIALIZED_NAME_EVENT)
    private Event event;

    public static final String SERIALIZED_NAME_HOLDER_ID = "holderId";

    @SerializedName(SERIALIZED_NAME_HOLDER_ID)
    private String holderId;

    public static final String SERIALIZED_NAME_BAR_CODE = "barCode";

    @SerializedName(SERIALIZED_NAME_BAR_CODE)
    private String barCode;

    public static final String SERIALIZED_NAME_BAR_CODE_VISIBLE = "barCodeVisible";

    /**
     * Kept as the raw duration text, e.g. PT2H for two hours. Nothing here parses it, so a
     * malformed value only surfaces where it is later read.
     */
    @SerializedName(SERIALIZED_NAME_BAR_CODE_VISIBLE)
    private String barCodeVisible;

    public static final String SERIALIZED_NAME_SECURE = "secure";

    @SerializedName(SERIALIZED_NAME_SECURE)
    private Boolean secure;

    public static final String SERIALIZED_NAME_CLAIM_ID = "claimId";

    /**
     * Gson's built-in UUID adapter turns the JSON string into a UUID, e.g.
     * 1c3235af-89f5-44d6-b008-62a30250bc19 from the annotation example.
     */
    @SerializedName(SERIALIZED_NAME_CLAIM_ID)
    private UUID claimId;

    public static final String SERIALIZED_NAME_STATE = "state";

    /**
     * Every constructor runs this initializer, so each new instance starts as ASSIGNED. Gson
     * builds objects through the no-arg constructor, so the default survives when the JSON has no
     * state key. A null from the setter, the chaining method or a parcel replaces it.
     */
    @SerializedName(SERIALIZED_NAME_STATE)
    private State state = State.ASSIGNED;

    public static final String SERIALIZED_NAME_CANCELLATION_ALLOWED = "cancellationAllowed";

    @SerializedName(SERIALIZED_NAME_CANCELLATION_ALLOWED)
    private Boolean cancellationAllowed;

    public static final String SERIALIZED_NAME_MOBILE_NUMBER = "mobileNumber";

    @SerializedName(SERIALIZED_NAME_MOBILE_NUMBER)
    private String mobileNumber;

    public static final String SERIALIZED_NAME_TAN_REQUIRED = "tanRequired";

    /**
     * tanRequired and secure are stored independently, and nothing here keeps the two flags
     * consistent with each other.
     */
    @SerializedName(SERIALIZED_NAME_TAN_REQUIRED)
    private Boolean tanRequired;

    /**
     * Gson uses this constructor when deserializing, so field initializers run: state begins as
     * ASSIGNED and every other field begins as null.
     */
    public PassAllOf1() {
    }

    /**
     * The chaining form of setVersion assigns the field and returns this, so calls can be strung
     * together, e.g. new PassAllOf1().version("2").secure(true).tanRequired(false). Every field
     * below has the same pair of chaining method and void setter.
     */
    public PassAllOf1 version(String version) {
        
        this.version = version;
        return this;
    }

     /**
     * Get version
     * @return version
    **/
  @Nullable
  @ApiModelProperty(value = "")
  public String getVersion() {
        return version;
    }


    /**
     * Same effect as version(...) but returns nothing. Gson calls neither method; it sets the
     * field directly through reflection.
     */
    public void setVersion(String version) {
        this.version = version;
    }



    public PassAllOf1 unmappedData(Boolean unmappedData) {
        
        this.unmappedData = unmappedData;
        return this;
    }

    /**
     * Get unmappedData
     * @return unmappedData
    **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")
  public Boolean getUnmappedData() {
        // Despite @Nonnull, the field is returned as is, so it is null until a setter or JSON
        // supplies it. The JSR-305 annotation has no runtime effect.
        return unmappedData;
    }


    public void setUnmappedData(Boolean unmappedData) {
        this.unmappedData = unmappedData;
    }



    public PassAllOf1 purchaserId(String purchaserId) {
        
        this.purchaserId = purchaserId;
        return this;
    }

     /**
     * Id of the customer who bought the ticket. E.g. `Kundennummer`.
     * @return purchaserId
    **/
  @Nullable
  @ApiModelProperty(value = "Id of the customer who bought the ticket. E.g. `Kundennummer`.")
  public String getPurchaserId() {
        return purchaserId;
    }


    public void setPurchaserId(String purchaserId) {
        this.purchaserId = purchaserId;
    }



    public PassAllOf1 tdlEventId(String tdlEventId) {
        
        this.tdlEventId = tdlEventId;
        return this;
    }

    /**
     * Get tdlEventId
     * @return tdlEventId
    **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")
  public String getTdlEventId() {
        // The API model marks this as required, but nothing here enforces it; the same holds for
        // tdlTicketId, tdlOrderId and tdlPositionId.
        return tdlEventId;
    }


    public void setTdlEventId(String tdlEventId) {
        this.tdlEventId = tdlEventId;
    }



    public PassAllOf1 tdlTicketId(String tdlTicketId) {
        
        this.tdlTicketId = tdlTicketId;
        return this;
    }

    /**
     * Get tdlTicketId
     * @return tdlTicketId
    **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")
  public String getTdlTicketId() {
        return tdlTicketId;
    }


    public void setTdlTicketId(String tdlTicketId) {
        this.tdlTicketId = tdlTicketId;
    }



    public PassAllOf1 tdlOrderId(String tdlOrderId) {
        
        this.tdlOrderId = tdlOrderId;
        return this;
    }

    /**
     * Get tdlOrderId
     * @return tdlOrderId
    **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")
  public String getTdlOrderId() {
        return tdlOrderId;
    }


    public void setTdlOrderId(String tdlOrderId) {
        this.tdlOrderId = tdlOrderId;
    }



    public PassAllOf1 tdlPositionId(String tdlPositionId) {
        
        this.tdlPositionId = tdlPositionId;
        return this;
    }

    /**
     * Get tdlPositionId
     * @return tdlPositionId
    **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")
  public String getTdlPositionId() {
        return tdlPositionId;
    }


    public void setTdlPositionId(String tdlPositionId) {
        this.tdlPositionId = tdlPositionId;
    }



    public PassAllOf1 printData(TicketPrintData printData) {
        
        this.printData = printData;
        return this;
    }

     /**
     * Get printData
     * @return printData
    **/
  @Nullable
  @ApiModelProperty(value = "")
  public TicketPrintData getPrintData() {
        // Returns the object the field holds, not a copy of it. Changes made through it alter this
        // pass and therefore its equals and hashCode results.
        return printData;
    }


    public void setPrintData(TicketPrintData printData) {
        this.printData = printData;
    }



    public PassAllOf1 personalizationData(PersonalizationData personalizationData) {
        
        this.personalizationData = personalizationData;
        return this;
    }

     /**
     * Get personalizationData
     * @return personalizationData
    **/
  @Nullable
  @ApiModelProperty(value = "")
  public PersonalizationData getPersonalizationData() {
        return personalizationData;
    }


    public void setPersonalizationData(PersonalizationData personalizationData) {
        this.personalizationData = personalizationData;
    }



    public PassAllOf1 remainingClaims(Integer remainingClaims) {
        
        this.remainingClaims = remainingClaims;
        return this;
    }

     /**
     * How many times can this pass be claimed. Default unlimited.
     * @return remainingClaims
    **/
  @Nullable
  @ApiModelProperty(value = "How many times can this pass be claimed. Default unlimited.")
  public Integer getRemainingClaims() {
        return remainingClaims;
    }


    public void setRemainingClaims(Integer remainingClaims) {
        this.remainingClaims = remainingClaims;
    }



    public PassAllOf1 event(Event event) {
        
        this.event = event;
        return this;
    }

    /**
     * Get event
     * @return event
    **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")
  public Event getEvent() {
        // Like printData, this returns the stored reference, and @Nonnull is not checked, so it
        // can be null on a freshly built instance.
        return event;
    }


    public void setEvent(Event event) {
        this.event = event;
    }



    public PassAllOf1 holderId(String holderId) {
        
        this.holderId = holderId;
        return this;
    }

     /**
     * Id of the customer who is currently holding the ticket. E.g. `Kundennummer`.
     * @return holderId
    **/
  @Nullable
  @ApiModelProperty(value = "Id of the customer who is currently holding the ticket. E.g. `Kundennummer`.")
  public String getHolderId() {
        return holderId;
    }


    public void setHolderId(String holderId) {
        this.holderId = holderId;
    }



    public PassAllOf1 barCode(String barCode) {
        
        this.barCode = barCode;
        return this;
    }

     /**
     * Get barCode
     * @return barCode
    **/
  @Nullable
  @ApiModelProperty(value = "")
  public String getBarCode() {
        return barCode;
    }


    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }



    public PassAllOf1 barCodeVisible(String barCodeVisible) {
        
        this.barCodeVisible = barCodeVisible;
        return this;
    }

    /**
     * Time befor a the event the barcode should be visibile, as ISO 8601 duration
     * @return barCodeVisible
    **/
  @Nonnull
  @ApiModelProperty(example = "PT2H", required = true, value = "Time befor a the event the barcode should be visibile, as ISO 8601 duration")
  public String getBarCodeVisible() {
        return barCodeVisible;
    }


    public void setBarCodeVisible(String barCodeVisible) {
        this.barCodeVisible = barCodeVisible;
    }



    public PassAllOf1 secure(Boolean secure) {
        
        this.secure = secure;
        return this;
    }

     /**
     * Flag if a pass should be secured by TAN
     * @return secure
    **/
  @Nullable
  @ApiModelProperty(value = "Flag if a pass should be secured by TAN")
  public Boolean getSecure() {
        // Three states are possible: true, false, or null when the JSON lacked the key.
        return secure;
    }


    public void setSecure(Boolean secure) {
        this.secure = secure;
    }



    public PassAllOf1 claimId(UUID claimId) {
        
        this.claimId = claimId;
        return this;
    }

     /**
     * Get claimId
     * @return claimId
    **/
  @Nullable
  @ApiModelProperty(example = "1c3235af-89f5-44d6-b008-62a30250bc19", value = "")
  public UUID getClaimId() {
        return claimId;
    }


    public void setClaimId(UUID claimId) {
        this.claimId = claimId;
    }



    public PassAllOf1 state(State state) {
        
        this.state = state;
        return this;
    }

     /**
     * Get state
     * @return state
    **/
  @Nullable
  @ApiModelProperty(value = "")
  public State getState() {
        // Marked @Nullable because the ASSIGNED default can be replaced with null through
        // setState, state(...) or a parcel that carried null.
        return state;
    }


    public void setState(State state) {
        this.state = state;
    }



    public PassAllOf1 cancellationAllowed(Boolean cancellationAllowed) {
        
        this.cancellationAllowed = cancellationAllowed;
        return this;
    }

    /**
     * Get cancellationAllowed
     * @return cancellationAllowed
    **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")
  public Boolean getCancellationAllowed() {
        return cancellationAllowed;
    }


    public void setCancellationAllowed(Boolean cancellationAllowed) {
        this.cancellationAllowed = cancellationAllowed;
    }



    public PassAllOf1 mobileNumber(String mobileNumber) {
        
        this.mobileNumber = mobileNumber;
        return this;
    }

     /**
     * Get mobileNumber
     * @return mobileNumber
    **/
  @Nullable
  @ApiModelProperty(value = "")
  public String getMobileNumber() {
        return mobileNumber;
    }


    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }



    public PassAllOf1 tanRequired(Boolean tanRequired) {
        
        this.tanRequired = tanRequired;
        return this;
    }

    /**
     * Get tanRequired
     * @return tanRequired
    **/
  @Nonnull
  @ApiModelProperty(required = true, value = "")
  public Boolean getTanRequired() {
        // Unboxing this straight into a boolean throws NullPointerException if the field was never
        // set; the same applies to getCancellationAllowed and getUnmappedData.
        return tanRequired;
    }


    public void setTanRequired(Boolean tanRequired) {
        this.tanRequired = tanRequired;
    }





    /**
     * Two passes are equal only when they have exactly the same runtime class and all twenty
     * fields match under Objects.equals, which treats two nulls as equal. Nested objects such as
     * Event are compared through their own equals.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut, so comparing an object with itself skips the twenty field checks.
        if (this == o) {
            return true;
        }
        // getClass() rather than instanceof keeps equality symmetric, because an instance of a
        // subclass never equals a plain PassAllOf1.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PassAllOf1 passAllOf1 = (PassAllOf1) o;
        // The && chain stops at the first field that differs, so the order only affects speed, not
        // the result.
        return Objects.equals(this.version, passAllOf1.version) &&
                Objects.equals(this.unmappedData, passAllOf1.unmappedData) &&
                Objects.equals(this.purchaserId, passAllOf1.purchaserId) &&
                Objects.equals(this.tdlEventId, passAllOf1.tdlEventId) &&
                Objects.equals(this.tdlTicketId, passAllOf1.tdlTicketId) &&
                Objects.equals(this.tdlOrderId, passAllOf1.tdlOrderId) &&
                Objects.equals(this.tdlPositionId, passAllOf1.tdlPositionId) &&
                Objects.equals(this.printData, passAllOf1.printData) &&
                Objects.equals(this.personalizationData, passAllOf1.personalizationData) &&
                Objects.equals(this.remainingClaims, passAllOf1.remainingClaims) &&
                Objects.equals(this.event, passAllOf1.event) &&
                Objects.equals(this.holderId, passAllOf1.holderId) &&
                Objects.equals(this.barCode, passAllOf1.barCode) &&
                Objects.equals(this.barCodeVisible, passAllOf1.barCodeVisible) &&
                Objects.equals(this.secure, passAllOf1.secure) &&
                Objects.equals(this.claimId, passAllOf1.claimId) &&
                Objects.equals(this.state, passAllOf1.state) &&
                Objects.equals(this.cancellationAllowed, passAllOf1.cancellationAllowed) &&
                Objects.equals(this.mobileNumber, passAllOf1.mobileNumber) &&
                Objects.equals(this.tanRequired, passAllOf1.tanRequired);
    }

    /**
     * Hashes the same twenty fields that equals compares, so equal passes give equal hashes. The
     * fields are mutable, so changing one after the object is put in a HashSet or used as a
     * HashMap key leaves it unfindable there.
     */
    @Override
    public int hashCode() {
        // Objects.hash puts the arguments into an array and accepts nulls, so an unset field
        // simply adds to the hash without throwing.
        return Objects.hash(version, unmappedData, purchaserId, tdlEventId, tdlTicketId, tdlOrderId, tdlPositionId, printData, personalizationData, remainingClaims, event, holderId, barCode, barCodeVisible, secure, claimId, state, cancellationAllowed, mobileNumber, tanRequired);
    }


    /**
     * Builds a multi-line dump with one "name: value" line per field, in the same field order as
     * equals and hashCode.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PassAllOf1 {\n");
        
        // Each value goes through toIndentedString so that a nested object's own multi-line output
        // lines up under its field label.
        sb.append("    version: ").append(toIndentedString(version)).append("\n");
        sb.append("    unmappedData: ").append(toIndentedString(unmappedData)).append("\n");
        sb.append("    purchaserId: ").append(toIndentedString(purchaserId)).append("\n");
        sb.append("    tdlEventId: ").append(toIndentedString(tdlEventId)).append("\n");
        sb.append("    tdlTicketId: ").append(toIndentedString(tdlTicketId)).append("\n");
        sb.append("    tdlOrderId: ").append(toIndentedString(tdlOrderId)).append("\n");
        sb.append("    tdlPositionId: ").append(toIndentedString(tdlPositionId)).append("\n");
        sb.append("    printData: ").append(toIndentedString(printData)).append("\n");
        sb.append("    personalizationData: ").append(toIndentedString(personalizationData)).append("\n");
        sb.append("    remainingClaims: ").append(toIndentedString(remainingClaims)).append("\n");
        sb.append("    event: ").append(toIndentedString(event)).append("\n");
        sb.append("    holderId: ").append(toIndentedString(holderId)).append("\n");
        sb.append("    barCode: ").append(toIndentedString(barCode)).append("\n");
        sb.append("    barCodeVisible: ").append(toIndentedString(barCodeVisible)).append("\n");
        sb.append("    secure: ").append(toIndentedString(secure)).append("\n");
        sb.append("    claimId: ").append(toIndentedString(claimId)).append("\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    cancellationAllowed: ").append(toIndentedString(cancellationAllowed)).append("\n");
        sb.append("    mobileNumber: ").append(toIndentedString(mobileNumber)).append("\n");
        sb.append("    tanRequired: ").append(toIndentedString(tanRequired)).append("\n");
        // The closing brace follows a newline, so when this whole string is nested inside another
        // object's toString, the brace is indented too.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null instead of throwing on toString().
        if (o == null) {
            return "null";
        }
        // Every newline in the value gets four spaces after it. A nested string such as "class
        // Event {\n    id: 7\n}" becomes "class Event {\n        id: 7\n    }", one level deeper
        // than its field line.
        return o.toString().replace("\n", "\n    ");
    }

    

    /**
     * Framework Method
     * @return 0
     */
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    /**
     * Framework method
     * @param in parcel
     */
    PassAllOf1(Parcel in) {
        // Used only through CREATOR. Parcel.readValue restores whatever type tag writeValue
        // stored, so reading in a different order than writeToParcel would put values into the
        // wrong fields and fail with ClassCastException. A null class loader is enough here for
        // String, Boolean and Integer.
        version = (String) in.readValue(null);
        unmappedData = (Boolean) in.readValue(null);
        purchaserId = (String) in.readValue(null);
        tdlEventId = (String) in.readValue(null);
        tdlTicketId = (String) in.readValue(null);
        tdlOrderId = (String) in.readValue(null);
        tdlPositionId = (String) in.readValue(null);
        // Classes defined by the application are read with their own class loader so the parcel
        // can rebuild them.
        printData = (TicketPrintData) in.readValue(TicketPrintData.class.getClassLoader());
        personalizationData = (PersonalizationData) in.readValue(PersonalizationData.class.getClassLoader());
        remainingClaims = (Integer) in.readValue(null);
        event = (Event) in.readValue(Event.class.getClassLoader());
        holderId = (String) in.readValue(null);
        barCode = (String) in.readValue(null);
        barCodeVisible = (String) in.readValue(null);
        secure = (Boolean) in.readValue(null);
        // UUID is not Parcelable, so writeValue stored it through Java serialization, and it is
        // read back the same way.
        claimId = (UUID) in.readValue(UUID.class.getClassLoader());
        // This overwrites the ASSIGNED value the field initializer set, including with null if
        // null was written.
        state = (State) in.readValue(State.class.getClassLoader());
        cancellationAllowed = (Boolean) in.readValue(null);
        mobileNumber = (String) in.readValue(null);
        tanRequired = (Boolean) in.readValue(null);
    }

    /**
     * Framework method
     * @param dest parcel
     * @param flags no flags
     */
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag and accepts null, so optional fields need no separate
        // presence flag; flags is ignored.
        dest.writeValue(version);
        dest.writeValue(unmappedData);
        dest.writeValue(purchaserId);
        dest.writeValue(tdlEventId);
        dest.writeValue(tdlTicketId);
        dest.writeValue(tdlOrderId);
        dest.writeValue(tdlPositionId);
        // printData, personalizationData and event must be of a type writeValue can marshal, such
        // as Parcelable or Serializable, or this call throws a RuntimeException.
        dest.writeValue(printData);
        dest.writeValue(personalizationData);
        dest.writeValue(remainingClaims);
        dest.writeValue(event);
        dest.writeValue(holderId);
        dest.writeValue(barCode);
        dest.writeValue(barCodeVisible);
        dest.writeValue(secure);
        dest.writeValue(claimId);
        dest.writeValue(state);
        dest.writeValue(cancellationAllowed);
        dest.writeValue(mobileNumber);
        dest.writeValue(tanRequired);
    }

    /**
     * Android finds this public static field by the exact name CREATOR to rebuild instances from a
     * parcel, so the name must not change.
     */
    public static final Parcelable.Creator<PassAllOf1> CREATOR
            = new Parcelable.Creator<PassAllOf1>() {
        // Delegates to the package-private Parcel constructor, which must mirror writeToParcel
        // field for field.
        public PassAllOf1 createFromParcel(Parcel in) {
            return new PassAllOf1(in);
        }

        // Returns an array of nulls of the requested size, which the framework fills when it
        // unparcels arrays of passes.
        public PassAllOf1[] newArray(int size) {
            return new PassAllOf1[size];
        }
    };
}
