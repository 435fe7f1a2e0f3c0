/*
 * Holds one pass record as a mutable data object that Gson maps to and from JSON through the
 * @SerializedName keys, that Android can pass between components as a Parcelable, and that Java
 * can write as a Serializable. Each of the 21 fields has a fluent method that sets it and returns
 * the same instance, a plain setter, and a getter. equals, hashCode, toString and the two Parcel
 * routines each visit the same 21 fields. writeToParcel and the Parcel constructor must keep one
 * field order so that a written pass reads back intact. No method checks or converts values;
 * setters only assign.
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
 * Instances have no identity beyond their field values: two passes holding the same 21 values are
 * equal and hash alike.
 */
public class Pass implements Parcelable, Serializable
{
    /**
     * Version stamp for Java serialization; reading a stream written with a different value fails
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each SERIALIZED_NAME constant is the JSON key Gson uses for the field below it. Renaming the
     * Java field keeps the wire format, while editing the constant changes it.
     */
    public static final String SERIALIZED_NAME_PASS_ID = "passId";
    @SerializedName(SERIALIZED_NAME_PASS_ID)
    private String passId;

    public static final String SERIALIZED_NAME_VERSION = "version";
    @SerializedName(SERIALIZED_NAME_VERSION)
    private String version;

    public static final String SERIALIZED_NAME_UNMAPPED_DATA = "unmappedData";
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
    @SerializedName(SERIALIZED_NAME_BAR_CODE_VISIBLE)
    private String barCodeVisible;

    public static final String SERIALIZED_NAME_SECURE = "secure";
    @SerializedName(SERIALIZED_NAME_SECURE)
    private Boolean secure;

    public static final String SERIALIZED_NAME_CLAIM_ID = "claimId";
    @SerializedName(SERIALIZED_NAME_CLAIM_ID)
    private UUID claimId;

    public static final String SERIALIZED_NAME_STATE = "state";
    /**
     * The ASSIGNED default comes from this initializer, so it holds only when the object is built
     * through a constructor. If JSON omits "state", Gson leaves the default in place, but an
     * explicit null in the JSON replaces it.
     */
    @SerializedName(SERIALIZED_NAME_STATE)
    private State state= State.ASSIGNED;

    public static final String SERIALIZED_NAME_CANCELLATION_ALLOWED = "cancellationAllowed";
    @SerializedName(SERIALIZED_NAME_CANCELLATION_ALLOWED)
    private Boolean cancellationAllowed;

    public static final String SERIALIZED_NAME_MOBILE_NUMBER = "mobileNumber";
    @SerializedName(SERIALIZED_NAME_MOBILE_NUMBER)
    private String mobileNumber;

    public static final String SERIALIZED_NAME_TAN_REQUIRED = "tanRequired";
    @SerializedName(SERIALIZED_NAME_TAN_REQUIRED)
    private Boolean tanRequired;

    /**
     * Gson can build instances through this no-arg constructor, which runs the field initializers.
     * As a result state starts as ASSIGNED and every other field starts as null.
     */
    public Pass()
    {
    }

    /**
     * Fluent setter that assigns and returns this so calls chain. For example, new
     * Pass().passId("7").tdlEventId("e1") sets both fields on one object, and the same pattern
     * repeats for every field below.
     */
    public Pass passId(String passId)
    {
        this.passId = passId;
        return this;
    }

    /**

     * @return passId
     **/
    @ApiModelProperty(example = "292431779440503808", required = true, value = "An [Internal Global ID](https://git.example/service-api-blue-prints/global-id) 64 bit integer")
	@Nonnull
    public String getPassId()
    {
        // @Nonnull only declares intent: the getter returns the field as stored. It therefore
        // yields null on a fresh Pass until passId is set, read from JSON or read from a Parcel.
        return passId;
    }


    public void setPassId(String passId)
    {
        this.passId = passId;
    }


    public Pass version(String version)
    {
        this.version = version;
        return this;
    }

    /**

     * @return version
     **/
    @ApiModelProperty(value = "")
	@Nullable
    public String getVersion()
    {
        return version;
    }


    public void setVersion(String version)
    {
        this.version = version;
    }


    public Pass unmappedData(Boolean unmappedData)
    {
        this.unmappedData = unmappedData;
        return this;
    }

    /**

     * @return unmappedData
     **/
    @ApiModelProperty(required = true, value = "")
	@Nonnull
    public Boolean getUnmappedData()
    {
        return unmappedData;
    }


    public void setUnmappedData(Boolean unmappedData)
    {
        this.unmappedData = unmappedData;
    }


    public Pass purchaserId(String purchaserId)
    {
        this.purchaserId = purchaserId;
        return this;
    }

