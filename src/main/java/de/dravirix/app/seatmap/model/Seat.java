/*
 * A single seat at integer map coordinates, with a status bit field, an optional price category, a
 * selection flag, holds and a row rule. Identity is the numeric id: equals compares it, and
 * hashCode hashes the same "s"-prefixed string that getId returns, so equal seats hash alike. A
 * seat is free only when it has a category, is not selected and its status passes isBookable.
 */
package de.dravirix.app.seatmap.model;

import android.content.Context;

import de.dravirix.app.seatmap.view.SeatView;
import de.dravirix.app.seatmap.view.SelectionView;

public class Seat implements Selectable {

    private int id = 0;
    private int x = 0;
    private int y = 0;
    private PriceCategory priceCategory;
    private int priceIndex;
    private int status;
    private boolean selected;
    private int[] holds = null;
    private int rowRule = ROW_RULE_NONE;

    private SeatImageViewType imageViewType;

    @Override
    public String getId() {
        // Seat 42 reports s42.
        return "s" + id;
    }

    public int getIdInt() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void addX(int dx) {
        this.x += dx;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void addY(int dy) {
        this.y += dy;
    }

    public int getPriceIndex() {
        return priceIndex;
    }

    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    @Override
    public PriceCategory getPriceCategory() {
        return priceCategory;
    }

    public void setPriceCategory(PriceCategory priceCategory) {
        this.priceCategory = priceCategory;
    }

    public boolean isFree() {
        return priceCategory != null && !selected && isBookable();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Status 9 (binary 1001) passes because its low bits are 001. Status 3 fails with low bits
     * 011, and any negative status fails.
     */
    public boolean isBookable() {
        // the low three status bits must equal 1 and the sign bit must be clear
        return (status & 0x80000007) == 1;
    }

    @Override
    public SeatImageViewType getImageViewType() {
        return imageViewType;
    }

    public void setImageViewType(SeatImageViewType imageViewType) {
        this.imageViewType = imageViewType;
    }

    @Override
    public int[] getHolds() {
        return holds;
    }

    /**
     * A zero hold leaves the current holds untouched, and any other value replaces them with a
     * one-element array. resetHolds is what clears them.
     */
    public void setHold(int hold) {
        if ( hold != 0 ) {
            holds = new int[1];
            holds[0] = hold;
        }
    }

    public void resetHolds() {
        holds = null;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Adds an offset to the id, as addX and addY do for the position.
     */
    public void addId(int id) {
        this.id += id;
    }

    /**
     * Copies the id, position, status, price index and first hold into a new seat. Price category,
     * selection, row rule and image view type start at their defaults. The copy equals the
     * original, since both share the id.
     */
    public Seat createFollowerSeat() {
        Seat seat = new Seat();
        seat.setId(id);
        seat.setX(x);
        seat.setY(y);
        seat.setStatus(status);
        seat.setPriceIndex(priceIndex);
        if ( holds != null && holds.length > 0 ) {
            seat.setHold(holds[0]);
        }

        return seat;
    }

    @Override
    public SelectionView createSelectionView(Context context, SeatMap seatMap) {
        // The view is sized from the map's seat size.
        return new SeatView(context, this, seatMap.getSeatSize());
    }

    @Override
    public int getRowRule() {
        return rowRule;
    }

    public void setRowRule(int rowRule) {
        this.rowRule = rowRule;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Seat seat = (Seat) o;

        return id == seat.id;
    }

    @Override
    public int hashCode() {
        String s = "s" + id;
        return s.hashCode();
    }

    @Override
    public String toString() {
        // Holds print as [a,b,...], and with no holds the field is blank.
        String h = "";
        if (holds != null) {
            h = "[";
            boolean first = true;
            for (int t : holds) {
                if (!first) {
                    h += ",";
                }
                h += t;
                first = false;
            }
            h += "]";
        }

        return "Seat: {ID: " + getId() + ", " + x + "," + y + "," + (priceCategory == null ? priceIndex : priceCategory.getId()) + ", holds=" + h + ",rowRule:" + rowRule + "}";
    }
}
