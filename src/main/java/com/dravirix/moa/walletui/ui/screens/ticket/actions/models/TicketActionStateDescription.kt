package com.dravirix.moa.walletui.ui.screens.ticket.actions.models

import com.dravirix.moa.core.api.error.GeneralError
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
) {
    companion object {
        /** The transfer info step, as the forward previews show it. */
        val TICKET_TRANSFER_INFO = TicketActionStateDescription(
            headline = WalletTextRes.pass_transfer_start_headline,
            description = WalletTextRes.pass_transfer_start_description,
            iconEnum = IconResourceEnum.CIRCLE_EXCLAMATION_MARK,
            cancelButton = WalletTextRes.button_cancel,
            actionButton = WalletTextRes.info_pass_assigned_transfer_action,
        )

        /** The error step after a failed share, as the forward previews show it. */
        val TICKET_SHARED_ERROR = TicketActionStateDescription(
            headline = WalletTextRes.pass_transfer_start_headline,
            sdkError = GeneralError.Unknown(),
            actionButton = WalletTextRes.button_ok,
        )
    }
}
