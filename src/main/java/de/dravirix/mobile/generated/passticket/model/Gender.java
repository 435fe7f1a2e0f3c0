/*
 * Maps the three gender values to and from their JSON strings. Gson picks up the nested Adapter
 * through the annotation: write emits a constant's stored value, and read takes a string and
 * resolves it through fromValue.
 */
package de.dravirix.mobile.generated.passticket.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets Gender
 */
@JsonAdapter(Gender.Adapter.class)
public enum Gender {
    FEMALE("FEMALE"),
    MALE("MALE"),
    DIVERS("DIVERS");

    private String value;

    Gender(String value) {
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
     * Compares the argument against each constant's stored value with equals, so case must match
     * exactly. A lowercase "female" or a null argument matches nothing and ends in
     * IllegalArgumentException, never a null result.
     */
    public static Gender fromValue(String value) {
        for (Gender b : Gender.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<Gender> {
        @Override
        public void write(final JsonWriter jsonWriter, final Gender enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public Gender read(final JsonReader jsonReader) throws IOException {
            final String value = jsonReader.nextString();
            return Gender.fromValue(value);
        }
    }
}
