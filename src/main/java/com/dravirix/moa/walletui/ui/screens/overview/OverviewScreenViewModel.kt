package com.dravirix.moa.walletui.ui.screens.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.common.combine
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.config.ConfigService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.wallet.api.sunset.SunsetService
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suppressed for the empty lambda used as the no-op branch when no open validation exists.
 */
@Suppress("EmptyFunctionBlock")
class OverviewScreenViewModel(
    private val liveEventService: LiveEventService,
    private val trackingService: TrackingService,
    messageHubService: MessageHubService,
    private val remoteConfigService: ConfigService,
    private val appCallbackService: AppCallbackService,
    localeProvider: LocaleProvider,
    private val tanService: TANService,
    private val walletUIConfigProvider: WalletUIConfigProvider,
    private val sunsetService: SunsetService,
) : ViewModel(), KoinComponent {

    /**
     * The shared counter gives each instance a distinct log tag, for example
     * OverviewScreenViewModel_0, then _1, so logs from several instances can be told apart.
     */
    private val tag = javaClass.simpleName + "_${counter.getAndIncrement()}"
    private var oldLogMessage: String = ""

    private val _uiState: MutableStateFlow<OverviewScreenState> = MutableStateFlow(OverviewScreenState())
    /**
     * Seeded with an empty list so the combined state is not held back until the message hub
     * emits.
     */
    private val customerMessagesFlow: Flow<List<Message>> = messageHubService.watchAllCustomerMessagesPreview()
        .onStart { emit(listOf()) }

    private val futureEventsFlow: Flow<List<LiveEventGroup>> = liveEventService.watchFutureEvents()
        .onStart(OverviewScreenViewModelFutureEventsFlowClosure())

    private val pastEventsFlow: Flow<List<LiveEventGroup>> = liveEventService.watchPastEvents()
        .onStart(OverviewScreenViewModelPastEventsFlowClosure())

    private val nextEventInfoFlow: Flow<NextEventInfo?> = liveEventService.watchNextEventInfo()
        .onStart(OverviewScreenViewModelNextEventInfoFlowClosure())

    /**
     * Always null here, so every check uses the service's own default window.
     */
    private val tanCheckTimeInMinutes: Long? = null

    private val _showTanValidationFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val showTanValidationFlow: StateFlow<Boolean> = _showTanValidationFlow.asStateFlow()

    private val _tanPhoneNumberFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val tanPhoneNumberFlow: StateFlow<String> = _tanPhoneNumberFlow.asStateFlow()

    /**
     * Every field comes from its own source flow except the ones set through _uiState, so the
     * setters below only touch tab index and jump-to-top data. Each source starts with an initial
     * value via onStart, so combine can emit before any service delivers data.
     */
    internal val uiState: StateFlow<OverviewScreenState> = combine(
        _uiState,
        customerMessagesFlow,
        futureEventsFlow,
        pastEventsFlow,
        nextEventInfoFlow,
        localeProvider.watchUiLocale(),
        showTanValidationFlow,
        tanPhoneNumberFlow,
    ) { state, messages, futureEvents, pastEvents, nextEventInfo, locale, showTanValidation, tanPhoneNumber ->
        state.copy(
            futureEventsTabData = state.futureEventsTabData.copy(
                eventGroups = futureEvents.toImmutableList()
            ),
            pastEventsTabData = state.pastEventsTabData.copy(
                eventGroups = pastEvents.toImmutableList()
            ),
            messages = messages.toImmutableList(),
            nextEventInfo = nextEventInfo,
            locale = locale,
            showTanValidation = showTanValidation,
            tanPhoneNumber = tanPhoneNumber,
            overviewMode = if (sunsetService.isPhaseTwoActive()) OverviewMode.SUNSET else OverviewMode.NORMAL,
        )
    }
        .onStart {
            // Runs each time the combined flow starts collecting, so a fresh subscription
            // re-checks open TAN validations. The check is skipped entirely when the config
            // reports MOA.
            if (!walletUIConfigProvider.isMOA) {
                checkTanValidation()
            }
        }
        .flowOn(Dispatchers.Default)
        .stateInLifecycleAware(
            viewModelScope,
            _uiState.value,
        )

    init {
        Log.d(tag, "--> created hashCode :${hashCode()}")
    }

    fun setJumpedToTopForBubbleText(bubbleText: String?) {
        _uiState.update { state ->
            state.copy(
                overviewJumpToTopState = state.overviewJumpToTopState.copy(
                    bubbleMessagesText = bubbleText
                )
            )
        }
    }

    fun setJumpedToTopForMessages(messages: ImmutableList<Message>?) {
        _uiState.update { state ->
            state.copy(
                overviewJumpToTopState = state.overviewJumpToTopState.copy(
                    messageList = messages
                )
            )
        }
    }

    fun setJumpedToTopForLoginState(loginState: LoginState?) {
        _uiState.update { state ->
            state.copy(
                overviewJumpToTopState = state.overviewJumpToTopState.copy(
                    loginState = loginState
                )
            )
        }
    }

    fun setTabIndex(tabIndex: Int) {
        _uiState.update { state ->
            state.copy(
                tabIndex = tabIndex
            )
        }
    }

    fun trackScreen(screenKey: TrackingScreenKey) {
        trackingService.logScreen(screenKey.screenName)
    }

    fun trackEvent(eventKey: TrackingEventKey) {
        trackingService.logEvent(eventKey.eventName)
    }

    fun onOpenWebOrder() {
        viewModelScope.launch {
            val webOrderUrl = remoteConfigService.getWebOrderUrl()
            Log.d(tag, "--> onOpenWebOrder $webOrderUrl")
            // Nothing is opened when the config has no web order URL.
            webOrderUrl?.let {
                appCallbackService.onOpenWebOrder(webOrderUrl)
            }
        }
    }

    private fun checkTanValidation() {
        viewModelScope.launch {
            // Clears the number before the check, so a stale number from an earlier run is never
            // shown beside a new prompt.
            _tanPhoneNumberFlow.value = ""
            // Passing null as the time window leaves the interval choice to the service.
            val checkResult = tanService.checkForOpenValidations(tanCheckTimeInMinutes)
            when (checkResult) {
                is ServiceResult.Success -> {
                    val result = tanService.getOpenValidations()
                    when (result) {
                        is ServiceResult.Success -> {
                            // Only the first open validation is shown; any others wait until this
                            // one is dealt with and a later check runs.
                            val openTANValidation = result.resultObject.firstOrNull()
                            if (openTANValidation != null) {
                                _tanPhoneNumberFlow.value = openTANValidation.phoneNo
                                _showTanValidationFlow.value = true
                            } else {
                                // ..  nothing to do
                                {}
                            }
                        }
                        is ServiceResult.Error -> {
                            // On a failed fetch the number is cleared but the visibility flag is
                            // left as it was.
                            _tanPhoneNumberFlow.value = ""
                        }
                    }
                }
                is ServiceResult.Error -> {
                    Log.e(
                        tag,
                        "Error while trying to checkForOpenValidations: ",
                        checkResult.sdkException
                    )
                    // A failed check hides the prompt rather than keeping a stale one on screen.
                    _showTanValidationFlow.value = false
                }
            }
        }
    }

    fun onTanAction() {
        // Both the action and the cancel path only hide the prompt; the phone number stays in
        // state until the next check clears it.
        _showTanValidationFlow.value = false
    }

    fun onTanActionCancel() {
        _showTanValidationFlow.value = false
    }

    companion object {
        val counter = AtomicInteger(0)
    }
}
