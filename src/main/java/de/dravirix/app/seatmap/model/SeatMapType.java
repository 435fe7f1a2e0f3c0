/*
 * Layer mode of a seat map; SeatMap only stores and returns it.
 */
package de.dravirix.app.seatmap.model;

public enum SeatMapType {
    SINGLE_LAYER,
    MULTI_LAYER,
    STADION_MODE;
}
