/*
 * Decides, when an action is requested, whether to run the view model's next action at once or to
 * send the user through login first. It reads the current login state a single time, then does one
 * of three things: it emits a login deep-link event, it triggers the screen's login event and
 * registers a retry, or it calls executeNextAction directly.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive

import androidx.lifecycle.viewModelScope
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveClaimProgress
import com.dravirix.moa.walletui.ui.utils.Log
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TicketReceiveScreenViewModelOnActionExecutionRequestClosure1x2(
    private val model: TicketReceiveScreenViewModel,
    private val showLoginScreenIfRequired: Boolean,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val loginState = model.watchLoginStateUseCase.call().value
        Log.d("TicketReceiveScreenViewModel", "@@ onActionExecutionRequest, isAuthorized : $loginState")

        // Login is required while progress is still Prepare and the user is logged out, or
        // whenever the login is broken at any progress. For example, a logged-in user at Finished
        // with an intact login goes straight to executeNextAction.
        if ((model._uiState.value.claimProgressState == TicketReceiveClaimProgress.Prepare && !loginState.isLoggedIn) || loginState.isLoginBroken) {
            if (showLoginScreenIfRequired) {
                model.viewModelScope.launch {
                    model.navigationEventBus.emit(WalletDeepLinkEvent.Login(false))
                }
            } else {
                // Ask the screen to start the login; the pending action runs once the login state allows it
                model._uiState.update { it.copy(onPerformLogin = triggered) }
                model.retryExecutionOfNextActionOnLoginStateChange()
            }
        } else {
            model.executeNextAction()
        }
    }
}
