package com.dravirix.moa.android.core.connect.formatting.currency

/**
 * Price data class containing a prices amount and [CurrencyCode] for use in UI prices.
 */
data class Price(
    val amount: Double,
    val currencyCode: CurrencyCode,
)
