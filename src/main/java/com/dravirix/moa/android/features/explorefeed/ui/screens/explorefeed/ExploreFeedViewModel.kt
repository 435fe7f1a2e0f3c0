/*
 * Runs an explore feed screen. A Pager loads swim groups three at a time through
 * ExploreFeedPagingSource, and that source reports errors into the screen state and the active
 * experiment into currentExperiment. Five flows are merged into the single uiState: screen state,
 * checkout, refresh flag, connectivity and the blocking spinner. Impressions are buffered:
 * registerItemSeen records each item/group/lane key once, flushViewEvents sends the pending items
 * grouped by swim group and lane and then empties the list, and reload resets both collections so
 * a refreshed feed reports items again. Clicks, swipes, screen views and experiments go to the
 * tracker, and navigation goes through the coordinator on viewModelScope.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dravirix.moa.android.core.connect.common.combine
import com.dravirix.moa.android.core.connect.common.stateInLifecycleAware
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.core.connect.navigation.NavigationEvent
import com.dravirix.moa.android.features.explorefeed.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.models.SeenItem
import com.dravirix.moa.android.features.explorefeed.ui.models.SeenKey
import com.dravirix.moa.android.features.explorefeed.ui.models.indexedItem
import com.dravirix.moa.android.features.explorefeed.util.toNavigationEvent
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.core.api.permission.PermissionService
import com.dravirix.moa.shared.features.explorefeed.api.common.ExploreFeedTrackingScreenType
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedExperiment
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTrackingContext
import com.dravirix.moa.shared.features.explorefeed.api.tracking.SwipeDirection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ExploreFeedViewModel(
    private val exploreFeedService: ExploreFeedService,
    private val experienceService: ExperienceService,
    private val getBasketCountUseCase: GetBasketCountUseCase,
    private val coordinator: Coordinator,
    private val exploreFeedTracker: ExploreFeedTracker,
    private val permissionService: PermissionService,
    private val networkService: NetworkService,
) : ViewModel() {
    /**
     * Starts as Loading. It becomes Error through setError, which is also called by the paging
     * source's error callback, and it becomes Data through setUiStateData.
     */
    private val _uiState = MutableStateFlow<ExploreExperienceUiState>(ExploreExperienceUiState.Loading)
    private val checkoutState = MutableStateFlow(ExploreFeedCheckoutState())

    private val isRefreshing = MutableStateFlow(false)
    val trackingConsentsChanged = MutableStateFlow(false)

    private val showScreenBlockingLoadingSpinner = MutableStateFlow(false)

    /**
     * Keys already counted since the last reload. Flushing does not clear this set, so an item
     * already counted is not queued again until reload runs.
     */
    private val seenItemKeys = mutableSetOf<SeenKey>()
    /**
     * Seen items waiting for the next flushViewEvents call. Each entry here was added together
     * with a new key in seenItemKeys.
     */
    private val pendingItemsForFlush = mutableListOf<SeenItem>()
    /**
     * Read through .value in reload and also merged into uiState, so it carries a current
     * connectivity status.
     */
    private val hasInternetConnection = networkService.watchConnectivityStatus()

    fun setTrackingConsentsChanged(hasConsentChanged: Boolean) {
        trackingConsentsChanged.value = hasConsentChanged
    }

    fun setUiStateError(errorMsg: Translatable) {
        setError(errorMsg)
    }

    fun setUiStateData() {
        // Only a state that is not already Data is replaced, so both Loading and Error switch to
        // Data.
        if (_uiState.value !is ExploreExperienceUiState.Data) {
            _uiState.value = ExploreExperienceUiState.Data
        }
    }

    fun reload() {
        // When offline, no refresh is started and the refresh flag is forced off. The seen-item
        // bookkeeping is left as it is.
        if (hasInternetConnection.value == ConnectivityStatus.Disconnected) {
            isRefreshing.value = false
            return
        }
        isRefreshing.value = true
        // Clearing both collections lets items seen before the reload be counted and tracked again
        // once the refreshed feed shows them.
        pendingItemsForFlush.clear()
        seenItemKeys.clear()
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing.value = refreshing
    }

    private fun setError(errorMsg: Translatable) {
        _uiState.value = ExploreExperienceUiState.Error(errorMsg)
    }

    /**
     * The first load and each later page both ask for 3 swim groups. The factory wires each new
     * paging source's callbacks: errors go to setError, and the experiment it reports replaces
     * currentExperiment.
     */
    private val pager: Pager<Int, SwimGroupState> =
        Pager(
            config = PagingConfig(pageSize = 3, enablePlaceholders = false, initialLoadSize = 3),
            pagingSourceFactory = {
                ExploreFeedPagingSource(
                    exploreFeedService,
                    experienceService,
                    { error ->
                        setError(error)
                    },
                    { experiment -> currentExperiment = experiment },
                    networkService,
                )
            },
        )

    /**
     * Null until a paging source reports an experiment. trackExperiment passes whatever value is
     * held at call time.
     */
    private var currentExperiment: ExploreFeedExperiment? = null
    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector gets the cached pages
     * instead of starting a fresh load.
     */
    val pagingDataFlow: Flow<PagingData<SwimGroupState>> = pager.flow.cachedIn(viewModelScope)

    fun updateBasketCount() {
        val basketCount = getBasketCountUseCase.call()
        checkoutState.updateWith { copy(basketCount = basketCount) }
    }

    fun showBasket() {
        // The spinner is raised before navigation starts. This view model lowers it only when
        // hideLoadingSpinner is called.
        showScreenBlockingLoadingSpinner.value = true
        viewModelScope.launch { coordinator.navigate(NavigationEvent.GoToDefaultCheckout) }
    }

    fun hideLoadingSpinner() {
        showScreenBlockingLoadingSpinner.value = false
    }

    fun showDebugMenu() {
        viewModelScope.launch { coordinator.navigate(NavigationEvent.ShowDebugMenu) }
    }

    fun trackSeeMoreButtonClick(trackingId: String) {
        exploreFeedTracker.trackSeeMoreButtonClick(trackingId)
    }

    fun trackScreenView(feedId: String) {
        viewModelScope.launch {
            exploreFeedTracker.trackScreenView(ExploreFeedTrackingScreenType.EXPLORE_FEED, feedId)
        }
    }

    /**
     * The screen view is tracked inside a coroutine, while the experiment is tracked at once with
     * the current value of currentExperiment.
     */
    fun onFeedVisible(feedId: String) {
        trackScreenView(feedId)
        trackExperiment()
    }

    fun trackClickEvent(
        item: ExploreFeedExperienceItem,
        indexInFeed: Int,
        feedId: String,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        experienceFeedMetadata: ExperienceFeedMetadata?,
    ) {
        // The click context carries the caller's feed metadata, unlike impressions, which pass
        // null.
        val trackingContext =
            ExploreFeedTrackingContext(
                exploreFeedId = feedId,
                swimLane = swimLane,
                swimGroup = swimGroup,
                experienceFeedMetadata = experienceFeedMetadata,
            )
        exploreFeedTracker.trackExperienceItemClick(
            ExploreFeedTrackingScreenType.EXPLORE_FEED,
            item,
            indexInFeed,
            trackingContext,
        )
    }

    fun registerItemSeen(
        item: ExploreFeedExperienceItem,
        swimGroup: ExploreFeedSwimGroup,
        swimLane: ExploreFeedSwimlane,
        index: Int,
    ) {
        val key =
            SeenKey(
                itemId = item.id,
                swimGroupId = swimGroup.id,
                swimLaneId = swimLane.id,
            )
        // Set.add returns false for a key already present, so only the first sighting is queued
        // with its index. Seeing item X in lane L1 at index 2 and again at index 5 queues index 2
        // only. X in lane L2 has a different key and is queued separately.
        if (seenItemKeys.add(key)) {
            pendingItemsForFlush +=
                SeenItem(item = item, swimGroup = swimGroup, swimLane = swimLane, index = index)
        }
    }

    fun flushViewEvents(feedId: String) {
        // With an empty feed id or an empty pending list, nothing is sent and the pending items
        // are kept for a later call.
        if (feedId.isEmpty()) return
        if (pendingItemsForFlush.isEmpty()) return

        // groupBy keeps keys in order of first appearance and keeps item order within each group.
        // Pending [A(g1,l1), B(g1,l2), C(g1,l1)] makes two tracker calls: l1 with A and C, then l2
        // with B.
        pendingItemsForFlush
            .groupBy { it.swimGroup to it.swimLane }
            .forEach { entry ->
                val (group, lane) = entry.key
                val list = entry.value

                // Each item becomes an (item, index) pair, the shape that
                // trackSwimLaneImpressionWithIndexes receives.
                val itemsForTracking = list.map { it.indexedItem() }

                trackViewEventWithIndexes(
                    indexedItems = itemsForTracking,
                    trackingContext =
                        ExploreFeedTrackingContext(
                            exploreFeedId = feedId,
                            swimLane = lane,
                            swimGroup = group,
                            experienceFeedMetadata = null,
                        ),
                )
            }

        // The list is cleared only after every group has been sent, while seenItemKeys stays
        // filled, so flushed items are not queued again.
        pendingItemsForFlush.clear()
    }

    private fun trackViewEventWithIndexes(
        indexedItems: List<Pair<ExploreFeedExperienceItem, Int>>,
        trackingContext: ExploreFeedTrackingContext,
    ) {
        // Impressions are always reported under the EXPLORE_FEED screen type, one call per swim
        // group and lane pair.
        exploreFeedTracker.trackSwimLaneImpressionWithIndexes(
            ExploreFeedTrackingScreenType.EXPLORE_FEED,
            trackingContext,
            indexedItems,
        )
    }

    fun trackSwimLaneSwipe(
        feedId: String,
        swipeDirection: SwipeDirection,
        trackingId: String,
        positionInSwimGroup: Int,
    ) {
        // The arguments go straight to the tracker's swipe call with no buffering or
        // deduplication.
        exploreFeedTracker.trackSwimLaneSwipeRightAndLeft(
            feedId,
            swipeDirection,
            trackingId,
            positionInSwimGroup,
        )
    }

    fun trackAddToFavourite(
        itemId: String,
        artistId: String,
        itemName: String,
    ) {
    }

    fun trackAddToBookmark(
        itemId: String,
        artistId: String,
        itemName: String,
    ) {
    }

    fun trackExperiment() {
        exploreFeedTracker.trackExperiment(currentExperiment)
    }

    fun openInExternalBrowser(url: String) {
        // This navigation runs on Dispatchers.Default rather than the default dispatcher of
        // viewModelScope, and handleSwimLaneItemClick does the same.
        viewModelScope.launch(Dispatchers.Default) {
            coordinator.navigate(
                event = NavigationEvent.GoToExternalWebBrowser(url = url),
            )
        }
    }

    fun handleSwimLaneItemClick(item: ExploreFeedExperienceItem) {
        viewModelScope.launch(Dispatchers.Default) {
            // The navigation target comes from the item itself through toNavigationEvent.
            coordinator.navigate(item.toNavigationEvent())
        }
    }

    /**
     * Each change in any of the five flows is merged by ExploreFeedViewModelUiStateClosure into
     * one ExploreFeedState. Until the first merge is emitted, observers see a default
     * ExploreFeedState.
     */
    val uiState: StateFlow<ExploreFeedState> =
        combine(
            _uiState.asStateFlow(),
            checkoutState.asStateFlow(),
            isRefreshing.asStateFlow(),
            hasInternetConnection,
            showScreenBlockingLoadingSpinner.asStateFlow(),
            ExploreFeedViewModelUiStateClosure(),
        ).stateInLifecycleAware(
            scope = viewModelScope,
            initialValue = ExploreFeedState(),
        )

    init {
        // distinctUntilChanged runs before drop(1), so repeated equal consent sets are filtered
        // out as well. collectLatest cancels the handler still running for the previous set when a
        // new set arrives.
        viewModelScope.launch {
            // Skip the current consents and react only to later changes
            permissionService
                .watchPermittedTrackingConsents()
                .distinctUntilChanged()
                .drop(1)
                .collectLatest(ExploreFeedViewModelClosure1x1(this@ExploreFeedViewModel))
        }
    }
}
