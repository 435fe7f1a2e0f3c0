package de.dravirix.app.seatmap.mgmodel;

import java.io.Serializable;

/**
 * The seat selection handed to the seat map with its initial data.
 */
public class MgSelection implements Serializable {

    private static final long serialVersionUID = 1L;
}
