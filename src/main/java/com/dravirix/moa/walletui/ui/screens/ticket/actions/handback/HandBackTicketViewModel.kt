package com.dravirix.moa.walletui.ui.screens.ticket.actions.handback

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
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.models.HandBackTicketStep
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the hand-back flow INTRO -> INFO -> SUCCESS or ERROR, then closes the screen.
 */
class HandBackTicketViewModel(
    private val navArgs: HandBackTicketNavArgs,
    private val trackingService: TrackingService,
    private val passService: PassService,
    private val ticketService: TicketService,
) : ViewModel() {

    private val _uiState = MutableStateFlow(HandBackTicketScreenState())
    /**
     * Every raw state change is re-mapped so stateDescription always matches handBackStep and
     * handBackError; the mapping runs on Dispatchers.Default, off the main thread.
     */
    internal val uiState: StateFlow<HandBackTicketScreenState> =
        _uiState.map { currentHandBackTicketScreenState ->
            currentHandBackTicketScreenState.copy(
                stateDescription = mapToTicketActionStateDescription(
                    currentHandBackTicketScreenState.handBackStep,
                    currentHandBackTicketScreenState.handBackError
                ),
            )
        }.flowOn(Dispatchers.Default).stateInLifecycleAware(scope = viewModelScope, initialValue = HandBackTicketScreenState())

    fun executeNextTicketAction() {
        // Reads the derived uiState, not _uiState; both carry the same handBackStep because the
        // mapping copies it unchanged, and only stateDescription is recomputed.
        val currentHandBackStep = uiState.value.handBackStep
        when (currentHandBackStep) {
            HandBackTicketStep.INTRO -> _uiState.update {
                it.copy(handBackStep = HandBackTicketStep.INFO)
            }
            // The hand-back event is logged before the request starts, so it is recorded whether
            // the request succeeds, fails or finds no pass.
            HandBackTicketStep.INFO -> {
                trackingService.logEvent(TrackingEventKey.HAND_BACK_TICKET.eventName)
                handBackTicketPass()
            }
            // ERROR and SUCCESS are terminal: the next action only asks the screen to close, it
            // never retries.
            HandBackTicketStep.ERROR, HandBackTicketStep.SUCCESS -> _uiState.update {
                it.copy(closeScreenEvent = triggered)
            }
        }
    }

    /**
     * Looks up the pass for the ticket in navArgs and asks the issuer to take it back. Whether the
     * request succeeds, fails or throws, invokeOnCompletion clears isLoading.
     */
    private fun handBackTicketPass() {
        viewModelScope.launch {
            val ticket = ticketService.getTicket(
                navArgs.tdlTicketId,
                navArgs.tdlEventId
            )
            val passId = ticket?.pass?.id
            Log.d(TAG, "@@ handBack passId : $passId")
            // A missing ticket and a ticket without a pass are both reported as the same unknown
            // error.
            val errorNoPassFound = passId == null

            if (errorNoPassFound) {
                _uiState.update {
                    it.copy(
                        handBackStep = HandBackTicketStep.ERROR,
                        handBackError = GeneralError.Unknown())
                }
                return@launch
            }
            // Loading is set only after the pass lookup, so a missing pass goes straight to ERROR
            // without a loading flash.
            _uiState.update { it.copy(isLoading = true) }
            // Smart cast: passId is non-null here because the null case returned above, so
            // requestPassHandbackToIssuer always receives an id.
            val response = passService.requestPassHandbackToIssuer(passId)
            when (response) {
                is ServiceResult.Success -> _uiState.update { it.copy(handBackStep = HandBackTicketStep.SUCCESS) }
                is ServiceResult.Error -> _uiState.update { it.copy(
                    handBackStep = HandBackTicketStep.ERROR,
                    handBackError = response.sdkException
                )}
            }
        }.invokeOnCompletion { _uiState.update { it.copy(isLoading = false) } }
    }

    /**
     * Marks the one-shot close event as handled so it does not fire again when the state is
     * re-collected.
     */
    fun onCloseScreenConsumed() {
        _uiState.update { it.copy(closeScreenEvent = consumed) }
    }

    private fun mapToTicketActionStateDescription(
        handBackStep: HandBackTicketStep?,
        handBackError: SDKException?,
    ): TicketActionStateDescription {
        var title: WalletTextRes? = null
        var description: WalletTextRes? = null
        var highlightedDescription: WalletTextRes? = null
        var bulletPoints = emptyList<WalletTextRes>()
        var subTitle: WalletTextRes? = null
        var subDescription: WalletTextRes? = null
        var error: SDKException? = null
        var iconResourceEnum: IconResourceEnum? = null
        var buttonText: WalletTextRes? = null
        var closable = false
        // Cancel is shown by default; INTRO and SUCCESS clear it because they have only one way
        // forward.
        var cancelButtonText: WalletTextRes? = WalletTextRes.button_cancel
        Log.d(TAG, "--> mapToTransferDialogDescription', ticketTransferState '$handBackStep'")
        when (handBackStep) {
            HandBackTicketStep.INTRO -> {
                title = WalletTextRes.pass_handback_intro_headline
                description = WalletTextRes.pass_handback_intro_description
                buttonText = WalletTextRes.pass_handback_intro_action_button
                iconResourceEnum = IconResourceEnum.CIRCLE_TICKET_HANDBACK
                bulletPoints = listOf(
                    WalletTextRes.pass_handback_intro_bullet_point_1,
                    WalletTextRes.pass_handback_intro_bullet_point_2,
                    WalletTextRes.pass_handback_intro_bullet_point_3,
                )
                highlightedDescription =
                    WalletTextRes.pass_handback_intro_highlighted_description
                cancelButtonText = null
                closable = true
            }
            HandBackTicketStep.INFO -> {
                title = WalletTextRes.pass_handback_headline
                description = WalletTextRes.pass_handback_description
                buttonText = WalletTextRes.pass_handback_button
                iconResourceEnum = IconResourceEnum.CIRCLE_EXCLAMATION_MARK
                closable = false
            }
            // No description or icon here; the error object supplies the content. A null error
            // still shows a generic unknown error.
            HandBackTicketStep.ERROR -> {
                title = WalletTextRes.pass_handback_headline
                error = handBackError ?: GeneralError.Unknown()
                cancelButtonText = WalletTextRes.button_close
                closable = false
            }
            HandBackTicketStep.SUCCESS -> {
                title = WalletTextRes.pass_handback_success_headline
                description = WalletTextRes.pass_handback_success_description
                subTitle = WalletTextRes.pass_handback_success_subtitle
                subDescription = WalletTextRes.pass_handback_success_subdescription
                iconResourceEnum =
                    IconResourceEnum.CIRCLE_CHECK_MARK
                buttonText = WalletTextRes.button_close
                cancelButtonText = null
                closable = false
            }
            // A null step is a programming error; every screen state is expected to carry a step.
            null -> throw NoWhenBranchMatchedException()
        }
        return TicketActionStateDescription(
            title = title,
            description = description,
            highlightedDescription = highlightedDescription,
            bulletPoints = bulletPoints,
            subTitle = subTitle,
            subDescription = subDescription,
            error = error,
            icon = iconResourceEnum,
            closable = closable,
            cancelButtonText = cancelButtonText,
            confirmButtonText = buttonText
        )
    }

    companion object {
        private const val TAG = "HandBackTicketViewModel"
    }
}
