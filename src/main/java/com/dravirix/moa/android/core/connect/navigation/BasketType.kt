/*
 * Basket kinds, each with the raw string form used to match it.
 */
package com.dravirix.moa.android.core.connect.navigation

enum class BasketType(val raw: String) {
    BASKET(raw = "basket"),
    REPERSONALISATION_BASKET(raw = "repersonalisationBasket"),
    CUSTOMER_DATA(raw = "customerData"),
    FANREPORT(raw = "fanreport"),
    ORDER_DATA(raw = "orderData");

    companion object {
        /**
         * Matching is exact and case-sensitive, and an unknown or null value maps to BASKET.
         */
        @JvmStatic
        fun fromRaw(raw: String?): BasketType = entries.firstOrNull {
            it.raw ==  raw
        } ?: BASKET
    }
}
