/*
 * Carries only passId, in the same model shape as Pass: Gson maps it by the "passId" key, and
 * fluent and plain setters assign it. equals, hashCode, toString and the Parcel routines all work
 * on that single field.
 */
package de.dravirix.mobile.generated.passticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.annotation.Nonnull;

public class PassAllOf implements Parcelable, Serializable
{
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_NAME_PASS_ID = "passId";
    @SerializedName(SERIALIZED_NAME_PASS_ID)
    private String passId;

    public PassAllOf()
    {
    }

    /**
     * Returns this so the call can chain or be used inline.
     */
    public PassAllOf passId(String passId)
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
        return passId;
    }


    public void setPassId(String passId)
    {
        this.passId = passId;
    }



    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Requires an exact class match, so neither a subclass nor a Pass with the same passId
        // counts as equal.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        PassAllOf passAllOf = (PassAllOf) o;
        return Objects.equals(this.passId, passAllOf.passId);
        }

    @Override
    public int hashCode()
    {
        // Hashes only passId, matching equals, so two instances with equal passId values hash
        // alike, including when both are null.
        return Objects.hash(passId);
    }

    @Override
    public String toString()
    {

        StringBuilder sb = new StringBuilder();
        sb.append("class PassAllOf {\n");

        sb.append("    passId: ").append(toIndentedString(passId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o)
    {
        if (o == null)
        {
            return "null";
        }
        // Indents continuation lines by four spaces, turning "a\nb" into "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the single value with a type tag; the Parcel constructor reads it back with
        // readValue.
        out.writeValue(passId);
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<PassAllOf> CREATOR = new Parcelable.Creator<PassAllOf>() {
        public PassAllOf createFromParcel(Parcel in) {
            return new PassAllOf(in);
        }

        public PassAllOf[] newArray(int size) {
            return new PassAllOf[size];
        }
    };

    /**
     * Reads the one value that writeToParcel wrote. A null loader is enough because a String is
     * decoded from its type tag.
     */
    PassAllOf(Parcel in) {
        passId = (String) in.readValue(null);
    }
}
