/*
 * Builds the state of a ticket tab screen for one live event and turns ticket calls to action into
 * guarded background work. Tickets, the live event and its lifecycle state for navArgs.tdlEventId
 * are watched from the services. The tickets are enriched with actions and info alongside the
 * event, then merged with login state, UI locale, askForTanValidationFlow and the locally held
 * _uiState into the single uiState flow. One-shot events kept in _uiState must be reset by the
 * matching ...Consumed method once the UI has handled them. Action handling launches coroutines in
 * viewModelScope that hand checks and an onAllowed step to guard.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import android.view.Window
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.common.combine
import com.dravirix.moa.android.core.connect.common.guard
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.order.OrderService
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA.Basic
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA.Transfer.TransferReset
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA.Transfer.TransferStart
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoExtended
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoMedium
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.fansale.GetFanSaleInfoUrlUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.displaybrightness.DisplayBrightnessController
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.screens.ticket.actions.ActionAllowedUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.HandleTransferStartUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartTicketOptionMapper
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketsLoadingState.Initial
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketsLoadingState.NoTickets
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketsLoadingState.Tickets
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOptionKey
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

private const val TAG = "TicketTabScreenViewModel"

@Suppress("LongParameterList")
class TicketTabScreenViewModel internal constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val navArgs: TicketTabNavArgs,
    private val resourceMapper: TextResourceMapper,
    private val trackingService: TrackingService,
    private val displayBrightnessController: DisplayBrightnessController,
    internal val ticketInfoService: TicketInfoService,
    internal val fanSaleService: FanSaleService,
    internal val passService: PassService,
    internal val orderService: OrderService,
    watchLoginStateUseCase: WatchLoginStateUseCase,
    internal val ticketService: TicketService,
    internal val liveEventService: LiveEventService,
    localeProvider: LocaleProvider,
    internal val appCallbackService: AppCallbackService,
    internal val getFanSaleInfoUrlUseCase: GetFanSaleInfoUrlUseCase,
    internal val navigationEventBus: NavigationEventBus,
    internal val connectionGuard: ConnectionGuard,
    internal val actionAllowedUseCase: ActionAllowedUseCase,
    internal val handleTransferStartUseCase: HandleTransferStartUseCase,
    internal val transferStartTicketOptionMapper: TransferStartTicketOptionMapper
) : ViewModel() {

    /**
     * Becomes true the first time a non-empty ticket list passes through uiState and is never
     * reset, so a later empty list reads as NoTickets rather than Initial; it lives only in
     * memory, unlike the flag below.
     */
    private var hadTicketsBefore = false
    /**
     * Kept in savedStateHandle so the initial jump to a ticket happens once, also across
     * recreation of the view model; reads as false until the first non-empty ticket list sets it.
     */
    private var hasInitialTicketBeenShown: Boolean
        get() = savedStateHandle.get<Boolean>(HAS_INITIAL_TICKET_BEEN_SHOWN_SAVABLE_KEY) ?: false
        set(value) = savedStateHandle.set(HAS_INITIAL_TICKET_BEEN_SHOWN_SAVABLE_KEY, value)

    /**
     * Each of the three watched flows starts with a placeholder (empty list or null) via onStart,
     * so the combined flows below get a value from every source before the services emit, and the
     * screen can render the Initial state.
     */
    private val ticketsForLiveEventFlow =
        ticketService.watchTicketsForLiveEvent(navArgs.tdlEventId)
            .onStart(TicketTabScreenViewModelTicketsForLiveEventFlowClosure())
    private val liveEventFlow =
        liveEventService.watchLiveEvent(navArgs.tdlEventId)
            .onStart(TicketTabScreenViewModelLiveEventFlowClosure())
    private val liveEventLifecycleStateFlow =
        liveEventService.watchLiveEventLifecycleState(navArgs.tdlEventId)
            .onStart(TicketTabScreenViewModelLiveEventLifecycleStateFlowClosure())
    /**
     * Starts at false; its current value is passed straight through to askForTanValidation in the
     * state.
     */
    private val _askForTanValidationFlow = MutableStateFlow(false)
    private val askForTanValidationFlow = _askForTanValidationFlow.asStateFlow()

    /**
     * Pairs the live event with the tickets enriched for it, so the enrichment sees the event it
     * will be shown with; a new ticket list or a new event reruns enrichTicketsWithActionsAndInfo.
     */
    private val enrichedTicketsWithEventFlow = combine(
        ticketsForLiveEventFlow,
        liveEventFlow
    ) { tickets, liveEvent ->
        liveEvent to enrichTicketsWithActionsAndInfo(tickets, liveEvent)
    }

    /**
     * Holds the fields only this class changes, such as one-shot events and the auxiliary toggle;
     * the data-driven fields in it are replaced on every pass of uiState, so writing those here
     * would not reach the UI.
     */
    internal val _uiState = MutableStateFlow(TicketTabState())
    /**
     * Computed on Dispatchers.Default through flowOn and held in viewModelScope with an empty
     * TicketTabState() until the first combined value arrives; any update to _uiState also reruns
     * the lambda below.
     */
    internal val uiState: StateFlow<TicketTabState> = combine(
        _uiState.asStateFlow(),
        enrichedTicketsWithEventFlow,
        liveEventLifecycleStateFlow,
        watchLoginStateUseCase.call(),
        localeProvider.watchUiLocale(),
        askForTanValidationFlow
    ) { state, enrichedTicketAndEvent, liveEventLifecycleState, loginState, locale, isTanValid ->
        val (liveEvent, tickets) = enrichedTicketAndEvent
        // Side effect inside the combine lambda that must run before the loading state is chosen.
        // Trace: the placeholder empty list gives Initial, then two tickets give Tickets and set
        // the flag, then an empty list gives NoTickets.
        if (tickets.isNotEmpty()) hadTicketsBefore = true
        val ticketLoadingState = when {
            tickets.isNotEmpty() -> Tickets
            !hadTicketsBefore    -> Initial
            else                 -> NoTickets
        }

        // Fields that come only from _uiState, such as events and toggles, are kept from state;
        // every field listed here is rebuilt from the sources.
        state.copy(
            event = liveEvent,
            tickets = tickets,
            liveEventLifecycleState = liveEventLifecycleState,
            loginState = loginState,
            tabs = createTicketTabs(tickets),
            eventPostponedInfo = liveEvent?.postponedInfo,
            appLocale = locale,
            askForTanValidation = isTanValid,
            ticketsLoadingState = ticketLoadingState,
            onShowTicketByIndex =
                if (!hasInitialTicketBeenShown && tickets.isNotEmpty()) {
                    // Runs once: indexOfFirst yields -1 when navArgs.tdlTicketId is not among the
                    // tickets and max clamps that to 0, so an id found at position 2 gives 2 and a
                    // missing id gives 0.
                    val initialTicketIndex = findIndexOfInitiallySelectedTicket(tickets)
                    // Set before the update below, whose new _uiState value reruns this lambda;
                    // with the flag already true that pass takes the else branch instead of
                    // triggering again.
                    hasInitialTicketBeenShown = true
                    val initialTicketEvent = triggered(initialTicketIndex)
                    // Writing the event into _uiState keeps it alive in later passes through
                    // state.onShowTicketByIndex until onShowTicketByIndexConsumed replaces it;
                    // returning it only here would lose it on the next emission.
                    _uiState.update { it.copy(onShowTicketByIndex = initialTicketEvent) }
                    initialTicketEvent
                } else {
                    state.onShowTicketByIndex
                },
        )
    }.flowOn(Dispatchers.Default).stateInLifecycleAware(
        scope = viewModelScope,
        initialValue = TicketTabState()
    )

    /**
     * Runs the enrichment block built from the tickets, the live event and this view model inside
     * supervisorScope, then awaitAll waits for the deferred results it returns and lists them in
     * the same order; a failed deferred makes awaitAll throw.
     */
    private suspend fun enrichTicketsWithActionsAndInfo(
        tickets: List<Ticket>,
        liveEvent: LiveEvent?
    ): List<TicketWithActionsAndInfo> =
        supervisorScope(
            TicketTabScreenViewModelEnrichTicketsWithActionsAndInfoClosure2(tickets, liveEvent, this)
        ).awaitAll()

    /**
     * Gathers every call to action of a ticket in a fixed order: bottom primary, bottom secondary,
     * then top actions. A null info adds nothing and duplicates are kept, so bottom primary [A],
     * secondary [B] and top [A] give [A, B, A].
     */
    internal fun extractAllTicketCTAs(
        ticketInfoBottom: TicketInfoExtended?,
        ticketInfoTop: TicketInfoMedium?
    ): List<TicketCTA> = buildList {
        addAll(ticketInfoBottom?.primaryActions.orEmpty().map { it.action })
        addAll(ticketInfoBottom?.secondaryActions.orEmpty().map { it.action })
        addAll(ticketInfoTop?.actions.orEmpty().map { it.action })
    }

    /**
     * Logs the ticket details screen view; nothing in this class calls it, so the UI has to.
     */
    fun init() {
        trackingService.logScreen(TrackingScreenKey.TICKET_DETAILS.screenName)
    }

    /**
     * Called once the UI has handled the jump; consumed() goes into _uiState and, since
     * hasInitialTicketBeenShown is already true, uiState keeps that consumed value so the jump is
     * not repeated.
     */
    fun onShowTicketByIndexConsumed() {
        _uiState.update {
            it.copy(onShowTicketByIndex = consumed())
        }
    }

    fun trackEvent(eventKey: TrackingEventKey) {
        trackingService.logEvent(eventKey.eventName)
    }

    /**
     * Maps the chosen call to action to one guarded coroutine in viewModelScope. Each branch gives
     * guard a check built from this view model and an onAllowed step; the RE_PERSONALIZATION,
     * TransferStart and HAND_BACK_HOLDER branches also pass a second check built with the action
     * data. The method returns at once and the work runs later.
     */
    internal fun invokeNavigationEventForTicketAction(ticketActionData: TicketActionData) {
        when (ticketActionData.ticketAction) {
            Basic.FAN_SALE -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure1x1(this@TicketTabScreenViewModel),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure1x2(
                        this@TicketTabScreenViewModel,
                        ticketActionData
                    )
                )
            }

            Basic.FAN_SALE_PENDING -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure2x1(this@TicketTabScreenViewModel),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure2x2(
                        this@TicketTabScreenViewModel
                    )
                )
            }

            Basic.RE_PERSONALIZATION -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure3x1(this@TicketTabScreenViewModel),
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure3x2(
                        this@TicketTabScreenViewModel,
                        ticketActionData
                    ),
                    onAllowed =
                        TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure3x3(
                            this@TicketTabScreenViewModel,
                            ticketActionData
                        )
                )
            }

            is TransferStart -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure4x1(this@TicketTabScreenViewModel),
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure4x2(
                        this@TicketTabScreenViewModel,
                        ticketActionData
                    ),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure4x3(
                        this@TicketTabScreenViewModel,
                        ticketActionData
                    )
                )
            }

            Basic.HAND_BACK_HOLDER -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure5x1(this@TicketTabScreenViewModel),
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure5x2(
                        this@TicketTabScreenViewModel,
                        ticketActionData
                    ),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure5x3(
                        ticketActionData,
                        this@TicketTabScreenViewModel
                    )
                )
            }

            // TransferReset is matched as a single value, while TransferStart above is matched by
            // type with is.
            TransferReset -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure6x1(this@TicketTabScreenViewModel),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure6x2(
                        ticketActionData,
                        this@TicketTabScreenViewModel
                    )
                )
            }

            Basic.SHOW_E_TICKET -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure7x1(this@TicketTabScreenViewModel),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure7x2(
                        this@TicketTabScreenViewModel,
                        ticketActionData
                    )
                )
            }

            Basic.CALENDAR_SHARE -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure8x1(this@TicketTabScreenViewModel),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure8x2(
                        this@TicketTabScreenViewModel
                    )
                )
            }

            Basic.EVENT_SHARE -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure9x1(this@TicketTabScreenViewModel),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure9x2(
                        this@TicketTabScreenViewModel
                    )
                )
            }

            Basic.PRINT_TICKET_DIRECT -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure10x1(this@TicketTabScreenViewModel),
                    onAllowed = TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure10x2(
                        this@TicketTabScreenViewModel,
                        ticketActionData
                    )
                )
            }

            Basic.REQUEST_CANCELLATION -> viewModelScope.launch {
                guard(
                    TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure11x1(this@TicketTabScreenViewModel),
                    onAllowed =
                        TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure11x2(
                            this@TicketTabScreenViewModel,
                            ticketActionData
                        )
                )
            }
        }
    }

    /**
     * This and the following ...Consumed methods reset one event in _uiState to consumed() after
     * the UI has handled it, so the event does not fire again when the state is collected anew.
     */
    fun onShowFanSaleConsumed() {
        _uiState.update {
            it.copy(onShowFanSaleScreen = consumed())
        }
    }

    fun onShowTicketPersonalizationConsumed() {
        _uiState.update {
            it.copy(onShowTicketPersonalizationScreen = consumed())
        }
    }

    fun onShowTicketPersonalizationTicketSelectionConsumed() {
        _uiState.update {
            it.copy(onShowTicketPersonalizationTicketSelectionScreen = consumed())
        }
    }

    fun onShowCancelForwardTicketConsumed() {
        _uiState.update {
            it.copy(onShowCancelForwardTicketScreen = consumed())
        }
    }

    fun onShowForwardTicketConsumed() {
        _uiState.update {
            it.copy(onShowForwardTicketScreen = consumed())
        }
    }

    fun onShowHandBackTicketConsumed() {
        _uiState.update {
            it.copy(onShowHandBackTicketScreen = consumed())
        }
    }

    fun onShowCancelTicketScreenConsumed() {
        _uiState.update {
            it.copy(onShowCancelTicketScreen = consumed())
        }
    }

    fun onOpenFanSalePlatformConsumed() {
        _uiState.update {
            it.copy(onOpenFanSalePlatform = consumed())
        }
    }

    fun onShowInfoBottomSheetConsumed() {
        _uiState.update {
            it.copy(onShowInfoBottomSheet = consumed())
        }
    }

    /**
     * Both brightness calls only pass the window on to displayBrightnessController; the window is
     * not kept here.
     */
    fun toggleFullDisplayBrightness(window: Window, turnOffWhenActive: Boolean) {
        displayBrightnessController.toggleFullDisplayBrightness(window, turnOffWhenActive)
    }

    fun cancelFullDisplayBrightness(window: Window) {
        displayBrightnessController.cancelFullDisplayBrightness(window)
    }

    /**
     * One label per ticket: the mapped ticket_tab_position text, a space and a 1-based number, so
     * three tickets give text 1, text 2 and text 3, and no tickets give no tabs; the text is
     * mapped once per call.
     */
    private fun createTicketTabs(tickets: List<TicketWithActionsAndInfo>) =
        resourceMapper.mapToText(WalletTextRes.ticket_tab_position).let { text ->
            List(tickets.size) { idx -> text + " " + (idx + 1) }
        }

    // Falls back to the first ticket when the requested ticket is not in the list
    private fun findIndexOfInitiallySelectedTicket(tickets: List<TicketWithActionsAndInfo>) =
        max(tickets.indexOfFirst { it.ticket.tdlTicketId == navArgs.tdlTicketId }, 0)

    /**
     * Success yields its resultObject and every Error becomes null, so the cause of a failure is
     * dropped here.
     */
    internal suspend fun loadRepersonlizationUrl(ticket: Ticket): String? {
        return ticketService.getWebRepersonalisationUrl(ticket).let {
            when (it) {
                is OptionalServiceResult.Success -> it.resultObject
                is OptionalServiceResult.Error -> null
            }
        }
    }

    fun onAddToGoogleWallet(walletUrl: String) {
        appCallbackService.ticket2GoogleWallet(walletUrl)
    }

    fun onHandleRepersonalizationAction(repersonalizationUrl: String) {
        appCallbackService.onOpenWebPage(repersonalizationUrl, true)
    }

    /**
     * Flips the flag in _uiState; uiState copies that field through on its next pass, so repeated
     * calls alternate between shown and hidden.
     */
    fun changeTheVisibilityStateOfExpandableAuxiliary() {
        _uiState.update { currentState ->
            currentState.copy(
                isExpandableAuxiliaryVisible = !currentState.isExpandableAuxiliaryVisible
            )
        }
    }

    /**
     * Looks the ticket up in the current uiState value, so it only sees tickets that have already
     * reached that flow; an unknown id gives no options and no sheet.
     */
    internal fun showTicketOptionsBottomSheet(tdlTicketId: String, onlyFor: TicketOptionKey? = null) {
        val ticket = uiState.value.tickets.firstOrNull { it.ticket.tdlTicketId == tdlTicketId }
        val options = ticket?.ticketOptions.orEmpty()
            .let { opts ->
                when (onlyFor) {
                    null -> opts
                    else -> opts.filter { it.actionKey == onlyFor }
                }
            }
            .map { it.message }

        // Shows nothing when no message is left; messages are joined by a blank line, so messages
        // A and B become A, an empty line, then B in one sheet text.
        if (options.isNotEmpty()) {
            val message = options.joinToString(separator = "\n\n")
            _uiState.update { it.copy(onShowInfoBottomSheet = triggered(message)) }
        }
    }

    /**
     * Key under which hasInitialTicketBeenShown is kept in savedStateHandle; changing it drops any
     * flag already stored.
     */
    private companion object {
        const val HAS_INITIAL_TICKET_BEEN_SHOWN_SAVABLE_KEY = "has_initial_ticket_been_shown_savable_key"
    }
}
