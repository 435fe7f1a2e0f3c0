/*
 * Renders a paged list of experience items for one swim group and swim lane, showing loading
 * skeletons, the item list or an error view depending on the UI state held by
 * ListingPageViewModel. The root composable collects the view model's UI state and paging flow.
 * Its effects turn the paging refresh LoadState into view model transitions (loading, data, error)
 * and into the pull-to-refresh flag. Connectivity feeds back into the pager: when the connection
 * returns after being lost, loading is retried after a short delay and an image reload key passed
 * to every card is bumped. The content composable tracks the screen view once, registers item
 * impressions, tracks clicks and bookmarks, and flushes pending view events on pause, dispose,
 * hiding, back navigation, refresh and item clicks.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppListingCardXS
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.ListingPageScaffold
import com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer.ListingCardXSBookmarkSkeleton
import com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer.SwimGroupSkeleton
import com.dravirix.moa.android.features.explorefeed.ui.screens.ExploreFeedSharedViewModel
import com.dravirix.moa.android.features.explorefeed.ui.toCardData
import com.dravirix.moa.android.features.explorefeed.util.swimgroupPadding
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContents
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayout
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneMetadataDatasource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import java.util.UUID

/**
 * Values passed as maxLines: subtitles are limited to one line and titles to two.
 */
private const val TEXT_SINGLE_LINE = 1
private const val TEXT_MULTI_LINE = 2

/**
 * At least half of a card must be on screen before onFirstVisible registers it as seen.
 */
private const val MIN_FRACTION_VISIBLE = 0.5f

/**
 * Hosts the listing page. It owns the paging items, list state and pull-to-refresh state, keeps
 * the view model's UI state in step with the pager, and hands swimGroup, swimLane and
 * experienceFeedMetadata down to the content for tracking calls.
 */
