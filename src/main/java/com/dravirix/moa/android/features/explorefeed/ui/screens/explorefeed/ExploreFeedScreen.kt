/*
 * Renders the explore feed as a paged list of swim groups and connects its loading, connectivity,
 * visibility and lifecycle events to ExploreFeedViewModel. ExploreFeedScreenRoot collects the view
 * model's paging flow and UI state. It turns each paging refresh result into a Data or Error UI
 * state and picks which screen to draw from that state. ExploreFeedScreenContent draws the list
 * inside a pull-to-refresh box and chooses a swim group composable for each layout type. It sends
 * clicks, item impressions and swipes back to the view model for tracking and navigation. Effects
 * keyed on visibility, connectivity and lifecycle flush buffered view events, retry loading after
 * a reconnect and bump an image reload key that every swim group receives.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError
import com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer.SwimGroupSkeleton
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue.SwimGroupGradientDarkBlue
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.light.SwimGroupLight
import com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue.SwimGroupPetrolBlue
import com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers.ExploreFeedScaffold
import com.dravirix.moa.android.features.explorefeed.ui.screens.ExploreFeedSharedViewModel
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedSwimTargetType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation
import com.dravirix.moa.shared.features.explorefeed.api.tracking.SwipeDirection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry point of the feed. The feed view model comes from Koin by default, but the shared view
 * model has no default and must be passed in. Navigation to a listing page gets the current
 * connectivity added as a third argument. When onShowDebugMenu is null, no debug menu callback
 * reaches the child screens. When it is non-null, the function itself is never called here; the
 * callback handed down calls viewModel.showDebugMenu() instead.
 */
