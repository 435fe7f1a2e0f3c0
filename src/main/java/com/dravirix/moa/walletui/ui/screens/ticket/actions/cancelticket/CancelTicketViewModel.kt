/*
 * Drives a screen where the user picks tickets of one live event to cancel and then opens a
 * cancellation web page for them. User actions change a private InternalUIState held in a
 * MutableStateFlow. That state is combined with the event's tickets, the live event and the UI
 * locale into the public uiState. One-shot effects (closing the dialog, opening the URL) are
 * StateEvents that stay triggered until the UI calls the matching consumed method. The initial
 * order id lives in the SavedStateHandle so it outlives the ViewModel instance.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.domain.usecases.ticketcancellation.PrepareCancelTicketUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketState
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * The constructor parameters without val (liveEventService, localeProvider) are used only while
 * building the flows below.
 */
class CancelTicketViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val prepareCancelTicketUseCase: PrepareCancelTicketUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val cancellationService: CancellationService,
    private val ticketService: TicketService,
    private val liveEventLoadService: LiveEventLoadService,
    private val navArgs: CancelTicketNavArgs,
    private val appCallbackService: AppCallbackService,
    private val textResourceMapper: TextResourceMapper,
    liveEventService: LiveEventService,
    localeProvider: LocaleProvider,
) : ViewModel() {

    /**
     * Backed by the SavedStateHandle instead of a field, so the value is read fresh on every
     * uiState emission. Because it is not a flow, a change to it becomes visible only when one of
     * the combined flows emits again.
     */
    private var _initialOrderId: String?
        get() = savedStateHandle[INITIAL_ORDER_ID_KEY]
        set(value) {
            savedStateHandle.set(INITIAL_ORDER_ID_KEY, value)
        }

    private val tdlEventId: String = navArgs.tdlEventId

    private val initialSelectedTicketId: String? = navArgs.initialTicketId

    private val ticketsForLiveEventFlow: Flow<List<Ticket>> = ticketService
        .watchTicketsForLiveEvent(tdlEventId)
        .onStart(CancelTicketViewModelTicketsForLiveEventFlowClosure())

    private val liveEventFlow: Flow<LiveEvent?> = liveEventService.watchLiveEvent(tdlEventId)
        .onStart(CancelTicketViewModelLiveEventFlowClosure())

    private val _internalState = MutableStateFlow(InternalUIState())

    /**
     * Recomputed whenever any of the four sources emits. onStart starts initializeScreen when
     * collection begins. The mapping runs on Dispatchers.Default, and CancelTicketState() is the
     * value seen before the first emission.
     */
    internal val uiState: StateFlow<CancelTicketState> = combine(
        _internalState.asStateFlow(),
        ticketsForLiveEventFlow,
        liveEventFlow,
        localeProvider.watchUiLocale()
    ) { internalState, ticketsForLiveEvent, liveEvent, uiLocale ->
        val enrichedTicketsWithInfo =
            enrichTicketsWithInfo(
                tickets = ticketsForLiveEvent,
                selectedTicketIds = internalState.selectedTicketIds,
                selectedOrderNumber = internalState.selectedOrderNumber
            )
        CancelTicketState(
            event = liveEvent,
            availableTickets = createSortedTicketGroupsByOrderId(_initialOrderId, enrichedTicketsWithInfo),
            selectedTicketIds = internalState.selectedTicketIds,
            selectedOrderNumber = internalState.selectedOrderNumber,
            onCloseDialog = internalState.onCloseDialog,
            onOpenCancelTicketUrl = internalState.onOpenCancelTicketUrl,
            appLocale = uiLocale,
            isLoading = internalState.isLoading
        )
    }
        .onStart { initializeScreen() }
        .flowOn(Dispatchers.Default)
        .stateInLifecycleAware(viewModelScope, CancelTicketState())

    // Groups the tickets by order id, with the group of the given order id placed first
    private fun createSortedTicketGroupsByOrderId(
        orderId: String?,
        enrichedTicketsWithInfo: List<CancelTicketSelectionInfo>
    ): Map<String?, List<CancelTicketSelectionInfo>> {
        // Tickets whose pass or orderId is null are grouped under the null key.
        val mapOfTicketsGroupedByOrderId: Map<String?, List<CancelTicketSelectionInfo>> =
            enrichedTicketsWithInfo.groupBy { it.ticketInfo.passOrderId }

        // Example: with orderId "A" and groups in the order B then A, the result is ordered A then
        // B.
        val selectedOrderIdEntry = mapOfTicketsGroupedByOrderId.entries.firstOrNull { it.key == orderId }
        val otherOrderIdEntries = mapOfTicketsGroupedByOrderId.entries.filter { it.key != orderId }

        // If orderId matches no group, the first pair is null mapped to an empty list. A real
        // null-keyed group later in the list then replaces that value but keeps the first
        // position, because associate builds an insertion-ordered map.
        return listOf(selectedOrderIdEntry, *otherOrderIdEntries.toTypedArray()).associate {
            Pair(
                it?.key,
                it?.value ?: emptyList()
            )
        }
    }

    /**
     * Works on a copy of the current selection. Deselecting the last ticket clears
     * selectedOrderNumber. Selecting any ticket sets selectedOrderNumber to that ticket's order.
     * Example: selecting T1 of order A gives [T1] with A; toggling T1 again gives [] with null.
     */
    fun toggleTicketSelection(ticketInfo: CancelTicketInfo) {
        val newSelectedTicketIds =
            _internalState.value.selectedTicketIds.toMutableList()

        if (newSelectedTicketIds.contains(ticketInfo.ticketId)) {
            newSelectedTicketIds.remove(ticketInfo.ticketId)
            _internalState.update {
                it.copy(
                    selectedTicketIds = newSelectedTicketIds,
                    selectedOrderNumber = if (newSelectedTicketIds.isEmpty()) null else it.selectedOrderNumber
                )
            }
        } else {
            newSelectedTicketIds.add(ticketInfo.ticketId)
            _internalState.update {
                it.copy(
                    selectedTicketIds = newSelectedTicketIds,
                    selectedOrderNumber = ticketInfo.passOrderId
                )
            }
        }
    }

    /**
     * Reads the selection from uiState.value, the last combined snapshot, not from _internalState.
     */
    fun openCancelTicketShopWithSelectedTickets() {
        viewModelScope.launch {
            _internalState.update { it.copy(isLoading = true) }
            val selectedTicketIds = uiState.value.selectedTicketIds

            Log.d(TAG, "--> selected tickets for CancelTicket :" + selectedTicketIds.toTypedArray().contentToString())

            // Returns the cancellation URL, or null when none can be built.
            val cancelTicketUrl = prepareCancelTicketUseCase.call(
                selectedTicketIds = selectedTicketIds,
                tdlEventId = navArgs.tdlEventId
            )

            if (cancelTicketUrl != null) {
                Log.d(TAG, "--> sendTicketToCancelTicket url : $cancelTicketUrl")
                // The open-URL event is triggered only inside the cookie-refresh callback, so the
                // web page opens after the cookies have been refreshed.
                appCallbackService.refreshWebStoreCookies {
                    _internalState.update {
                        it.copy(onOpenCancelTicketUrl = triggered(cancelTicketUrl))
                    }
                }
            } else {
                Log.e(TAG, "--> sendTicketToCancelTicket : url is NULL")
                // Without a URL the user gets a general error through the navigation bus instead.
                navigationEventBus.emit(WalletDeepLinkEvent.Error(WalletTextRes.error_general_no_url_available.asTranslatable()))
            }
        }.invokeOnCompletion {
            _internalState.update { it.copy(isLoading = false) }
        }
    }

    fun handleReturnFromCancelTicketWebShop() {
        // Launched in a new MainScope rather than viewModelScope, so the reload is not cancelled
        // when this ViewModel is cleared.
        MainScope().launch(Dispatchers.IO) { liveEventLoadService.loadSingleLiveEventData(tdlEventId) }
        _internalState.update { it.copy(onCloseDialog = triggered) }
    }

    /**
     * The UI calls this after closing the dialog so the event does not fire again on
     * recomposition.
     */
    fun onCloseDialogConsumed() {
        _internalState.update { it.copy(onCloseDialog = consumed) }
    }

    /**
     * Resets the URL event so the page is not reopened on the next collection.
     */
    fun onOpenCancelTicketUrlConsumed() {
        _internalState.update { it.copy(onOpenCancelTicketUrl = consumed()) }
    }

    /**
     * Meant as the fallback when the UI finds no activity that can open the URL.
     */
    fun onNoBrowserForCancelTicketUrlAvailable() {
        viewModelScope.launch {
            navigationEventBus.emit(
                WalletDeepLinkEvent.Error(
                    WalletTextRes.error_no_browser_available.asTranslatable()
                )
            )
        }
    }

    /**
     * Looks up the order of the ticket the screen was opened with, if any, and preselects that
     * ticket. The order id is saved before _internalState is updated. That update then makes
     * combine emit again and read the new _initialOrderId for grouping.
     */
    private fun initializeScreen() {
        viewModelScope.launch {
            // Null when no initial ticket was passed, when the ticket is not found, or when it has
            // no pass.
            val orderId = initialSelectedTicketId?.let {
                ticketService.getTicket(
                    tdlTicketId = it,
                    tdlEventId = navArgs.tdlEventId
                )?.pass?.orderId
            }

            _initialOrderId = orderId

            val prechecked = initialSelectedTicketId
                ?.let { listOf(it) }
                .orEmpty()

            _internalState.update {
                it.copy(
                    selectedTicketIds = prechecked,
                    selectedOrderNumber = _initialOrderId
                )
            }
        }
    }

    /**
     * Builds one selection entry per ticket. Whether a ticket can be selected is decided by the
     * cancellation service against the current selectedOrderNumber, so eligibility can change as
     * soon as the first ticket is picked.
     */
    private fun enrichTicketsWithInfo(
        tickets: List<Ticket>,
        selectedTicketIds: List<String>,
        selectedOrderNumber: String?
    ): List<CancelTicketSelectionInfo> {
        return tickets.map { ticket ->
            val ticketInfo = CancelTicketInfo(
                ticketId = ticket.tdlTicketId,
                passOrderId = ticket.pass?.orderId
            )

            return@map CancelTicketSelectionInfo(
                ticketInfo = ticketInfo,
                seatViewParams = SeatingInfo.fromPrintData(ticket.printData),
                isSelected = selectedTicketIds.contains(ticket.tdlTicketId),
                isSelectable = cancellationService.isTicketEligibleForCancellation(
                    ticket = ticket,
                    orderId = selectedOrderNumber
                )
            )
        }
    }

    /**
     * Hands the URL to the app callback to show in a web view with a translated toolbar title. The
     * result comes back through the given launcher. isLoading is set here and is not reset by this
     * method.
     */
    fun showCancellationPage(
        context: Context,
        cancellationUrl: String,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        _internalState.update { it.copy(isLoading = true) }
        appCallbackService.showWebView(
            url = cancellationUrl,
            toolbarTitle = textResourceMapper.mapToText(WalletTextRes.selection_cancel_ticket_title),
            packageContext = context,
            launcher = launcher
        )
    }

    /**
     * Holds only the screen state the user can change. Both events start out consumed, so nothing
     * fires before an action triggers them.
     */
    private data class InternalUIState(
        val selectedTicketIds: List<String> = emptyList(),
        val selectedOrderNumber: String? = null,
        val onCloseDialog: StateEvent = consumed,
        val onOpenCancelTicketUrl: StateEventWithContent<String> = consumed(),
        val isLoading: Boolean = false
    )

    companion object {
        /**
         * Key under which the initial order id is kept in the SavedStateHandle.
         */
        private const val INITIAL_ORDER_ID_KEY = "initial_order_id_key"
        private const val TAG = "CancelTicketViewModel"
    }
}