@Composable
fun ListingPageScreenRoot(
    viewModel: ListingPageViewModel = koinViewModel(),
    onNavigateBack: () -> Unit,
    onBookmarkClick: () -> Unit = {},
    swimGroup: ExploreFeedSwimGroup,
    swimLane: ExploreFeedSwimlane,
    experienceFeedMetadata: ExperienceFeedMetadata?,
    exploreFeedSharedViewModel: ExploreFeedSharedViewModel,
) {
    val deviceType = rememberDeviceType()
    // One device-based horizontal padding is shared by the content and loading layouts, so the
    // skeleton lines up with the real list.
    val sectionHorizontalPadding = swimgroupPadding(deviceType)
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED.
    val state by viewModel.getUiState().collectAsStateWithLifecycle()
    // The loadState of these items drives both LaunchedEffects below, and items is also passed to
    // the content for rendering and paging.
    val items = viewModel.getPagingDataFlow().collectAsLazyPagingItems()
    // This scope is used only to launch retry or refresh from the error view's retry callback.
    val scrollScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()

    // When this flag turns false, the content flushes pending view events.
    val isListingPageVisible by exploreFeedSharedViewModel.isListingPageVisible.collectAsState()
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll step. It
    // becomes true once the header item at index 0 has scrolled off the top, and it is passed to
    // the scaffold as hasScrolledPastFirstItem.
    val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // remembers the previous connectivity to retry loading once the connection comes back
    val prevHasInternet = remember { mutableStateOf(state.hasInternetConnection) }

    // for retriggering the image compose to refresh upon retrying
    val imageReloadKey = remember { mutableIntStateOf(0) }

    // Keyed on connectivity, so the effect runs on first composition and on every change. Only a
    // false-to-true change acts. Example: prev false and now true means a retry after 600 ms and
    // the reload key going from 0 to 1. On the first run prev equals the current value, so nothing
    // happens.
    LaunchedEffect(state.hasInternetConnection) {
        if (!prevHasInternet.value && state.hasInternetConnection) {
            // Wait briefly before retrying
            kotlinx.coroutines.delay(600)
            // Paging's retry re-runs only loads that failed, for example pages that errored while
            // offline.
            items.retry()
            // Every card receives this key, so changing it makes the cards reload their images
            // after reconnecting.
            imageReloadKey.intValue += 1
        }
        // Stored after the check so that the next change is compared against this value.
        prevHasInternet.value = state.hasInternetConnection
    }

    // Update ListingPageUiState based on loadState for first page
    LaunchedEffect(items.loadState) {
        // Maps the first-page state: Loading flushes events and shows the skeleton, NotLoading
        // shows data if there are items, and Error shows the error view.
        when (val refresh = items.loadState.refresh) {
            is LoadState.Loading -> {
                // Pending view events are flushed every time a refresh starts, before the UI
                // switches to the loading skeleton.
                viewModel.flushViewEvents()
                viewModel.setUiStateLoading()
            }

            is LoadState.NotLoading -> {
                if (items.itemCount > 0) {
                    viewModel.setUiStateData()
                } else {
                    // A first page that finished with zero items is shown as the error view with
                    // the UNKNOWN message, not as an empty list.
                    viewModel.setUiStateError(CommonErrorMessage.UNKNOWN.asTranslatable())
                }
            }
            is LoadState.Error -> {
                // The error message is the throwable's toString text, wrapped as a translatable.
                viewModel.setUiStateError(refresh.error.toString().asTranslatable())
            }
        }
    }

    // Update isRefreshing state based on loadState
    LaunchedEffect(items.loadState) {
        // This effect has the same key as the one above, so it reacts to the same loadState
        // changes.
        val isRefreshLoading = items.loadState.refresh is LoadState.Loading
        // the pull-to-refresh indicator is only shown while items are already displayed
        val isInitialLoading = isRefreshLoading && items.itemCount == 0

        // Example: refresh loading with 0 items gives false, and the skeleton shows instead.
        // Loading with 20 items already shown gives true, and the spinner shows over the list. Any
        // state other than loading gives false.
        viewModel.setRefreshing(isRefreshLoading && !isInitialLoading)
    }

    val listingPageUiState = state.listingPageUiState
    // Back navigation flushes pending view events before handing control to the caller.
    val onHandleNavigateBack: () -> Unit = {
        viewModel.flushViewEvents()
        onNavigateBack()
    }

    // The scaffold gets the scroll flag and connectivity. Its content lambda supplies padding that
    // each child applies only as top padding.
    ListingPageScaffold(
        state = listingPageUiState,
        onNavigateBack = onHandleNavigateBack,
        hasScrolledPastFirstItem = isScrolled,
        hasInternetConnection = state.hasInternetConnection
    ) { paddingValues ->
        val isRefreshing = state.isRefreshing
        // Pull-to-refresh does nothing while offline, and its indicator is hidden then.
        // isRefreshing comes from the view model, which is set by the loadState effect above.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                if (state.hasInternetConnection) {
                    // Order: flush pending events, clear the items pending a flush, then ask the
                    // pager for a fresh load. That fresh load makes the refresh state Loading
                    // again and triggers the effects above.
                    viewModel.flushViewEvents()
                    viewModel.clearPendingItemsForFlush()
                    items.refresh()
                }
            },
            state = pullToRefreshState,
            indicator = {
                if (state.hasInternetConnection) {
                    // The indicator is pushed down by the scaffold's top padding, so it appears
                    // below the top area rather than behind it.
                    PullToRefreshDefaults.Indicator(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = paddingValues.calculateTopPadding()),
                        state = pullToRefreshState,
                        isRefreshing = state.isRefreshing,
                        containerColor = localColors.current.container.background.secondary,
                        color = localColors.current.content.primary
                    )
                }
            }
        ) {
            // The child composable is chosen from the current variant. Data is reached only after
            // the first page has loaded with at least one item.
            when (val uiState = state.listingPageUiState) {
                is ListingPageUiState.Data -> ListingPageScreenContent(
                    viewModel = viewModel,
                    swimGroup = swimGroup,
                    swimLane = swimLane,
                    listState = listState,
                    state = uiState,
                    items = items,
                    onBookmarkClick = onBookmarkClick,
                    innerPadding = paddingValues,
                    imageReloadKey = imageReloadKey.intValue,
                    hasTrackedScreenView = state.hasTrackedScreenView,
                    isListingPageVisible = isListingPageVisible,
                    experienceFeedMetadata = experienceFeedMetadata,
                    horizontalPadding = sectionHorizontalPadding
                )
                is ListingPageUiState.Error -> ListingPageScreenError(
                    state = uiState,
                    innerPadding = paddingValues,
                    onRetry = {
                        scrollScope.launch {
                            // Retry re-runs only failed loads, so it is used when the refresh
                            // failed. The empty-result error leaves refresh as NotLoading, so it
                            // needs a full refresh instead.
                            if (items.loadState.refresh is LoadState.Error) items.retry() else items.refresh()
                        }
                    }
                )
                is ListingPageUiState.Loading -> ListingPageScreenLoading(
                    state = uiState,
                    innerPadding = paddingValues,
                    horizontalPadding = sectionHorizontalPadding
                )
            }
        }
    }
}

