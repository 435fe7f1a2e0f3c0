/*
 * Base for seat map views that holds shared drawing state: theme colours read once at
 * construction, a validity state that starts as INVALID, a selected flag and a highlighted-seat
 * count. Each setter redraws only when the value actually changes, and subclasses supply their
 * placement through getPosition.
 */
package de.dravirix.app.seatmap.view;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import de.dravirix.app.R;

public abstract class SelectionView extends View {

    private int strokeColor;
    private int fillColor;
    private ValidViewEnum invalid;
    private boolean selected;
    private int highlightedSeats;


    public SelectionView(Context context) {
        super(context);

        strokeColor = context.getResources().getColor(R.color.seatmap_selection_view_stroke);
        fillColor = context.getResources().getColor(R.color.seatmap_selection_view_fill);
        invalid = ValidViewEnum.INVALID;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public ValidViewEnum isInvalid() {
        return invalid;
    }

    public void setInvalid(ValidViewEnum invalid) {
        if (this.invalid != invalid) {
            this.invalid = invalid;
            invalidate();
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Keeps its own flag rather than calling View's setSelected, and isSelected reads that flag.
     */
    @Override
    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            invalidate();
        }
    }

    public int getHighlightedSeats() {
        return highlightedSeats;
    }

    public void setHighlightedSeats(int highlightedSeats) {
        if (this.highlightedSeats != highlightedSeats) {
            this.highlightedSeats = highlightedSeats;
            invalidate();
        }
    }

    /**
     * Top-left point where the view is to be placed; SeatView derives it from the seat centre.
     */
    public abstract PointF getPosition();

}
