/*
 * Keeps ready-made composable lambdas as values, so each one is created once and shared by every
 * caller. Two of them render FanSaleTicketSelectionContent with a fixed basketball sample. That
 * sample has one ticket group keyed "123" holding a single checked, enabled ticket, localized
 * texts looked up through rememberLocalizedTextRes, and empty callbacks kept in remember. The two
 * samples differ only in the ticketName text. The other two are LazyItemScope lambdas that add
 * vertical spacing to a lazy list, sized from LocalAppSizes when they compose.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.UIConstants
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

import androidx.compose.runtime.remember

/**
 * Each property is initialized once, when the object is first accessed, so callers always receive
 * the same lambda instance, and Compose can see it as unchanged between recompositions. The sample
 * calls pass their arguments by position. The trailing true, false and null values therefore
 * depend on the current parameter order of FanSaleTicketSelectionContent, and they silently change
 * meaning if that order changes.
 */
internal object `ComposableSingletons$FanSaleScreenKt` {
    // Selection content filled with sample ticket data
    internal val `lambda$-318370021`: @Composable () -> Unit = {
        FanSaleTicketSelectionContent(
            rememberLocalizedTextRes(WalletTextRes.detail_fansale_title),
            remember { {} },
            "Basketball",
            "01.08.2024 15:00 Uhr",
            rememberLocalizedTextRes(
                WalletTextRes.selection_fansale_description,
            ),
            remember { {} },
            rememberLocalizedTextRes(
                WalletTextRes.selection_fansale_send_button,
            ),
            mapOf(
                "123" to
                    listOf(
                        FanSaleTicketSelectionInfo(
                            ticket =
                                FanSaleTicketInfo(
                                    ticketId = "_ticket_id",
                                    orderNumber = "_order_id_",
                                    passuuid = "_pass_id_",
                                    holderName =
                                        PersonalizationData(
                                            givenName = "Max",
                                            familyName = "Mustermann",
                                        ),
                                    ticketName = "Bereich von der Bühne",
                                ),
                            seatingInfo =
                                SeatingInfo.default().copy(
                                    sector = "Sector 7",
                                    area = "Area 51",
                                    row = "A",
                                ),
                            isChecked = true,
                            isEnabled = true,
                        ),
                    ),
            ),
            true,
            remember { {} },
            false,
            Modifier.fillMaxSize(),
            null,
        )
    }

    // Selection content filled with sample ticket data
    internal val `lambda$2132656846`: @Composable () -> Unit = {
        FanSaleTicketSelectionContent(
            rememberLocalizedTextRes(WalletTextRes.detail_fansale_title),
            remember { {} },
            "Basketball",
            "01.08.2024 15:00 Uhr",
            rememberLocalizedTextRes(
                WalletTextRes.selection_fansale_description,
            ),
            remember { {} },
            rememberLocalizedTextRes(
                WalletTextRes.selection_fansale_send_button,
            ),
            mapOf(
                "123" to
                    listOf(
                        FanSaleTicketSelectionInfo(
                            ticket =
                                FanSaleTicketInfo(
                                    ticketId = "_ticket_id",
                                    orderNumber = "_order_id_",
                                    passuuid = "_pass_id_",
                                    holderName =
                                        PersonalizationData(
                                            givenName = "Max",
                                            familyName = "Mustermann",
                                        ),
                                    ticketName = "Bereich vor der Bühne",
                                ),
                            seatingInfo =
                                SeatingInfo.default().copy(
                                    sector = "Sector 7",
                                    area = "Area 51",
                                    row = "A",
                                ),
                            isChecked = true,
                            isEnabled = true,
                        ),
                    ),
            ),
            true,
            remember { {} },
            false,
            Modifier.fillMaxSize(),
            null,
        )
    }

    /**
     * Adds a gap equal to the theme's default size. LocalAppSizes.current is read inside the
     * lambda, so the height follows whichever sizes are provided where the list item composes, not
     * a value fixed when the object was created.
     */
    internal val `lambda$1463273011`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(LocalAppSizes.current.default))
    }

    /**
     * Sets the height to the navigation bar height plus the minimum button height plus the large
     * spacing, then applies navigationBarEdgeToEdge to the same spacer. For example, with
     * hypothetical values of 56.dp, 48.dp and 24.dp, the height set before that modifier would be
     * 128.dp. Changing any of the three sizes changes this spacer's height.
     */
    internal val `lambda$226414964`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier
                    .height(
                        UIConstants.NAVIGATION_BAR_HEIGHT +
                            LocalAppSizes.current.defaultButtonMinHeight +
                            LocalAppSizes.current.large,
                    )
                    .navigationBarEdgeToEdge(),
        )
    }
}