/**
 * Shows the header and the paged cards, and handles analytics: a one-time screen view, impressions
 * per item, and click and bookmark tracking. It also flushes view events when the page pauses,
 * leaves composition or becomes hidden.
 */
@Composable
fun ListingPageScreenContent(
    viewModel: ListingPageViewModel,
    swimGroup: ExploreFeedSwimGroup,
    swimLane: ExploreFeedSwimlane,
    listState: LazyListState,
    state: ListingPageUiState.Data,
    items: LazyPagingItems<ExploreFeedExperienceItem>,
    onBookmarkClick: () -> Unit = {},
    innerPadding: PaddingValues,
    imageReloadKey: Int,
    hasTrackedScreenView: Boolean,
    isListingPageVisible: Boolean,
    experienceFeedMetadata: ExperienceFeedMetadata?,
    horizontalPadding: Dp
) {
    // This label is resolved once here and used as the label of each card's accessibility click
    // action.
    val openDetailsLabel = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN_DETAILS)

    // This effect runs each time the content enters composition, for example again after a refresh
    // returns to Data. The hasTrackedScreenView flag in the UI state keeps the screen view tracked
    // only once.
    LaunchedEffect(Unit) {
        if (!hasTrackedScreenView) {
            viewModel.trackScreenView()
            viewModel.setHasTrackedScreenView()
        }
    }

    // Keyed on the view model, so pending view events are flushed when the lifecycle pauses or
    // when this content leaves composition.
    LifecycleResumeEffect(viewModel) {
        onPauseOrDispose {
            viewModel.flushViewEvents()
        }
    }

    // This runs on every visibility change and flushes only when the page becomes hidden.
    LaunchedEffect(isListingPageVisible) {
        if (!isListingPageVisible) {
            viewModel.flushViewEvents()
        }
    }

    // The same string is used for the test tag and the content description, so tests can find the
    // list either way.
    LazyColumn(
        modifier = Modifier
            .testTag("LISTING_PAGE_SCREEN_CONTENT")
            .semantics { contentDescription = "LISTING_PAGE_SCREEN_CONTENT" }
            .fillMaxWidth()
            .padding(top = innerPadding.calculateTopPadding())
            .padding(horizontal = horizontalPadding),
        state = listState,
        contentPadding = PaddingValues(bottom = localDimens.current.container.gap.xs),
        verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xs, Alignment.Top)
    ) {
        // The header is item 0, which is why the root's scroll flag checks firstVisibleItemIndex >
        // 0.
        item {
            Column(
                verticalArrangement = Arrangement.spacedBy(localDimens.current.container.padding.xxs, Alignment.Top)
            ) {
                EDSAppText(
                    style = localTextStyles.current.title.emphasize.medium,
                    text = state.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = localColors.current.content.primary,
                    maxLines = TEXT_MULTI_LINE,
                )

                // An empty subtitle is left out entirely rather than shown as a blank line.
                if (state.subtitle.isNotEmpty()) {
                    EDSAppText(
                        style = localTextStyles.current.subtitle.default.medium,
                        text = state.subtitle,
                        color = localColors.current.content.secondary,
                        maxLines = TEXT_SINGLE_LINE
                    )
                }
            }
        }

        // Reading items[index] lets paging-compose fetch further pages as the list nears its end.
        // A null placeholder, or an item that toCardData cannot convert, renders nothing for that
        // slot.
        items(
            count = items.itemCount,
        ) { index ->
            val item = items[index] ?: return@items
            val cardData = item.toCardData() ?: return@items
            // The position is one-based for screen readers. Example: index 0 of 40 items gives
            // position 1 of 40, followed by the localized events word.
            val itemCountLabel = rememberLocalizedTextRes(
                TextRes.ExploreFeed.ITEM_POSITION,
                index + 1, items.itemCount, rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS)
            )
            EDSAppListingCardXS(
                modifier = Modifier
                    .onFirstVisible(minFractionVisible = MIN_FRACTION_VISIBLE) {
                        // This fires once per card when at least half of it is visible, and it
                        // passes the zero-based index.
                        viewModel.registerItemSeen(
                            item = item,
                            swimGroup = swimGroup,
                            swimLane = swimLane,
                            index = index
                        )
                    }
                    .semantics(mergeDescendants = true) {
                        // mergeDescendants makes the card a single accessibility node that is
                        // announced with the position label.
                        contentDescription = itemCountLabel
                        // The custom accessibility click tracks the click and opens the item. It
                        // returns true to report the action as handled.
                        onClick(label = openDetailsLabel) {
                            // This uses the same flush, track and handle order as onItemClick
                            // below, so accessibility clicks behave the same as taps.
                            viewModel.flushViewEvents()
                            viewModel.trackClickEvent(
                                item = item,
                                itemPosition = index,
                                swimGroup = swimGroup,
                                swimLane = swimLane,
                                experienceFeedMetadata = experienceFeedMetadata
                            )
                            viewModel.handleSwimLaneItemClick(item)
                            true
                        }
                    },
                title = cardData.title,
                subtitle = cardData.subtitle,
                eventSeries = cardData.eventSeries,
                numEvents = cardData.numEvents,
                venue = cardData.venue,
                city = cardData.city,
                dateStart = cardData.dateStart,
                dateEnd = cardData.dateEnd,
                timeZone = cardData.timeZone,
                rating = cardData.rating.toString(),
                numRatings = cardData.numRatings,
                imageUrl = cardData.imageUrl,
                onBookmarkClick = {
                    viewModel.trackAddToBookmark(
                        itemId = item.id,
                        artistId = item.id,
                        itemName = cardData.title
                    )
                    onBookmarkClick()
                },
                onItemClick = {
                    viewModel.flushViewEvents()
                    viewModel.trackClickEvent(
                        item = item,
                        itemPosition = index,
                        swimGroup = swimGroup,
                        swimLane = swimLane,
                        experienceFeedMetadata = experienceFeedMetadata
                    )
                    viewModel.handleSwimLaneItemClick(item)
                },
                isBookmarked = false,
                imageReloadKey = imageReloadKey
            )
        }

        // Append loading / error states
        when (items.loadState.append) {
            is LoadState.Loading -> {
                // A skeleton row is added at the end of the list while the next page is loading.
                item {
                    SwimGroupSkeleton()
                }
            }

            is LoadState.Error -> {
                item { }
            }

            else -> Unit
        }
    }

}

