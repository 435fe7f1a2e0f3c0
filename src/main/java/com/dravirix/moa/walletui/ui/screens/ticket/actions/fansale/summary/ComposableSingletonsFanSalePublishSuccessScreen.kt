package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.TicketInfoUi
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator

/**
 * Each composable lambda is held once in this object and reused by every caller, so it isn't
 * rebuilt each time the screen recomposes.
 */
@Suppress("ktlint")
internal object `ComposableSingletons$FanSalePublishSuccessScreenKt` {

    /**
     * Adds a huge-size gap as a lazy list item. The size is read from LocalAppSizes in the current
     * composition, so it follows whichever sizes are provided there.
     */
    @Suppress("ktlint")
    internal val `lambda$_170652530`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.huge)
    }

    /**
     * Adds a default-size gap as a lazy list item, with the same LocalAppSizes lookup as the huge
     * gap.
     */
    @Suppress("ktlint")
    internal val `lambda$_1978818362`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.default)
    }

    // Preview content with sample data
    @Suppress("ktlint")
    internal val `lambda$_422970091`: @Composable () -> Unit = {
        FanSalePublishSuccessScreen(
            FanSalePublishNavArgs(
                fanSalePublishedUi = FanSalePublishedUi(
                    ticketInfoUi = TicketInfoUi(
                        title = "Sample Event",
                        venue = "Sample Venue",
                        eventDate = "Sat 12.10.2026, 20:00",
                        quantity = 2,
                        tickets = listOf(
                            "Category A | Row 5 | Seats 10-11"
                        )
                    ),
                    hasPartialInventory = false
                )
            ),
            EmptyDestinationsNavigator
        )
    }
}
