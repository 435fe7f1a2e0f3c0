/*
 * Lists the five claim stages as a sealed set, so an exhaustive when over it must handle each one.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import com.dravirix.moa.core.api.error.SDKErrorMessage

sealed interface TicketReceiveClaimProgress {
    data object Prepare : TicketReceiveClaimProgress
    data object Waiting : TicketReceiveClaimProgress
    data object Finished : TicketReceiveClaimProgress
    data object RePersonalize : TicketReceiveClaimProgress
    /**
     * The only stage that carries data, an SDKErrorMessage.
     */
    data class Error(val errorTextRes: SDKErrorMessage) : TicketReceiveClaimProgress
}