/**
 * Shows the same title and subtitle header as the other states, above the shared feed error view.
 * Its retry callback comes from the root, which chooses between retry and refresh.
 */
@Composable
fun ListingPageScreenError(
    state: ListingPageUiState.Error,
    innerPadding: PaddingValues,
    onRetry: () -> Unit
) {
    // The page background fills this column, and the scaffold's top padding is applied inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(localColors.current.page.background.primary)
            .padding(top = innerPadding.calculateTopPadding()),
    ) {
        // This layout uses the page dimension token for horizontal padding rather than the
        // device-based padding of the other two states.
        Column(
            modifier = Modifier.padding(horizontal = localDimens.current.page.padding.xxs),
            verticalArrangement = Arrangement.spacedBy(localDimens.current.container.padding.xxs, Alignment.Top)
        ) {
            EDSAppText(
                style = localTextStyles.current.title.emphasize.medium,
                text = state.title,
                modifier = Modifier.fillMaxWidth(),
                color = localColors.current.content.primary,
                maxLines = TEXT_MULTI_LINE,
            )

            if (state.subtitle.isNotEmpty()) {
                EDSAppText(
                    style = localTextStyles.current.subtitle.default.medium,
                    text = state.subtitle,
                    color = localColors.current.content.secondary,
                    maxLines = TEXT_SINGLE_LINE
                )
            }
        }

        // Pressing retry calls the root's callback, which launches retry or refresh in its
        // coroutine scope.
        ExploreFeedError(
            onRetry = onRetry
        )
    }
}

/**
 * Placeholder layout for the first-page load: the real header text followed by a fixed set of card
 * skeletons. It uses the same padding and spacing as the content list, so the swap to Data does
 * not shift the layout.
 */