    /**
     * Id of the customer who bought the ticket. E.g. `Kundennummer`.
     * @return purchaserId
     **/
    @ApiModelProperty(value = "Id of the customer who bought the ticket. E.g. `Kundennummer`.")
	@Nullable
    public String getPurchaserId()
    {
        return purchaserId;
    }


    public void setPurchaserId(String purchaserId)
    {
        this.purchaserId = purchaserId;
    }


    public Pass tdlEventId(String tdlEventId)
    {
        this.tdlEventId = tdlEventId;
        return this;
    }

    /**

     * @return tdlEventId
     **/
    @ApiModelProperty(required = true, value = "")
	@Nonnull
    public String getTdlEventId()
    {
        return tdlEventId;
    }


    public void setTdlEventId(String tdlEventId)
    {
        this.tdlEventId = tdlEventId;
    }


    public Pass tdlTicketId(String tdlTicketId)
    {
        this.tdlTicketId = tdlTicketId;
        return this;
    }

    /**

     * @return tdlTicketId
     **/
    @ApiModelProperty(required = true, value = "")
	@Nonnull
    public String getTdlTicketId()
    {
        return tdlTicketId;
    }


    public void setTdlTicketId(String tdlTicketId)
    {
        this.tdlTicketId = tdlTicketId;
    }


    public Pass tdlOrderId(String tdlOrderId)
    {
        this.tdlOrderId = tdlOrderId;
        return this;
    }

    /**

     * @return tdlOrderId
     **/
    @ApiModelProperty(required = true, value = "")
	@Nonnull
    public String getTdlOrderId()
    {
        return tdlOrderId;
    }


    public void setTdlOrderId(String tdlOrderId)
    {
        this.tdlOrderId = tdlOrderId;
    }


    public Pass tdlPositionId(String tdlPositionId)
    {
        this.tdlPositionId = tdlPositionId;
        return this;
    }

    /**

     * @return tdlPositionId
     **/
    @ApiModelProperty(required = true, value = "")
	@Nonnull
    public String getTdlPositionId()
    {
        return tdlPositionId;
    }


    public void setTdlPositionId(String tdlPositionId)
    {
        this.tdlPositionId = tdlPositionId;
    }


    public Pass printData(TicketPrintData printData)
    {
        this.printData = printData;
        return this;
    }

    /**

     * @return printData
     **/
    @ApiModelProperty(value = "")
	@Nullable
    public TicketPrintData getPrintData()
    {
        return printData;
    }


    public void setPrintData(TicketPrintData printData)
    {
        this.printData = printData;
    }


    public Pass personalizationData(PersonalizationData personalizationData)
    {
        this.personalizationData = personalizationData;
        return this;
    }

    /**

     * @return personalizationData
     **/
    @ApiModelProperty(value = "")
	@Nullable
    public PersonalizationData getPersonalizationData()
    {
        return personalizationData;
    }


    public void setPersonalizationData(PersonalizationData personalizationData)
    {
        this.personalizationData = personalizationData;
    }


    /**
     * A boxed Integer, so null stays distinct from 0 and survives equals, hashCode and Parcel
     * round trips as null; this class assigns no number on its own.
     */
    public Pass remainingClaims(Integer remainingClaims)
    {
        this.remainingClaims = remainingClaims;
        return this;
    }

    /**
     * How many times can this pass be claimed. Default unlimited.
     * @return remainingClaims
     **/
    @ApiModelProperty(value = "How many times can this pass be claimed. Default unlimited.")
	@Nullable
    public Integer getRemainingClaims()
    {
        return remainingClaims;
    }


    public void setRemainingClaims(Integer remainingClaims)
    {
        this.remainingClaims = remainingClaims;
    }


    public Pass event(Event event)
    {
        this.event = event;
        return this;
    }

    /**

     * @return event
     **/
    @ApiModelProperty(required = true, value = "")
	@Nonnull
    public Event getEvent()
    {
        return event;
    }


    public void setEvent(Event event)
    {
        this.event = event;
    }


    public Pass holderId(String holderId)
    {
        this.holderId = holderId;
        return this;
    }

    /**
     * Id of the customer who is currently holding the ticket. E.g. `Kundennummer`.
     * @return holderId
     **/
    @ApiModelProperty(value = "Id of the customer who is currently holding the ticket. E.g. `Kundennummer`.")
	@Nullable
    public String getHolderId()
    {
        return holderId;
    }


    public void setHolderId(String holderId)
    {
        this.holderId = holderId;
    }


    public Pass barCode(String barCode)
    {
        this.barCode = barCode;
        return this;
    }

    /**

     * @return barCode
     **/
    @ApiModelProperty(value = "")
	@Nullable
    public String getBarCode()
    {
        return barCode;
    }


    public void setBarCode(String barCode)
    {
        this.barCode = barCode;
    }


