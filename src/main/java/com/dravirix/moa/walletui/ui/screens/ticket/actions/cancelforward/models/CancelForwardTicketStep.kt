/*
 * Lists the three steps of the cancel-forward flow.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.models

enum class CancelForwardTicketStep {
    INFO,
    SUCCESS,
    ERROR,
}
