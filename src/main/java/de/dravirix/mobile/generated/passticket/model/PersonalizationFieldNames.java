/*
 * Enumerates the twenty personalizable fields of PersonalizationData. Each constant carries the
 * exact JSON key of its field, and a nested Gson TypeAdapter bound by @JsonAdapter converts
 * constants to and from those keys.
 */
package de.dravirix.mobile.generated.passticket.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Classification of possible field names to be personalized.
 */

@JsonAdapter(PersonalizationFieldNames.Adapter.class)
public enum PersonalizationFieldNames {
    FIRSTNAME("firstName"),
    LASTNAME("lastName"),
    SALUTATION("salutation"),
    TITLE("title"),
    STREET("street"),
    ZIP("zip"),
    CITY("city"),
    POBOX("poBox"),
    POBOXZIP("poBoxZip"),
    STATEABBREVIATION("stateAbbreviation"),
    COUNTRYCODE("countryCode"),
    GENDER("gender"),
    DATEOFBIRTH("dateOfBirth"),
    IDCARDNUMBER("idCardNumber"),
    NATIONALITY("nationality"),
    EMAIL("email"),
    PHONE("phone"),
    MOBILEPHONE("mobilePhone"),
    FAX("fax"),
    CPFBRAZIL("cpfBrazil");

    /**
     * This is the wire string for the constant. toString and the Adapter both use it instead of
     * the Java name, so FIRSTNAME is written as firstName.
     */
    private String value;

    PersonalizationFieldNames(String value) {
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
     * Performs a case-sensitive linear search over all constants. "firstName" gives FIRSTNAME,
     * while "FirstName", an unknown key or null throws IllegalArgumentException.
     */
    public static PersonalizationFieldNames fromValue(String input) {
      for (PersonalizationFieldNames b : PersonalizationFieldNames.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + input + "'");
    }
    public static class Adapter extends TypeAdapter<PersonalizationFieldNames> {
      @Override
      public void write(JsonWriter jsonWriter, PersonalizationFieldNames enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PersonalizationFieldNames read(JsonReader jsonReader) throws IOException {
        // Reads the token as a string and maps it with fromValue, so an unknown key makes the
        // whole Gson parse fail with IllegalArgumentException.
        String value = jsonReader.nextString();
        return PersonalizationFieldNames.fromValue(value);
      }
    }
}
