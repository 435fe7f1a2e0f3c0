/*
 * Holds one re-personalization record: a required type ("ticket" or "order") plus optional name,
 * address, contact, identity and birth-date details. Gson maps it to and from JSON through the
 * @SerializedName keys on each field. Android code can pass it between components as a Parcelable,
 * and it also supports plain Java serialization. Fluent methods and setters write the fields and
 * getters read them back. equals, hashCode and toString all cover the same 21 fields.
 * writeToParcel and the Parcel constructor must handle those fields in exactly the same order.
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
import java.time.LocalDate;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Instances can travel either as a Parcelable or as a Serializable; Java serialization succeeds
 * only if the Gender and LocalDate values held are serializable too, and LocalDate is.
 */
public class RePersonalizationData   implements Parcelable, Serializable  {
  /**
   * The stream version is pinned at 1, so adding or removing fields does not change it; an older
   * stream still reads, and fields it lacks stay null.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The JSON key here is a literal equal to SERIALIZED_NAME_PERSONALIZATION_TYPE, so renaming that
   * constant does not change the key this field uses.
   */
  @SerializedName("personalizationType")
  private PersonalizationTypeEnum personalizationType;

  /**
   * Gets or Sets personalizationType
   */
  @JsonAdapter(PersonalizationTypeEnum.Adapter.class)
  public enum PersonalizationTypeEnum {
    /**
     * The string in parentheses, not the constant name, is what appears in JSON and what fromValue
     * matches against.
     */
    TICKET("ticket"),
    ORDER("order");

    /**
     * Wire text for the constant, set once by the constructor and returned by getValue and
     * toString.
     */
    private String value;

    PersonalizationTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire text, so toString and the printed form in the outer toString show
      // "ticket" rather than "TICKET".
      return String.valueOf(value);
    }