    /**
     * Kept as the raw duration text, which nothing here parses. With the example value "PT2H",
     * java.time.Duration.parse yields two hours; a malformed string surfaces only wherever it is
     * parsed.
     */
    public Pass barCodeVisible(String barCodeVisible)
    {
        this.barCodeVisible = barCodeVisible;
        return this;
    }

    /**
     * Time befor a the event the barcode should be visibile, as ISO 8601 duration
     * @return barCodeVisible
     **/
    @ApiModelProperty(example = "PT2H", required = true, value = "Time befor a the event the barcode should be visibile, as ISO 8601 duration")
	@Nonnull
    public String getBarCodeVisible()
    {
        return barCodeVisible;
    }


    public void setBarCodeVisible(String barCodeVisible)
    {
        this.barCodeVisible = barCodeVisible;
    }


    public Pass secure(Boolean secure)
    {
        this.secure = secure;
        return this;
    }

    /**
     * Flag if a pass should be secured by TAN
     * @return secure
     **/
    @ApiModelProperty(value = "Flag if a pass should be secured by TAN")
	@Nullable
    public Boolean getSecure()
    {
        return secure;
    }


    public void setSecure(Boolean secure)
    {
        this.secure = secure;
    }


    /**
     * Gson has a built-in UUID adapter, so in JSON this travels as the canonical hyphenated text
     * form.
     */
    public Pass claimId(UUID claimId)
    {
        this.claimId = claimId;
        return this;
    }

    /**

     * @return claimId
     **/
    @ApiModelProperty(example = "1c3235af-89f5-44d6-b008-62a30250bc19", value = "")
	@Nullable
    public UUID getClaimId()
    {
        return claimId;
    }


    public void setClaimId(UUID claimId)
    {
        this.claimId = claimId;
    }


    /**
     * Passing null here replaces the ASSIGNED default with null, and nothing in this class
     * restores it.
     */
    public Pass state(State state)
    {
        this.state = state;
        return this;
    }

    /**

     * @return state
     **/
    @ApiModelProperty(value = "")
	@Nullable
    public State getState()
    {
        return state;
    }


    public void setState(State state)
    {
        this.state = state;
    }


    public Pass cancellationAllowed(Boolean cancellationAllowed)
    {
        this.cancellationAllowed = cancellationAllowed;
        return this;
    }

    /**

     * @return cancellationAllowed
     **/
    @ApiModelProperty(required = true, value = "")
	@Nonnull
    public Boolean getCancellationAllowed()
    {
        // Returns a Boolean, so a caller that unboxes it, as in if
        // (pass.getCancellationAllowed()), gets a NullPointerException while the field is still
        // null; the same holds for the other Boolean getters.
        return cancellationAllowed;
    }


    public void setCancellationAllowed(Boolean cancellationAllowed)
    {
        this.cancellationAllowed = cancellationAllowed;
    }


