/*
 * Lists the six states an item can be in. Each constant carries a lowercase or camelCase JSON
 * text, and the nested Adapter, attached with @JsonAdapter, makes Gson read and write that text.
 */
package de.dravirix.mobile.generated.passticket.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets State
 */
@JsonAdapter(State.Adapter.class)
public enum State {
    ISSUING("issuing"),
    ASSIGNED("assigned"),
    RESALE("resale"),
    PENDINGCLAIM("pendingClaim"),
    CANCELLATION("cancellation"),
    CANCELLED("cancelled");

    private String value;

    State(String value) {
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
     * Exact, case-sensitive search: "pendingClaim" gives PENDINGCLAIM, while "pendingclaim" or
     * null throw IllegalArgumentException.
     */
    public static State fromValue(String value) {
        for (State b : State.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<State> {
        @Override
        public void write(final JsonWriter jsonWriter, final State enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public State read(final JsonReader jsonReader) throws IOException {
            // Any unknown state string ends the JSON parse through the exception thrown by
            // fromValue.
            final String value = jsonReader.nextString();
            return State.fromValue(value);
        }
    }
}
