package com.dravirix.moa.android.core.ui.formatting.currency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.addon.api.util.CurrencyFormatter
import com.dravirix.moa.android.core.connect.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.connect.formatting.currency.Price
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.extensions.koinInjectPreviewAware
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * A composable function that provides a centralized `AndroidCurrencyFormatter` for formatting currency amounts.
 *
 * The function resolves a `AndroidCurrencyFormatter` implementation based on the runtime environment:
 * - Returns a formatter backed by `CurrencyFormatter` in preview mode.
 * - Retrieves a formatter via Koin dependency injection in runtime mode.
 *
 * Example usage:
 * ```kotlin
 * val currencyFormatter = rememberCurrencyFormatter()
 * val formattedAmount = currencyFormatter.currencyLong(100.00, "USD")
 * ```
 *
 * @return A `AndroidCurrencyFormatter` instance for generating formatted currency strings.
 */
@Composable
fun rememberCurrencyFormatter(): AndroidCurrencyFormatter {
    // The block passed here only builds the fallback used when previewing; at runtime the
    // formatter comes from Koin, so changes inside it never affect production output.
    val formatter = koinInjectPreviewAware<AndroidCurrencyFormatter> {
        //only for preview
        object : AndroidCurrencyFormatter {
            /**
             * The fallback delegates to the shared CurrencyFormatter with a "{0} {1}" pattern, the
             * separator characters ",." and the limit 6, so preview text can differ from what the
             * injected formatter renders.
             */
            val currencyFormatter = CurrencyFormatter("{0} {1}", ",.", 6)
            override fun currencyLong(price: Price): String {
                // Each Price overload unpacks the amount and the currency code's value, then calls
                // the Double overload, so formatting rules stay in one place per style.
                return currencyLong(price.amount, price.currencyCode.symbol)
            }

            override fun currencyLong(amount: Double, currencySymbol: String): String {
                return currencyFormatter.currencyLong(amount, currencySymbol)
            }

            override fun currencyShort(price: Price): String {
                return currencyShort(price.amount, price.currencyCode.symbol)
            }

            override fun currencyShort(amount: Double, currencySymbol: String): String {
                return currencyFormatter.currencyShort(amount, currencySymbol)
            }

            /**
             * The adaptive variant is left entirely to CurrencyFormatter; this object adds no
             * logic of its own for choosing between long and short output.
             */
            override fun currencyLongOrShort(price: Price): String {
                return currencyLongOrShort(price.amount, price.currencyCode.symbol)
            }

            override fun currencyLongOrShort(amount: Double, currencySymbol: String): String {
                return currencyFormatter.currencyLongOrShort(amount, currencySymbol)
            }
        }
    }
    return formatter
}

@Preview
@Composable
/**
 * A composable function that displays a preview of currency format variations.
 *
 * This preview demonstrates how the `AndroidCurrencyFormatter` formats currency values
 * in different formats, including short, long, and adaptive currency notation.
 *
 * @see rememberCurrencyFormatter
 */
private fun Preview_CurrencyFormatter() {
    EDSAppTheme {
        // The samples cover a negative amount, zero, a whole thousand and a value with three
        // decimals, showing sign, rounding and grouping in one preview.
        val testValues = listOf(
            100.99 to "EUR",
            -50.50 to "USD",
            1000.000 to "GBP",
            0.000 to "EUR",
            10.123 to "CHF",
        )

        val formatter = rememberCurrencyFormatter()

        Column(
            modifier = Modifier
                .padding(LocalDimens.current.container.padding.md),
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.sm),
        ) {
            // Every sample is printed in all three styles in turn, so the output for one amount
            // can be compared line by line.
            testValues.forEach { (value, currency) ->
                EDSAppText(
                    LocalTextStyles.current.paragraph.default.medium,
                    "Short $currency: ${formatter.currencyShort(value, currency)}",
                )
                EDSAppText(
                    LocalTextStyles.current.paragraph.default.medium,
                    "Long $currency: ${formatter.currencyLong(value, currency)}",
                )
                EDSAppText(
                    LocalTextStyles.current.paragraph.default.medium,
                    "Adaptive $currency: ${formatter.currencyLongOrShort(value, currency)}",
                )
            }
        }
    }
}
