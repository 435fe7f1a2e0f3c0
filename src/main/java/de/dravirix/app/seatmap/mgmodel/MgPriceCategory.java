package de.dravirix.app.seatmap.mgmodel;

import java.io.Serializable;

/**
 * A price category as the seat map hands it on with a seat.
 */
public class MgPriceCategory implements Serializable {

    private static final long serialVersionUID = 1L;
}
