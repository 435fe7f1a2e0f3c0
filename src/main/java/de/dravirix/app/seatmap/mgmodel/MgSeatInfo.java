/*
 * Holds the location details of a seat: block, entrance, row, table, seat number, text and extra
 * info lines. It can be filled through setters or from a map, which copies each string field whose
 * key is present. The map constructor also turns an additionalInfo list into a String array.
 */
package de.dravirix.app.seatmap.mgmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class MgSeatInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String block, entrance, row, table, seatNumber, text;
    private String[] additionalInfo;

    public MgSeatInfo() {
    }

    /**
     * Instantiate MgSeatInfo from Map.
     * @param map MgSeatIfno map
     */
    public MgSeatInfo(Map<String, Object> map) {
        this();
        // A key that is present with a null value gives the same null as an absent key. A value
        // that is not a String throws ClassCastException.
        if (map.containsKey("block")) {
            this.block = (String) map.get("block");
        }
        if (map.containsKey("entrance")) {
            this.entrance = (String) map.get("entrance");
        }
        if (map.containsKey("row")) {
            this.row = (String) map.get("row");
        }
        if (map.containsKey("table")) {
            this.table = (String) map.get("table");
        }
        if (map.containsKey("seatNumber")) {
            this.seatNumber = (String) map.get("seatNumber");
        }
        if (map.containsKey("text")) {
            this.text = (String) map.get("text");
        }
        // Only an ArrayList with at least one element is read, and its non-String elements are
        // dropped. For example ["A", 5, "B"] gives {"A", "B"}, and a non-empty list that has no
        // strings gives an empty array.
        if (map.containsKey("additionalInfo")) {
            if (map.get("additionalInfo") != null) {
                Object obj = map.get("additionalInfo");
                if (obj != null) {
                    if (obj instanceof ArrayList) {
                        ArrayList<Object> tmpList = (ArrayList<Object>) obj;
                        if (tmpList.size() > 0) {
                            ArrayList<String> addInfoList = new ArrayList<String>();
                            for (Object objInfo : tmpList) {
                                if (objInfo instanceof String) {
                                    addInfoList.add((String) objInfo);
                                }
                            }
                            this.additionalInfo = addInfoList.toArray(
                                    new String[0]);
                        }
                    }
                }
                // An empty list, or a value that is not an ArrayList, still gets an empty array.
                // So additionalInfo is null only when the key is absent or maps to null.
                if (this.additionalInfo == null) {
                    this.additionalInfo = new String[] {};
                }
            }
        }
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String[] getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String[] additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    @Override
    public String toString() {
        // The prefix reads SeatInfo, without Mg, and additionalInfo prints as null when it was
        // never set.
        return "SeatInfo [block="
                + block
                + ", entrance="
                + entrance
                + ", row="
                + row
                + ", table="
                + table
                + ", seatNumber="
                + seatNumber
                + ", additionalInfo="
                + Arrays.toString(additionalInfo)
                + ", text="
                + text
                + "]";
    }
}
