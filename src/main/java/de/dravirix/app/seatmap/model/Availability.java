/*
 * Plain data holder that pairs a price category and its price index with an availability level and
 * a seat count. Hull.setAvailabilities keeps the largest availability level of its list as the
 * general availability. Hull.getAvailabilityOfPriceCategory returns the level of the first entry
 * whose category matches. GeneralAdmissionArea reads its seat count and its price category from
 * its first entry.
 */
package de.dravirix.app.seatmap.model;

public class Availability {
    private int availability;
    private PriceCategory priceCategory;
    private int priceIndex;
    private int seatCount;

    public int getAvailability() {
        return availability;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public int getPriceIndex() {
        return priceIndex;
    }

    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public PriceCategory getPriceCategory() {
        return priceCategory;
    }

    public void setPriceCategory(PriceCategory priceCategory) {
        this.priceCategory = priceCategory;
    }

    @Override
    public String toString() {
        return "Availability{" +
                "availability=" + availability +
                ", seatCount=" + seatCount +
                ", priceIndex=" + priceIndex +
                ", priceCategory=" + priceCategory +
                '}';
    }
}
