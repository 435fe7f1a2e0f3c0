/*
 * Contract for anything a tap can select on a seat map; seats and admission areas are returned
 * through it.
 */
package de.dravirix.app.seatmap.model;

import android.content.Context;

import de.dravirix.app.seatmap.view.SelectionView;

public interface Selectable {

    /**
     * Values returned by getRowRule. SeatMap treats only LEFT and RIGHT as group-ticket edges, and
     * a LEFT edge makes it search rightward.
     */
    public static final int ROW_RULE_NONE = -1;
    public static final int ROW_RULE_LEFT = 1;
    public static final int ROW_RULE_MIDDLE = 2;
    public static final int ROW_RULE_RIGHT = 3;

    public String getId();

    public PriceCategory getPriceCategory();

    public int[] getHolds();

    public SeatImageViewType getImageViewType();

    public SelectionView createSelectionView(final Context context, final SeatMap seatMap);

    public int getRowRule();
}
