/*
 * An ordered list of seats, with lookups for the seats on either side of a given one.
 */
package de.dravirix.app.seatmap.model;

import java.util.ArrayList;
import java.util.List;

public class Group {
    private String groupId;
    private List<Seat> seats = new ArrayList<>();

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    /**
     * Finds the seat with indexOf, which uses Seat.equals and so matches on the numeric id. A null
     * seat, or the first seat in the list, yields null.
     */
    public Seat previousSeat(Seat seat) {
        if ( seat == null ) {
            return null;
        }
        else {
            int i = seats.indexOf(seat) - 1;
            if (i >= 0) {
                return seats.get(i);
            } else {
                return null;
            }
        }
    }

    public Seat nextSeat(Seat seat) {
        if ( seat == null ) {
            return null;
        }
        else {
            // Past the last seat the index equals the size, so null comes back instead of an
            // exception.
            int i = seats.indexOf(seat) + 1;
            if (i < seats.size()) {
                return seats.get(i);
            } else {
                return null;
            }
        }
    }

    @Override
    public String toString() {
        return "Group " + seats;
    }
}
