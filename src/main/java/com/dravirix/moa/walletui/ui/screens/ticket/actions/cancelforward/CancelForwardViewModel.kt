/*
 * Drives a screen that cancels a ticket forward by invalidating the pass's claim, moving from an
 * INFO step to SUCCESS or ERROR. The view model writes step, error, loading and close-event fields
 * into a private mutable state. The public uiState derives the displayed texts and icon from that
 * state on a background dispatcher. The screen's main button calls
 * executeTicketActionByCurrentState. On INFO this looks up the ticket and requests the
 * invalidation; on the end steps it fires a one-shot close event, which the screen acknowledges
 * with onCloseScreenConsumed.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.models.CancelForwardTicketStep
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import com.ramcosta.composedestinations.generated.destinations.RootCancelForwardTicketScreenDestination

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CancelForwardViewModel(
    savedStateHandle: SavedStateHandle,
    private val trackingService: TrackingService,
    private val ticketService: TicketService,
    private val passService: PassService
): ViewModel() {

    /**
     * Read once at construction; the ticket and event ids used for the lookup come only from these
     * arguments.
     */
    private val navArgs: CancelForwardTicketNavArgs =
        RootCancelForwardTicketScreenDestination.argsFrom(savedStateHandle)

    private val _uiState = MutableStateFlow(CancelForwardTicketScreenState())
    /**
     * The description is recomputed on every emission rather than stored, so updates to _uiState
     * only need to set the step and the error. Until the first mapped emission arrives, value is
     * the default state passed here.
     */
    internal val uiState: StateFlow<CancelForwardTicketScreenState> = _uiState
        .map { state ->
            state.copy(
                ticketActionStateDescription = mapToTicketActionStateDescription(
                    state.cancelForwardStep,
                    state.claimError
                )
            )
        }
        .flowOn(Dispatchers.Default)
        .stateInLifecycleAware(viewModelScope, CancelForwardTicketScreenState())


    fun executeTicketActionByCurrentState() {
        // The map changes only the description, so the step read here matches the one in _uiState.
        when(uiState.value.cancelForwardStep) {
            CancelForwardTicketStep.INFO -> cancelTicketForward()
            CancelForwardTicketStep.ERROR,
            CancelForwardTicketStep.SUCCESS -> {
                // onCloseScreen stays triggered until onCloseScreenConsumed resets it, so the
                // screen handles the close once.
                _uiState.update { it.copy(onCloseScreen = triggered) }
            }
        }
    }

    private fun cancelTicketForward() {
        viewModelScope.launch {

            // Logged before the lookup, so the event is recorded even when the request later stops
            // early or fails.
            trackingService.logEvent(TrackingEventKey.TRANSFER_TICKET_CANCELED.eventName)
            val ticket = ticketService.getTicket(navArgs.tdlTicketId, navArgs.tdlEventId)

            // If the ticket or its pass is missing, the coroutine returns with the step still at
            // INFO and no error shown.
            val pass = ticket?.pass ?: return@launch
            val claimId = pass.claimId
            // A pass without a claim id goes straight to ERROR with claimError left null, which
            // the mapping below shows as GeneralError.Unknown.
            if (claimId == null) {
                _uiState.update { it.copy(cancelForwardStep = CancelForwardTicketStep.ERROR) }
                return@launch
            }
            // Loading is set only after the local checks pass, just before the invalidation
            // request.
            _uiState.update { it.copy(isLoading = true) }
            val result = passService.requestClaimInvalidationForPass(claimId, pass.id)

            when(result) {
                is ServiceResult.Success -> {
                    _uiState.update { it.copy(cancelForwardStep = CancelForwardTicketStep.SUCCESS) }
                }
                is ServiceResult.Error -> {
                    // The SDK exception is kept so that the ERROR description can show the
                    // specific failure.
                    _uiState.update { it.copy(
                        cancelForwardStep = CancelForwardTicketStep.ERROR,
                        claimError = result.sdkException) }
                }
            }
        }.invokeOnCompletion {
            // Runs whenever the coroutine ends, including early returns, failure and cancellation,
            // so isLoading is cleared on every path.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun onCloseScreenConsumed() {
        _uiState.update { it.copy(onCloseScreen = consumed) }
    }

    private fun mapToTicketActionStateDescription(
        cancelForwardTicketStep: CancelForwardTicketStep,
        claimError: SDKException?
    ) =
        when (cancelForwardTicketStep) {
            // Only the INFO step offers a cancel button; the other two steps show a single OK
            // button.
            CancelForwardTicketStep.INFO -> {
                TicketActionStateDescription(
                    headline = WalletTextRes.pass_transfer_reset_headline,
                    description = WalletTextRes.pass_transfer_reset_description,
                    highlightedDescription = WalletTextRes.pass_transfer_reset_highlighted_description,
                    bulletPoints = listOf(
                        WalletTextRes.pass_transfer_reset_bullet_point_1,
                        WalletTextRes.pass_transfer_reset_bullet_point_2,
                        WalletTextRes.pass_transfer_reset_bullet_point_3
                    ),
                    actionButton = WalletTextRes.pass_transfer_reset_button,
                    cancelButton = WalletTextRes.pass_transfer_reset_cancel_button,
                    iconEnum = IconResourceEnum.TICKET_CANCEL
                )
            }

            CancelForwardTicketStep.ERROR -> {
                // When no exception was captured, for example on a missing claim id, an unknown
                // general error is shown instead.
                TicketActionStateDescription(
                    headline = WalletTextRes.pass_transfer_reset_headline,
                    sdkError = claimError ?: GeneralError.Unknown(),
                    actionButton = WalletTextRes.button_ok
                )
            }

            CancelForwardTicketStep.SUCCESS -> {
                TicketActionStateDescription(
                    headline = WalletTextRes.pass_transfer_reset_success_headline,
                    description = WalletTextRes.pass_transfer_reset_success_description,
                    subtitle = WalletTextRes.pass_transfer_reset_success_subtitle,
                    subDescription = WalletTextRes.pass_transfer_reset_success_subdescription,
                    actionButton = WalletTextRes.button_ok,
                    iconEnum = IconResourceEnum.CIRCLE_CHECK_MARK
                )
            }
        }

}
