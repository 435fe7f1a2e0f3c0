/*
 * A seat group has an id, a capConStatus map and a list of MgSeat. It can be filled through
 * setters or built from a map whose "seats" list is converted entry by entry with the map
 * constructor of MgSeat. Keys that are absent or null leave their field null.
 */
package de.dravirix.app.seatmap.mgmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MgSeatGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private Map<String, Object> capConStatus;
    private List<MgSeat> seats;

    public MgSeatGroup() {
        super();
    }

    public MgSeatGroup(Map<String, Object> groupMap) {
        this();

        if (groupMap.containsKey("id") && groupMap.get("id") != null) {
            this.id = (String) groupMap.get("id");
        }

        if (groupMap.containsKey("capConStatus") && groupMap.get("capConStatus") != null) {
            // The map is stored by reference and not copied, so later changes to the source map
            // show up in this group.
            this.capConStatus = (Map<String, Object>) groupMap.get("capConStatus");
        }

        if (groupMap.containsKey("seats") && groupMap.get("seats") != null) {
            List<MgSeat> seatList = new ArrayList<MgSeat>();
            List<Map<String, Object>> seatGroupsMap =
                    (List<Map<String, Object>>) groupMap.get("seats");
            // Every entry must be a Map, or the cast on iteration throws ClassCastException. The
            // list order is kept, and an empty list gives an empty seat list instead of null.
            for (Map<String, Object> seatMap : seatGroupsMap) {
                MgSeat mgSeat = new MgSeat(seatMap);
                seatList.add(mgSeat);
            }
            this.seats = seatList;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<String, Object> getCapConStatus() {
        return capConStatus;
    }

    public void setCapConStatus(Map<String, Object> map) {
        this.capConStatus = map;
    }

    public List<MgSeat> getSeats() {
        return seats;
    }

    public void setSeats(List<MgSeat> seats) {
        this.seats = seats;
    }

    @Override
    public String toString() {
        // Prints null for the seats when seats was never set.
        return "MgSeatGroup [ group id="
                + id
                + ", capConStatus="
                + capConStatus
                + ", seat="
                + seats
                + " ]";
    }
}
