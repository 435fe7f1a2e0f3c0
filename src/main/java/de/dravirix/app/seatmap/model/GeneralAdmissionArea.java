/*
 * A hull that can be selected as a whole, with a seat count that shrinks as seats in it are
 * selected. The first availability entry supplies both its price category and its total seat
 * count, and selectedSeats is subtracted from that total.
 */
package de.dravirix.app.seatmap.model;

import android.content.Context;

import de.dravirix.app.seatmap.view.GeneralAdmissionAreaView;
import de.dravirix.app.seatmap.view.SelectionView;

import java.util.ArrayList;

public class GeneralAdmissionArea extends Hull implements Selectable {
    private String id;

    private SeatImageViewType imageViewType;

    private int selectedSeats;

    /**
     * Copies the source hull's availabilities into a new list and takes over its type, path and
     * holds. setPath recomputes this area's bounds and region from that path. The id and the image
     * view type are left unset.
     */
    public GeneralAdmissionArea(Hull hull) {
        setAvailabilities(new ArrayList<>(hull.getAvailabilities()));
        setType(hull.getType());
        setPath(hull.getPath());
        setHolds(hull.getHolds());
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Availability getAvailability() {
        try {
            // An empty list yields a new Availability with default fields, so the price category
            // is null and the seat count is zero.
            return getAvailabilities().get(0);
        }
        catch (IndexOutOfBoundsException e) {
            return new Availability();
        }
    }

    @Override
    public SeatImageViewType getImageViewType() {
        return imageViewType;
    }

    public void setImageViewType(SeatImageViewType imageViewType) {
        this.imageViewType = imageViewType;
    }

    @Override
    public SelectionView createSelectionView(Context context, SeatMap seatMap) {
        return new GeneralAdmissionAreaView(context, this);
    }

    @Override
    public PriceCategory getPriceCategory() {
        return getAvailability().getPriceCategory();
    }

    public int getSeatCount() {
        // Clamped at zero: 10 seats with 3 selected leave 7, while 2 seats with 5 selected give 0,
        // not -3.
        return Math.max(getAvailability().getSeatCount() - selectedSeats, 0);
    }

    public int getSelectedSeats() {
        return selectedSeats;
    }

    public void setSelectedSeats(int selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    public void incrementSelectedSeats() {
        selectedSeats++;
    }

    public boolean isSelected() {
        return selectedSeats > 0;
    }

    @Override
    public String toString() {
        return String.format("GeneralAdmissionArea: {ID: %s}", getId());
    }

    @Override
    public int getRowRule() {
        return ROW_RULE_NONE;
    }
}
