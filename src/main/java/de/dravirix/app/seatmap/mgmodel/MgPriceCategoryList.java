/*
 * Serializable holder for an array of MgPriceCategory. The setter stores the array reference it is
 * given, and the getter returns that same reference.
 */
package de.dravirix.app.seatmap.mgmodel;

import java.io.Serializable;

public class MgPriceCategoryList implements Serializable {

    private static final long serialVersionUID = 1L;
    private MgPriceCategory[] priceCategoryList;

    public MgPriceCategory[] getPriceCategoryList() {
        return priceCategoryList;
    }

    public void setPriceCategoryList(MgPriceCategory[] priceCategoryList) {
        this.priceCategoryList = priceCategoryList;
    }
}
