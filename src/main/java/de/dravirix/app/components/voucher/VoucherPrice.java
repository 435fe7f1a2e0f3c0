/*
 * Holds one price option made of display text, price id and reduction id, and parses a list of
 * maps into such options. The view model uses the text lengths for sizing and copies the ids of
 * the chosen option into the add-to-cart parameters.
 */
package de.dravirix.app.components.voucher;

import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoucherPrice {

    private static String TAG = "VoucherPrice";

    public String priceText;
    public String priceId;
    public String reductionId;
    /**
     * False on construction; parsing does not set it, and isSelected only reports it.
     */
    boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so getPriceArray in the view model
     * can return null. Missing keys leave fields null, and a non-string value throws a
     * ClassCastException.
     */
    public static List<VoucherPrice> parsFromMap(List<Map<String, Object>> value) {
        List<VoucherPrice> voucherPrices = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            Log.e(TAG, "No Map");
            return null;
        } else {
            for (Map<String, Object> map : value) {
                VoucherPrice voucherPrice = new VoucherPrice();
                voucherPrice.priceText = (String) map.get("priceText");
                voucherPrice.priceId = (String) map.get("priceId");
                voucherPrice.reductionId = (String)map.get("reductionId");

                voucherPrices.add(voucherPrice);
            }
        }
        return voucherPrices;
    }


    @Override
    public String toString() {
        return "VoucherPrice{" +
                "priceText='" + priceText + '\'' +
                ", priceId='" + priceId + '\'' +
                ", reductionId='" + reductionId + '\'' +
                ", selected='" + selected + '\'' +
                '}';
    }
}
