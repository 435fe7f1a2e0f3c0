/*
 * Holds one person's name, address, contact and identity details as twenty nullable fields. Gson
 * maps these fields to and from JSON through the @SerializedName keys, and Android passes the
 * object between components as a Parcelable. Each field can be set in two ways: a fluent method
 * that returns this for chaining, or a plain void setter. Each field is read through a getter that
 * may return null. equals, hashCode and toString all cover the same twenty fields. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, because a parcel
 * carries values by position, not by name.
 */
package de.dravirix.mobile.generated.passticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The class implements both Parcelable and java.io.Serializable, so an instance can travel in a
 * Parcel through CREATOR or through Java object serialization. The two paths are independent, and
 * only the Parcel path is written out by hand below.
 */
public class PersonalizationData implements Parcelable, Serializable {
  /**
   * A fixed serialization version. Changing it makes previously serialized instances fail to
   * deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Each SERIALIZED_NAME_ constant is the JSON key that Gson uses through the annotation on the
   * next line. These key strings match the values of PersonalizationFieldNames one for one.
   */
  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  /**
   * The Java field can be renamed without changing the JSON as long as this annotation keeps the
   * key. Changing the constant changes the wire format.
   */
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_LAST_NAME = "lastName";
  @SerializedName(SERIALIZED_NAME_LAST_NAME)
  private String lastName;

  public static final String SERIALIZED_NAME_SALUTATION = "salutation";
  @SerializedName(SERIALIZED_NAME_SALUTATION)
  private String salutation;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_STREET = "street";
  @SerializedName(SERIALIZED_NAME_STREET)
  private String street;

  public static final String SERIALIZED_NAME_ZIP = "zip";
  @SerializedName(SERIALIZED_NAME_ZIP)
  private String zip;

  public static final String SERIALIZED_NAME_CITY = "city";
  @SerializedName(SERIALIZED_NAME_CITY)
  private String city;

  public static final String SERIALIZED_NAME_PO_BOX = "poBox";
  @SerializedName(SERIALIZED_NAME_PO_BOX)
  private String poBox;

  public static final String SERIALIZED_NAME_PO_BOX_ZIP = "poBoxZip";
  @SerializedName(SERIALIZED_NAME_PO_BOX_ZIP)
  private String poBoxZip;

  public static final String SERIALIZED_NAME_STATE_ABBREVIATION = "stateAbbreviation";
  @SerializedName(SERIALIZED_NAME_STATE_ABBREVIATION)
  private String stateAbbreviation;

  public static final String SERIALIZED_NAME_COUNTRY_CODE = "countryCode";
  @SerializedName(SERIALIZED_NAME_COUNTRY_CODE)
  private String countryCode;

  public static final String SERIALIZED_NAME_GENDER = "gender";
  /**
   * Gender is the only field whose type is neither String nor LocalDate. It is parcelled with
   * writeValue and read back with Gender's own class loader.
   */
  @SerializedName(SERIALIZED_NAME_GENDER)
  private Gender gender;

  public static final String SERIALIZED_NAME_DATE_OF_BIRTH = "dateOfBirth";
  /**
   * LocalDate is Serializable, so Parcel.writeValue stores this field through Java serialization
   * rather than as text.
   */
  @SerializedName(SERIALIZED_NAME_DATE_OF_BIRTH)
  private LocalDate dateOfBirth;

  public static final String SERIALIZED_NAME_ID_CARD_NUMBER = "idCardNumber";
  @SerializedName(SERIALIZED_NAME_ID_CARD_NUMBER)
  private String idCardNumber;

  public static final String SERIALIZED_NAME_NATIONALITY = "nationality";
  @SerializedName(SERIALIZED_NAME_NATIONALITY)
  private String nationality;

  public static final String SERIALIZED_NAME_EMAIL = "email";
  @SerializedName(SERIALIZED_NAME_EMAIL)
  private String email;

  public static final String SERIALIZED_NAME_PHONE = "phone";
  @SerializedName(SERIALIZED_NAME_PHONE)
  private String phone;

