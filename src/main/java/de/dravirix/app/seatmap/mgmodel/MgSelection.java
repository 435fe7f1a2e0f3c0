/*
 * Serializable holder of the price categories and the ticket count strings in the seat map's
 * initial data; the getters return the arrays themselves, so a change made through them reaches
 * this object.
 */
package de.dravirix.app.seatmap.mgmodel;

import java.io.Serializable;

/**
 * The shop's selection handed to the seat map with its initial data: the price categories on offer
 * and the ticket counts the user may pick (the initial data's "selected" indexes them).
 */
public class MgSelection implements Serializable {

    private static final long serialVersionUID = 1L;

    private MgPriceCategory[] priceCategories;
    private String[] ticketCounts;

    public MgPriceCategory[] getPriceCategories() {
        return priceCategories;
    }

    public String[] getTicketCounts() {
        return ticketCounts;
    }
}
