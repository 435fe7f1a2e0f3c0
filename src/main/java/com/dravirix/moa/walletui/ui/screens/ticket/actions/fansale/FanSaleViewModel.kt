/*
 * Drives a screen for selling tickets of one live event: it holds the user's ticket selection and
 * one-shot UI events, and merges them with the event's tickets, the live event and the UI locale
 * into a single FanSaleState. User actions only write to the private state; the combined flow then
 * recomputes grouping, selectability and the selected passes, and actions such as offer
 * preparation read that derived state back. When collection of the combined flow starts,
 * initializeScreen stores the initial order id in the SavedStateHandle and preselects the initial
 * ticket. Each triggered event stays set until the UI calls the matching consumed method.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.connect.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.fansale.models.OfferCreationResult
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.common.takeIfNotBlank
import com.dravirix.moa.walletui.domain.usecases.fansale.PrepareFanSaleLinkUseCase
import com.dravirix.moa.walletui.domain.usecases.fansale.PrepareOfferCreationUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleState
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.SaleProceedsInfoUi
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.TicketInfoUi
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Receives navigation arguments, services, formatters and a SavedStateHandle through its
 * constructor; liveEventService is used only while building uiState, so it is not kept as a
 * property.
 */
class FanSaleViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val prepareFanSaleLinkUseCase: PrepareFanSaleLinkUseCase,
    private val trackingService: TrackingService,
    private val navigationEventBus: NavigationEventBus,
    private val fanSaleService: FanSaleService,
    private val ticketService: TicketService,
    private val liveEventLoadService: LiveEventLoadService,
    private val navArgs: FanSaleNavArgs,
    private val customEventDateFormatter: CustomEventDateFormatter,
    liveEventService: LiveEventService,
    private val localeProvider: LocaleProvider,
    private val androidCurrencyFormatter: AndroidCurrencyFormatter,
    private val textResourceMapper: TextResourceMapper,
    private val prepareOfferCreationUseCase: PrepareOfferCreationUseCase,
    private val appCallbackService: AppCallbackService
) : ViewModel() {
    private val tdlEventId = navArgs.tdlEventId
    private val initialSelectedTicketId = navArgs.initialTicketId

    /**
     * Holds only what user actions change; everything that comes from services is joined in below,
     * so it is never copied into this object.
     */
    private val _uiState = MutableStateFlow(InternalUIState())
    /**
     * Recomputes the whole screen state whenever the internal state, the event's tickets, the live
     * event or the UI locale emits. Selectability is computed against the current
     * selectedOrderNumber, so choosing one ticket can change which other tickets are selectable.
     */
    internal val uiState: StateFlow<FanSaleState> = combine(
        _uiState.asStateFlow(),
        ticketService.watchTicketsForLiveEvent(tdlEventId),
        liveEventService.watchLiveEvent(tdlEventId),
        localeProvider.watchUiLocale()
    ) { state, tickets, event, uiLocale ->
        val ordersWithEnrichedTicketInfo = enrichTicketsWithInfo(tickets, state.selectedTicketIds, state.selectedOrderNumber)
        // initialOrderId is read from the SavedStateHandle on every emission, so its group moves
        // to the front once initializeScreen has stored it.
        val ticketDataSortedByOrderId = createSortedTicketGroupsByOrderId(initialOrderId, ordersWithEnrichedTicketInfo)
        // selectedPassIds come from the grouped list, and tickets without a pass are dropped by
        // mapNotNull; selectedTickets instead filters the raw ticket list, so they follow the
        // service's ticket order rather than the order in which the user selected them.
        FanSaleState(
            event = event,
            appLocale = uiLocale,
            availableTickets = ticketDataSortedByOrderId,
            selectedPassIds = ticketDataSortedByOrderId.flatMap { (_, value) -> value }.filter { it.isSelected }
                .mapNotNull { it.ticketInfo.passId },
            selectedTickets = tickets.filter { state.selectedTicketIds.contains(it.tdlTicketId) }
                .map {
                    FanSaleTicketInfo(
                        ticketId = it.tdlTicketId,
                        passOrderId = it.pass?.orderId,
                        passId = it.pass?.id,
                        personalizationData = it.personalizationData,
                        additionalInformation = it.printData?.additionalSeatInfo
                    )
                },
            selectedOrderNumber = state.selectedOrderNumber,
            onCloseDialog = state.onCloseDialog,
            onOpenFanSaleUrl = state.onOpenFanSaleUrl,
            onShowOfferSummary = state.onShowOfferSummary,
            onOpenPayoutDataUrl = state.onOpenPayoutDataUrl,
            onOpenCustomerDataUrl = state.onOpenCustomerDataUrl,
            isLoading = state.isLoading,
            sdkError = state.sdkError
        )
    }
        .onStart {
            // onStart runs again every time the upstream starts collecting, and each run reapplies
            // the preselection of the initial ticket.
            initializeScreen()
        }
        .flowOn(Dispatchers.Default)
        .stateInLifecycleAware(viewModelScope, FanSaleState())

    // stored in the savedStateHandle
    private var initialOrderId: String?
        get() = savedStateHandle.get(INITIAL_ORDER_ID_KEY)
        set(value) = savedStateHandle.set(INITIAL_ORDER_ID_KEY, value)

    /**
     * Adding a ticket sets the order number to that ticket's order, replacing any earlier one.
     * Removing the last selected ticket resets it to null. Example: select A (order X) gives [A]
     * with X; deselecting A gives [] with null.
     */
    fun toggleTicketSelection(ticketInfo: FanSaleTicketInfo) {
        val currentSelectedTicketIds = _uiState.value.selectedTicketIds
        if (currentSelectedTicketIds.contains(ticketInfo.ticketId)) {
            val updatedSelectedTicketIds = currentSelectedTicketIds.toMutableList().apply {
                remove(ticketInfo.ticketId)
            }
            // The order number is kept while other tickets are still selected.
            _uiState.update {
                it.copy(
                    selectedTicketIds = updatedSelectedTicketIds,
                    selectedOrderNumber = if (updatedSelectedTicketIds.isEmpty()) null else it.selectedOrderNumber
                )
            }
        } else {
            val updatedSelectedTicketIds = currentSelectedTicketIds.toMutableList().apply {
                add(ticketInfo.ticketId)
            }
            _uiState.update {
                // A ticket without a pass sets the order number to null.
                it.copy(
                    selectedTicketIds = updatedSelectedTicketIds,
                    selectedOrderNumber = ticketInfo.passOrderId
                )
            }
        }
    }

    /**
     * Logs the tracking event, then resolves a shop URL for the selected tickets. A null URL
     * becomes a general error event on the navigation bus instead of a URL event.
     */
    fun openFanSaleShopWithSelectedTickets() {
        trackingService.logEvent(TrackingEventKey.SELL_ON_FANSALE.eventName)
        viewModelScope.launch {
            // Reads the derived state, so it uses the selection as of the last combined emission.
            val selectedTickets = uiState.value.selectedTickets
            Log.d(TAG, "--> selected tickets for fanSale :" + selectedTickets.toTypedArray().contentToString())
            val url = prepareFanSaleLinkUseCase.call(selectedTickets.map { it.ticketId }, navArgs.tdlEventId)
            if (url != null) {
                Log.d(TAG, "--> sendTicketToFansale url : $url")
                _uiState.update {
                    // The URL stays triggered until onOpenFanSaleUrlConsumed resets it.
                    it.copy(onOpenFanSaleUrl = triggered(url))
                }
            } else {
                Log.e(TAG, "--> sendTicketToFansale : url is NULL")
                navigationEventBus.emit(
                    WalletDeepLinkEvent.Error(WalletTextRes.error_general_no_url_available.asTranslatable())
                )
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs whether the coroutine succeeded, failed or was cancelled, so
            // loading is always cleared here.
            _uiState.update {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * Reloads the event data in a new MainScope on the IO dispatcher, which is not cancelled when
     * this ViewModel's scope is cleared. The dialog is closed at once, without waiting for the
     * reload.
     */
    fun handleReturnFromFanSaleWebShop() {
        MainScope().launch(Dispatchers.IO) {
            liveEventLoadService.loadSingleLiveEventData(tdlEventId)
        }
        _uiState.update {
            it.copy(onCloseDialog = triggered, isLoading = false)
        }
    }

    /**
     * Each consumed method resets its event so that the UI handles it once.
     */
    fun onCloseDialogConsumed() {
        _uiState.update { it.copy(onCloseDialog = consumed) }
    }

    fun onOpenFanSaleUrlConsumed() {
        _uiState.update { it.copy(onOpenFanSaleUrl = consumed()) }
    }

    fun onShowOfferSummaryConsumed() {
        _uiState.update { it.copy(onShowOfferSummary = consumed()) }
    }

    fun onOpenPayoutDataUrlConsumed() {
        // The payout and customer data events also clear loading, because prepareOfferCreation set
        // it before triggering them.
        _uiState.update { it.copy(onOpenPayoutDataUrl = consumed(), isLoading = false) }
    }

    fun onOpenCustomerDataUrlConsumed() {
        _uiState.update { it.copy(onOpenCustomerDataUrl = consumed(), isLoading = false) }
    }

    /**
     * Builds one row per ticket in service order. isSelected reflects the current selection, and
     * isSelectable is delegated to the fan sale service together with the selected order number.
     */
    private fun enrichTicketsWithInfo(
        tickets: List<Ticket>,
        selectedTicketIds: List<String>,
        selectedOrderNumber: String?
    ): List<FanSaleTicketSelectionInfo> {
        return tickets.map { ticket ->
            FanSaleTicketSelectionInfo(
                ticketInfo = FanSaleTicketInfo(
                    ticketId = ticket.tdlTicketId,
                    passOrderId = ticket.pass?.orderId,
                    passId = ticket.pass?.id,
                    personalizationData = ticket.personalizationData,
                    additionalInformation = ticket.printData?.additionalSeatInfo
                ),
                seatViewParams = SeatingInfo.fromPrintData(ticket.printData),
                isSelected = selectedTicketIds.contains(ticket.tdlTicketId),
                isSelectable = fanSaleService.isTicketEligibleForFanSale(ticket, selectedOrderNumber)
            )
        }
    }

    /**
     * Emits a "no browser" error to the navigation bus from a coroutine in viewModelScope.
     */
    fun onNoBrowserForFanSaleUrlAvailable() {
        viewModelScope.launch {
            navigationEventBus.emit(WalletDeepLinkEvent.Error(WalletTextRes.error_no_browser_available.asTranslatable()))
        }
    }

    /**
     * Groups the tickets by their pass order id, in the order in which the order ids first appear,
     * and puts the group of [initialOrderId] first.
     * @return the map of order id -> tickets of that order.
     */
    private fun createSortedTicketGroupsByOrderId(
        initialOrderId: String?,
        enrichedTicketsWithInfo: List<FanSaleTicketSelectionInfo>
    ): Map<String?, List<FanSaleTicketSelectionInfo>> {
        // mutableMapOf keeps insertion order, so groups appear in the order their order ids first
        // occur. Example: tickets with orders B, A, B, null give B:[t1, t3], A:[t2], null:[t4].
        val groupedTickets =
            enrichedTicketsWithInfo.fold(mutableMapOf<String?, MutableList<FanSaleTicketSelectionInfo>>()) { acc, value ->
                acc.getOrPut(value.ticketInfo.passOrderId) { mutableListOf() }.add(value)
                acc
            }
        // sort entries with matching current order first, followed by all other orders in initial order
        val initialEntry = groupedTickets.entries.firstOrNull { it.key == initialOrderId }
        // The remaining groups keep their order of first appearance.
        val otherEntries = groupedTickets.entries.filter { it.key != initialOrderId }
        // a missing initial group becomes a null key without tickets
        return listOf(initialEntry)
            .plus(otherEntries)
            .associate {
                // associate also keeps first-insertion order and replaces later values. If the
                // initial group is absent but tickets without a pass exist, the empty null-keyed
                // entry is filled by that group and still comes first. Example: initial X, groups
                // A and null give null:[pass-less tickets], A:[...].
                it?.key to (it?.value ?: emptyList())
            }
    }

    /**
     * Logs the screen view. It then looks up the initial ticket's order in a coroutine, so the
     * SavedStateHandle value and the preselection arrive after the first state has already been
     * emitted.
     */
    private fun initializeScreen() {
        trackingService.logScreen(TrackingScreenKey.FANSALE.screenName)

        // the initial order id is only set when there is an initially selected ticket
        viewModelScope.launch {
            // Resolves to null when there is no initial ticket, the lookup finds none, or the
            // ticket has no pass. In that case the ticket id is still preselected, but with no
            // order number.
            initialOrderId = initialSelectedTicketId?.let { ticketService.getTicket(it, navArgs.tdlEventId)?.pass?.orderId }
            // preselect the initial ticket and its order
            _uiState.update {
                it.copy(
                    selectedTicketIds = if (initialSelectedTicketId != null) listOf(initialSelectedTicketId) else emptyList(),
                    selectedOrderNumber = initialOrderId
                )
            }
        }
    }

    /**
     * Sets loading and clears any earlier SDK error, then prepares an offer for the selected
     * passes. An error result shows sdkError, and each success variant ends loading and triggers
     * exactly one event: the payout data URL, the customer data URL, or the offer summary.
     */
    fun prepareOfferCreation() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, sdkError = null) }
            // Tickets without a pass are absent here, so they are not part of the offer.
            val selectedPassIds = uiState.value.selectedPassIds
            when (val result = prepareOfferCreationUseCase.call(selectedPassIds)) {
                is ServiceResult.Error -> {
                    _uiState.update { it.copy(isLoading = false, sdkError = result.sdkException) }
                }
                is ServiceResult.Success -> {
                    when (val res = result.resultObject) {
                        is OfferCreationResult.PrepareResult.MissingPayoutData -> {
                            _uiState.update { it.copy(isLoading = false, onOpenPayoutDataUrl = triggered(res.payoutDataUrl)) }
                        }
                        is OfferCreationResult.PrepareResult.MissingUserData -> {
                            _uiState.update { it.copy(isLoading = false, onOpenCustomerDataUrl = triggered(res.customerCompletionUrl)) }
                        }
                        is OfferCreationResult.PrepareResult.ShowSummary -> {
                            // The ticket info is built first because its seat lines are also
                            // passed into the proceeds info.
                            val ticketInfoUi = buildTicketInfoUi()
                            val ticketDetails = ticketInfoUi.ticketDetails
                            val saleProceedsInfo = buildSaleProceedsInfoUi(res, ticketDetails)
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    onShowOfferSummary = triggered(
                                        FanSaleSummaryUi(
                                            ticketInfo = ticketInfoUi,
                                            saleProceedsInfo = saleProceedsInfo
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats the summary amounts in the summary's currency, and a null amount stays null instead
     * of being formatted. The selling start and end are each formatted as a single date with date
     * and time, in the event's time zone id, which is null before the event has loaded.
     */
    private fun buildSaleProceedsInfoUi(
        summaryResult: OfferCreationResult.PrepareResult.ShowSummary,
        ticketDetails: List<String>
    ): SaleProceedsInfoUi {
        // Reads the event from the derived state, so the time zone is whatever the last combined
        // emission held.
        val zoneId = uiState.value.event?.timeZone?.id
        val currency = summaryResult.summary.currency
        fun AndroidCurrencyFormatter.formatOrNull(amount: Double?): String? = amount?.let { currencyLongOrShort(amount, currency) }

        return SaleProceedsInfoUi(
            ticketDetails = ticketDetails,
            sellingPrice = androidCurrencyFormatter.formatOrNull(summaryResult.summary.totalPrice),
            serviceFee = androidCurrencyFormatter.formatOrNull(summaryResult.summary.sellerFeeSum),
            creditNoteAmount = androidCurrencyFormatter.formatOrNull(summaryResult.summary.sellerCreditNoteSum),
            payoutInfo = summaryResult.summary.paymentReference,
            timeZone = uiState.value.event?.timeZone?.id,
            sellingStart = customEventDateFormatter.formatEventDate(
                startDate = summaryResult.summary.startDate,
                endDate = null,
                timeZone = zoneId,
                timeslotStart = null,
                timeslotEnd = null,
                showDate = true,
                showTime = true,
                localeIdentifier = localeProvider.uiLocale.language
            ),
            sellingEnd = customEventDateFormatter.formatEventDate(
                startDate = summaryResult.summary.endDate,
                endDate = null,
                timeZone = zoneId,
                timeslotStart = null,
                timeslotEnd = null,
                showDate = true,
                showTime = true,
                localeIdentifier = localeProvider.uiLocale.language
            )
        )
    }

    /**
     * Takes one snapshot of the derived state. From it, the event's date range is formatted and
     * one seat line is produced for each selected ticket, in the order the grouped list shows
     * them.
     */
    private fun buildTicketInfoUi(): TicketInfoUi {
        val state = uiState.value
        val event = state.event
        val startDate = customEventDateFormatter.formatEventDate(
            event?.startDate,
            event?.endDate,
            event?.timeZone?.id,
            null,
            null,
            true,
            true,
            localeIdentifier = localeProvider.uiLocale.language
        )
        // Selected tickets are matched by ticket id against the grouped rows, so each selected
        // ticket yields its seat parameters once.
        val seatViewParams = state.availableTickets.values.flatten().filter { ticket ->
            state.selectedTickets.map { it.ticketId }.contains(ticket.ticketInfo.ticketId)
        }.map {
            it.seatViewParams
        }
        // Blank or null fields are skipped and the rest are joined with " | ". Example: area "A",
        // row "", seat "12" gives "<area label> A | <seat label> 12". A ticket with no filled
        // fields yields an empty string.
        val seatDetails = seatViewParams.map {
            buildList {
                it.area?.takeIfNotBlank()?.also {
                    add(
                        "${textResourceMapper.mapToText(WalletTextRes.seatinfo_area)} $it"
                    )
                }
                it.row?.takeIfNotBlank()?.also {
                    add(
                        "${textResourceMapper.mapToText(WalletTextRes.seatinfo_row)} $it"
                    )
                }
                it.seat?.takeIfNotBlank()?.also {
                    add(
                        "${textResourceMapper.mapToText(WalletTextRes.seatinfo_seat)} $it"
                    )
                }
                // The free-text seat info is added without a label.
                it.seatInfo?.takeIfNotBlank()?.also {
                    add(it)
                }
                it.entrance?.takeIfNotBlank()?.also {
                    add(
                        "${textResourceMapper.mapToText(WalletTextRes.seatinfo_entrance)} $it"
                    )
                }
            }.joinToString(" | ")
        }.ifEmpty { emptyList() }

        return TicketInfoUi(
            event = event?.name,
            eventUrl = event?.defaultImageUrl,
            location = event?.venue?.name,
            dateAndTime = startDate,
            numberOfTickets = state.selectedTickets.size,
            ticketDetails = seatDetails
        )
    }

    /**
     * Hands the URL and the caller's result launcher to the app callback service, so the result of
     * the page is delivered to that launcher.
     */
    fun openFanSaleInChromeTab(url: String, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        appCallbackService.onOpenWebPage(url, true, launcher)
    }

    /**
     * Starts with no selection, no loading and every event consumed, so a fresh screen fires no
     * event.
     */
    private data class InternalUIState(
        val selectedTicketIds: List<String> = emptyList(),
        val selectedOrderNumber: String? = null,
        val onCloseDialog: StateEvent = consumed,
        val onOpenFanSaleUrl: StateEventWithContent<String> = consumed(),
        val onShowOfferSummary: StateEventWithContent<FanSaleSummaryUi> = consumed(),
        val onOpenPayoutDataUrl: StateEventWithContent<String> = consumed(),
        val onOpenCustomerDataUrl: StateEventWithContent<String> = consumed(),
        val isLoading: Boolean = false,
        val sdkError: SDKException? = null
    )

    companion object {
        /**
         * Key under which initialOrderId is stored in the SavedStateHandle, so the value survives
         * recreation of the ViewModel's process state.
         */
        private const val INITIAL_ORDER_ID_KEY: String = "initial_order_id_key"

        private const val TAG = "FanSaleViewModel"
    }
}
