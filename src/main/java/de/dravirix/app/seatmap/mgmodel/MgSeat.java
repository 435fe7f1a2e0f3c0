/*
 * A seat can be filled through setters or built from a loosely typed map, such as one parsed from
 * JSON. The map constructor copies the string ids, prefers rawId over id, reads the ga flag,
 * builds an MgSeatInfo from a nested map and turns the holds list into an int array. It fills only
 * priceCategoryId, never the priceCategory object, which is the only field marked @Expose for
 * Gson.
 */
package de.dravirix.app.seatmap.mgmodel;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MgSeat implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id;

    @Expose
    private MgPriceCategory priceCategory;

    private String priceCategoryId, reductionId, areaId;
    private MgSeatInfo seatInfo;
    private boolean ga;
    private int[] holds;

    public MgSeat() {
        super();
    }

    /**
     * Instanciates MgSeat from Map.
     * @param map      Map of MgSeat
     */
    public MgSeat(Map<String, Object> map) {
        this();
        // A missing key leaves the field null, and a value that is not a String throws
        // ClassCastException.
        priceCategoryId = (String) map.get("priceCategoryId");
        reductionId = (String) map.get("reductionId");
        areaId = (String) map.get("areaId");

        String rawId = (String) map.get("rawId");
        // With {rawId:"r1", id:"s5"} the id becomes "r1"; without rawId it falls back to "s5", and
        // it is null when both are absent.
        id = (rawId == null) ? (String) map.get("id") : rawId;

        ga = false;
        if (map.containsKey("ga")) {
            // The value must be a non-null Boolean, because unboxing a null throws
            // NullPointerException. When the key is absent, ga stays false.
            boolean gaVal = (boolean) map.get("ga");
            if (gaVal) {
                ga = true;
            } else {
                ga = false;
            }
        }

        if (map.containsKey("seatInfo") && map.get("seatInfo") != null) {
            Object seatInfoObj = map.get("seatInfo");
            // Only a HashMap, or a subclass of it, is converted. Other Map types leave seatInfo
            // null.
            if (seatInfoObj instanceof HashMap) {
                seatInfo = new MgSeatInfo((Map<String, Object>) seatInfoObj);
            }
        }


        if (map.containsKey("holds") && map.get("holds") != null) {
            List<Object> holdsArray = (List<Object>) map.get("holds");
            holds = new int[holdsArray.size()];
            int counter = 0;
            // An Integer is copied and a Double is truncated with intValue, so 2.9 becomes 2. Any
            // other element leaves 0 in its slot, and counter still advances so positions stay
            // aligned with the list: [3, 4.0, "x"] gives [3, 4, 0].
            for (Object hold : holdsArray) {
                if (hold instanceof Integer) {
                    holds[counter] = (int) hold;
                } else if (hold instanceof Double) {
                    holds[counter] = ((Double) hold).intValue();
                }
                counter++;
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The number gets an "s" prefix, so 12 becomes "s12".
     */
    public void setId(int id) {
        this.id = "s" + id;
    }

    public MgPriceCategory getPriceCategory() {
        return priceCategory;
    }

    public void setPriceCategory(MgPriceCategory priceCategory) {
        this.priceCategory = priceCategory;
    }

    public String getPriceCategoryId() {
        return priceCategoryId;
    }

    public void setPriceCategoryId(String priceCategoryId) {
        this.priceCategoryId = priceCategoryId;
    }

    public String getReductionId() {
        return reductionId;
    }

    public void setReductionId(String reductionId) {
        this.reductionId = reductionId;
    }

    public MgSeatInfo getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(MgSeatInfo seatInfo) {
        this.seatInfo = seatInfo;
    }

    public boolean isGa() {
        return ga;
    }

    public void setGa(boolean ga) {
        this.ga = ga;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int[] getHolds() {
        return holds;
    }

    public void setHolds(int[] holds) {
        this.holds = holds;
    }

    @Override
    public String toString() {
        // The flag b adds a comma only between elements, which gives "[1,2,3]" with no spaces. An
        // empty array prints "[]", and null holds print "null".
        String holdsStringRepr = null;
        if (holds != null) {
            holdsStringRepr = "[";
            boolean b = false;
            for (int hold : holds) {
                if (b) {
                    holdsStringRepr += ",";
                }
                holdsStringRepr += hold;
                b = true;
            }
            holdsStringRepr += "]";
        }

        return "MgSeat [priceCategoryId="
                + priceCategoryId
                + ", priceCategory="
                + priceCategory
                + ", reductionId="
                + reductionId
                + ", areaId="
                + areaId
                + ", id="
                + id
                + ", ga="
                + ga
                + ", holds="
                + holdsStringRepr
                + ", seatInfo="
                + seatInfo
                + "]";
    }
}
