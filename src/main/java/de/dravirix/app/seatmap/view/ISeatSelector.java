/*
 * Callback that takes an int, which GroupTicketDialog uses as a seat count.
 */
package de.dravirix.app.seatmap.view;

public interface ISeatSelector {
    void setSeat(int seat);
}
