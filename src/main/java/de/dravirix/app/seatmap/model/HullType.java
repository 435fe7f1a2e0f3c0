/*
 * Shape kinds a Hull stores; GeneralAdmissionArea copies it over.
 */
package de.dravirix.app.seatmap.model;

public enum HullType {
    POLYGON,
    ELLIPSE
}
