/*
 * Backs the event detail screen: one UI state flow merges a local mutable state with nine watched
 * sources (login, event lifecycle, message previews, ticket groups, the live event, fan-sale and
 * cancellation permission, locale and audio playback) and rebuilds the screen state on each
 * combination, adding header and info text to the ticket groups. When collection starts,
 * loadEventData either refreshes the event from the network (a deep link not yet refreshed) or
 * reads it locally, then loads catalog, venue and artist details into the mutable state. User
 * actions either call the host app through AppCallbackService or set one-shot triggered events in
 * the state, which the screen resets through the matching consumed methods. Two event ids are kept
 * in the SavedStateHandle so a recreated instance knows a deep-link refresh already ran.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.common.combine
import com.dravirix.moa.android.core.connect.common.guard
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.OnlineCatalogDataService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesArtist
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketGroup
import com.dravirix.moa.walletui.audio.AudioPlayerUIUpdateService
import com.dravirix.moa.walletui.audio.AudioPlaying
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.common.extractSDKExceptionMessage
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.domain.services.TanTriggerService
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.messagehub.WatchMessagePreviewsForEventUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.EventLoadingState
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.ticket.actions.ActionAllowedUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.HandleTransferStartUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartInfoTextMapper
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketActionData
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val TAG = "EventDetailScreenViewModel"

/**
 * Constructor parameters without val are read only while the property initializers build the
 * watched flows. Members marked internal are visible to other classes in this module, including
 * the helper classes this view model passes itself to.
 */
class EventDetailScreenViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val navArgs: EventDetailScreenNavArgs,
    private val trackingService: TrackingService,
    private val liveEventLoadService: LiveEventLoadService,
    private val onlineEventCatalogDataService: OnlineCatalogDataService,
    private val ticketInfoService: TicketInfoService,
    private val appCallbackService: AppCallbackService,
    internal val liveEventService: LiveEventService,
    internal val connectionGuard: ConnectionGuard,
    ticketService: TicketService,
    fanSaleService: FanSaleService,
    cancellationService: CancellationService,
    watchLoginStateUseCase: WatchLoginStateUseCase,
    watchMessagePreviewsForEventUseCase: WatchMessagePreviewsForEventUseCase,
    localeProvider: LocaleProvider,
    audioPlayerUIUpdateService: AudioPlayerUIUpdateService,
    private val tanTriggerService: TanTriggerService,
    private val walletUIConfigProvider: WalletUIConfigProvider,
    internal val actionAllowedUseCase: ActionAllowedUseCase,
    internal val handleTransferStartUseCase: HandleTransferStartUseCase,
    internal val transferStartInfoTextMapper: TransferStartInfoTextMapper,
) : ViewModel() {

    /**
     * Kept in the SavedStateHandle rather than a field, so the value survives process recreation;
     * it reads as an empty string until first written.
     */
    private var _lastOnlineDataLoadedTdlEventId: String
        get() = savedStateHandle.get<String>(LAST_ONLINE_DATA_LOADED_TDL_EVENT_ID_SAVABLE_KEY) ?: ""
        set(value) {
            savedStateHandle[LAST_ONLINE_DATA_LOADED_TDL_EVENT_ID_SAVABLE_KEY] = value
        }
    /**
     * Id of the last event refreshed through the deep-link path, which loadEventData compares with
     * navArgs.tdlEventId. Example: the first open of a deep link for "E7" reads an empty value, so
     * it refreshes and stores "E7"; a recreated view model then reads "E7" and takes the local
     * path.
     */
    private var _lastRefreshTdlEventId: String
        get() = savedStateHandle.get<String>(LAST_REFRESH_TDL_EVENT_ID_SAVABLE_KEY) ?: ""
        set(value) {
            savedStateHandle[LAST_REFRESH_TDL_EVENT_ID_SAVABLE_KEY] = value
        }

    // default combination to handle missing data for event
    private val loginStateFlow = watchLoginStateUseCase.call()
    /**
     * Each watched source gets a starting value through onStart (null, an empty list or false), so
     * the combined state can be produced before the services emit anything.
     */
    private val liveEventLifecycleStateFlow =
        liveEventService.watchLiveEventLifecycleState(
            tdlEventId = navArgs.tdlEventId,
        ).onStart {
            emit(null)
        }
    private val messagePreviewsFlow =
        watchMessagePreviewsForEventUseCase.call(
            tdlEventId = navArgs.tdlEventId,
        ).onStart {
            emit(emptyList())
        }
    private val ticketGroupsFlow =
        ticketService.watchTicketGroups(
            tdlEventId = navArgs.tdlEventId,
        ).onStart {
            emit(emptyList())
        }

    // model data from live event
    private val liveEventFlow =
        liveEventService.watchLiveEvent(navArgs.tdlEventId).onStart {
            emit(null)
        }

    /**
     * Both permissions start as false, so fan-sale and cancellation options stay disallowed until
     * their services report otherwise.
     */
    private val fanSaleAllowedForEventFlow =
        fanSaleService.watchIsFanSaleAllowedForEvent(navArgs.tdlEventId)
            .onStart { emit(false) }
    private val cancellationAllowedForEventFlow =
        cancellationService.watchIsCancellationAllowedForEvent(navArgs.tdlEventId)
            .onStart { emit(false) }

    private val uiLocaleFlow = localeProvider.watchUiLocale()

    /**
     * Already a StateFlow, so it carries a current value and needs no onStart default.
     */
    private val isAudioPlayingFlow: StateFlow<AudioPlaying?> = audioPlayerUIUpdateService.audioPlaying


    /**
     * Holds the fields changed by this view model's own actions and loads, such as loading state,
     * catalog, venue and artist info and the one-shot navigation events. uiState copies it and
     * overlays the watched values, and that result is never written back here.
     */
    internal val _uiState = MutableStateFlow(EventDetailScreenState())
    internal val uiState = combine(
        _uiState,
        loginStateFlow,
        liveEventLifecycleStateFlow,
        messagePreviewsFlow,
        ticketGroupsFlow,
        liveEventFlow,
        fanSaleAllowedForEventFlow,
        cancellationAllowedForEventFlow,
        uiLocaleFlow,
        isAudioPlayingFlow,
    ) { currentState, loginState, liveEventLifecycleState, messagePreviews, ticketGroups, liveEvent, isFanSaleForEventAllowed, isCancellationForEventAllowed, uiLocale, audioPlaying ->
        val previousLoadingState = currentState.eventLoadingState
        Log.d(TAG, "TicketGroupsUpdated: currentState.eventLoadingState: $previousLoadingState , ${ticketGroups.flatMap { it.tickets }.map { it.toString() }}")
        // Ticket groups are rebuilt on every combination, so header texts follow the latest live
        // event. While the event is still null, the header is built without main and sub type.
        val allEventTicketGroups = enrichWithPassInfo(
            liveEvent,
            ticketGroups,
        )
        currentState.copy(
            loginState = loginState,
            liveEventLifecycleState = liveEventLifecycleState,
            messagePreviewList = messagePreviews,
            ticketGroupsWithPassDetails = allEventTicketGroups,
            event = liveEvent,
            resaleAllowed = isFanSaleForEventAllowed,
            isEventCancellationForRefundAllowed = isCancellationForEventAllowed,
            appLocale = uiLocale,
            playingTrackId = currentState.artistInfo.let {
                getArtistPlayingTrackIdOrNull(
                    artistId = it?.artistId,
                    iTunesArtist = it?.iTunesArtist,
                    audioPlaying = audioPlaying,
                )
            },
        )
    }.onStart {
        // Loading starts when collection of the combined flow begins inside stateInLifecycleAware.
        // The merge runs on Dispatchers.Default, and the screen sees an empty
        // EventDetailScreenState until the first combination.
        loadEventData()
    }.flowOn(Dispatchers.Default).stateInLifecycleAware(viewModelScope, EventDetailScreenState())

    /**
     * Runs in viewModelScope and sets eventLoadingState only to Loading, Visible, NoEvents or
     * Error. The saved ids are written only after the chosen path has finished.
     */
    private fun loadEventData() {
        viewModelScope.launch {
            // The network refresh happens only for a deep link with a non-blank id that was not
            // already refreshed; every other case reads the event from local data.
            if (navArgs.isFromDeepLink && navArgs.tdlEventId.isNotBlank() && _lastRefreshTdlEventId != navArgs.tdlEventId) {
                // in case of deep link and before there was no refresh
                _uiState.update { it.copy(eventLoadingState = EventLoadingState.Loading) }

                Log.d(TAG, "--> loadEventData() result state deep link refresh update 2 before: ${_uiState.value.eventLoadingState}")
                // The local lookup and online loads run only after this fetch succeeds; on Error
                // no local lookup is made.
                when (val result = liveEventLoadService.loadSingleLiveEventData(navArgs.tdlEventId)) {
                    is ServiceResult.Success -> {
                        _uiState.update { it.copy(eventLoadingState = startOnlineDataLoadingWithEventLoadingStateResult()) }
                    }

                    is ServiceResult.Error -> {
                        _uiState.update { it.copy(eventLoadingState = EventLoadingState.Error(errorMessage = result.sdkException.extractSDKExceptionMessage())) }
                    }
                }
                Log.d(TAG, "--> loadEventData() result state deep link refresh update after: ${_uiState.value.eventLoadingState}")
                // Waits one second after the state change before recording the ids. If
                // viewModelScope is cancelled during this wait, both ids stay unset, so the next
                // instance refreshes again.
                delay(1000)
                Log.d(TAG, "--> loadEventData() result state deep link refresh update after delay: ${_uiState.value.eventLoadingState}")
                _lastRefreshTdlEventId = navArgs.tdlEventId
                _lastOnlineDataLoadedTdlEventId = navArgs.tdlEventId
            } else {
                // No Loading state is set on this path, so eventLoadingState keeps its current
                // value until the local lookup and online loads finish.
                _uiState.update {
                    it.copy(
                        eventLoadingState = startOnlineDataLoadingWithEventLoadingStateResult(),
                    )
                }
                _lastOnlineDataLoadedTdlEventId = navArgs.tdlEventId
            }
            // TAN validation is triggered after either path has set its result, and only when the
            // config reports isMOA.
            if (walletUIConfigProvider.isMOA) {
                tanTriggerService.triggerTanValidation()
            }
        }
    }

    /**
     * Reads the event from local data. When it is found, this waits for the catalog, venue and
     * artist loads before reporting Visible; when no event exists for the id, it returns NoEvents.
     */
    private suspend fun startOnlineDataLoadingWithEventLoadingStateResult(): EventLoadingState {
        val liveEvent = liveEventService.getLiveEvent(navArgs.tdlEventId)
        if (liveEvent != null) {
            loadOnlineData(liveEvent)?.join()
            return EventLoadingState.Visible
        } else {
            return EventLoadingState.NoEvents
        }
    }

    /**
     * Keeps the order of the groups and of the tickets within each group. The header text depends
     * on the group type, the ticket count and, when known, the event's main and sub type. An empty
     * group list yields an empty result.
     */
    private fun enrichWithPassInfo(liveEvent: LiveEvent?, groupedTicketList: List<TicketGroup>): List<TicketGroupWithPassDetails> {
        return groupedTicketList.map { ticketGroup ->
            val groupType = ticketGroup.groupType
            val groupHeader = ticketInfoService.getDetailTicketGroupHeader(
                groupType = groupType,
                noOfTickets = ticketGroup.tickets.size,
                eventMainType = liveEvent?.mainType,
                eventSubType = liveEvent?.subType,
            )
            TicketGroupWithPassDetails(
                groupType = groupType,
                detailSubHeader = groupHeader,
                ticketList = ticketGroup.tickets.map { ticket ->
                    TicketWithPassDescription(
                        ticket = ticket,
                        ticketInfoBasic = ticketInfoService.getTicketInfoBasic(ticket = ticket),
                    )
                },
            )
        }
    }

    /**
     * Returns a track id only when all three inputs are present and the playing artist matches;
     * trackIndex is used as a direct index into the artist's track list.
     */
    private fun getArtistPlayingTrackIdOrNull(
        artistId: String?,
        iTunesArtist: ITunesArtist?,
        audioPlaying: AudioPlaying?,
    ): String? {
        return if (artistId != null && iTunesArtist != null && audioPlaying != null && audioPlaying.artistId == artistId) {
            iTunesArtist.tracks[audioPlaying.trackIndex].trackId
        } else {
            null
        }
    }

    /**
     * The catalog, venue and artist loads run side by side in one scope, each only when its id is
     * present, so this returns once all of them are done; the artist job (if any) is returned.
     */
    internal suspend fun loadOnlineData(liveEvent: LiveEvent): Job? =
        coroutineScope(EventDetailScreenViewModelLoadOnlineDataClosure2(liveEvent, this))

    /**
     * Each of the three update methods changes only its own field through MutableStateFlow.update,
     * which retries on conflicting writes, so loads running at the same time do not overwrite each
     * other's results.
     */
    internal suspend fun updateArtistDetails(artistId: String) {
        when (val result = onlineEventCatalogDataService.loadArtistDetails(artistId)) {
            is ServiceResult.Success -> {
                _uiState.update { it.copy(artistInfo = result.resultObject) }
            }

            is ServiceResult.Error -> {
                // TODO: do we need specific error state ?
                // keeping old artist info on error
                Log.e(TAG, "updateArtistInfo artistId=$artistId", result.sdkException)
            }
        }
    }

    internal suspend fun updateVenueDetails(venueId: String) {
        when (val result = onlineEventCatalogDataService.loadVenueDetails(venueId)) {
            is ServiceResult.Success -> {
                _uiState.update { it.copy(venueInfo = result.resultObject) }
            }

            is ServiceResult.Error -> {
                // TODO: do we need specific error state ?
                // keeping old venue info on error
                Log.e(TAG, "updateVenueDetails venueId=$venueId", result.sdkException)
            }
        }
    }

    /**
     * Keyed by the event's webEventId, while the venue and artist loads use their own ids.
     */
    internal suspend fun updateCatalogInfo(webEventId: String) {
        when (val result = onlineEventCatalogDataService.loadCatalogDetailModel(webEventId)) {
            is ServiceResult.Success -> {
                _uiState.update { it.copy(catalogInfo = result.resultObject) }
            }

            is ServiceResult.Error -> {
                // TODO: do we need specific error state ?
                // keeping old catalog info on error
                Log.e(TAG, "updateCatalogInfo webEventId=$webEventId", result.sdkException)
            }
        }
    }

    /**
     * Sends only the key's event name to the tracking service.
     */
    internal fun trackEvent(eventKey: TrackingEventKey) {
        trackingService.logEvent(eventKey.eventName)
    }

    /**
     * Sets a one-shot event carrying the ticket id; it stays triggered until the screen calls
     * onShowTicketTabConsumed.
     */
    internal fun showTicketTabScreen(tdlTicketId: String) {
        _uiState.update { it.copy(onShowTicketTab = triggered(tdlTicketId)) }
    }

    internal fun onShowTicketTabConsumed() {
        _uiState.update { it.copy(onShowTicketTab = consumed()) }
    }

    internal fun onShowInfoBottomSheetConsumed() {
        _uiState.update { it.copy(onShowInfoBottomSheet = consumed()) }
    }

    /**
     * guard receives two helper closures built from this view model, and the one passed as
     * onAllowed also holds the action data.
     */
    internal fun invokeNavigationEventForTicketAction(ticketActionData: TicketActionData) {
        viewModelScope.launch {
            guard(
                EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure1x1(this@EventDetailScreenViewModel),
                onAllowed = EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure1x2(this@EventDetailScreenViewModel, ticketActionData),
            )
        }
    }

    /**
     * Dispatches by CTA: FAN_SALE is matched by equality, and the two transfer cases by type.
     * TransferStart passes one extra closure to guard before onAllowed. Any other CTA only logs an
     * error, and nothing is launched.
     */
    internal fun invokeNavigationEventForTicketAction(tdlTicketId: String?, tdlEventId: String?, ticketCTA: TicketCTA) {
        if (ticketCTA == TicketCTA.Basic.FAN_SALE) {
            viewModelScope.launch {
                guard(
                    EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure2x1(this@EventDetailScreenViewModel),
                    onAllowed = EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure2x2(tdlEventId, tdlTicketId, this@EventDetailScreenViewModel),
                )
            }
        } else if (ticketCTA is TicketCTA.Transfer.TransferStart) {
            viewModelScope.launch {
                guard(
                    EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure3x1(this@EventDetailScreenViewModel),
                    EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure3x2(this@EventDetailScreenViewModel, tdlTicketId, tdlEventId, ticketCTA),
                    onAllowed = EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure3x3(this@EventDetailScreenViewModel, ticketCTA, tdlTicketId, tdlEventId),
                )
            }
        } else if (ticketCTA is TicketCTA.Transfer.TransferReset) {
            viewModelScope.launch {
                guard(
                    EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure4x1(this@EventDetailScreenViewModel),
                    onAllowed = EventDetailScreenViewModelInvokeNavigationEventForTicketActionClosure4x2(tdlTicketId, tdlEventId, this@EventDetailScreenViewModel),
                )
            }
        } else {
            Log.e(TAG, "Ticket CTA $ticketCTA is not supported yet")
        }
    }

    internal fun onShowFanSaleConsumed() {
        _uiState.update { it.copy(onShowFanSaleScreen = consumed()) }
    }

    internal fun onShowForwardTicketConsumed() {
        _uiState.update { it.copy(onShowForwardTicketScreen = consumed()) }
    }

    internal fun onShowCancelForwardTicketConsumed() {
        _uiState.update { it.copy(onShowCancelForwardTicketScreen = consumed()) }
    }

    /**
     * With useCallback set, the host app handles venue navigation. Otherwise a web view event is
     * triggered, with a null venue URL or item text turned into an empty string, and it stays set
     * until onShowVenueInfoConsumed.
     */
    internal fun venueNavigation(useCallback: Boolean, isPreviewMode: Boolean, venueInfoClickData: VenueInfoClickData) {
        if (useCallback) {
            appCallbackService.venueNavigation(
                venueGroupId = venueInfoClickData.venueId,
                venueDestination = venueInfoClickData.venueDestination,
            )
        } else {
            _uiState.update {
                val navArgs =
                    WebViewScreenNavArgs(
                        webUrl = P24InfoProvider.getVenueUrl(isPreviewMode, venueInfoClickData.venueId) ?: "",
                        title = venueInfoClickData.venueInfoItem.text ?: "",
                        action = WebViewAction.WEB_PAGE,
                    )
                it.copy(onShowVenueInfoScreen = triggered(navArgs))
            }
        }
    }

    internal fun onShowVenueInfoConsumed() {
        _uiState.update { it.copy(onShowVenueInfoScreen = consumed()) }
    }

    internal fun artistNavigation(artistId: String) {
        appCallbackService.artistNavigation(artistId)
    }

    /**
     * Playback needs an artist id that parses as an Int: "123" plays, while a null or non-numeric
     * id such as "abc" only logs. The host receives the preview URLs of all the artist's tracks in
     * order together with the tapped index; a missing track list becomes an empty list.
     */
    internal fun playAudio(index: Int, iTunesTrack: ITunesTrack) {
        val artistId = _uiState.value.artistInfo?.artistId?.toIntOrNull()
        if (artistId != null) {
            val artistTrackList = _uiState.value.artistInfo?.iTunesArtist?.tracks?.map { it.previewUrl } ?: emptyList()
            appCallbackService.playAudio(artistId, index, artistTrackList)

            // optimistically update audio
            _uiState.update { it.copy(playingTrackId = iTunesTrack.trackId) }
        } else {
            Log.e(TAG, "--> playAudio : artistId is 'null'")
        }
    }

    /**
     * The local track id is cleared at once, and the combined state recomputes it from the shared
     * audio state on its next combination.
     */
    internal fun stopAudio() {
        appCallbackService.stopAudio()
        _uiState.update { it.copy(playingTrackId = null) }
    }

    internal fun showNews(index: Int, artistId: String, artistNews: ArtistNews) {
        appCallbackService.showArtistNews(index, artistId, artistNews)
    }

    internal fun onShowServiceNews(url: String) {
        appCallbackService.showServiceNews(url)
    }

    /**
     * Turns a handled load error into a close request and puts the loading state back to Loading.
     */
    internal fun onEventLoadingErrorConsumed() {
        _uiState.update {
            it.copy(
                onCloseEventDetailScreen = triggered,
                eventLoadingState = EventLoadingState.Loading,
            )
        }
    }

    internal fun onCloseEventDetailScreenConsumed() {
        _uiState.update { it.copy(onCloseEventDetailScreen = consumed) }
    }

    /**
     * Keys under which the two event ids are kept in the SavedStateHandle.
     */
    private companion object {
        const val LAST_ONLINE_DATA_LOADED_TDL_EVENT_ID_SAVABLE_KEY = "was_online_data_loading_savable_key"
        const val LAST_REFRESH_TDL_EVENT_ID_SAVABLE_KEY = "last_refresh_tdl_event_id_savable_key"
    }
}
