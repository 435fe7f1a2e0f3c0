/*
 * Mutable holder for an event id and an array of MgSeat, with a readable toString. The setter
 * keeps the array reference it is given, so the caller and this object share the same array.
 */
package de.dravirix.app.seatmap.mgmodel;

import java.util.Arrays;

public class MgHandsOn {

    private int eventId;

    private MgSeat[] seats;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public MgSeat[] getSeats() {
        return seats;
    }

    public void setSeats(MgSeat[] seats) {
        this.seats = seats;
    }

    @Override
    public String toString() {
        // The int eventId is wrapped in single quotes, and Arrays.toString prints null when no
        // seats were set.
        return "MgHandsOn{"
                + "eventId='"
                + eventId
                + '\''
                + ", seats="
                + Arrays.toString(seats)
                + '}';
    }
}