    /**
     * Scans every constant and compares with a case-sensitive equals: "order" gives ORDER, but
     * "Order" or "ORDER" match nothing.
     */
    public static PersonalizationTypeEnum fromValue(String value) {
      for (PersonalizationTypeEnum b : PersonalizationTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // A null argument also ends up here, because b.value.equals(null) is false for every
      // constant.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<PersonalizationTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final PersonalizationTypeEnum enumeration) throws IOException {
        // Emits the lowercase wire text, so ORDER is written as "order".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PersonalizationTypeEnum read(final JsonReader jsonReader) throws IOException {
        // The text goes through fromValue, so an unknown value throws IllegalArgumentException and
        // stops the whole parse.
        final String value =  jsonReader.nextString();
        return PersonalizationTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_PERSONALIZATION_TYPE = "personalizationType";
  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  public static final String SERIALIZED_NAME_LAST_NAME = "lastName";
  public static final String SERIALIZED_NAME_SALUTATION = "salutation";
  public static final String SERIALIZED_NAME_TITLE = "title";
  public static final String SERIALIZED_NAME_STREET = "street";
  public static final String SERIALIZED_NAME_ZIP = "zip";
  public static final String SERIALIZED_NAME_CITY = "city";
  public static final String SERIALIZED_NAME_PO_BOX = "poBox";
  public static final String SERIALIZED_NAME_PO_BOX_ZIP = "poBoxZip";
  public static final String SERIALIZED_NAME_STATE_ABBREVIATION = "stateAbbreviation";
  public static final String SERIALIZED_NAME_COUNTRY_CODE = "countryCode";
  public static final String SERIALIZED_NAME_GENDER = "gender";
  public static final String SERIALIZED_NAME_DATE_OF_BIRTH = "dateOfBirth";
  public static final String SERIALIZED_NAME_ID_CARD_NUMBER = "idCardNumber";
  public static final String SERIALIZED_NAME_NATIONALITY = "nationality";
  public static final String SERIALIZED_NAME_EMAIL = "email";
  public static final String SERIALIZED_NAME_PHONE = "phone";
  public static final String SERIALIZED_NAME_MOBILE_PHONE = "mobilePhone";
  public static final String SERIALIZED_NAME_FAX = "fax";
  public static final String SERIALIZED_NAME_CPF_BRAZIL = "cpfBrazil";
  /**
   * Renaming a Java field does not change its JSON key, because the key comes from the
   * annotation's constant.
   */
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  @SerializedName(SERIALIZED_NAME_LAST_NAME)
  private String lastName;

  @SerializedName(SERIALIZED_NAME_SALUTATION)
  private String salutation;

  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  @SerializedName(SERIALIZED_NAME_STREET)
  private String street;

  @SerializedName(SERIALIZED_NAME_ZIP)
  private String zip;

  @SerializedName(SERIALIZED_NAME_CITY)
  private String city;

  @SerializedName(SERIALIZED_NAME_PO_BOX)
  private String poBox;

  @SerializedName(SERIALIZED_NAME_PO_BOX_ZIP)
  private String poBoxZip;

  @SerializedName(SERIALIZED_NAME_STATE_ABBREVIATION)
  private String stateAbbreviation;

  @SerializedName(SERIALIZED_NAME_COUNTRY_CODE)
  private String countryCode;

  @SerializedName(SERIALIZED_NAME_GENDER)
  private Gender gender;

  /**
   * Parceled through Parcel.writeValue, which stores a LocalDate as a Serializable.
   */
  @SerializedName(SERIALIZED_NAME_DATE_OF_BIRTH)
  private LocalDate dateOfBirth;

  @SerializedName(SERIALIZED_NAME_ID_CARD_NUMBER)
  private String idCardNumber;

  @SerializedName(SERIALIZED_NAME_NATIONALITY)
  private String nationality;

  @SerializedName(SERIALIZED_NAME_EMAIL)
  private String email;

  @SerializedName(SERIALIZED_NAME_PHONE)
  private String phone;

  @SerializedName(SERIALIZED_NAME_MOBILE_PHONE)
  private String mobilePhone;

  @SerializedName(SERIALIZED_NAME_FAX)
  private String fax;

  @SerializedName(SERIALIZED_NAME_CPF_BRAZIL)
  private String cpfBrazil;

  /**
   * Leaves every field null, including personalizationType, which the API marks required; callers
   * must set it before sending.
   */
  public RePersonalizationData() {
  }

  /**
   * Fluent form: it sets the field and returns this, so calls can be chained, e.g. new
   * RePersonalizationData().personalizationType(PersonalizationTypeEnum.TICKET).firstName("A").
   */
  public RePersonalizationData personalizationType(PersonalizationTypeEnum personalizationType) {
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
    // Returns the stored value as is; it stays null until personalizationType(...) or
    // setPersonalizationType runs.
    return personalizationType;
  }

  /**
   * Same effect as the fluent method, but returns nothing, for bean-style callers.
   */
  public void setPersonalizationType(PersonalizationTypeEnum personalizationType) {
    this.personalizationType = personalizationType;
  }


  /**
   * Every optional field from here on follows the same pattern: a fluent setter, a getter that may
   * return null, and a void setter.
   */
  public RePersonalizationData firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

   /**
   * Get firstName
   * @return firstName
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getFirstName() {
    return firstName;
  }


  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }


  public RePersonalizationData lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

   /**
   * Get lastName
   * @return lastName
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getLastName() {
    return lastName;
  }


  public void setLastName(String lastName) {
    this.lastName = lastName;
  }


  public RePersonalizationData salutation(String salutation) {
    this.salutation = salutation;
    return this;
  }

   /**
   * Get salutation
   * @return salutation
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getSalutation() {
    return salutation;
  }


  public void setSalutation(String salutation) {
    this.salutation = salutation;
  }


  public RePersonalizationData title(String title) {
    this.title = title;
    return this;
  }

   /**
   * Get title
   * @return title
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getTitle() {
    return title;
  }


  public void setTitle(String title) {
    this.title = title;
  }


  public RePersonalizationData street(String street) {
    this.street = street;
    return this;
  }

   /**
   * Get street
   * @return street
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getStreet() {
    return street;
  }


  public void setStreet(String street) {
    this.street = street;
  }


  public RePersonalizationData zip(String zip) {
    this.zip = zip;
    return this;
  }

   /**
   * Get zip
   * @return zip
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getZip() {
    return zip;
  }


  public void setZip(String zip) {
    this.zip = zip;
  }


  public RePersonalizationData city(String city) {
    this.city = city;
    return this;
  }

   /**
   * Get city
   * @return city
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getCity() {
    return city;
  }


  public void setCity(String city) {
    this.city = city;
  }


  public RePersonalizationData poBox(String poBox) {
    this.poBox = poBox;
    return this;
  }

   /**
   * Get poBox
   * @return poBox
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getPoBox() {
    return poBox;
  }


  public void setPoBox(String poBox) {
    this.poBox = poBox;
  }


  public RePersonalizationData poBoxZip(String poBoxZip) {
    this.poBoxZip = poBoxZip;
    return this;
  }

   /**
   * Get poBoxZip
   * @return poBoxZip
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getPoBoxZip() {
    return poBoxZip;
  }


  public void setPoBoxZip(String poBoxZip) {
    this.poBoxZip = poBoxZip;
  }


  public RePersonalizationData stateAbbreviation(String stateAbbreviation) {
    this.stateAbbreviation = stateAbbreviation;
    return this;
  }

   /**
   * Get stateAbbreviation
   * @return stateAbbreviation
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getStateAbbreviation() {
    return stateAbbreviation;
  }


  public void setStateAbbreviation(String stateAbbreviation) {
    this.stateAbbreviation = stateAbbreviation;
  }


  public RePersonalizationData countryCode(String countryCode) {
    this.countryCode = countryCode;
    return this;
  }

   /**
   * Get countryCode
   * @return countryCode
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getCountryCode() {
    return countryCode;
  }


  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }


  /**
   * Stores the Gender value as given; nothing here checks it.
   */
  public RePersonalizationData gender(Gender gender) {
    this.gender = gender;
    return this;
  }

   /**
   * Get gender
   * @return gender
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public Gender getGender() {
    return gender;
  }


  public void setGender(Gender gender) {
    this.gender = gender;
  }


  /**
   * Stored without any range or age check; the value is passed through unchanged to JSON and to
   * parcels.
   */
  public RePersonalizationData dateOfBirth(LocalDate dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
    return this;
  }

   /**
   * Get dateOfBirth
   * @return dateOfBirth
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public LocalDate getDateOfBirth() {
    return dateOfBirth;
  }


  public void setDateOfBirth(LocalDate dateOfBirth) {
    this.dateOfBirth = dateOfBirth;
  }


  public RePersonalizationData idCardNumber(String idCardNumber) {
    this.idCardNumber = idCardNumber;
    return this;
  }

   /**
   * Get idCardNumber
   * @return idCardNumber
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getIdCardNumber() {
    return idCardNumber;
  }


  public void setIdCardNumber(String idCardNumber) {
    this.idCardNumber = idCardNumber;
  }


  public RePersonalizationData nationality(String nationality) {
    this.nationality = nationality;
    return this;
  }

   /**
   * Get nationality
   * @return nationality
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getNationality() {
    return nationality;
  }


  public void setNationality(String nationality) {
    this.nationality = nationality;
  }


  public RePersonalizationData email(String email) {
    this.email = email;
    return this;
  }

   /**
   * Get email
   * @return email
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getEmail() {
    return email;
  }


  public void setEmail(String email) {
    this.email = email;
  }


  public RePersonalizationData phone(String phone) {
    this.phone = phone;
    return this;
  }

   /**
   * Get phone
   * @return phone
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getPhone() {
    return phone;
  }


  public void setPhone(String phone) {
    this.phone = phone;
  }


  public RePersonalizationData mobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
    return this;
  }

   /**
   * Get mobilePhone
   * @return mobilePhone
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getMobilePhone() {
    return mobilePhone;
  }


  public void setMobilePhone(String mobilePhone) {
    this.mobilePhone = mobilePhone;
  }


  public RePersonalizationData fax(String fax) {
    this.fax = fax;
    return this;
  }

   /**
   * Get fax
   * @return fax
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getFax() {
    return fax;
  }


  public void setFax(String fax) {
    this.fax = fax;
  }


  public RePersonalizationData cpfBrazil(String cpfBrazil) {
    this.cpfBrazil = cpfBrazil;
    return this;
  }

   /**
   * Get cpfBrazil
   * @return cpfBrazil
  **/
  @ApiModelProperty(value = "")
  @Nullable
  public String getCpfBrazil() {
    return cpfBrazil;
  }


  public void setCpfBrazil(String cpfBrazil) {
    this.cpfBrazil = cpfBrazil;
  }


  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object always equals itself, without comparing any fields.
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so an instance of a subclass never equals an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RePersonalizationData rePersonalizationData = (RePersonalizationData) o;
    // Compares all 21 fields with the null-safe Objects.equals, so two instances built with the
    // no-argument constructor are equal.
    return Objects.equals(this.personalizationType, rePersonalizationData.personalizationType) &&
        Objects.equals(this.firstName, rePersonalizationData.firstName) &&
        Objects.equals(this.lastName, rePersonalizationData.lastName) &&
        Objects.equals(this.salutation, rePersonalizationData.salutation) &&
        Objects.equals(this.title, rePersonalizationData.title) &&
        Objects.equals(this.street, rePersonalizationData.street) &&
        Objects.equals(this.zip, rePersonalizationData.zip) &&
        Objects.equals(this.city, rePersonalizationData.city) &&
        Objects.equals(this.poBox, rePersonalizationData.poBox) &&
        Objects.equals(this.poBoxZip, rePersonalizationData.poBoxZip) &&
        Objects.equals(this.stateAbbreviation, rePersonalizationData.stateAbbreviation) &&
        Objects.equals(this.countryCode, rePersonalizationData.countryCode) &&
        Objects.equals(this.gender, rePersonalizationData.gender) &&
        Objects.equals(this.dateOfBirth, rePersonalizationData.dateOfBirth) &&
        Objects.equals(this.idCardNumber, rePersonalizationData.idCardNumber) &&
        Objects.equals(this.nationality, rePersonalizationData.nationality) &&
        Objects.equals(this.email, rePersonalizationData.email) &&
        Objects.equals(this.phone, rePersonalizationData.phone) &&
        Objects.equals(this.mobilePhone, rePersonalizationData.mobilePhone) &&
        Objects.equals(this.fax, rePersonalizationData.fax) &&
        Objects.equals(this.cpfBrazil, rePersonalizationData.cpfBrazil);
  }

  @Override
  public int hashCode() {
    // Hashes the same 21 fields that equals compares, so equal objects get equal hashes; a field
    // added to one list must be added to the other.
    return Objects.hash(personalizationType, firstName, lastName, salutation, title, street, zip, city, poBox, poBoxZip, stateAbbreviation, countryCode, gender, dateOfBirth, idCardNumber, nationality, email, phone, mobilePhone, fax, cpfBrazil);
  }


  @Override
  public String toString() {
    // Builds one line per field under a class header, e.g. "class RePersonalizationData {\n
    // firstName: A\n ... }".
    StringBuilder sb = new StringBuilder();
    sb.append("class RePersonalizationData {\n");
    
    sb.append("    personalizationType: ").append(toIndentedString(personalizationType)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    salutation: ").append(toIndentedString(salutation)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    street: ").append(toIndentedString(street)).append("\n");
    sb.append("    zip: ").append(toIndentedString(zip)).append("\n");
    sb.append("    city: ").append(toIndentedString(city)).append("\n");
    sb.append("    poBox: ").append(toIndentedString(poBox)).append("\n");
    sb.append("    poBoxZip: ").append(toIndentedString(poBoxZip)).append("\n");
    sb.append("    stateAbbreviation: ").append(toIndentedString(stateAbbreviation)).append("\n");
    sb.append("    countryCode: ").append(toIndentedString(countryCode)).append("\n");
    sb.append("    gender: ").append(toIndentedString(gender)).append("\n");
    sb.append("    dateOfBirth: ").append(toIndentedString(dateOfBirth)).append("\n");
    sb.append("    idCardNumber: ").append(toIndentedString(idCardNumber)).append("\n");
    sb.append("    nationality: ").append(toIndentedString(nationality)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    phone: ").append(toIndentedString(phone)).append("\n");
    sb.append("    mobilePhone: ").append(toIndentedString(mobilePhone)).append("\n");
    sb.append("    fax: ").append(toIndentedString(fax)).append("\n");
    sb.append("    cpfBrazil: ").append(toIndentedString(cpfBrazil)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents nested multi-line values: "a\nb" becomes "a\n    b", which keeps them aligned under
    // their field label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue writes a type tag before each value, and the enum and LocalDate go in as
    // Serializable; the sequence must match the reads in the Parcel constructor one for one.
    out.writeValue(personalizationType);
    out.writeValue(firstName);
    out.writeValue(lastName);
    out.writeValue(salutation);
    out.writeValue(title);
    out.writeValue(street);
    out.writeValue(zip);
    out.writeValue(city);
    out.writeValue(poBox);
    out.writeValue(poBoxZip);
    out.writeValue(stateAbbreviation);
    out.writeValue(countryCode);
    out.writeValue(gender);
    out.writeValue(dateOfBirth);
    out.writeValue(idCardNumber);
    out.writeValue(nationality);
    out.writeValue(email);
    out.writeValue(phone);
    out.writeValue(mobilePhone);
    out.writeValue(fax);
    out.writeValue(cpfBrazil);
  }

  /**
   * Android locates this field by its name, CREATOR, to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<RePersonalizationData> CREATOR = new Parcelable.Creator<RePersonalizationData>() {
    @Override
    public RePersonalizationData createFromParcel(Parcel in) {
      // Delegates to the Parcel constructor, which reads the values in the order they were
      // written.
      return new RePersonalizationData(in);
    }

    @Override
    public RePersonalizationData[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new RePersonalizationData[size];
    }
  };


  /**
   * Package-private and reached through CREATOR; each read consumes the next tagged value, so
   * moving any line out of step with writeToParcel shifts every later field and breaks the casts.
   */
  RePersonalizationData(Parcel in) {
    // A null class loader lets Parcel use its default loader, which is enough here for enum and
    // String values.
    personalizationType = (PersonalizationTypeEnum)in.readValue(null);
    firstName = (String)in.readValue(null);
    lastName = (String)in.readValue(null);
    salutation = (String)in.readValue(null);
    title = (String)in.readValue(null);
    street = (String)in.readValue(null);
    zip = (String)in.readValue(null);
    city = (String)in.readValue(null);
    poBox = (String)in.readValue(null);
    poBoxZip = (String)in.readValue(null);
    stateAbbreviation = (String)in.readValue(null);
    countryCode = (String)in.readValue(null);
    // Uses Gender's own class loader so the stored value can be resolved while reading.
    gender = (Gender)in.readValue(Gender.class.getClassLoader());
    dateOfBirth = (LocalDate)in.readValue(LocalDate.class.getClassLoader());
    idCardNumber = (String)in.readValue(null);
    nationality = (String)in.readValue(null);
    email = (String)in.readValue(null);
    phone = (String)in.readValue(null);
    mobilePhone = (String)in.readValue(null);
    fax = (String)in.readValue(null);
    cpfBrazil = (String)in.readValue(null);
  }
}