    public Pass mobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
        return this;
    }

    /**

     * @return mobileNumber
     **/
    @ApiModelProperty(value = "")
	@Nullable
    public String getMobileNumber()
    {
        return mobileNumber;
    }


    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
    }


    public Pass tanRequired(Boolean tanRequired)
    {
        this.tanRequired = tanRequired;
        return this;
    }

    /**

     * @return tanRequired
     **/
    @ApiModelProperty(required = true, value = "")
	@Nonnull
    public Boolean getTanRequired()
    {
        return tanRequired;
    }


    public void setTanRequired(Boolean tanRequired)
    {
        this.tanRequired = tanRequired;
    }



    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain Pass, even with identical fields.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        Pass pass = (Pass) o;
        // Compares all 21 fields with Objects.equals, which treats two nulls as equal. The nested
        // printData, personalizationData and event values compare through their own equals
        // methods.
        return Objects.equals(this.passId, pass.passId) &&
                Objects.equals(this.version, pass.version) &&
                Objects.equals(this.unmappedData, pass.unmappedData) &&
                Objects.equals(this.purchaserId, pass.purchaserId) &&
                Objects.equals(this.tdlEventId, pass.tdlEventId) &&
                Objects.equals(this.tdlTicketId, pass.tdlTicketId) &&
                Objects.equals(this.tdlOrderId, pass.tdlOrderId) &&
                Objects.equals(this.tdlPositionId, pass.tdlPositionId) &&
                Objects.equals(this.printData, pass.printData) &&
                Objects.equals(this.personalizationData, pass.personalizationData) &&
                Objects.equals(this.remainingClaims, pass.remainingClaims) &&
                Objects.equals(this.event, pass.event) &&
                Objects.equals(this.holderId, pass.holderId) &&
                Objects.equals(this.barCode, pass.barCode) &&
                Objects.equals(this.barCodeVisible, pass.barCodeVisible) &&
                Objects.equals(this.secure, pass.secure) &&
                Objects.equals(this.claimId, pass.claimId) &&
                Objects.equals(this.state, pass.state) &&
                Objects.equals(this.cancellationAllowed, pass.cancellationAllowed) &&
                Objects.equals(this.mobileNumber, pass.mobileNumber) &&
                Objects.equals(this.tanRequired, pass.tanRequired);
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the fields equals compares, which keeps equal passes hashing alike, so a
        // field added to one must be added to the other. Every field is mutable, so changing one
        // after the pass is stored in a HashSet or used as a HashMap key leaves it in the wrong
        // bucket.
        return Objects.hash(passId, version, unmappedData, purchaserId, tdlEventId, tdlTicketId, tdlOrderId, tdlPositionId, printData, personalizationData, remainingClaims, event, holderId, barCode, barCodeVisible, secure, claimId, state, cancellationAllowed, mobileNumber, tanRequired);
    }

    @Override
    public String toString()
    {

        StringBuilder sb = new StringBuilder();
        // Builds a multi-line dump with one "name: value" line per field, passing each value
        // through toIndentedString so nested objects keep their own layout.
        sb.append("class Pass {\n");

        sb.append("    passId: ").append(toIndentedString(passId)).append("\n");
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
        // The closing brace carries no trailing newline. When another model embeds this output
        // through toIndentedString, the brace is indented to line up with that model's field name.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o)
    {
        // Null becomes the text "null", so an unset field still prints a line instead of throwing
        // on toString.
        if (o == null)
        {
            return "null";
        }
        // Indents every line after the first by four spaces so a nested block sits under its field
        // name. For example, "class Event {\n    id: 1\n}" becomes "class Event {\n        id: 1\n
        // }".
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags each value with its type, so nulls and boxed values round-trip. This
        // order must match the Parcel constructor read for read, or later fields land in the wrong
        // variable and fail their casts. The flags argument is not used.
        out.writeValue(passId);
        out.writeValue(version);
        out.writeValue(unmappedData);
        out.writeValue(purchaserId);
        out.writeValue(tdlEventId);
        out.writeValue(tdlTicketId);
        out.writeValue(tdlOrderId);
        out.writeValue(tdlPositionId);
        out.writeValue(printData);
        out.writeValue(personalizationData);
        out.writeValue(remainingClaims);
        out.writeValue(event);
        out.writeValue(holderId);
        out.writeValue(barCode);
        out.writeValue(barCodeVisible);
        out.writeValue(secure);
        // UUID is not Parcelable, so writeValue stores it through Java serialization.
        out.writeValue(claimId);
        out.writeValue(state);
        out.writeValue(cancellationAllowed);
        out.writeValue(mobileNumber);
        out.writeValue(tanRequired);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild passes from a
     * Parcel. createFromParcel hands off to the package-private constructor, and newArray makes
     * typed arrays of the requested size.
     */
    public static final Parcelable.Creator<Pass> CREATOR = new Parcelable.Creator<Pass>() {
        public Pass createFromParcel(Parcel in) {
            return new Pass(in);
        }

        public Pass[] newArray(int size) {
            return new Pass[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Field initializers run first,
     * so state holds ASSIGNED until the stored value, possibly null, replaces it below.
     */
    Pass(Parcel in) {
        // A null loader is enough for String, Boolean and Integer values, which Parcel decodes
        // from their type tag without loading any class.
        passId = (String) in.readValue(null);
        version = (String) in.readValue(null);
        unmappedData = (Boolean) in.readValue(null);
        purchaserId = (String) in.readValue(null);
        tdlEventId = (String) in.readValue(null);
        tdlTicketId = (String) in.readValue(null);
        tdlOrderId = (String) in.readValue(null);
        tdlPositionId = (String) in.readValue(null);
        // The nested model types are read with their own class's loader so Parcel can resolve
        // those classes while unmarshalling.
        printData = (TicketPrintData) in.readValue(TicketPrintData.class.getClassLoader());
        personalizationData = (PersonalizationData) in.readValue(PersonalizationData.class.getClassLoader());
        remainingClaims = (Integer) in.readValue(null);
        event = (Event) in.readValue(Event.class.getClassLoader());
        holderId = (String) in.readValue(null);
        barCode = (String) in.readValue(null);
        barCodeVisible = (String) in.readValue(null);
        secure = (Boolean) in.readValue(null);
        claimId = (UUID) in.readValue(UUID.class.getClassLoader());
        state = (State) in.readValue(State.class.getClassLoader());
        cancellationAllowed = (Boolean) in.readValue(null);
        mobileNumber = (String) in.readValue(null);
        tanRequired = (Boolean) in.readValue(null);
    }
}
