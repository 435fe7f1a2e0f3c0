/*
 * Drives a stepwise ticket-forwarding screen. A private mutable state holds the step, loading
 * flag, claim error and one-shot close and share events. The public uiState is rebuilt from it on
 * every change, with the texts and icon for the current step attached. executeNextTicketAction
 * moves INTRO to INFO; from INFO it fetches share data in the background, which either fires the
 * share event or switches to ERROR. Once sharing is done, handleTicketShared moves the state to
 * TICKET_SHARED.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.walletui.domain.usecases.ticket.GetTicketShareDataUseCase
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.models.ForwardTicketStep
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import com.ramcosta.composedestinations.generated.destinations.DetailPaneForwardTicketScreenDestination
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val TAG = "ForwardTicketViewModel"

class ForwardTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val trackingService: TrackingService,
    private val ticketService: TicketService,
    private val getTicketShareDataUseCase: GetTicketShareDataUseCase,
) : ViewModel() {
    /**
     * The ticket and event ids are read once from the navigation arguments and used both for
     * watching the ticket and for the share-data request.
     */
    private val navArgs: ForwardTicketNavArgs =
        DetailPaneForwardTicketScreenDestination.argsFrom(savedStateHandle)

    // Emits null first so the combined state is available before the ticket is loaded
    private val ticketFlow: Flow<Ticket?> =
        ticketService.watchTicket(
            tdlTicketId = navArgs.tdlTicketId,
            tdlEventId = navArgs.tdlEventId,
        ).onStart { emit(null) }

    /**
     * All changes go through update, which applies them atomically, so writes from the background
     * job and from UI calls do not overwrite each other.
     */
    private val _uiState = MutableStateFlow(
        ForwardTicketScreenState()
    )

    /**
     * Each emission of the private state or the ticket re-runs the step mapping on
     * Dispatchers.Default, so the description follows the latest step and error; a default state
     * is exposed until the first result.
     */
    internal val uiState: StateFlow<ForwardTicketScreenState> =
        _uiState.asStateFlow()
            .combine(ticketFlow) { state, ticket ->
                state.copy(
                    ticketActionStateDescription =
                        mapToTicketActionStateDescription(
                            state.forwardTicketStep,
                            state.claimError,
                        ),
                )
            }
            .flowOn(Dispatchers.Default)
            .stateInLifecycleAware(
                scope = viewModelScope,
                initialValue = ForwardTicketScreenState(),
            )

    fun executeNextTicketAction() {
        val currentStep = uiState.value.forwardTicketStep

        // TICKET_SHARED and ERROR both fall to the else branch, so the action button on those
        // steps closes the screen.
        when (currentStep) {
            ForwardTicketStep.INTRO -> {
                _uiState.update {
                    it.copy(forwardTicketStep = ForwardTicketStep.INFO)
                }
            }

            // The step stays INFO here; only the background job's success or failure changes
            // state.
            ForwardTicketStep.INFO -> {
                trackingService.logEvent(TrackingEventKey.TRANSFER_TICKET_START.eventName)
                createTicketForwardClaimLink()
            }

            else -> _uiState.update { it.copy(onCloseScreen = triggered) }
        }
    }

    /**
     * Resets the close event after it has been handled, so it does not fire again on the next
     * state emission.
     */
    fun onCloseScreenConsumed() {
        _uiState.update { it.copy(onCloseScreen = consumed) }
    }

    /**
     * Same reset for the share event, which carries the share data as its content.
     */
    fun onShareTicketConsumed() {
        _uiState.update { it.copy(onShareTicket = consumed()) }
    }

    /**
     * Loads the ticket on Dispatchers.IO, takes its pass id and requests share data. If the ticket
     * or its pass is null, the job returns early without changing the step or error.
     */
    private fun createTicketForwardClaimLink() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(isLoading = true) }

            val ticket = ticketService.getTicket(navArgs.tdlTicketId, navArgs.tdlEventId)
            val passId = (ticket?.pass ?: return@launch).id

            val getTicketShareDataResult = getTicketShareDataUseCase.call(
                passId = passId,
                tdlEventId = navArgs.tdlEventId,
            )

            // Success only triggers the share event; the move to TICKET_SHARED comes later through
            // handleTicketShared.
            getTicketShareDataResult.onSuccess { data ->
                _uiState.update {
                    it.copy(
                        onShareTicket = triggered(data),
                    )
                }
            }

            getTicketShareDataResult.onFailure {
                // Any failure that is not an SDKException becomes GeneralError.Unknown, so
                // claimError always holds an SDKException.
                val exception = it as? SDKException ?: GeneralError.Unknown()

                _uiState.update {
                    it.copy(
                        forwardTicketStep = ForwardTicketStep.ERROR,
                        claimError = exception,
                    )
                }
            }
        }.invokeOnCompletion {
            // isLoading is reset in the completion handler rather than at the end of the block, so
            // it runs after success, failure, the early return or cancellation alike.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Maps each step to its texts, icon and buttons. Only ERROR reads claimError, falling back to
     * GeneralError.Unknown when none is stored.
     */
    private fun mapToTicketActionStateDescription(
        forwardTicketStep: ForwardTicketStep,
        claimError: SDKException?,
    ): TicketActionStateDescription {
        return when (forwardTicketStep) {
            // INTRO is the only step with bullet points, a highlighted description and a close
            // button.
            ForwardTicketStep.INTRO -> TicketActionStateDescription(
                headline = WalletTextRes.pass_transfer_start_intro_headline,
                description = WalletTextRes.pass_transfer_start_intro_description,
                highlightedDescription = WalletTextRes.pass_transfer_start_intro_highlighted_description,
                bulletPoints = listOf(
                    WalletTextRes.pass_transfer_start_intro_bullet_point_1,
                    WalletTextRes.pass_transfer_start_intro_bullet_point_2,
                    WalletTextRes.pass_transfer_start_intro_bullet_point_3,
                ),
                subtitle = null,
                subDescription = null,
                sdkError = null,
                iconEnum = IconResourceEnum.CIRCLE_TICKET_FORWARD,
                showCloseButton = true,
                cancelButton = null,
                actionButton = WalletTextRes.pass_transfer_start_intro_action_button,
            )

            // INFO is the only step that offers a cancel button.
            ForwardTicketStep.INFO -> TicketActionStateDescription(
                headline = WalletTextRes.pass_transfer_start_headline,
                description = WalletTextRes.pass_transfer_start_description,
                highlightedDescription = null,
                bulletPoints = emptyList(),
                subtitle = null,
                subDescription = null,
                sdkError = null,
                iconEnum = IconResourceEnum.CIRCLE_EXCLAMATION_MARK,
                showCloseButton = false,
                cancelButton = WalletTextRes.button_cancel,
                actionButton = WalletTextRes.info_pass_assigned_transfer_action,
            )

            ForwardTicketStep.TICKET_SHARED -> TicketActionStateDescription(
                headline = WalletTextRes.pass_transfer_start_success_headline,
                description = WalletTextRes.pass_transfer_start_success_description,
                highlightedDescription = null,
                bulletPoints = emptyList(),
                subtitle = WalletTextRes.pass_transfer_start_success_subtitle,
                subDescription = WalletTextRes.pass_transfer_start_success_subdescription,
                sdkError = null,
                iconEnum = IconResourceEnum.CIRCLE_CHECK_MARK,
                showCloseButton = false,
                cancelButton = null,
                actionButton = WalletTextRes.button_ok,
            )

            // ERROR shows neither an icon nor a description and carries the SDK error instead.
            ForwardTicketStep.ERROR -> TicketActionStateDescription(
                headline = WalletTextRes.pass_transfer_start_headline,
                description = null,
                highlightedDescription = null,
                bulletPoints = emptyList(),
                subtitle = null,
                subDescription = null,
                sdkError = claimError ?: GeneralError.Unknown(),
                iconEnum = null,
                showCloseButton = false,
                cancelButton = null,
                actionButton = WalletTextRes.button_ok,
            )
        }
    }

    /**
     * After this, the next executeNextTicketAction triggers the close event.
     */
    fun handleTicketShared() = _uiState.update {
        it.copy(forwardTicketStep = ForwardTicketStep.TICKET_SHARED)
    }
}
