/*
 * Describes one personalization request: the pass IDs it applies to, whether it targets a ticket
 * or an order, and optionally which PersonalizationFieldNames are involved. Gson maps it to and
 * from JSON by the @SerializedName keys, and Android passes it as a Parcelable. equals, hashCode
 * and toString cover all three fields. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package de.dravirix.mobile.generated.passticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class PersonalizationInfo implements Parcelable, Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * passIds starts as an empty list, so addPassIdsItem works on a fresh object. By contrast,
   * fieldNames starts as null and its list is created only on the first add.
   */
  public static final String SERIALIZED_NAME_PASS_IDS = "passIds";
  @SerializedName(SERIALIZED_NAME_PASS_IDS)
  private List<String> passIds = new ArrayList<String>();

  public static final String SERIALIZED_NAME_PERSONALIZATION_TYPE = "personalizationType";
  @SerializedName(SERIALIZED_NAME_PERSONALIZATION_TYPE)
  private PersonalizationType personalizationType;

  /**
   * An optional list. null means the key was absent or never set, which differs from an empty list
   * both for equals and in toString.
   */
  public static final String SERIALIZED_NAME_FIELD_NAMES = "fieldNames";
  @SerializedName(SERIALIZED_NAME_FIELD_NAMES)
  private List<PersonalizationFieldNames> fieldNames = null;

  public PersonalizationInfo() {
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show up here.
   * Passing null makes a following addPassIdsItem throw NullPointerException.
   */
  public PersonalizationInfo passIds(List<String> passIds) {
    
    this.passIds = passIds;
    return this;
  }

  public PersonalizationInfo addPassIdsItem(String passIdsItem) {
    // Appends to whatever list is currently held, which after passIds(list) or setPassIds(list) is
    // the caller's own list. If that list is unmodifiable, this call throws
    // UnsupportedOperationException.
    this.passIds.add(passIdsItem);
    return this;
  }

   /**
   * Get passIds
   * @return passIds
  **/
  @ApiModelProperty(required = true, value = "")
 @Nonnull
  public List<String> getPassIds() {
    // Returns the live list, so changes made through it change this object. @Nonnull states a
    // contract, but nothing in this class prevents a null coming from setPassIds, JSON or a
    // parcel.
    return passIds;
  }

  public void setPassIds(List<String> passIds) {
    this.passIds = passIds;
  }


  public PersonalizationInfo personalizationType(PersonalizationType personalizationType) {
    
    this.personalizationType = personalizationType;
    return this;
  }

   /**
   * Get personalizationType
   * @return personalizationType
  **/
  @ApiModelProperty(required = true, value = "")
 @Nonnull
  public PersonalizationType getPersonalizationType() {
    // Marked required and @Nonnull, yet the field stays null until set, because no default is
    // assigned.
    return personalizationType;
  }

  public void setPersonalizationType(PersonalizationType personalizationType) {
    this.personalizationType = personalizationType;
  }


  public PersonalizationInfo fieldNames(List<PersonalizationFieldNames> fieldNames) {
    
    this.fieldNames = fieldNames;
    return this;
  }

  public PersonalizationInfo addFieldNamesItem(PersonalizationFieldNames fieldNamesItem) {
    // Creates the list on first use. For example, adding FIRSTNAME and then EMAIL to a fresh
    // object leaves [FIRSTNAME, EMAIL].
    if (this.fieldNames == null) {
      this.fieldNames = new ArrayList<PersonalizationFieldNames>();
    }
    this.fieldNames.add(fieldNamesItem);
    return this;
  }

   /**
   * Get fieldNames
   * @return fieldNames
  **/
  @ApiModelProperty(value = "")
 @Nullable
  public List<PersonalizationFieldNames> getFieldNames() {
    return fieldNames;
  }

  public void setFieldNames(List<PersonalizationFieldNames> fieldNames) {
    this.fieldNames = fieldNames;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PersonalizationInfo personalizationInfo = (PersonalizationInfo) o;
    // List equality compares elements in order, so the same field names in a different order make
    // two objects unequal.
    return Objects.equals(this.passIds, personalizationInfo.passIds) &&
        Objects.equals(this.personalizationType, personalizationInfo.personalizationType) &&
        Objects.equals(this.fieldNames, personalizationInfo.fieldNames);
  }

  @Override
  public int hashCode() {
    return Objects.hash(passIds, personalizationType, fieldNames);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PersonalizationInfo {\n");
    
    sb.append("    passIds: ").append(toIndentedString(passIds)).append("\n");
    sb.append("    personalizationType: ").append(toIndentedString(personalizationType)).append("\n");
    sb.append("    fieldNames: ").append(toIndentedString(fieldNames)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

// for Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Each list goes through writeValue as a list of type-tagged elements, and a null list is
        // written as a null value.
        dest.writeValue(this.passIds);
        dest.writeValue(this.personalizationType);
        dest.writeValue(this.fieldNames);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonalizationInfo> CREATOR = new Creator<PersonalizationInfo>() {
        @Override
        public PersonalizationInfo createFromParcel(Parcel source) {
            return new PersonalizationInfo(source);
        }

        @Override
        public PersonalizationInfo[] newArray(int size) {
            return new PersonalizationInfo[size];
        }
    };

    PersonalizationInfo(Parcel in){
        // The cast to a typed list is unchecked, so an element of the wrong type surfaces only
        // when that element is used.
        this.passIds = (List<String>) in.readValue(null);
        this.personalizationType = (PersonalizationType) in.readValue(PersonalizationType.class.getClassLoader());
        // The class loader of PersonalizationFieldNames lets the list's enum elements be resolved
        // when the list is unparcelled.
        this.fieldNames = (List<PersonalizationFieldNames>) in.readValue(PersonalizationFieldNames.class.getClassLoader());
    }
}