@Composable
fun ListingPageScreenLoading(
    state: ListingPageUiState.Loading,
    innerPadding: PaddingValues,
    horizontalPadding: Dp
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = innerPadding.calculateTopPadding())
            .padding(horizontal = horizontalPadding),
        contentPadding = PaddingValues(bottom = localDimens.current.container.gap.xs),
        verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xs, Alignment.Top)
    ) {
        item {
            Column(
                verticalArrangement = Arrangement.spacedBy(localDimens.current.container.padding.xxs, Alignment.Top)
            ) {
                EDSAppText(
                    style = localTextStyles.current.title.emphasize.medium,
                    text = state.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = localColors.current.content.primary,
                    maxLines = TEXT_MULTI_LINE,
                )

                if (state.subtitle.isNotEmpty()) {
                    EDSAppText(
                        style = localTextStyles.current.subtitle.default.medium,
                        text = state.subtitle,
                        color = localColors.current.content.secondary,
                        maxLines = TEXT_SINGLE_LINE
                    )
                }
            }
        }

        // Fifteen skeleton cards are drawn whatever the screen height.
        items(15) {
            ListingCardXSBookmarkSkeleton()
        }
    }
}

/**
 * Previews the content with an empty paging source, so only the header item renders and no cards
 * or impressions appear.
 */
@Composable
@Preview
private fun ListingPageScreenRoot_Preview() {
    // A single empty PagingData, so itemCount is 0 and the item block produces nothing.
    val pagingData: Flow<PagingData<ExploreFeedExperienceItem>> = flowOf(
        PagingData.from(
            emptyList<ExploreFeedExperienceItem>()
        )
    )
    val items = pagingData.collectAsLazyPagingItems()
    EDSAppTheme {
        ListingPageScreenContent(
            viewModel = koinViewModel(),
            state = ListingPageUiState.Data(
                title = "Your personal recommendations",
                subtitle = "Based on your preferences and purchases."
            ),
            items = items,
            horizontalPadding = localDimens.current.page.padding.xxs,
            innerPadding = PaddingValues(),
            listState = LazyListState(),
            swimGroup = ExploreFeedSwimGroup(
                id = UUID.randomUUID().toString(),
                details = null,
                layout = ExploreFeedSwimGroupLayout(
                    layoutType = ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE,
                    variation = null,
                ),
                position = 0,
                swimlanes = emptyList(),
                experiment = null,
            ),
            swimLane = ExploreFeedSwimlane(
                contents = ExploreFeedSwimLaneContents(
                    layout = ExploreFeedSwimLaneContentsLayout(ExploreFeedSwimLaneContentsLayoutType.POSTERWALL_2_BANNERS, null),
                    security = null,
                    source = "url",
                    type = null,
                ),
                details = null,
                id = UUID.randomUUID().toString(),
                position = 0,
                experiment = null,
                metadata = ExploreFeedSwimLaneMetadata(ExploreFeedSwimLaneMetadataDatasource.PERSONALIZED, "trackingId"),
            ),
            experienceFeedMetadata = null,
            imageReloadKey = 0,
            hasTrackedScreenView = false,
            isListingPageVisible = true,
            onBookmarkClick = {}
        )
    }
}

/**
 * Previews the error layout with a fixed message, title and subtitle, with no padding and a no-op
 * retry.
 */
@Composable
@Preview
private fun ListingPageScreenError_Preview() {
    EDSAppTheme {
        ListingPageScreenError(
            state = ListingPageUiState.Error(
                message = TextRes.ExploreFeed.ERROR_TITLE.asTranslatable(),
                title = "Your personal recommendations",
                subtitle = "Based on your preferences and purchases."
            ),
            innerPadding = PaddingValues(0.dp),
            onRetry = {}
        )
    }
}

/**
 * The three preview sizes let the skeleton layout be compared from a narrow phone up to a
 * tablet-width screen.
 */
@Composable
@Preview(widthDp = 320, heightDp = 640)
@Preview(widthDp = 412, heightDp = 914)
@Preview(widthDp = 768, heightDp = 1280)
private fun ListingPageScreenLoading_Preview_ScreenSizes() {
    EDSAppTheme {
        ListingPageScreenLoading(
            state = ListingPageUiState.Loading(
                title = "Your personal recommendations",
                subtitle = "Based on your preferences and purchases."
            ),
            innerPadding = PaddingValues(0.dp),
            horizontalPadding = localDimens.current.page.padding.xxs
        )
    }
}
