package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.dravirix.moa.android.core.connect.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.formatting.currency.rememberCurrencyFormatter
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.TimeslotsProcessIndicator
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotPriceCategoryUiModel

private fun timeslotsContentPriceText(
    currencySymbol: String?,
    selectedPriceCategoryState: PriceCategoryState,
    currencyFormatter: AndroidCurrencyFormatter
): Translatable {
    val totalPrice = selectedPriceCategoryState.selectedPriceCategoryUiModel?.totalPrice
    // Both a total price and a symbol are required; otherwise the text is empty.
    return if (totalPrice != null && currencySymbol != null) {
        currencyFormatter.currencyShort(totalPrice, currencySymbol)
    } else {
        ""
    }.asTranslatable()
}

@Composable
private fun rememberCTAButtonText(
    dateSelectedIndicator: TimeslotsProcessIndicator,
    timeSelectedIndicator: TimeslotsProcessIndicator,
    ticketSelectedIndicator: TimeslotsProcessIndicator,
    selectedPriceCategory: TimeslotPriceCategoryUiModel?,
    currencySymbol: String?,
    currencyFormatter: AndroidCurrencyFormatter = rememberCurrencyFormatter()
): String {
    // The branches are checked in order, so the hint names the first unfinished step: date, then
    // time, then tickets. Each branch calls remember at its own call site, so switching branches
    // drops the other branch's remembered state.
    val hintAndPrice: Translatable by when {
        !dateSelectedIndicator.isFullFilled() -> remember { mutableStateOf(TextRes.Timeslots.CTA_SELECT_DATE.asTranslatable()) }
        !timeSelectedIndicator.isFullFilled() -> remember { mutableStateOf(TextRes.Timeslots.CTA_SELECT_TIME.asTranslatable()) }
        !ticketSelectedIndicator.isFullFilled() -> remember { mutableStateOf(TextRes.Timeslots.CTA_SELECT_TICKETS.asTranslatable()) }
        else -> remember(selectedPriceCategory) {
            derivedStateOf {
                // With no category the cart text still renders, showing 0 tickets and a price of
                // 0.0.
                val totalAmountOfTickets = selectedPriceCategory?.totalAmountOfTickets ?: 0
                val totalPrice = selectedPriceCategory?.totalPrice ?: 0.0
                // A missing symbol, or a null result from the formatter, leaves the price part of
                // the cart text empty.
                val priceText: String = when (currencySymbol) {
                    null -> ""
                    else -> currencyFormatter.currencyLongOrShort(totalPrice, currencySymbol) ?: ""
                }
                TextRes.Timeslots.CTA_CART.asTranslatable(
                    totalAmountOfTickets, priceText
                )
            }
        }
    }
    return hintAndPrice.rememberLocalizedTextRes()

}
