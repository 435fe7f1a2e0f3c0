/*
 * Backs the listing page of one swimlane. It reads the route arguments, exposes a single combined
 * screen state, and provides a cached paged flow of experience items. The screen pushes changes in
 * through setters for loading, data, error, refreshing and screen-view tracked. Seen items are
 * deduplicated into a pending list. flushViewEvents then sends one impression call per swim group
 * and lane pair. Clicks are tracked separately, and navigation runs in a coroutine.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.dravirix.moa.android.core.connect.common.combine
import com.dravirix.moa.android.core.connect.common.stateInLifecycleAware
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.features.explorefeed.ListingPage
import com.dravirix.moa.android.features.explorefeed.ui.models.SeenItem
import com.dravirix.moa.android.features.explorefeed.ui.models.SeenKey
import com.dravirix.moa.android.features.explorefeed.ui.models.indexedItem
import com.dravirix.moa.android.features.explorefeed.util.toNavigationEvent
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedTrackingScreenType
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTrackingContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ListingPageViewModel(
    private val experienceService: ExperienceService,
    private val coordinator: Coordinator,
    private val exploreFeedTracker: ExploreFeedTracker,
    networkService: NetworkService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The route's hasInternetConnection is only the initial connectivity value, used until the
     * connectivity flow emits.
     */
    private val swimLaneArgs = savedStateHandle.toRoute<ListingPage>()
    private val swimlaneId = swimLaneArgs.id
    private val url = swimLaneArgs.sourceUrl
    private val title = swimLaneArgs.title
    private val subtitle = swimLaneArgs.subtitle
    private val feedId = swimLaneArgs.feedId
    private val hasInternetConnection = swimLaneArgs.hasInternetConnection

    /**
     * Starts in Loading with the route's title and subtitle, so the header can show before the
     * first page arrives.
     */
    private val _uiState = MutableStateFlow<ListingPageUiState>(ListingPageUiState.Loading(title, subtitle))
    private val isRefreshing = MutableStateFlow(false)
    /**
     * Each emission is mapped in uiState: Connected becomes true and Disconnected becomes false.
     */
    private val _hasInternetConnection = networkService.watchConnectivityStatus()
    private val hasTrackedScreenView = MutableStateFlow(false)

    /**
     * Holds every key registered since the last clearPendingItemsForFlush, not just since the last
     * flush, so an item is queued at most once per clear.
     */
    private val seenItemKeys = mutableSetOf<SeenKey>()
    private val pendingItemsForFlush = mutableListOf<SeenItem>()

    /**
     * Re-emits whenever any of the four sources changes. Until the first combined value, the state
     * carries only the route's connectivity flag, and every other field keeps its default.
     */
    private val uiState: StateFlow<ListingPageState> =
        combine(
            _uiState.asStateFlow(),
            isRefreshing.asStateFlow(),
            _hasInternetConnection,
            hasTrackedScreenView,
        ) { state, isRefreshing, connectivityStatus, hasTrackedScreenView ->
            ListingPageState(
                listingPageUiState = state,
                isRefreshing = isRefreshing,
                hasInternetConnection =
                    when (connectivityStatus) {
                        is ConnectivityStatus.Connected -> true
                        is ConnectivityStatus.Disconnected -> false
                    },
                hasTrackedScreenView = hasTrackedScreenView,
            )
        }.flowOn(Dispatchers.Default).stateInLifecycleAware(
            viewModelScope,
            ListingPageState(
                hasInternetConnection = hasInternetConnection,
            ),
        )
    /**
     * The first load fetches 30 items and later loads fetch 20. A new load is requested when the
     * user is within 5 items of an edge, and at most 150 items are held before old pages are
     * dropped. The factory builds a fresh source on every invalidation, such as a refresh.
     */
    private val pager =
        Pager(
            config =
                PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 5,
                    enablePlaceholders = false,
                    initialLoadSize = 30,
                    maxSize = 150,
                ),
            pagingSourceFactory = { ListingPagePagingSource(experienceService, swimlaneId, url) },
        )

    /**
     * cachedIn shares the loaded pages across re-collections, for example after a configuration
     * change, for as long as viewModelScope lives.
     */
    private val pagingDataFlow: Flow<PagingData<ExploreFeedExperienceItem>> = pager.flow.cachedIn(viewModelScope)

    fun getUiState(): StateFlow<ListingPageState> = uiState

    fun setRefreshing(isRefreshing: Boolean) {
        this.isRefreshing.value = isRefreshing
    }

    fun setHasTrackedScreenView() {
        hasTrackedScreenView.value = true
    }

    fun setUiStateLoading() {
        _uiState.value = ListingPageUiState.Loading(title, subtitle)
    }

    fun setUiStateData() {
        _uiState.value = ListingPageUiState.Data(title, subtitle)
    }

    fun setUiStateError(errorMsg: Translatable) {
        setError(errorMsg, title, subtitle)
    }

    fun getPagingDataFlow() = pagingDataFlow

    /**
     * The title and subtitle default to empty strings. setUiStateError always passes the route
     * values.
     */
    private fun setError(
        errorMsg: Translatable,
        title: String = "",
        subtitle: String = "",
    ) {
        _uiState.value = ListingPageUiState.Error(errorMsg, title, subtitle)
    }

    fun trackClickEvent(
        item: ExploreFeedExperienceItem,
        itemPosition: Int,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        experienceFeedMetadata: ExperienceFeedMetadata?,
    ) {
        // Unlike impressions, click events carry the caller's feed metadata.
        val trackingContext =
            ExploreFeedTrackingContext(
                exploreFeedId = feedId,
                swimLane = swimLane,
                swimGroup = swimGroup,
                experienceFeedMetadata = experienceFeedMetadata,
            )
        exploreFeedTracker.trackExperienceItemClick(ExploreFeedTrackingScreenType.LISTING_PAGE, item, itemPosition, trackingContext)
    }

    fun trackScreenView() {
        // This does not set hasTrackedScreenView; the caller must also call
        // setHasTrackedScreenView if it relies on that flag.
        viewModelScope.launch {
            exploreFeedTracker.trackScreenView(ExploreFeedTrackingScreenType.LISTING_PAGE, feedId)
        }
    }

    fun registerItemSeen(
        item: ExploreFeedExperienceItem,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        index: Int,
    ) {
        // The same item in another lane or group gets a different key, so it is counted again. add
        // returns false for a repeat, which skips the queueing.
        val key = SeenKey(item.id, swimGroup.id, swimLane.id)
        if (seenItemKeys.add(key)) {
            pendingItemsForFlush.add(SeenItem(item, swimGroup, swimLane, index))
        }
    }

    fun clearPendingItemsForFlush() {
        // Clearing the keys as well lets previously seen items be queued again.
        pendingItemsForFlush.clear()
        seenItemKeys.clear()
    }

    /**
     * For example, with three pending items, two in lane A of group G and one in lane B, this
     * makes two impression calls, with indexes kept as registered.
     */
    fun flushViewEvents() {
        if (pendingItemsForFlush.isEmpty()) return

        pendingItemsForFlush
            .groupBy { it.swimGroup to it.swimLane }
            .forEach { (pair, items) ->
                val (swimGroup, swimLane) = pair
                val indexedItems = items.map { it.indexedItem() }

                trackViewEventWithIndexes(
                    indexedItems = indexedItems,
                    trackingContext = ExploreFeedTrackingContext(feedId, swimLane, swimGroup, null),
                )
            }

        // Only the pending list is emptied. seenItemKeys is kept, so items flushed once are not
        // reported again until clearPendingItemsForFlush.
        pendingItemsForFlush.clear()
    }

    private fun trackViewEventWithIndexes(
        indexedItems: List<Pair<ExploreFeedExperienceItem, Int>>,
        trackingContext: ExploreFeedTrackingContext,
    ) {
        exploreFeedTracker.trackSwimLaneImpressionWithIndexes(
            ExploreFeedTrackingScreenType.LISTING_PAGE,
            trackingContext,
            indexedItems,
        )
    }

    fun handleSwimLaneItemClick(item: ExploreFeedExperienceItem) {
        // The destination is built from the item and navigation runs off the main thread on
        // Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) {
            val destination = item.toNavigationEvent()
            coordinator.navigate(destination)
        }
    }

    fun trackAddToBookmark(
        itemId: String,
        artistId: String,
        itemName: String,
    ) {
        // Not tracked yet
    }

    fun trackAddToFavourite(
        itemId: String,
        artistId: String,
        itemName: String,
    ) {
        // Not tracked yet
    }
}
