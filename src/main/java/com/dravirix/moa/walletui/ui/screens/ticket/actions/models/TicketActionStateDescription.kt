package com.dravirix.moa.walletui.ui.screens.ticket.actions.models

import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum

/**
 * Holds the descriptions to display depending on what state we are in
 */
data class TicketActionStateDescription(
    val headline: WalletTextRes? = null,
    val description: WalletTextRes? = null,
    val highlightedDescription: WalletTextRes? = null,
    val bulletPoints: List<WalletTextRes> = listOf(),
    val subtitle: WalletTextRes? = null,
    val subDescription: WalletTextRes? = null,
    val sdkError: SDKException? = null,
    val iconEnum: IconResourceEnum? = null,
    var showCloseButton: Boolean = false,
    var cancelButton: WalletTextRes? = null,
    var actionButton: WalletTextRes? = null,
)