@Composable
internal fun ExploreFeedScreenRoot(
    onNavigateToListingPage: (
        swimGroupState: SwimGroupState,
        swimLaneState: SwimLaneState,
        hasInternetConnection: Boolean,
    ) -> Unit,
    onShowDebugMenu: (() -> Unit)? = null,
    viewModel: ExploreFeedViewModel = koinViewModel(),
    exploreFeedSharedViewModel: ExploreFeedSharedViewModel,
) {
    // Lazy paging items are shared by the effects below and by the content, so retries and
    // load-state checks act on the same list the user sees.
    val pagingData = viewModel.pagingDataFlow.collectAsLazyPagingItems()
    // UI state is collected with lifecycle awareness, while the two flows below use collectAsState
    // and keep collecting while the screen is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val hasTrackingConsentsChanged by viewModel.trackingConsentsChanged.collectAsState()
    val isExploreFeedVisible by exploreFeedSharedViewModel.isExploreFeedVisible.collectAsState()
    val view = LocalView.current
    // The label is resolved during composition because the LaunchedEffect body below cannot call
    // composable functions.
    val accessibilityAnnounceLabel = rememberLocalizedTextRes(textRes = TextRes.ExploreFeed.BACK_ON_HOMEPAGE)

    // Seeded from the first UI state, so a screen that starts offline and then goes online
    // triggers a retry, while one that starts online does not. remember keeps the value across
    // recompositions.
    var prevHasInternet by remember {
        mutableStateOf(uiState.hasInternetConnection)
    }
    // Starts at 0 and rises by one for each reconnect. It is passed down to every swim group so
    // they can react to a reconnect.
    var imageReloadKey by remember {
        mutableIntStateOf(0)
    }

    // Restarts on every change of visibility and announces only when the feed becomes visible,
    // including on first composition if it is already visible.
    LaunchedEffect(isExploreFeedVisible) {
        if (isExploreFeedVisible) {
            view.announceForAccessibility(accessibilityAnnounceLabel)
        }
    }

    // Runs once for the life of the composition. snapshotFlow observes the state behind both
    // values and emits a new pair only when the pair differs from the previous one, so repeated
    // equal states are not collected twice.
    LaunchedEffect(Unit) {
        snapshotFlow {
            isExploreFeedVisible to uiState.exploreExperienceUiState
        }.collect(ExploreFeedScreenExploreFeedScreenRootClosure2x1x2(pagingData, viewModel))
    }

    // Same pattern as above, but it pairs visibility with the tracking consent flag. A consent
    // change while the feed is hidden still emits, and the collector gets both values.
    LaunchedEffect(Unit) {
        snapshotFlow {
            isExploreFeedVisible to hasTrackingConsentsChanged
        }.collect(ExploreFeedScreenExploreFeedScreenRootClosure3x1x2(viewModel, pagingData))
    }

    // Runs each time the lifecycle reaches RESUMED
    LifecycleResumeEffect(viewModel) {
        // Update the basket item count and hide the loading spinner on resume
        viewModel.updateBasketCount()
        // Runs on every resume, after the basket count update, so a spinner left visible when the
        // user navigated away is cleared on return.
        viewModel.hideLoadingSpinner()

        // The resume block must end with a pause-or-dispose result. This one is built from the
        // effect scope and the view model, and it runs when the lifecycle pauses or the effect
        // leaves composition.
        ExploreFeedScreenExploreFeedScreenRootLambdaInlinedOnPauseOrDisposeClosure13x0x1(this, viewModel)
    }

    // Retry loading the explore feed's data when the network connection becomes available
    LaunchedEffect(uiState.hasInternetConnection) {
        // Acts only on an offline-to-online transition. For example, prev=false and now=true
        // waits, retries and moves the key from 0 to 1, while true to false only records the new
        // value.
        if (!prevHasInternet && uiState.hasInternetConnection) {
            // The effect is keyed on connectivity, so if the connection drops again within these
            // 600 ms the coroutine is cancelled and neither the retry nor the key bump happens.
            delay(timeMillis = 600)
            // retry re-runs the paging loads that previously failed.
            pagingData.retry()

            // A new key value is handed to the swim groups on the next recomposition.
            imageReloadKey += 1
        }

        // Recorded at the end of each run that is not cancelled, so the next change is compared
        // with the latest known connectivity.
        prevHasInternet = uiState.hasInternetConnection
    }

    // Re-evaluated on every load state change, and it maps the refresh result onto the screen's UI
    // state.
    LaunchedEffect(pagingData.loadState) {
        when (val refresh = pagingData.loadState.refresh) {
            is LoadState.NotLoading -> {
                // A finished refresh with zero items is treated as an error with the generic
                // unknown message. An empty feed therefore shows the error screen with retry
                // instead of an empty list.
                if (pagingData.itemCount > 0) {
                    viewModel.setUiStateData()
                } else {
                    viewModel.setUiStateError(CommonErrorMessage.UNKNOWN.asTranslatable())
                }
            }
            is LoadState.Error -> {
                // The throwable's string form becomes the error text.
                viewModel.setUiStateError(refresh.error.toString().asTranslatable())
            }
            else -> Unit
        }

        // The refresh spinner shows only when a refresh runs over items already on screen. Loading
        // with 12 items gives true, and loading with 0 items gives false.
        viewModel.setRefreshing(refreshing = pagingData.loadState.refresh is LoadState.Loading && pagingData.itemCount != 0)
    }

    // Branches on the UI state set by the effects above. Each of the three branches gets the same
    // basket, debug menu and connectivity wiring.
    when (val exploreExperienceUiState = uiState.exploreExperienceUiState) {
        is ExploreExperienceUiState.Data -> ExploreFeedScreenContent(
            viewModel = viewModel,
            pagingData = pagingData,
            checkoutState = uiState.exploreFeedCheckoutState,
            isRefreshing = uiState.isRefreshing,
            onShowBasket = viewModel::showBasket,
            onShowDebugMenu = if (onShowDebugMenu != null) ({ viewModel.showDebugMenu() }) else null,
            onNavigateToListingPage = { swimGroupState, swimLaneState ->
                onNavigateToListingPage(
                    swimGroupState,
                    swimLaneState,
                    uiState.hasInternetConnection,
                )
            },
            hasInternetConnection = uiState.hasInternetConnection,
            imageReloadKey = imageReloadKey,
            isExploreFeedVisible = isExploreFeedVisible,
        )

        is ExploreExperienceUiState.Loading -> ExploreFeedLoading(
            checkoutState = uiState.exploreFeedCheckoutState,
            hasInternetConnection = uiState.hasInternetConnection,
            onShowBasket = viewModel::showBasket,
            onShowDebugMenu = if (onShowDebugMenu != null) ({ viewModel.showDebugMenu() }) else null,
        )

        is ExploreExperienceUiState.Error -> {
            // The error screen is built in place. Its retry coroutine runs in the remembered
            // scope, so it outlives recompositions but is cancelled when this screen leaves
            // composition.
            ExploreFeedScaffold(
                checkoutState = uiState.exploreFeedCheckoutState,
                onShowBasket = viewModel::showBasket,
                onShowDebugMenu = if (onShowDebugMenu != null) ({ viewModel.showDebugMenu() }) else null,
                hasInternetConnection = uiState.hasInternetConnection,
            ) { paddingValues ->
                ExploreFeedError(
                    onRetry = {
                        coroutineScope.launch(
                            block = ExploreFeedScreenExploreFeedScreenRootClosure10x1x1x1(pagingData, viewModel),
                        )
                    },
                    modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                )
            }
        }
    }
}

