package com.dravirix.moa.walletui.ui.screens.ticketreceive

/** Delegates network reachability checks to the configured connection guard. */
internal class TicketReceiveScreenViewModelOnActionExecutionRequestClosure1x1(
    private val model: TicketReceiveScreenViewModel,
) : suspend () -> Boolean {
    /**
     * Returns whatever the connection guard reports; this class adds no caching or retry of its
     * own.
     */
    override suspend fun invoke(): Boolean =
        model.connectionGuard.verifyConnection()
}
