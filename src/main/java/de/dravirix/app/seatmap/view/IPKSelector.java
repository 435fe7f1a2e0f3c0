/*
 * Callback that takes a price category to use as a filter.
 */
package de.dravirix.app.seatmap.view;

import de.dravirix.app.seatmap.model.PriceCategory;

public interface IPKSelector {
    void setPKFilter(PriceCategory pricecategory);
}
