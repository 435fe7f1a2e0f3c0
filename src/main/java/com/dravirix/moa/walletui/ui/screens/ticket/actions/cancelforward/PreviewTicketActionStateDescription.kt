/*
 * Holds two ready TicketActionStateDescription values for previews, with every text given as a
 * WalletTextRes key; parameters left out take the class's own defaults.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription

/**
 * Fixed descriptions for the cancel-forward previews: the info step and the success step.
 */
object PreviewTicketActionStateDescription {
    /**
     * Info step: headline, descriptions and three bullet points, with both a cancel and an action
     * button.
     */
    val infoState = TicketActionStateDescription(
        headline = WalletTextRes.pass_transfer_reset_headline,
        description = WalletTextRes.pass_transfer_reset_description,
        highlightedDescription = WalletTextRes.pass_transfer_reset_highlighted_description,
        bulletPoints = listOf(
            WalletTextRes.pass_transfer_reset_bullet_point_1,
            WalletTextRes.pass_transfer_reset_bullet_point_2,
            WalletTextRes.pass_transfer_reset_bullet_point_3
        ),
        iconEnum = IconResourceEnum.TICKET_CANCEL,
        cancelButton = WalletTextRes.pass_transfer_reset_cancel_button,
        actionButton = WalletTextRes.pass_transfer_reset_button,
    )
    /**
     * Success step: adds a subtitle and subdescription, has no cancel button and closes with the
     * OK button text.
     */
    val successStateForwardStarted = TicketActionStateDescription(
        headline = WalletTextRes.pass_transfer_reset_success_headline,
        description = WalletTextRes.pass_transfer_reset_success_description,
        subtitle = WalletTextRes.pass_transfer_reset_success_subtitle,
        subDescription = WalletTextRes.pass_transfer_reset_success_subdescription,
        iconEnum = IconResourceEnum.CIRCLE_CHECK_MARK,
        actionButton = WalletTextRes.button_ok,
    )
}
