/*
 * Runs a screen for changing the personal data on a ticket. It loads the ticket, sets up a form
 * controller and a fee, and then moves a progress value through Prepare, Loading and either
 * Checkout or RePersonalize. `uiState` merges `_uiState` with the form state; collecting it starts
 * the first load. The UI calls `processNextPersonalizationAction` for each tap. That call either
 * submits the form or, once the flow has finished or failed, raises the close event. One-shot
 * events are raised with `triggered` and stay set until the UI calls the matching consumed method.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.formatting.currency.CurrencyCode
import com.dravirix.moa.android.core.connect.formatting.currency.Price
import com.dravirix.moa.android.core.connect.navigation.BasketType
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.core.connect.navigation.NavigationEvent
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationResponse
import com.dravirix.moa.walletui.common.extractSDKExceptionMessage
import com.dravirix.moa.walletui.common.takeIfNotBlank
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.domain.usecases.personalization.PersonalizationFormFieldController
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationFeeInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.ShowCheckoutEvent
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import com.dravirix.moa.walletui.ui.utils.Log

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class TicketPersonalizationViewModel(
    private val navArgs: TicketPersonalizationScreenNavArgs,
    private val trackingService: TrackingService,
    private val ticketService: TicketService,
    private val personalizationFormFieldController: PersonalizationFormFieldController,
    private val resourceMapper: TextResourceMapper,
    private val uiConfigProvider: WalletUIConfigProvider,
    private val coordinator: Coordinator,
    private val passService: PassService
) : ViewModel() {

    // variable instances
    private val _formState = MutableStateFlow(PersonalizationFormState())
    /**
     * `_uiState` holds progress, button state, seating and fee info, and the one-shot events;
     * `_formState` is passed to the form controller, which writes the user's edits into it.
     */
    private val _uiState = MutableStateFlow(TicketPersonalizationState())

    // externally visible objects
    internal val uiState: StateFlow<TicketPersonalizationState> =
        combine(_uiState, _formState, TicketPersonalizationViewModelUiStateClosure())
            .onStart {
                // `onStart` runs each time collection of the combined flow starts, so
                // `setupInitialData` relies on its own Prepare check to avoid loading twice.
                setupInitialData()
            }
            .flowOn(Dispatchers.Default)
            .stateInLifecycleAware(
                viewModelScope,
                TicketPersonalizationState()
            )

    fun init() {
        // Only logs the screen view; it changes no state, so the caller decides when it counts as
        // shown.
        trackingService.logScreen(TrackingScreenKey.REPERSONALIZE.screenName)
    }

    fun processNextPersonalizationAction() {
        viewModelScope.launch(Dispatchers.Default) {
            // This reads the published `uiState`, which can lag behind `_uiState`, so the claim
            // below checks the progress again on `_uiState` itself.
            val currentProgress = uiState.value.progress

            // After Finished or Error, another tap closes the screen instead of retrying the
            // request.
            if (currentProgress is PersonalizationProgress.Finished || currentProgress is PersonalizationProgress.Error) {
                _uiState.update { it.copy(onClosePersonalization = triggered) }
                return@launch
            }

            // Taps during Prepare or Loading are ignored.
            if (currentProgress !is PersonalizationProgress.RePersonalize
                && currentProgress !is PersonalizationProgress.Checkout
            ) {
                return@launch
            }

            // Move to Loading in one atomic step so that only one tap starts a request.
            var claimed = false
            // `update` may run this lambda more than once under contention, so `claimed` is set on
            // every run and ends up matching the write that was committed. Example: two taps both
            // read RePersonalize; the first commits Loading, the second's lambda then sees Loading
            // and leaves `claimed` false.
            _uiState.update {
                claimed = it.progress is PersonalizationProgress.RePersonalize
                    || it.progress is PersonalizationProgress.Checkout
                if (claimed) it.copy(progress = PersonalizationProgress.Loading) else it
            }
            if (!claimed) return@launch

            // The ticket is fetched again here rather than kept from setup; if it is null,
            // progress becomes an Error with no message.
            val ticket = getTicket()

            if (ticket == null) {
                _uiState.update { it.copy(progress = PersonalizationProgress.Error()) }
                return@launch
            }

            processRepersonalization(ticket)
        }
    }

    private suspend fun processRepersonalization(ticket: Ticket) {
        trackingService.logEvent(TrackingEventKey.REPERSONALIZE_TICKET.eventName)
        // When called from `processNextPersonalizationAction`, progress is already Loading, so
        // this write changes nothing there.
        updateProgressState(PersonalizationProgress.Loading)

        // The form is read once at this point, so edits made after the tap are not sent.
        val personalizationData = _formState.value.toPersonalizationData()
        val result =
            ticketService.startRepersonalizationFlow(ticket, personalizationData)

        when (result) {
            is ServiceResult.Success -> {
                with(result.resultObject) {
                    when (this) {
                        is RepersonalizationResponse.CartAddFlowStart -> {
                            val checkoutUrl = webResult.pathToCheckout
                            // A cart response without a checkout path cannot continue, so it ends
                            // in an Error with no message.
                            checkoutUrl?.let { invokeCheckout(checkoutUrl) }
                                ?: let {
                                    Log.e(
                                        TAG,
                                        "Repersonalization fee was successful but no checkoutUrl contained in result"
                                    )
                                    updateProgressState(PersonalizationProgress.Error())
                                }
                        }

                        RepersonalizationResponse.PassRepersonalizationDone -> {
                            // With no checkout step, progress goes straight to Finished, and the
                            // next action closes the screen.
                            updateProgressState(PersonalizationProgress.Finished)
                        }
                    }
                }
            }

            is ServiceResult.Error -> {
                // The message is taken from any exception, but an error code is passed only when
                // the exception is a `VisibleSDKException`; otherwise the code is null.
                val serviceError = result.sdkException as? VisibleSDKException
                val errorMessage =
                    result.sdkException.extractSDKExceptionMessage().asTranslatable(serviceError?.errorCode)

                _uiState.update {
                    it.copy(progress = PersonalizationProgress.Error(errorMessage))
                }
            }
        }
    }

    /**
     * There are two routes. When `isMOA` is set, navigation goes through the coordinator and the
     * close event fires after `navigate` returns. Otherwise an event carrying the URL and title is
     * raised, and the UI is expected to call `onWebCheckoutFinished`. Progress stays Loading on
     * both routes.
     */
    private fun invokeCheckout(checkoutUrl: String) {
        val title = resourceMapper.mapToText(WalletTextRes.pass_reperso_checkout_title)

        if (uiConfigProvider.isMOA) {
            // in MOA, navigate to the checkout via the coordinator
            viewModelScope.launch {
                coordinator.navigate(
                    NavigationEvent.GoToCheckout(
                        checkoutUrl = checkoutUrl,
                        title = title,
                        basketType = BasketType.REPERSONALISATION_BASKET
                    )
                )

                // afterwards signal that the personalization can be closed
                _uiState.update { it.copy(onClosePersonalization = triggered) }
            }
            return
        }

        _uiState.update { it.copy(onOpenWebCheckout = triggered(ShowCheckoutEvent(checkoutUrl, title))) }
    }

    /**
     * Called when the web checkout ends; it only requests closing and does not change progress.
     */
    fun onWebCheckoutFinished() {
        _uiState.update { it.copy(onClosePersonalization = triggered) }
    }

    /**
     * Resets the close event so that it is handled once and not delivered again.
     */
    fun onClosePersonalizationConsumed() {
        _uiState.update { it.copy(onClosePersonalization = consumed) }
    }

    /**
     * Resets the checkout event so the web checkout is not opened a second time.
     */
    fun onOpenWebCheckoutConsumed() {
        _uiState.update { it.copy(onOpenWebCheckout = consumed()) }
    }

    private fun setupInitialData() {
        // Only the first start, while progress is still Prepare, does the loading; later
        // subscriptions find Loading or a later state and return.
        if (_uiState.value.progress != PersonalizationProgress.Prepare) return

        viewModelScope.launch {
            updateProgressState(PersonalizationProgress.Loading)

            val ticket: Ticket? = getTicket()

            // A missing ticket, missing pass or missing personalization data all end in an Error
            // with the UNKNOWN message.
            val origPersonalizationData = ticket?.pass?.personalizationData

            Log.i(TAG, "setupInitialData, initial origPersonalizationData: $origPersonalizationData")

            if (origPersonalizationData == null) {
                Log.e(
                    TAG,
                    "Error tried to load the personalization data for pass with tdlTicketId: ${navArgs.tdlTicketId}"
                )
                updateProgressState(
                    PersonalizationProgress.Error(CommonErrorMessage.UNKNOWN.asTranslatable())
                )
                return@launch
            }

            // The fee is fetched before the form is set up; a null fee does not stop the flow, and
            // the screen simply gets no fee info.
            val feeInfo = getFeeForTicket(ticket)

            // The callback reports form validity. Each call also rewrites the seating and fee
            // info, so those fields are refreshed on every validity change.
            personalizationFormFieldController.setup(
                origPersonalizationData,
                _formState,
                true
            ) { isFormValid ->
                _uiState.update {
                    it.copy(
                        isSaveButtonEnabled = isFormValid,
                        ticketSeatingInfo = ticket?.pass?.printData?.let { printData -> getSeatingInfo(printData) },
                        personalizationFeeInfo = feeInfo
                    )
                }
            }

            // Checkout is chosen if external repersonalization is on, or if
            // `repersonalizationIsFreeOfCharge` is explicitly false. Example: external false and
            // free-of-charge null gives RePersonalize, because `null == false` is false.
            updateProgressState(
                if (ticket?.pass?.useExternalRepersonalization == true || ticket?.pass?.repersonalizationIsFreeOfCharge == false)
                    PersonalizationProgress.Checkout
                else PersonalizationProgress.RePersonalize
            )
        }
    }

    private suspend fun getFeeForTicket(ticket: Ticket?): PersonalizationFeeInfo? {
        // A null ticket returns null at once, without calling the service.
        val result = ticketService.requestRepersonalizationFee(navArgs.tdlEventId, ticket ?: return null)

        when (result) {
            is OptionalServiceResult.Success -> {
                val fee = result.resultObject

                val feeValue = fee?.feeMajorUnits
                val feeCurrency = fee?.currency

                // All three values must be present; if any is null, the mismatch is logged and
                // null is returned.
                if (fee != null && feeValue != null && feeCurrency != null) {
                    val feePrice =
                        Price(feeValue.toDouble(), CurrencyCode(feeCurrency))
                    // The same Price is passed for both fields of `PersonalizationFeeInfo`.
                    return PersonalizationFeeInfo(feePrice, feePrice)
                } else {
                    Log.e(
                        TAG,
                        "Ticket fee retrieval was successful but contained data was null."
                    )
                }
            }

            is OptionalServiceResult.Error -> {
                Log.e(TAG, "Something went wrong loading the ticket fee", result.sdkException)
            }
        }

        // Reached after any failure or missing data, so callers cannot tell "no fee" apart from
        // "fee lookup failed".
        return null
    }

    /**
     * Each field that is present and not blank becomes its localized label plus the value, and the
     * parts are joined with ", ". Example: sector "B" and row "12" give "<sector label> B, <row
     * label> 12". If every field is blank, the result is null.
     */
    private fun getSeatingInfo(printData: TicketPrintData): String? {
        val stand = printData.stand?.takeIfNotBlank()?.let { "${resourceMapper.mapToText(WalletTextRes.seatinfo_stand)} $it" }
        val sector = printData.sector?.takeIfNotBlank()?.let { "${resourceMapper.mapToText(WalletTextRes.seatinfo_sector)} $it" }
        val access = printData.access?.takeIfNotBlank()?.let { "${resourceMapper.mapToText(WalletTextRes.seatinfo_access)} $it" }
        val seatInfo = printData.seatInfo?.takeIfNotBlank()?.let { "${resourceMapper.mapToText(WalletTextRes.seatinfo_info)} $it" }
        val area = printData.area?.takeIfNotBlank()?.let { "${resourceMapper.mapToText(WalletTextRes.seatinfo_area)} $it" }
        val row = printData.row?.takeIfNotBlank()?.let { "${resourceMapper.mapToText(WalletTextRes.seatinfo_row)} $it" }
        val table = printData.table?.takeIfNotBlank()?.let { "${resourceMapper.mapToText(WalletTextRes.seatinfo_table)} $it" }
        val seat = printData.seat?.takeIfNotBlank()?.let { "${resourceMapper.mapToText(WalletTextRes.seatinfo_seat)} $it" }

        val infoString = listOfNotNull(stand, sector, access, seatInfo, area, row, table, seat)
            .joinToString(", ")
            .takeIfNotBlank()

        return infoString
    }

    /**
     * Looks the ticket up by the ticket and event IDs from the navigation arguments each time it
     * is called; callers treat null as failure.
     */
    private suspend fun getTicket(): Ticket? = ticketService.getTicket(
        navArgs.tdlTicketId,
        navArgs.tdlEventId
    )

    private fun updateProgressState(progress: PersonalizationProgress) {
        _uiState.update { it.copy(progress = progress) }
    }

    /**
     * Fetches the ticket again and asks the pass service to update its pass. It does nothing, and
     * reports nothing, when there is no ticket or pass ID, and it leaves the UI state unchanged.
     */
    fun updatePassForState() {
        viewModelScope.launch {
            val ticket = getTicket()
            val passId = ticket?.pass?.id
            if (passId != null) {
                passService.updatePassForState(passId)
            }
        }
    }

    private companion object {
        /**
         * Log tag used by every log call in this class.
         */
        const val TAG = "TicketPersonalizationViewModel"
    }
}
