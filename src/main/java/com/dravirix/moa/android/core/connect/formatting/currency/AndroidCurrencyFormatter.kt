package com.dravirix.moa.android.core.connect.formatting.currency

interface AndroidCurrencyFormatter {
    /**
     * Each format comes in two forms: a raw amount with a symbol, or a Price.
     */
    fun currencyShort(
        amount: Double,
        currencySymbol: String,
    ): String

    fun currencyShort(
        price: Price,
    ): String

    /**
     * Long variant of the same two inputs; see currencyLongOrShort for a fallback to short
     * formatting.
     */
    fun currencyLong(
        amount: Double,
        currencySymbol: String,
    ): String

    fun currencyLong(
        price: Price,
    ): String

    /**
     * Tries to use long formatting, if formatter names are available for currency code. Otherwise uses short formatting.
     */
    fun currencyLongOrShort(
        amount: Double,
        currencySymbol: String,
    ): String

    /**
     * Tries to use long formatting, if formatter names are available for currency code. Otherwise uses short formatting.
     */
    fun currencyLongOrShort(
        price: Price,
    ): String
}