  public static final String SERIALIZED_NAME_MOBILE_PHONE = "mobilePhone";
  @SerializedName(SERIALIZED_NAME_MOBILE_PHONE)
  private String mobilePhone;

  public static final String SERIALIZED_NAME_FAX = "fax";
  @SerializedName(SERIALIZED_NAME_FAX)
  private String fax;

  public static final String SERIALIZED_NAME_CPF_BRAZIL = "cpfBrazil";
  @SerializedName(SERIALIZED_NAME_CPF_BRAZIL)
  private String cpfBrazil;

  /**
   * Leaves every field null. Gson can use this no-argument constructor when it builds instances
   * from JSON.
   */
  public PersonalizationData() {
  }

  /**
   * Fluent setter: it assigns the value as given, null included, and returns this so calls chain,
   * for example new PersonalizationData().firstName("A").lastName("B"). The same pattern repeats
   * for every field below.
   */
  public PersonalizationData firstName(String firstName) {
    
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
    // Returns the stored value with no default, so the result is null until a setter runs or until
    // JSON supplies the key.
    return firstName;
  }

  /**
   * Void counterpart of the fluent method above. Both write the same field, but only the fluent
   * one can be chained.
   */
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }


  public PersonalizationData lastName(String lastName) {
    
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


  public PersonalizationData salutation(String salutation) {
    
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


  public PersonalizationData title(String title) {
    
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


  public PersonalizationData street(String street) {
    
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


  public PersonalizationData zip(String zip) {
    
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


  public PersonalizationData city(String city) {
    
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


  public PersonalizationData poBox(String poBox) {
    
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


  public PersonalizationData poBoxZip(String poBoxZip) {
    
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


  public PersonalizationData stateAbbreviation(String stateAbbreviation) {
    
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


  public PersonalizationData countryCode(String countryCode) {
    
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


  public PersonalizationData gender(Gender gender) {
    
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


  public PersonalizationData dateOfBirth(LocalDate dateOfBirth) {
    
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


  public PersonalizationData idCardNumber(String idCardNumber) {
    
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


  public PersonalizationData nationality(String nationality) {
    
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


  public PersonalizationData email(String email) {
    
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


  public PersonalizationData phone(String phone) {
    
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


  public PersonalizationData mobilePhone(String mobilePhone) {
    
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


  public PersonalizationData fax(String fax) {
    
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


  public PersonalizationData cpfBrazil(String cpfBrazil) {
    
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


  /**
   * Two instances are equal only when they have the exact same runtime class and all twenty fields
   * match by Objects.equals, where two nulls count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a
    // plain PersonalizationData, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PersonalizationData personalizationData = (PersonalizationData) o;
    // The && chain stops at the first differing field, so the order of the checks affects only
    // speed, not the result.
    return Objects.equals(this.firstName, personalizationData.firstName) &&
        Objects.equals(this.lastName, personalizationData.lastName) &&
        Objects.equals(this.salutation, personalizationData.salutation) &&
        Objects.equals(this.title, personalizationData.title) &&
        Objects.equals(this.street, personalizationData.street) &&
        Objects.equals(this.zip, personalizationData.zip) &&
        Objects.equals(this.city, personalizationData.city) &&
        Objects.equals(this.poBox, personalizationData.poBox) &&
        Objects.equals(this.poBoxZip, personalizationData.poBoxZip) &&
        Objects.equals(this.stateAbbreviation, personalizationData.stateAbbreviation) &&
        Objects.equals(this.countryCode, personalizationData.countryCode) &&
        Objects.equals(this.gender, personalizationData.gender) &&
        Objects.equals(this.dateOfBirth, personalizationData.dateOfBirth) &&
        Objects.equals(this.idCardNumber, personalizationData.idCardNumber) &&
        Objects.equals(this.nationality, personalizationData.nationality) &&
        Objects.equals(this.email, personalizationData.email) &&
        Objects.equals(this.phone, personalizationData.phone) &&
        Objects.equals(this.mobilePhone, personalizationData.mobilePhone) &&
        Objects.equals(this.fax, personalizationData.fax) &&
        Objects.equals(this.cpfBrazil, personalizationData.cpfBrazil);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty fields that equals compares, so equal objects get equal hash codes.
    // Because the fields are mutable, changing one after the object is put in a HashSet, or used
    // as a HashMap key, leaves it in the wrong bucket.
    return Objects.hash(firstName, lastName, salutation, title, street, zip, city, poBox, poBoxZip, stateAbbreviation, countryCode, gender, dateOfBirth, idCardNumber, nationality, email, phone, mobilePhone, fax, cpfBrazil);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces one indented line per field. For example, an object with only firstName set to "A"
    // prints firstName: A and shows null for the other nineteen fields.
    sb.append("class PersonalizationData {\n");
    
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
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first four spaces to the right, so a nested value such as "a\nb"
    // becomes "a\n    b" and stays aligned under its field name. Text without line breaks comes
    // back unchanged.
    return o.toString().replace("\n", "\n    ");
  }

// for Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Writes the twenty fields in declaration order. writeValue tags each value with its type,
        // so null fields are written too and read back as null. The Parcel constructor reads in
        // this same order, so adding, removing or reordering a line here without the matching
        // change there shifts every later value and makes the casts fail.
        dest.writeValue(this.firstName);
        dest.writeValue(this.lastName);
        dest.writeValue(this.salutation);
        dest.writeValue(this.title);
        dest.writeValue(this.street);
        dest.writeValue(this.zip);
        dest.writeValue(this.city);
        dest.writeValue(this.poBox);
        dest.writeValue(this.poBoxZip);
        dest.writeValue(this.stateAbbreviation);
        dest.writeValue(this.countryCode);
        // writeValue chooses the type tag from the object's runtime class. The matching read
        // passes Gender's class loader so the value can be rebuilt.
        dest.writeValue(this.gender);
        dest.writeValue(this.dateOfBirth);
        dest.writeValue(this.idCardNumber);
        dest.writeValue(this.nationality);
        dest.writeValue(this.email);
        dest.writeValue(this.phone);
        dest.writeValue(this.mobilePhone);
        dest.writeValue(this.fax);
        dest.writeValue(this.cpfBrazil);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel. It delegates to the package-private Parcel constructor.
     */
    public static final Creator<PersonalizationData> CREATOR = new Creator<PersonalizationData>() {
        @Override
        public PersonalizationData createFromParcel(Parcel source) {
            return new PersonalizationData(source);
        }

        @Override
        public PersonalizationData[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new PersonalizationData[size];
        }
    };

    /**
     * Package-private, so code outside the package rebuilds instances through CREATOR. It reads
     * values strictly in the order writeToParcel wrote them.
     */
    PersonalizationData(Parcel in){
        // Strings are a built-in Parcel type, so no class loader is passed. A ClassCastException
        // here means the parcel layout does not match writeToParcel.
        this.firstName = (String) in.readValue(null);
        this.lastName = (String) in.readValue(null);
        this.salutation = (String) in.readValue(null);
        this.title = (String) in.readValue(null);
        this.street = (String) in.readValue(null);
        this.zip = (String) in.readValue(null);
        this.city = (String) in.readValue(null);
        this.poBox = (String) in.readValue(null);
        this.poBoxZip = (String) in.readValue(null);
        this.stateAbbreviation = (String) in.readValue(null);
        this.countryCode = (String) in.readValue(null);
        // Gender and LocalDate are restored with their own class loaders, so their classes can be
        // resolved when the values are unparcelled.
        this.gender = (Gender) in.readValue(Gender.class.getClassLoader());
        this.dateOfBirth = (LocalDate) in.readValue(LocalDate.class.getClassLoader());
        this.idCardNumber = (String) in.readValue(null);
        this.nationality = (String) in.readValue(null);
        this.email = (String) in.readValue(null);
        this.phone = (String) in.readValue(null);
        this.mobilePhone = (String) in.readValue(null);
        this.fax = (String) in.readValue(null);
        this.cpfBrazil = (String) in.readValue(null);
    }
}
