/*
 * Wraps only the personalizationType value ("ticket" or "order") as a standalone model. Gson maps
 * it to and from JSON, and it also works as an Android Parcelable and as a Java Serializable. Its
 * nested PersonalizationTypeEnum is a distinct type from the one in RePersonalizationData, so
 * values cannot be assigned across them even though the JSON text is identical. equals, hashCode
 * and toString, as well as writeToParcel and the Parcel constructor, all use that one field.
 */
package de.dravirix.mobile.generated.passticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

import javax.annotation.Nonnull;

public class RePersonalizationDataAllOf   implements Parcelable, Serializable  {
  private static final long serialVersionUID = 1L;

  @SerializedName("personalizationType")
  private PersonalizationTypeEnum personalizationType;

  /**
   * Gets or Sets personalizationType
   */
  @JsonAdapter(PersonalizationTypeEnum.Adapter.class)
  public enum PersonalizationTypeEnum {
    /**
     * The JSON text "ticket" and "order" must stay identical to the enum in RePersonalizationData
     * if both models are to read the same payloads.
     */
    TICKET("ticket"),
    ORDER("order");

    private String value;

    PersonalizationTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matching is exact and case-sensitive; null or any other text falls through to the
     * IllegalArgumentException.
     */
    public static PersonalizationTypeEnum fromValue(String value) {
      for (PersonalizationTypeEnum b : PersonalizationTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<PersonalizationTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final PersonalizationTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PersonalizationTypeEnum read(final JsonReader jsonReader) throws IOException {
        // An unrecognised string makes fromValue throw IllegalArgumentException, which ends the
        // JSON parse.
        final String value =  jsonReader.nextString();
        return PersonalizationTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_PERSONALIZATION_TYPE = "personalizationType";
  /**
   * Starts with personalizationType null; the getter is marked required, so callers must set it.
   */
  public RePersonalizationDataAllOf() {
  }

  public RePersonalizationDataAllOf personalizationType(PersonalizationTypeEnum personalizationType) {
    this.personalizationType = personalizationType;
    return this;
  }

   /**
   * Get personalizationType
   * @return personalizationType
  **/
  @ApiModelProperty(required = true, value = "")
  @Nonnull
  public PersonalizationTypeEnum getPersonalizationType() {
    return personalizationType;
  }

  public void setPersonalizationType(PersonalizationTypeEnum personalizationType) {
    this.personalizationType = personalizationType;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison: this type and RePersonalizationData never compare equal, even with
    // the same type value.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RePersonalizationDataAllOf rePersonalizationDataAllOf = (RePersonalizationDataAllOf) o;
    return Objects.equals(this.personalizationType, rePersonalizationDataAllOf.personalizationType);
  }

  @Override
  public int hashCode() {
    // Hashes the one field that equals compares, which keeps the two methods consistent.
    return Objects.hash(personalizationType);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RePersonalizationDataAllOf {\n");
    
    sb.append("    personalizationType: ").append(toIndentedString(personalizationType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A multi-line value such as "a\nb" prints as "a\n    b", so it lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The only value written; the Parcel constructor reads exactly one value back.
    out.writeValue(personalizationType);
  }

  public static final Parcelable.Creator<RePersonalizationDataAllOf> CREATOR = new Parcelable.Creator<RePersonalizationDataAllOf>() {
    @Override
    public RePersonalizationDataAllOf createFromParcel(Parcel in) {
      return new RePersonalizationDataAllOf(in);
    }

    @Override
    public RePersonalizationDataAllOf[] newArray(int size) {
      return new RePersonalizationDataAllOf[size];
    }
  };


  RePersonalizationDataAllOf(Parcel in) {
    // Reads the single value written by writeToParcel, using the default class loader.
    personalizationType = (PersonalizationTypeEnum)in.readValue(null);
  }
}
