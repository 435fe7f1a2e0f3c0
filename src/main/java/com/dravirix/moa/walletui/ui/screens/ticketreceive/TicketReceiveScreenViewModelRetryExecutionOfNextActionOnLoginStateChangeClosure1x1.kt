package com.dravirix.moa.walletui.ui.screens.ticketreceive

import com.dravirix.moa.walletui.ui.models.LoginState

/** Retries a deferred action only if the latest login state is usable. */
internal class TicketReceiveScreenViewModelRetryExecutionOfNextActionOnLoginStateChangeClosure1x1(
    private val model: TicketReceiveScreenViewModel,
) : suspend (LoginState) -> Unit {
    /**
     * A login that reports isLoggedIn but is broken is ignored, matching the gate that deferred
     * the action.
     */
    override suspend fun invoke(loginState: LoginState) {
        if (loginState.isLoggedIn && !loginState.isLoginBroken) {
            model.executeNextAction()
        }
    }
}
