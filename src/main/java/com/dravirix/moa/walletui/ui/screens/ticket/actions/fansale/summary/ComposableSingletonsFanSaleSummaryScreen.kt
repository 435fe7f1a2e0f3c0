/*
 * Provides composable lambdas for the fan sale summary screen that are built once and then reused.
 * The two spacer lambdas add vertical gaps as lazy list items, sized from LocalAppSizes when they
 * compose. The preview lambda passes a FanSaleSummaryUi filled with sample ticket and proceeds
 * data to OfferSummaryContent. It renders the screen with acceptance unchecked, no incomplete-size
 * warning, no validation error and callbacks that do nothing.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.wallet.api.fansale.models.ResalePaymentReference
import com.dravirix.moa.wallet.api.fansale.models.ResalePaymentReferenceType
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.SaleProceedsInfoUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.TicketInfoUi
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Because this is an object, each lambda is stored in a val that is set once when the object first
 * loads. Each use then gets the same instance instead of a new one.
 */
@Suppress("ktlint")
internal object `ComposableSingletons$FanSaleSummaryScreenKt` {

    /**
     * Adds a huge-size gap as a lazy list item. The size comes from LocalAppSizes at composition
     * time, so a different provided theme changes the gap without touching this code.
     */
    @Suppress("ktlint")
    internal val `lambda$_597112688`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.huge)
    }

    /**
     * Adds a default-size gap as a lazy list item, using the same LocalAppSizes lookup as the huge
     * gap above.
     */
    @Suppress("ktlint")
    internal val `lambda$_225685160`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.default)
    }

    // Preview content with sample data
    @Suppress("ktlint")
    internal val `lambda$1584739741`: @Composable () -> Unit = {
        OfferSummaryContent(
            uiState = FanSaleSummaryUi(
                ticketInfoUi = TicketInfoUi(
                    title = "MOA Seatmap Pass",
                    venue = "Some nice venue",
                    eventDate = "Fri 11.08.2026, 11:30",
                    quantity = 3,
                    tickets = listOf(
                        "Category C | Row 12 | Seat 3 | Upper tribune | Block 22",
                        "Category C | Row 15 | Seat 5 | Upper tribune | Block 22"
                    )
                ),
                saleProceedsInfoUi = SaleProceedsInfoUi(
                    tickets = listOf(
                        "Category C | Row 12 | Seat 3 | Upper tribune | Block 22"
                    ),
                    salesPrice = "123.56 EUR",
                    commission = "11.24 EUR",
                    amount = "104.45 EUR",
                    resalePaymentReference = ResalePaymentReference(
                        ownerName = "Jane Doe",
                        type = ResalePaymentReferenceType.BANK_ACCOUNT
                    ),
                    commissionLbl = null,
                    explanatoryNotes = null
                )
            ),
            isAcceptanceChecked = false,
            showIncompleteSizeWarning = false,
            validationError = null,
            onToggleAcceptance = {  },
            onPayoutSettingsClick = {  },
            onConfirmPublish = {  },
            toggleLinkEvent = {  }
        )
    }
}
