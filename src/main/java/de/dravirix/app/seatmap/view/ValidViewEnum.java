/*
 * States SeatView reads to pick its fill and mark when drawing.
 */
package de.dravirix.app.seatmap.view;

public enum ValidViewEnum {
    INVALID,
    VALID,
    ROW_ROULE_VALID;

}
