/*
 * Drives the screen where a user accepts a forwarded ticket: it loads the event's details and
 * legal opt-in text, redeems the claim token, and shows a personalization form when the pass
 * service asks for new data. All progress goes through updateClaimResultState, which stores the
 * TicketReceiveClaimProgress step and derives the dialog texts and top-info visibility from it.
 * The usual path is Waiting, then Prepare, then Waiting again, and ends in Finished or Error, with
 * a possible RePersonalize detour before a second redeem. executeNextAction reads the current step
 * to decide whether a button press redeems, closes the dialog or does nothing. The screen observes
 * uiState, which merges the mutable state, the form state and the UI locale.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.common.guard
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.wallet.api.error.PassRepersonalizeError
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.wallet.api.liveevent.OnlineCatalogDataService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.walletui.common.extractSDKExceptionMessage
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.domain.usecases.personalization.PersonalizationFormFieldController
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.EventDateInfo
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveClaimProgress
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveEventInfo
import com.dravirix.moa.walletui.ui.screens.ticketreceive.states.TicketReceiveScreenState
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import com.dravirix.moa.walletui.ui.utils.Log

import de.palm.composestateevents.consumed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.datetime.TimeZone

private const val tag = "TicketReceiveScreenViewModel"

class TicketReceiveScreenViewModel(
    private val onlineCatalogDataService: OnlineCatalogDataService,
    private val passService: PassService,
    private val personalizationFormFieldController: PersonalizationFormFieldController,
    internal val loggingService: LoggingService,
    internal val navigationEventBus: NavigationEventBus,
    private val emitNoBrowserErrorUseCase: EmitNoBrowserErrorUseCase,
    private val trackingService: TrackingService,
    internal val watchLoginStateUseCase: WatchLoginStateUseCase,
    localeProvider: LocaleProvider,
    args: TicketReceiveNavArgs,
    private val configService: ConfigService,
    private val walletUIConfigProvider: WalletUIConfigProvider,
    internal val connectionGuard: ConnectionGuard,
) : ViewModel() {
    /**
     * Holds the personalization form; it is handed to personalizationFormFieldController when a
     * redeem needs new data and read back only while the step is RePersonalize.
     */
    private val _formState = MutableStateFlow(PersonalizationFormState())
    internal val _uiState = MutableStateFlow(
        TicketReceiveScreenState()
    )

    /**
     * At most one login-state watcher runs at a time; executeNextAction and onCleared cancel it.
     */
    private var loginStateChangeListenerJob: Job? = null

    /**
     * Loading is started by onStart when the combined flow begins collection, not by the
     * constructor, and the work runs on Dispatchers.Default; _uiState.value is the initial value
     * until the first combined emission.
     */
    internal val uiState: StateFlow<TicketReceiveScreenState> = combine(
        _uiState.asStateFlow(),
        _formState,
        TicketReceiveScreenViewModelSpecialInlinedMapClosure(localeProvider.watchUiLocale().distinctUntilChanged(), this),
        TicketReceiveScreenViewModelUiStateClosure2()
    )
        .onStart {
            loadEventShortInformationFromECS()
        }
        .flowOn(Dispatchers.Default)
        .stateInLifecycleAware(viewModelScope, _uiState.value)

    private val redeemItem = args.redeemItem

    /**
     * Set as the context of the redeem coroutine, so uncaught exceptions there, such as from the
     * non-null assertions on passId and token, reach this handler and not the default one.
     */
    private val redeemExceptionHandler: CoroutineExceptionHandler =
        TicketReceiveScreenViewModelSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)

    fun initialize() {
        trackingService.logScreen(TrackingScreenKey.FORWARD_TICKET_ACCEPT.screenName)
    }

    fun logEvent(eventKey: TrackingEventKey) {
        trackingService.logEvent(eventKey.eventName)
    }

    fun setIsAcceptedP24(isAccepted: Boolean) {
        _uiState.update {
            it.copy(
                isAcceptedP24 = isAccepted
            )
        }
    }

    fun setIsAccepted(isAccepted: Boolean) {
        _uiState.update {
            it.copy(
                isAccepted = isAccepted
            )
        }
    }

    /**
     * The check and the allowed action are built from this ViewModel, and the allowed action also
     * receives showLoginScreenIfRequired; guard runs in viewModelScope.
     */
    fun onActionExecutionRequest(showLoginScreenIfRequired: Boolean) {
        viewModelScope.launch {
            guard(
                TicketReceiveScreenViewModelOnActionExecutionRequestClosure1x1(this@TicketReceiveScreenViewModel),
                onAllowed = TicketReceiveScreenViewModelOnActionExecutionRequestClosure1x2(
                    this@TicketReceiveScreenViewModel,
                    showLoginScreenIfRequired
                ),
            )
        }
    }

    internal fun retryExecutionOfNextActionOnLoginStateChange() {
        // Returns early while a watcher is still active, so repeated calls never stack collectors.
        if (loginStateChangeListenerJob?.isActive == true) return

        loginStateChangeListenerJob = viewModelScope.launch {
            watchLoginStateUseCase.call()
                .collectLatest(
                    TicketReceiveScreenViewModelRetryExecutionOfNextActionOnLoginStateChangeClosure1x1(
                        this@TicketReceiveScreenViewModel
                    )
                )
        }
    }

    internal fun executeNextAction() {
        // Any pending wait for a login change ends here, because the user's action is now being
        // carried out.
        loginStateChangeListenerJob?.cancel()

        val claimProgressEnum = _uiState.value.claimProgressState
        Log.d(tag, "--> receiveAction  claimProgressEnum : $claimProgressEnum")
        // Prepare and RePersonalize both redeem; Error and Finished only ask the UI to close;
        // Waiting is ignored, so a press while a request is in flight starts no second request.
        when (claimProgressEnum) {
            TicketReceiveClaimProgress.Prepare, is TicketReceiveClaimProgress.RePersonalize -> {
                redeemTokenWithRePersonalizedData()
            }

            is TicketReceiveClaimProgress.Error,
            TicketReceiveClaimProgress.Finished, -> {
                _uiState.update {
                    it.copy(shouldCloseDialog = true)
                }
            }

            TicketReceiveClaimProgress.Waiting -> {
                //do nothing
            }
        }
    }

    private fun redeemTokenWithRePersonalizedData() {
        // Form data is sent only on the second attempt after the service has asked for it; on the
        // first attempt, from Prepare, no form data is sent.
        val data = if (_uiState.value.claimProgressState is TicketReceiveClaimProgress.RePersonalize) {
            _formState.value.toPersonalizationData()
        } else {
            null
        }
        Log.d(tag, "@@ updatedPersonalizationData: $data")
        redeemToken(data)
    }

    /**
     * Maps each step to headline, description, error text and buttons. For example, Prepare gives
     * a cancel button and the continue button, while Finished gives the success texts and only a
     * close button.
     */
    private fun getDescriptionData(claimRedeemResult: TicketReceiveClaimProgress): TicketReceiveDescriptionData {
        Log.d(tag, "--> getReceiveText : claimRedeemResult :$claimRedeemResult")
        return when {
            claimRedeemResult is TicketReceiveClaimProgress.Error ->
                TicketReceiveDescriptionData(
                    headline = WalletTextRes.pass_transfer_receive_headline,
                    description = null,
                    errorTextRes = claimRedeemResult.errorTextRes,
                    cancelButton = null,
                    actionButton = WalletTextRes.button_close
                )

            claimRedeemResult == TicketReceiveClaimProgress.Prepare -> {
                TicketReceiveDescriptionData(
                    headline = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_description,
                    errorTextRes = null,
                    cancelButton = WalletTextRes.button_cancel,
                    actionButton = WalletTextRes.pass_transfer_receive_button_continue
                )
            }

            claimRedeemResult == TicketReceiveClaimProgress.Finished -> {
                TicketReceiveDescriptionData(
                    headline = WalletTextRes.pass_transfer_receive_headline_success,
                    description = WalletTextRes.pass_transfer_receive_success_description,
                    errorTextRes = null,
                    cancelButton = null,
                    actionButton = WalletTextRes.button_close
                )
            }

            else -> {
                // Waiting and RePersonalize fall through to here and get the generic texts;
                // Waiting is logged at debug level because it is an expected step, and any other
                // step is logged as a warning.
                val message =
                    "getTransferDialogDescription : Unsupported State '$claimRedeemResult'"
                if (TicketReceiveClaimProgress.Waiting == claimRedeemResult) {
                    Log.d(tag, message)
                } else {
                    Log.w(tag, message)
                }
                TicketReceiveDescriptionData(
                    headline = WalletTextRes.pass_transfer_receive_headline,
                    description = WalletTextRes.pass_transfer_receive_description,
                    errorTextRes = null,
                    cancelButton = WalletTextRes.button_cancel,
                    actionButton = WalletTextRes.pass_transfer_receive_button
                )
            }
        }
    }

    fun navigateToDetailScreen(eventId: String) {
        viewModelScope.launch {
            navigationEventBus.emit(
                WalletDeepLinkEvent.EventDetailsWallet(tdlEventId = eventId)
            )
        }
    }

    fun onNoBrowserAvailable() {
        viewModelScope.launch {
            emitNoBrowserErrorUseCase.call()
        }
    }

    fun onPerformLoginConsumed() {
        _uiState.update {
            it.copy(onPerformLogin = consumed)
        }
    }

    /**
     * An invalid link fails at once with PASS_REDEEM_INVALID_LINK and starts no coroutine.
     */
    private fun loadEventShortInformationFromECS() {
        if (!redeemItem.isValid) {
            updateClaimResultState(
                TicketReceiveClaimProgress.Error(
                    WalletErrorMessage.PASS_REDEEM_INVALID_LINK
                )
            )
            return
        }

        viewModelScope.launch {
            updateClaimResultState(TicketReceiveClaimProgress.Waiting)
            // Every outcome ends in Prepare, so a failed event or opt-in load degrades the screen
            // instead of blocking the claim.
            when (val liveEvent = loadLiveEvent()) {
                is ServiceResult.Success -> {

                    val event = liveEvent.resultObject
                    updateTicketReceiveEventInfos(event)

                    val eventId = event.webEventId

                    // With no web event id there is nothing to query, so a blank Error result
                    // takes the same path as a failed opt-in load.
                    val optin = if (eventId == null) {
                        ServiceResult.Error()
                    } else {
                        onlineCatalogDataService.loadOptIn(eventId)
                    }
                    when (optin) {
                        is ServiceResult.Success -> {
                            // On success the opt-in result is the legal opt-in text.
                            _uiState.update { it.copy(eventLegalOptInText = optin.resultObject) }
                            updateClaimResultState(TicketReceiveClaimProgress.Prepare)
                        }

                        is ServiceResult.Error -> {
                            proceedWithoutEventOptIn()
                        }
                    }
                }

                is ServiceResult.Error -> {
                    proceedWithoutEventOptIn()
                }
            }
        }
    }

    private fun proceedWithoutEventOptIn() {
        // An empty opt-in text marks the case where no opt-in is available. The claim can still
        // proceed to Prepare without it.
        _uiState.update { it.copy(eventLegalOptInText = "") }
        updateClaimResultState(TicketReceiveClaimProgress.Prepare)
    }

    /**
     * Missing fields get fallbacks: a null name becomes an empty string, and the image is null
     * only when both the event image and the artist image are missing.
     */
    private fun updateTicketReceiveEventInfos(liveEvent: LiveEvent) = _uiState.update {
        it.copy(
            eventInfo = TicketReceiveEventInfo(
                eventName = liveEvent.name ?: "",
                eventImageUrl = liveEvent.defaultImageUrl
                    ?: liveEvent.artist?.imageUrl, // fallback to artist image
                eventDateInfo = getEventDateInfo(liveEvent),
                eventVenueInfo = getVenueText(liveEvent)
            )
        )
    }

    /**
     * A null tdlEventId skips the network call and yields an empty Error result.
     */
    private suspend fun loadLiveEvent(): ServiceResult<LiveEvent> {
        return redeemItem.tdlEventId?.let { eventId ->
            onlineCatalogDataService.loadLiveEvent(eventId)
        } ?: ServiceResult.Error()
    }

    /**
     * A failed config lookup is reduced to an empty list, so callers never see an error here.
     */
    internal suspend fun getLegalLinks(): List<String> {
        return when (val legalLinks = configService.getLegalLinksForClaim()) {
            is ServiceResult.Success -> legalLinks.resultObject.items
            is ServiceResult.Error -> emptyList()
        }
    }

    /**
     * A blank venue name counts as missing. Example: city "Lyon" with name "Halle" gives "Lyon,
     * Halle"; name "  " gives "Lyon"; a null city with name "Halle" gives "Halle"; no venue, or a
     * null city and a blank name, gives null.
     */
    private fun getVenueText(event: LiveEvent): String? {
        Log.d(tag, "getVenueText: $event#${event.venue?.name}")
        val venue = event.venue ?: return null
        val venueName = venue.name.takeUnless { it.isBlank() }
        val city = venue.city
        return when {
            venueName != null && city != null -> "$city, $venueName"
            venueName == null -> city
            else -> venueName
        }
    }

    /**
     * Returns date info only when the event allows showing the date and has a start date. A
     * missing time zone falls back to UTC, so the time is then shown as UTC.
     */
    private fun getEventDateInfo(liveEvent: LiveEvent?): EventDateInfo? {
        return if (liveEvent?.showEventDate == true && liveEvent.startDate != null) {
            EventDateInfo(
                eventStartDate = liveEvent.startDate!!,
                showEventTime = liveEvent.showEventTime,
                usedTimeZone = liveEvent.timeZone ?: TimeZone.UTC
            )
        } else {
            null
        }
    }

    /**
     * Waiting is set before the coroutine starts, so executeNextAction ignores further presses
     * right away.
     */
    private fun redeemToken(personalizationData: PersonalizationData?) {
        Log.d(tag, "--> redeemToken, personalizationData : $personalizationData")
        updateClaimResultState(TicketReceiveClaimProgress.Waiting)
        viewModelScope.launch(redeemExceptionHandler) {
            // The link is checked again here because this path is reached from executeNextAction,
            // not from the initial load.
            if (!redeemItem.isValid) {
                updateClaimResultState(TicketReceiveClaimProgress.Error(WalletErrorMessage.PASS_REDEEM_INVALID_LINK))
                return@launch
            }
            val result =
                passService.requestRedeemOfPassClaim(
                    passId = redeemItem.passId!!,
                    token = redeemItem.token!!,
                    repersonalizationData = personalizationData
                )
            Log.d(tag, "--> redeemToken result : $result")
            when (result) {
                is ServiceResult.Error -> {
                    val cause = result.sdkException
                    // Only this error kind carries the data needed to prefill the form; any other
                    // error ends the claim with a message taken from the SDK exception.
                    if (cause is PassRepersonalizeError.RepersonalizationNeededWithData) {
                        val data = cause.personalizationData
                        // The controller writes into _formState and reports form validity through
                        // the callback, which keeps isPersonalizationFormValid in _uiState up to
                        // date.
                        personalizationFormFieldController.setup(
                            originalPersonalizationData = data,
                            formState = _formState,
                            onSaveButtonEvaluationResult = { isFormValid ->
                                _uiState.update {
                                    it.copy(
                                        isPersonalizationFormValid = isFormValid,
                                    )
                                }
                            }
                        )
                        // Setting RePersonalize makes the next executeNextAction call redeem again
                        // with the form contents.
                        updateClaimResultState(TicketReceiveClaimProgress.RePersonalize)
                    } else {
                        Log.d(tag, "--> redeemToken : $result")
                        updateClaimResultState(
                            TicketReceiveClaimProgress.Error(
                                result.sdkException.extractSDKExceptionMessage()
                            )
                        )
                    }
                }

                is ServiceResult.Success -> {
                    // The accept event is tracked only on a successful redeem, before the state
                    // moves to Finished.
                    trackingService.logEvent(TrackingEventKey.CLAIM_TICKET_ACCEPTED.eventName)
                    updateClaimResultState(TicketReceiveClaimProgress.Finished)
                }
            }
        }
    }

    internal fun updateClaimResultState(result: TicketReceiveClaimProgress) {
        // Prepare, Waiting and Error show the top info; Finished and RePersonalize hide it.
        val isLinkVisible =
            result is TicketReceiveClaimProgress.Prepare || result is TicketReceiveClaimProgress.Waiting || result is TicketReceiveClaimProgress.Error
        // Step, texts and visibility change in one update, so observers never see a step paired
        // with another step's texts.
        _uiState.update {
            it.copy(
                claimProgressState = result,
                descriptionData = getDescriptionData(claimRedeemResult = result),
                showTopInfo = isLinkVisible
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the login watcher and clears the reference when the ViewModel is cleared.
        loginStateChangeListenerJob?.cancel()
        loginStateChangeListenerJob = null
    }
}
