/*
 * Listener that PriceCategoryDialog notifies from dismiss(), once the dialog has closed.
 */
package de.dravirix.app.seatmap.view;

public interface PriceCategoryDialogWillClose {
    void priceCategoryWillClose();
}