/**
 * Draws the loaded feed. Root passes its own view model; the Koin default is used when a caller,
 * such as the preview, leaves it out.
 */
@Composable
private fun ExploreFeedScreenContent(
    viewModel: ExploreFeedViewModel = koinViewModel(),
    pagingData: LazyPagingItems<SwimGroupState>,
    checkoutState: ExploreFeedCheckoutState,
    isRefreshing: Boolean,
    onShowBasket: () -> Unit,
    onShowDebugMenu: (() -> Unit)?,
    onNavigateToListingPage: (
        swimGroupState: SwimGroupState,
        swimLaneState: SwimLaneState,
    ) -> Unit,
    hasInternetConnection: Boolean,
    imageReloadKey: Int = 0,
    isExploreFeedVisible: Boolean,
) {
    // Only the scroll behavior's nested scroll connection is used, attached to the LazyColumn
    // below.
    val topAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val pullToRefreshState = rememberPullToRefreshState()
    val coroutineScope = rememberCoroutineScope()
    val loggingService = rememberLoggingService()
    // Read from the current snapshot of loaded items; null when nothing is loaded yet.
    val firstItem = pagingData.itemSnapshotList.items.firstOrNull()

    val dimens = localDimens.current

    // Runs each time the item count changes and groups the loaded ids. For example, ids [a, b, a]
    // give {a}, which is logged; the list itself still renders because its keys include the index.
    LaunchedEffect(pagingData.itemCount) {
        val keys = pagingData.itemSnapshotList.items.map { it.id }
        val duplicates = keys.groupBy { it }.filter { it.value.size > 1 }.keys

        if (duplicates.isNotEmpty()) {
            loggingService.logMessage(
                text = "ExploreFeedScreenContent, duplicate LazyColumn swim group key(s) detected: $duplicates",
            )
        }
    }

    // The first loaded group's feed id serves as the id for the whole feed when flushing view
    // events and refreshing.
    val feedId = firstItem?.feedId

    // Pause-or-dispose handling for the current feed
    LifecycleResumeEffect(viewModel) {
        // The pause-or-dispose result is built from the effect scope, the current feed id and the
        // view model.
        ExploreFeedScreenExploreFeedScreenContentLambdaInlinedOnPauseOrDisposeClosure1x0x1(this, feedId, viewModel)
    }

    // Flushes buffered view events when the feed becomes hidden. Nothing happens while no feed id
    // is known, because the feed id is not an effect key and the effect restarts only on
    // visibility changes.
    LaunchedEffect(isExploreFeedVisible) {
        if (isExploreFeedVisible.not() && feedId != null) {
            viewModel.flushViewEvents(feedId)
        }
    }

    // Shares the scaffold with the loading and error screens, so the top bar and basket stay in
    // place across states.
    ExploreFeedScaffold(
        checkoutState = checkoutState,
        onShowBasket = onShowBasket,
        onShowDebugMenu = onShowDebugMenu,
        hasInternetConnection = hasInternetConnection,
    ) { paddingValues ->

        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                coroutineScope.launch(
                    block = ExploreFeedScreenExploreFeedScreenContentClosure4x1x1x1(
                        hasInternetConnection,
                        viewModel,
                        feedId,
                        pagingData,
                    ),
                )
            },
            state = pullToRefreshState,
            indicator = {
                if (hasInternetConnection) {
                    // The indicator is drawn only while online. Offline, pulling shows no
                    // indicator, but onRefresh still fires and its closure receives the
                    // connectivity flag.
                    PullToRefreshDefaults.Indicator(
                        modifier = Modifier
                            .align(alignment = Alignment.TopCenter)
                            .padding(top = paddingValues.calculateTopPadding()),
                        state = pullToRefreshState,
                        isRefreshing = isRefreshing,
                        containerColor = localColors.current.container.background.secondary,
                        color = localColors.current.content.primary,
                    )
                }
            },
        ) {
            // The top padding keeps the first group below the scaffold's top bar. The nested
            // scroll connection forwards list scrolls to the top app bar behavior.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                    .padding(top = paddingValues.calculateTopPadding())
                    .background(color = localColors.current.page.background.primary),
            ) {
                // The LazyColumn needs unique keys. Placeholders use "placeholder_" plus the
                // index, and loaded groups use their id plus the index, so id "x" at row 3 becomes
                // "x_3". Because the row index is part of the key, item state does not follow a
                // group whose row changes.
                items(
                    count = pagingData.itemCount,
                    // Append index to guarantee uniqueness
                    key = { index -> pagingData[index]?.let { "${it.id}_$index" } ?: "placeholder_$index" },
                ) { index ->
                    val swimGroupState = pagingData[index]
                    // Reading pagingData[index] also tells paging which row is being accessed,
                    // which triggers loading of further pages. Placeholder rows are null and draw
                    // nothing.
                    if (swimGroupState != null) {
                        // Layout types not matched below fall to the else branch and draw nothing,
                        // not even the spacer.
                        when (swimGroupState.layoutType) {
                            ExploreFeedSwimGroupLayoutType.GRADIENT_DARKBLUE -> {
                                // The group is drawn under the dravirixEncore color scheme
                                // regardless of the app theme.
                                EDSAppForceColorScheme(colorScheme = dravirixEncore) {
                                    SwimGroupGradientDarkBlue(
                                        swimGroupState.swimlanes,
                                        onSwimLaneItemClick = { index, swimLaneState, item ->
                                            viewModel.apply {
                                                // Buffered view events for this feed are flushed
                                                // before the click is tracked and the item is
                                                // handled, so pending events are handed off ahead of
                                                // the click event and any navigation.
                                                flushViewEvents(swimGroupState.feedId)

                                                // Here index is the lambda's own parameter, which
                                                // shadows the list row index. indexInFeed is
                                                // therefore the position reported by the swim group,
                                                // not the group's row.
                                                trackClickEvent(
                                                    item = item,
                                                    indexInFeed = index,
                                                    feedId = swimGroupState.feedId,
                                                    swimGroup = swimGroupState.swimGroup,
                                                    swimLane = swimLaneState.swimLane,
                                                    experienceFeedMetadata = swimLaneState.experienceFeedMetadata,
                                                )

                                                handleSwimLaneItemClick(item = item)
                                            }
                                        },
                                        onSwimLaneItemSeen = { index, swimLaneState, item ->
                                            viewModel.registerItemSeen(
                                                item,
                                                swimGroupState.swimGroup,
                                                swimLaneState.swimLane,
                                                index,
                                            )
                                        },
                                        imageReloadKey = imageReloadKey,
                                    )
                                }

                                // Every drawn group is followed by the same xxl gap, which spaces
                                // the groups in the list.
                                VerticalSpacer(dimens.container.gap.xxl)
                            }
                            ExploreFeedSwimGroupLayoutType.PETROLBLUE -> {
                                // Null details give an empty title, and the subtitle below falls
                                // back the same way.
                                val headline = swimGroupState.details?.headline ?: ""
                                EDSAppForceColorScheme(colorScheme = dravirixEncore) {
                                    SwimGroupPetrolBlue(
                                        titleText = headline,
                                        subtitleText = swimGroupState.details?.summary ?: "",
                                        variation = swimGroupState.layoutVariation ?: ExploreFeedSwimGroupLayoutVariation.NONE,
                                        swimlanes = swimGroupState.swimlanes,
                                        hasValidSwimGroupTarget = swimGroupState.swimGroup.hasValidTarget,
                                        onSeeMoreButtonClicked = { swimLaneState ->
                                            viewModel.apply {
                                                flushViewEvents(swimGroupState.feedId)

                                                trackSeeMoreButtonClick(
                                                    trackingId = swimLaneState.swimLane.metadata.trackingId,
                                                )

                                                // In this layout the target is read from the swim
                                                // lane's details. A null target type does nothing
                                                // beyond the tracking call above.
                                                when (swimLaneState.swimLane.details?.target?.type) {
                                                    ExploreFeedSwimTargetType.INTERNAL -> {
                                                        onNavigateToListingPage(
                                                            swimGroupState,
                                                            swimLaneState,
                                                        )
                                                    }

                                                    ExploreFeedSwimTargetType.EXTERNAL -> {
                                                        // When the lane target has no url, an empty string
                                                        // is passed.
                                                        openInExternalBrowser(
                                                            url = swimLaneState.swimLane.details?.target?.url ?: "",
                                                        )
                                                    }

                                                    null -> Unit
                                                }
                                            }
                                        },
                                        onItemClick = { index, swimLaneState, item ->
                                            viewModel.apply {
                                                flushViewEvents(swimGroupState.feedId)

                                                trackClickEvent(
                                                    item = item,
                                                    indexInFeed = index,
                                                    feedId = swimGroupState.feedId,
                                                    swimGroup = swimGroupState.swimGroup,
                                                    swimLane = swimLaneState.swimLane,
                                                    experienceFeedMetadata = swimLaneState.experienceFeedMetadata,
                                                )

                                                handleSwimLaneItemClick(item = item)
                                            }
                                        },
                                        onItemAppear = { index, swimLaneState, item ->
                                            viewModel.registerItemSeen(
                                                item,
                                                swimGroupState.swimGroup,
                                                swimLaneState.swimLane,
                                                index,
                                            )
                                        },
                                        onSwipeRightEnd = { swimLaneState ->
                                            viewModel.apply {
                                                // Swipe tracking does not flush view events first,
                                                // unlike the click handlers.
                                                trackSwimLaneSwipe(
                                                    feedId = swimGroupState.feedId,
                                                    swipeDirection = SwipeDirection.RIGHT,
                                                    trackingId = swimLaneState.swimLane.metadata.trackingId,
                                                    positionInSwimGroup = swimLaneState.swimLane.position,
                                                )
                                            }
                                        },
                                        onSwipeLeftEnd = { swimLaneState ->
                                            viewModel.apply {
                                                trackSwimLaneSwipe(
                                                    feedId = swimGroupState.feedId,
                                                    swipeDirection = SwipeDirection.LEFT,
                                                    trackingId = swimLaneState.swimLane.metadata.trackingId,
                                                    positionInSwimGroup = swimLaneState.swimLane.position,
                                                )
                                            }
                                        },
                                        imageReloadKey = imageReloadKey,
                                    )
                                }

                                VerticalSpacer(dimens.container.gap.xxl)
                            }
                            // This layout is drawn without a forced color scheme, so it follows
                            // the current app theme.
                            ExploreFeedSwimGroupLayoutType.LIGHT -> {
                                val headline = swimGroupState.details?.headline ?: ""

                                // Only swimlanes[0] is passed, so this layout reads the first swim
                                // lane of the group.
                                SwimGroupLight(
                                    titleText = headline,
                                    subtitleText = swimGroupState.details?.summary ?: "",
                                    swimlaneState = swimGroupState.swimlanes[0], // Only the first swim lane is shown
                                    hasValidSwimGroupTarget = swimGroupState.swimGroup.hasValidTarget,
                                    onSeeMoreButtonClicked = { swimLaneState ->
                                        viewModel.apply {
                                            flushViewEvents(swimGroupState.feedId)

                                            trackSeeMoreButtonClick(
                                                trackingId = swimLaneState.swimLane.metadata.trackingId,
                                            )

                                            // Unlike the petrol blue layout, the see-more target
                                            // here comes from the swim group's details, not from
                                            // the lane.
                                            when (swimGroupState.swimGroup.details?.target?.type) {
                                                ExploreFeedSwimTargetType.INTERNAL -> {
                                                    onNavigateToListingPage(
                                                        swimGroupState,
                                                        swimLaneState,
                                                    )
                                                }

                                                ExploreFeedSwimTargetType.EXTERNAL -> {
                                                    openInExternalBrowser(
                                                        url = swimGroupState.swimGroup.details?.target?.url ?: "",
                                                    )
                                                }

                                                null -> Unit
                                            }
                                        }
                                    },
                                    onItemClick = { index, swimLaneState, item ->
                                        viewModel.apply {
                                            flushViewEvents(swimGroupState.feedId)

                                            trackClickEvent(
                                                item = item,
                                                indexInFeed = index,
                                                feedId = swimGroupState.feedId,
                                                swimGroup = swimGroupState.swimGroup,
                                                swimLane = swimLaneState.swimLane,
                                                experienceFeedMetadata = swimLaneState.experienceFeedMetadata,
                                            )

                                            handleSwimLaneItemClick(item = item)
                                        }
                                    },
                                    onItemAppear = { index, swimLaneState, item ->
                                        viewModel.registerItemSeen(
                                            item,
                                            swimGroupState.swimGroup,
                                            swimLaneState.swimLane,
                                            index,
                                        )
                                    },
                                    onSwipeRightEnd = { swimLaneState ->
                                        viewModel.apply {
                                            trackSwimLaneSwipe(
                                                feedId = swimGroupState.feedId,
                                                swipeDirection = SwipeDirection.RIGHT,
                                                trackingId = swimLaneState.swimLane.metadata.trackingId,
                                                positionInSwimGroup = swimLaneState.swimLane.position,
                                            )
                                        }
                                    },
                                    onSwipeLeftEnd = { swimLaneState ->
                                        viewModel.apply {
                                            trackSwimLaneSwipe(
                                                feedId = swimGroupState.feedId,
                                                swipeDirection = SwipeDirection.LEFT,
                                                trackingId = swimLaneState.swimLane.metadata.trackingId,
                                                positionInSwimGroup = swimLaneState.swimLane.position,
                                            )
                                        }
                                    },
                                    imageReloadKey = imageReloadKey,
                                )

                                VerticalSpacer(dimens.container.gap.xxl)
                            }
                            else -> Unit
                        }
                    }
                }

                // Render a skeleton while appending or after an append error
                when (pagingData.loadState.append) {
                    is LoadState.Loading -> {
                        // While the next page loads, a skeleton is added as a trailing list item.
                        item {
                            SwimGroupSkeleton()
                            VerticalSpacer(dimens.container.gap.xxl)
                        }
                    }

                    is LoadState.Error -> {
                        // After an append error the same skeleton stays at the end of the list,
                        // and no retry control is added to this list.
                        item {
                            SwimGroupSkeleton()
                            VerticalSpacer(dimens.container.gap.xxl)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}

@Preview(name = "Explore Feed Screen Gradient Dark Blue Layout", showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun ExploreFeedScreen_Preview() {
    // Preview data is an empty paging list, so the preview shows the scaffold with no swim groups.
    val lazyPagingItems = flowOf(
        PagingData.from(
            emptyList<SwimGroupState>(),
        ),
    ).collectAsLazyPagingItems()

    EDSAppTheme {
        // The preview gets the view model from Koin, so it needs a Koin context to render.
        val exploreFeedViewModel = koinViewModel<ExploreFeedViewModel>()

        ExploreFeedScreenContent(
            viewModel = exploreFeedViewModel,
            pagingData = lazyPagingItems,
            checkoutState = ExploreFeedCheckoutState(basketCount = 2),
            isRefreshing = false,
            onShowBasket = {},
            onShowDebugMenu = {},
            onNavigateToListingPage = { _, _ -> },
            hasInternetConnection = true,
            isExploreFeedVisible = true,
        )
    }
}

@Preview(name = "Explore Feed Screen Error State", showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun ExploreFeedScreenError_Preview() {
    EDSAppTheme {
        // Builds the same scaffold and error composition as Root's error branch, with a no-op
        // retry.
        ExploreFeedScaffold(
            checkoutState = ExploreFeedCheckoutState(basketCount = 2),
            onShowBasket = {},
            onShowDebugMenu = {},
            hasInternetConnection = true,
        ) { paddingValues ->
            ExploreFeedError(
                onRetry = {},
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            )
        }
    }
}
