/*
 * Picture kinds a selectable can offer; Block always reports NONE.
 */
package de.dravirix.app.seatmap.model;

public enum SeatImageViewType {
    NONE, PANORAMA, PICTURE, PANORAMA_AND_PICTURE
}
