/*
 * Builds the ticket detail screen in Compose as a full-size column. It derives header data, action
 * lists and progress state from the ticket, then passes two composable slots to a two-item lazy
 * list wrapped in a status-bar container. The header reports parallax progress into
 * itemHeightProgress. An effect watches that progress and sets the status-bar visibility progress.
 * Header link clicks either open the add-to-calendar sheet or go to the view model's onEvent.
 * After the list come effects for suggestions and ticket events, the optional calendar sheet, a
 * timed snackbar and the push-to-wallet effect.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.animation.Animatable
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.LinkProviderData
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions.PrimaryTicketActions
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions.SecondaryTicketActionsView
import com.dravirix.moa.walletui.ui.screens.ticket.detail.views.TicketStateDescriptionView
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOption
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOptionKey
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Most derived values here are remembered with the ticket as key. A new ticket instance recomputes
 * them and resets the progress states and the color animatable, while recompositions with the same
 * ticket keep them. The down value is not read here; it is handed to the header as
 * ticketVerticalDownProgress.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketDetailScreen(
    viewModel: TicketDetailsViewModel,
    ticket: TicketWithActionsAndInfo,
    down: ValueMax100,
)
{
    val appColors = LocalAppColorScheme.current
    val ticketAndPosition = remember(ticket) {
        ticket.ticketInfoBottom.getTicketAndPositionInfo()
    }
    // The flow is requested again only when the ticket or view model changes. Until it emits, the
    // pair is (null, false), so the push-to-wallet effect at the end of the column is not
    // composed.
    val searchTrends by remember(ticket, viewModel) {
        viewModel.ticketSearchTrend(ticket)
    }.collectAsState(Pair(null, false))

    val scrollState = rememberScrollState()
    // Shared with AddToCalendarEntry so the calendar sheet shows and hides through this state.
    val sheetState = rememberModalBottomSheetState()

    // State to control the BottomSheet visibility
    var isAddToCalendarSheetOpen by remember { mutableStateOf(false) }
    val appScreenNotifier = LocalWalletScreenNotifier.current
    // State to control the Snackbar visibility
    var isSnackbarVisible by remember { mutableStateOf(false) }

    // Register listener to listen for the snackbar request
    appScreenNotifier.registerListener {
        // Setting the flag recomposes the column, so the snackbar block near its end is composed.
        isSnackbarVisible = true
    }

    // Remembered with no key, so this modifier and the primary color it reads at first composition
    // are built only once for this composable.
    val modifier = remember {
        Modifier
            .fillMaxSize()
            .zIndex(10f)
            .background(appColors.primary)
    }

    val secondaryActions = remember(ticket) {
        ticket.ticketOptions.getSecondaryTicketActions()
    }

    val primaryActions = remember(ticket) {
        ticket.ticketOptions.getPrimaryActions()
    }

    val scrollTrendsHavePriority = remember(secondaryActions) {
        secondaryActions.isNullOrEmpty()
    }

    // Passed to the second list item's content to decide whether its headline is shown.
    val hideHeadline = remember(ticket) {
        ticket.hideHeadlineForStates()
    }

    // Starts at 100 and is overwritten by the header's onParallaxProgress callback. Because the
    // container call reads floatValue during composition, each change recomposes this column.
    val itemHeightProgress = remember(ticket) {
        mutableFloatStateOf(100F)
    }

    // Starts at 0, and the effect below raises it to 1.5. The state object itself, not its value,
    // is handed to the status-bar container.
    val statusBarVisibilityProgress = remember(ticket) {
        mutableFloatStateOf(0F)
    }
    // Starts at the primary color and is passed to the status-bar container as its color.
    val animatedColor = remember(ticket) {
        Animatable(appColors.primary)
    }

    Column(modifier = modifier) {
        // snapshotFlow emits on each change of the progress value. Emitted values pass through the
        // filter, which has a minimum distance of 10 and requires a value below 100. For example,
        // progress going from 100 to 80 meets the condition and sets the visibility progress to
        // 1.5. Every value that gets through sets that same 1.5.
        LaunchedEffect(itemHeightProgress, ticket) {
            snapshotFlow { itemHeightProgress.floatValue }
                .filter(minimumDistance = 10.0f) { it < 100 }
                .collectLatest {
                    statusBarVisibilityProgress.floatValue = 1.5f
                    WalletLog.d("detail_animation", "pushing progress event ${statusBarVisibilityProgress.floatValue}")
                }
        }

        // A plain local rather than state, so it is Unspecified again on each composition of this
        // column. It reaches the header as brandColor.
        var currentImageColor: Color = Color.Unspecified
        val imageUrl = remember(ticket) {
            ticket.imageUrl
        }
        // First list item: the header, fed with scroll state, position info and the down progress.
        // Its parallax callback is the only writer of itemHeightProgress shown here.
        val content = @Composable {
            Box {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                )
                {
                    TicketDetailHeader(
                        ticket = ticket,
                        scrollState = scrollState,
                        ticketAndPosition = ticketAndPosition,
                        ticketVerticalDownProgress = down,
                        brandColor = currentImageColor  ,
                        topPadding = LocalAppSizes.current.default,
                        clickHandler =  { id ->
                            if (id.value.value == LinkProviderData.AddToCalendar.value) {
                                // AddToCalendar is handled here by opening the calendar sheet. Every
                                // other link goes to the view model.
                                isAddToCalendarSheetOpen = true
                            } else {
                                viewModel.onEvent(id)
                            }
                        },
                        onParallaxProgress = { progress ->
                            itemHeightProgress.floatValue = progress
                        },
                    )
                }
            }
        }
        // Second list item: the image plus the ticket body built by ticketDetailItemContent. That
        // content gets both action lists, has primary actions disabled, and sends its events to
        // the view model's onEvent.
        val flavorContent = @Composable {
            DefaultTicketDetailItem(
                imageUrl = imageUrl,
                content = {
                    ticketDetailItemContent(
                        hideHeadline = hideHeadline,
                        secondaryActions = secondaryActions,
                        info = ticket,
                        primaryActions = primaryActions,
                        ticketId = ticket.id,
                        viewModel::onEvent,
                        primaryEnabled = false
                    )
                }
            )
        }
        // The container gets the live progress as distance and a provider that always returns
        // 200f.
        StatusBarViewParentContainer(
            distance = itemHeightProgress.floatValue,
            visibilityProgress = statusBarVisibilityProgress,
            color = animatedColor,
            distanceProvider = {
                200f
            },
            content = {
                DefaultTicketDetailsContainerView(
                    modifier = Modifier.fillMaxSize(),
                    content = content,
                    flavorContent = flavorContent,
                )
            }
        )

        SuggestionsEffect(ticket = ticket, searchTrends = searchTrends)

        EventEffects(ticket = ticket, viewModelFlow = viewModel.ticketEventFlow)

        // The calendar entry is composed only while the flag is true. Its callback writes the
        // visibility it reports back to the flag, so reporting false removes the entry.
        if (isAddToCalendarSheetOpen) {
            AddToCalendarEntry(isVisibleState = { isVisible ->
                isAddToCalendarSheetOpen = isVisible
            }, data = AddToCalendar(ticket.id), sheetState)
        }

        if (isSnackbarVisible) {
            // The flag is cleared once the snackbar has been shown for four seconds (a short
            // snackbar's time). A later notifier call can then set it to true again and show the
            // snackbar once more.
            LaunchedEffect(Unit) {
                delay(4000L)
                isSnackbarVisible = false
            }

            // The success text is produced for the current app language each time this block
            // composes.
            val message =
                wallet_ui_event_ticket_transfer_succeeded_title(LocalAppLanguage.current.lang, null)
            DefaultSnackbar(
                content = message
            )
        }

        if (searchTrends.second) {
            PushToWalletEffect(ticket = ticket, searchTrends = searchTrends, viewModel::onEvent)
        }
    }
}

/**
 * Puts the header slot and the flavor slot into a lazy list of exactly two items. The header sits
 * in a full-width column with a primary background, and the whole list uses the background color.
 */
@Composable
fun DefaultTicketDetailsContainerView(
    modifier: Modifier,
    content:
    @Composable
    () -> Unit,
    flavorContent:
    @Composable
    () -> Unit
) {
    // Its value decides whether the user can scroll the list; when false, the list does not
    // respond to scroll gestures.
    val scrollType = rememberTicketDetailsItemsScroll()

    LazyColumn(
        userScrollEnabled = scrollType.value,
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColorScheme.current.background),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            // animateContentSize animates the header column's size whenever the header content's
            // measured size changes.
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .background(color = LocalAppColorScheme.current.primary)
                    .fillMaxWidth()
            ) {
                content()
            }
        }
        item {
            flavorContent()
        }
    }
}
