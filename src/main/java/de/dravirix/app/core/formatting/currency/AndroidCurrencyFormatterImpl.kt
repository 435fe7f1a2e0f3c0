/*
 * Adapts the shared CurrencyFormatter to the Android formatter interface. Each Price overload
 * unpacks the amount and the currency code's symbol, then calls the matching (amount, symbol)
 * overload. That overload forwards both values unchanged to the injected formatter, so this class
 * never formats anything itself.
 */
package de.dravirix.app.core.formatting.currency

import com.dravirix.moa.addon.api.util.CurrencyFormatter
import com.dravirix.moa.android.core.connect.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.connect.formatting.currency.Price

class AndroidCurrencyFormatterImpl(
    private val currencyFormatter: CurrencyFormatter
) : AndroidCurrencyFormatter {

    /**
     * Only the symbol of the currency code reaches the formatter, not the code itself.
     */
    override fun currencyLong(price: Price) = currencyLong(price.amount, price.currencyCode.symbol)

    override fun currencyLong(amount: Double, currencySymbol: String) =
        currencyFormatter.currencyLong(amount, currencySymbol)

    override fun currencyShort(price: Price) = currencyShort(price.amount, price.currencyCode.symbol)

    override fun currencyShort(amount: Double, currencySymbol: String) =
        currencyFormatter.currencyShort(amount, currencySymbol)

    override fun currencyLongOrShort(price: Price) =
        currencyLongOrShort(price.amount, price.currencyCode.symbol)

    override fun currencyLongOrShort(amount: Double, currencySymbol: String) =
        currencyFormatter.currencyLongOrShort(amount, currencySymbol)
}
