/*
 * Gap rule that SeatMap checks on non-group selections; NONE runs neither check.
 */
package de.dravirix.app.seatmap.model;

public enum SeatMapRule {
    NONE,
    JACKET_SEAT,
    ARMAGEDDON;
}
