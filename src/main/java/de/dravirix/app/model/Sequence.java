/*
 * Serializable pair of a string element and an int sequence number, set only at construction, with
 * a readable toString.
 */
package de.dravirix.app.model;

import java.io.Serializable;

public class Sequence implements Serializable {
    private String element;
    private int sequence;

    public Sequence(String element, int sequence) {
        this.element = element;
        this.sequence = sequence;
    }

    public String getElement() {
        return element;
    }

    public int getSequence() {
        return sequence;
    }

    public String toString() {
        return "Sequence{" +
                "element='" + element + '\'' +
                ", sequence=" + sequence +
            '}';
    }
}
