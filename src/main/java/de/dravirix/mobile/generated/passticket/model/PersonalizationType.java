/*
 * Names the two personalization scopes, ticket and order. A Gson TypeAdapter bound by @JsonAdapter
 * converts them to and from their lowercase JSON strings.
 */
package de.dravirix.mobile.generated.passticket.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The personalization type: a single ticket or a whole order.
 */

@JsonAdapter(PersonalizationType.Adapter.class)
public enum PersonalizationType {
    TICKET("ticket"),
    ORDER("order");

    private String value;

    PersonalizationType(String value) {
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
     * Requires an exact, case-sensitive match on the wire string. "order" gives ORDER, while
     * "ORDER", null or any other text throws IllegalArgumentException, which also makes Gson's
     * parsing of an enclosing object fail.
     */
    public static PersonalizationType fromValue(String input) {
      for (PersonalizationType b : PersonalizationType.values()) {
        if (b.value.equals(input)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + input + "'");
    }
    public static class Adapter extends TypeAdapter<PersonalizationType> {
      @Override
      public void write(JsonWriter jsonWriter, PersonalizationType enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PersonalizationType read(JsonReader jsonReader) throws IOException {
        // Expects the JSON token to be a string, then maps it through fromValue.
        String value = jsonReader.nextString();
        return PersonalizationType.fromValue(value);
      }
    }
}
