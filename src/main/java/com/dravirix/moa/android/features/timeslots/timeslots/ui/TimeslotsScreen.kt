/*
 * Renders the ticket flow for one event series, where the user picks a date, then a timeslot, then
 * tickets, and then goes to checkout. TimeslotsScreen collects the view model's UI state and turns
 * one-time events into snackbars. It then shows one of three layouts: a loading scaffold, an error
 * scaffold, or TimeslotsContent with dialogs drawn over it. TimeslotsContent measures the top bar,
 * the header item and the bottom button. From those heights and the list's scroll position it
 * derives how opaque the toolbar is and how far the title has faded in. User actions flow back
 * through callbacks that TimeslotsScreen binds to view model methods, and new state flows down on
 * the next recomposition.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.TranslationKey
import com.dravirix.moa.android.core.connect.l10n.Translator
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.DialogType
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEventEffect
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.TimeslotsPromotionUnavailableForEventDialog
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.TimeslotsPromotionSelection
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotEventPromotionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsTicketSelection
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.TimeslotInfoView
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotsSelection
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeInfo
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.PromotionUnavailableForEventDialogState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsSubtractionDeniedDialog
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotsDispatchInfoDialog
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import com.dravirix.moa.android.core.ui.formatting.currency.rememberCurrencyFormatter
import com.dravirix.moa.android.core.ui.formatting.date.rememberDateFormatter
import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.TimeslotsBottomButton
import com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.TimeslotsProcessIndicator
import com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout.TimeslotsCheckoutState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotPriceCategoryUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotReductionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.features.timeslots.ui.composables.error.ErrorBoxView
import com.dravirix.moa.android.features.timeslots.ui.theme.ColorPrimitives
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesHeader
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.EventDateCalendarPicker
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.android.core.connect.formatting.currency.AndroidCurrencyFormatter
import androidx.compose.foundation.layout.Arrangement
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme

/**
 * Caps the width of the date section and the event content, so on wide screens they stay a
 * readable column centred by the LazyColumn.
 */
private val CONTENT_MAX_WIDTH: Dp = 600.dp

/**
 * Screen entry point that binds the view model's state and methods to the content composables. The
 * view model key joins the two ids as strings, so series "s1" with event "e1" gives "s1e1", and a
 * null initial event gives "s1null". The parameters lambda is remembered per id pair, so
 * koinViewModel gets the same instance across recompositions.
 */
@Composable
internal fun TimeslotsScreen(
    onNavigateBack: () -> Unit,
    eventSeriesId: String,
    initialEventId: String?,
    viewModel: TimeslotsViewModel =
        koinViewModel(
            key = eventSeriesId + initialEventId,
            parameters = remember(eventSeriesId, initialEventId) { { parametersOf(eventSeriesId, initialEventId) } },
        ),
    translator: Translator = koinInject(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state is not read from the flow
    // while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // A single host is remembered here and handed to TimeslotsContent, so the snackbars raised by
    // the effects below appear in the data layout's snackbar host.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so the block runs again on every resume. Coming back from another
    // screen refreshes the basket badge count and removes any blocking spinner left from a
    // navigation that had started.
    LifecycleResumeEffect(viewModel) {
        viewModel.updateBasketCount()
        viewModel.hideLoadingSpinner()
        // LifecycleResumeEffect needs its block to end with the pause-or-dispose result. This call
        // gets the effect scope and the view model and supplies that result, so it must stay the
        // last statement.
        TimeslotsScreenTimeslotsScreenLambdaInlinedOnPauseOrDisposeClosure3x0x1(this, viewModel)
    }

    // showSnackbar suspends until the snackbar is dismissed or times out. The event is therefore
    // marked consumed only after the hint has left the screen, not when it first appears.
    OneTimeEventEffect(state.ticketSelectionState.onMaxAllowedTicketsHit) { invoked ->
        snackbarHostState.showSnackbar(
            translator.convert(TextRes.Timeslots.TICKET_SELECTION_MAX_TICKET_LIMIT_HIT_HINT.asTranslatable()),
        )
        // If the effect's coroutine is cancelled while the snackbar is still showing, this line is
        // never reached and the event is not marked consumed.
        invoked.onConsumed()
    }

    // Shows a snackbar when activating a promotion fails. Like the other effects, it marks the
    // event consumed only after the snackbar has gone.
    OneTimeEventEffect(state.eventSelectionState.eventPromotionState.onPromotionActivationError) { invoked ->
        snackbarHostState.showSnackbar(
            translator.convert(TextRes.PromoInline.ACTIVATION_ERROR.asTranslatable()),
        )
        invoked.onConsumed()
    }

    // Shows a snackbar when a promotion is activated, using the same consume-after-display order
    // as the two effects above.
    OneTimeEventEffect(state.eventSelectionState.eventPromotionState.onPromotionActivationSuccess) { invoked ->
        snackbarHostState.showSnackbar(
            translator.convert(TextRes.PromoInline.ACTIVATION_SUCCESS.asTranslatable()),
        )
        invoked.onConsumed()
    }

    // Children are drawn in order, so the dialogs follow the content and the blocking spinner
    // comes last, on top of everything in every series state.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The series state picks the whole layout. Loading and Error use the plain toolbar
        // scaffold, while only Data gets the collapsing header, the bottom button and the dialogs.
        when (val eventSeriesState = state.eventSeriesState) {
            TimeslotsEventSeriesState.Loading -> {
                TimeslotsEventSeriesLoadingContent(
                    onNavigateBack = onNavigateBack,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is TimeslotsEventSeriesState.Error -> {
                // The error layout's only action is its back arrow, and that arrow is wired
                // through onRetry to onNavigateBack, so "retry" here leaves the screen.
                TimeslotsErrorContent(
                    errorMessage = eventSeriesState.timeslotsErrorTranslatable,
                    onRetry = onNavigateBack,
                )
            }

            is TimeslotsEventSeriesState.Data -> {
                // Binds UI callbacks to view model methods. The wrapper lambdas unwrap the id
                // types to their raw value before calling the view model. A null price category is
                // dropped, so selectPriceCategory is never called with nothing selected. The
                // banner's onClick opens the event series screen for this series id.
                TimeslotsContent(
                    onNavigateBack = onNavigateBack,
                    onShowBasket = viewModel::showBasket,
                    onProceedToCheckout = { viewModel.proceedToCheckout(it.value) },
                    eventSeriesData = eventSeriesState,
                    onTimeslotEventDateSelected = viewModel::selectEvent,
                    onTimeslotSelected = viewModel::selectTimeslot,
                    onPromotionSelected = viewModel::selectPromotion,
                    onActivatePromotion = viewModel::activatePromotionForSelectedEvent,
                    onCategorySelected = { ticket ->
                        ticket?.let { viewModel.selectPriceCategory(priceCategoryId = it.id) }
                    },
                    onSubtractTicketFromBasket = { id, ticket -> viewModel.subtractTicketFromBasket(id.value, ticket) },
                    onAddTicketToBasket = { id, ticket -> viewModel.addTicketToBasket(id.value, ticket) },
                    ticketSelectionState = state.ticketSelectionState,
                    eventSelectionState = state.eventSelectionState,
                    priceCategoryState = state.priceCategoryState,
                    timeslotSelectionState = state.timeslotSelectionState,
                    eventState = state.eventState,
                    onShowEventSeriesInfo = viewModel::showEventSeriesMoreInfo,
                    onShowVenueInfo = viewModel::showVenueInfo,
                    onShowTicketSelectionInfo = viewModel::showTicketSelectionInfo,
                    onShowDispatchInfo = viewModel::showDispatchInfo,
                    onShowEventInfo = viewModel::showEventInfo,
                    onShowFeeTable = viewModel::showFeeTable,
                    showDispatchInfoButton = state.eventInfoState.dispatchInfoParams.showDispatchInfoButton,
                    showEventInfoButton = state.eventInfoState.showEventInfoButton,
                    checkoutState = state.checkoutState,
                    snackbarHostState = snackbarHostState,
                    onClick = { viewModel.goToEventSeriesScreen(eventSeriesId = eventSeriesId) },
                )
                // The dispatch info dialog appears only when the state flags it, and dismissing it
                // calls hideDispatchInfo.
                if (state.eventInfoState.dispatchInfoParams.showDialog) {
                    TimeslotsDispatchInfoDialog(
                        dispatchInfos = state.eventInfoState.dispatchInfoParams.infos,
                        onDismissRequest = viewModel::hideDispatchInfo,
                    )
                }
                // The promotion-unavailable dialog state is read once here, so the smart cast
                // below can reach the Show variant's promotion name.
                val promotionUnavailableDialogState =
                    state.eventSelectionState.eventPromotionState.promotionUnavailableForEventDialogState
                // Only the Show variant carries the promotion name, so every other variant shows
                // no dialog.
                if (promotionUnavailableDialogState is PromotionUnavailableForEventDialogState.Show) {
                    TimeslotsPromotionUnavailableForEventDialog(
                        onDismissRequest = viewModel::hidePromotionUnavailableForEventDialog,
                        unApplicablePromotionName = promotionUnavailableDialogState.unApplicablePromotionName,
                    )
                }
                // Opened when the view model refuses to subtract a ticket, and dismissed through
                // hideSubtractionDeniedDialog.
                if (state.ticketSelectionState.showSubtractionDeniedDialog) {
                    TimeslotsSubtractionDeniedDialog(onDismissRequest = viewModel::hideSubtractionDeniedDialog)
                }
                // A non-null checkout error message is shown as an error dialog under a fixed
                // server-error headline. Dismissing it calls hideCheckoutErrorDialog.
                state.checkoutState.showError
                    ?.let { errorMessage ->
                        EDSAppDialogView(
                            title = TranslationKey("ux_servererror_headline_error").asTranslatable(),
                            description = errorMessage,
                            dialogType = DialogType.ERROR,
                            onDismissRequest = viewModel::hideCheckoutErrorDialog,
                        )
                    }
            }
        }
        // Checked outside the series-state switch, so the blocking spinner can cover the loading,
        // error and data layouts alike.
        if (state.showScreenBlockingLoadingSpinner) {
            // The back handler is in composition only while the spinner is visible. During that
            // time, back hides the spinner instead of calling onNavigateBack.
            BackHandler { viewModel.hideLoadingSpinner() }
            FullscreenLoadingSpinner()
        }
    }
}

/**
 * Data layout: a collapsing toolbar over a scrolling list, with a bottom button overlaid at the
 * screen edge. It measures three heights into local state: the top bar and the header in pixels,
 * and the bottom button in dp. These feed the scroll-based fades, the list's bottom spacer and the
 * snackbar padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TimeslotsContent(
    onNavigateBack: () -> Unit,
    onShowBasket: () -> Unit,
    onProceedToCheckout: (TimeslotsPriceCategoryId) -> Unit,
    eventSeriesData: TimeslotsEventSeriesState.Data,
    onTimeslotEventDateSelected: (TimeslotSeriesEventUiModel) -> Unit,
    onTimeslotSelected: (TimeslotUiModel) -> Unit,
    onPromotionSelected: (TimeslotEventPromotionUiModel?) -> Unit,
    onActivatePromotion: (PromotionCode) -> Unit,
    onCategorySelected: (TimeslotPriceCategoryUiModel?) -> Unit,
    onSubtractTicketFromBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onAddTicketToBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    ticketSelectionState: TicketSelectionState,
    eventSelectionState: TimeslotEventSelectionState,
    priceCategoryState: PriceCategoryState,
    timeslotSelectionState: TimeslotSelectionState,
    eventState: TimeslotEventState,
    onShowEventSeriesInfo: () -> Unit,
    onShowVenueInfo: (eventId: String) -> Unit,
    onShowTicketSelectionInfo: (priceCategoryId: String) -> Unit,
    onShowDispatchInfo: () -> Unit,
    onShowEventInfo: () -> Unit,
    onShowFeeTable: (eventId: String) -> Unit,
    showDispatchInfoButton: Boolean,
    showEventInfoButton: Boolean,
    checkoutState: TimeslotsCheckoutState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onClick: () -> Unit,
) {
    // The navigation bar's bottom inset is passed to TimeslotsSnackbar, where it is subtracted
    // from the bottom button's height.
    val bottomPaddingInsets = WindowInsets.navigationBars.asPaddingValues()
    val bottomPaddingDp = bottomPaddingInsets.calculateBottomPadding()
    // The top app bar's height in pixels, set on every placement of the bar. It stays 0 until the
    // bar has been placed.
    var topBarHeight by remember { mutableIntStateOf(0) }
    // The overlaid bottom button's height in dp, converted with the current density when the
    // button is placed. The bottom list spacer and the snackbar padding use it.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    // The header item's height in pixels, reported through onContentHeightChanged. The scroll math
    // below uses it, together with topBarHeight, as the distance the header travels before it is
    // gone behind the toolbar.
    var containerHeight by remember { mutableIntStateOf(0) }

    // One list state is shared by the header, which receives it as outerLazyListState, and by the
    // two derived weights below.
    val lazyListState = rememberLazyListState()
    val density = LocalDensity.current

    // Toolbar background opacity from 0 to 1. For example, with a header of 800 px and a top bar
    // of 200 px, the range is 600 px and the threshold is 450 px. An offset of 300 gives 0, an
    // offset of 525 gives (525-450)/150 = 0.5, and an offset of 600 or more gives 1. Before both
    // heights are measured they are 0, and every comparison falls through to 1.
    val scrollProgressWeight by remember {
        derivedStateOf {
            // The flag is true once the list's first visible item is no longer the header. In that
            // case the header is fully scrolled away and the weight is 1 without further math.
            val isNotScrolled = lazyListState.firstVisibleItemIndex != 0
            when (isNotScrolled) {
                true -> 1f
                false -> {
                    val offset = lazyListState.firstVisibleItemScrollOffset
                    val transitionDistancePart = .75f
                    // The scrim starts after 75% of the header's travel behind the toolbar, which
                    // leaves the last 25% as the fade-in region.
                    val transitionThresholdPx: Float = ((containerHeight - topBarHeight) * transitionDistancePart)
                    val denominatorPx: Float = (containerHeight - topBarHeight).toFloat()
                    when {
                        offset.toFloat() < transitionThresholdPx -> 0f // Under threshold, no scrim
                        // Between the threshold and the full travel, the weight is the scrolled
                        // share of that last region, clamped to 0..1.
                        lazyListState.firstVisibleItemScrollOffset.toFloat() < denominatorPx -> { // Above/at threshold
                            val scrolledInTransitionRegion = lazyListState.firstVisibleItemScrollOffset.toFloat() - transitionThresholdPx
                            val transitionRegionHeight = denominatorPx - transitionThresholdPx
                            val fraction = scrolledInTransitionRegion / transitionRegionHeight
                            fraction.coerceIn(0f, 1f)
                        }
                        else -> 1f // At or beyond end, full scrim
                    }
                }
            }
        }
    }
    // Title opacity in the toolbar. With the same 600 px travel, fadeStart is 150. An offset of
    // 375 gives (375-150)/(600-150) = 0.5, and 600 or more gives 1. With both heights still 0,
    // fadeStart is 0 and any offset reaches the "≥ totalHeight" branch, so the title starts fully
    // visible.
    val titleVisibilityWeight by remember {
        derivedStateOf {
            if (lazyListState.firstVisibleItemIndex != 0) {
                1f
            } else {
                val offset = lazyListState.firstVisibleItemScrollOffset.toFloat()
                val totalHeight = (containerHeight - topBarHeight).toFloat()
                // The title starts fading in after a quarter of the header has scrolled away
                val fadeStart = totalHeight * .25f
                when {
                    offset < fadeStart -> 0f
                    offset >= totalHeight -> 1f
                    else -> ((offset - fadeStart) / (totalHeight - fadeStart)).coerceIn(0f, 1f)
                }
            }
        }
    }
    // Over a header image, the icons use the static light colour until the toolbar background is
    // fully opaque. Without an image, or once opaque, they use the toolbar token.
    // animateColorAsState smooths the switch instead of snapping.
    val toolBarContentColor by animateColorAsState(
        targetValue = if (eventSeriesData.eventImageUrl != null && scrollProgressWeight < 1) {
            localColors.current.content.container.staticLight
        } else {
            localColors.current.custom.tokens.toolbarContent
        }
    )
    // The toolbar token colour with its alpha replaced by the scroll weight, so the bar is
    // see-through over the header and solid once scrolled.
    val toolBarBackgroundColor by animateColorAsState(
        targetValue = localColors.current.custom.tokens.toolbarBackground.copy(alpha = scrollProgressWeight)
    )

    // The Scaffold fills the Box and the bottom button is a sibling aligned to the bottom, so the
    // button overlays the list rather than taking Scaffold space.
    Box(modifier = Modifier.fillMaxSize()) {
        // The container is transparent and the app bar's title colour is transparent too. The
        // visible title comes from TimeslotsEventName, which sets its own colour and fades through
        // its alpha.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            topBar = {
                val toolBarColors = TopAppBarColors(
                    containerColor = toolBarBackgroundColor,
                    scrolledContainerColor = toolBarBackgroundColor,
                    navigationIconContentColor = toolBarContentColor,
                    titleContentColor = Color.Transparent,
                    actionIconContentColor = toolBarContentColor,
                )
                TopAppBar(
                    modifier = Modifier.onGloballyPositioned { coordinates -> topBarHeight = coordinates.size.height },
                    title = { TimeslotsEventName(eventSeriesData, titleVisibilityWeight) },
                    colors = toolBarColors,
                    navigationIcon = {
                        IconButton(
                            onClick = onNavigateBack,
                            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                        )
                    },
                    actions = { TimeslotsTopBarActions(onShowBasket, checkoutState) }
                )
            },
            snackbarHost = { TimeslotsSnackbar(snackbarHostState, bottomPaddingDp, bottomBarHeight) },
            containerColor = Color.Transparent,
            content = { paddingValues: PaddingValues ->
                TimeslotsContentPage(
                    lazyListState = lazyListState,
                    eventSeriesData = eventSeriesData,
                    toolBarContentColor = toolBarContentColor,
                    onShowEventSeriesInfo = onShowEventSeriesInfo,
                    onClick = onClick,
                    eventSelectionState = eventSelectionState,
                    onTimeslotEventDateSelected = onTimeslotEventDateSelected,
                    eventState = eventState,
                    ticketSelectionState = ticketSelectionState,
                    timeslotSelectionState = timeslotSelectionState,
                    priceCategoryState = priceCategoryState,
                    onTimeslotSelected = onTimeslotSelected,
                    onPromotionSelected = onPromotionSelected,
                    onActivatePromotion = onActivatePromotion,
                    onCategorySelected = onCategorySelected,
                    onSubtractTicketFromBasket = onSubtractTicketFromBasket,
                    onAddTicketToBasket = onAddTicketToBasket,
                    onShowVenueInfo = onShowVenueInfo,
                    onShowTicketSelectionInfo = onShowTicketSelectionInfo,
                    onShowDispatchInfo = onShowDispatchInfo,
                    onShowEventInfo = onShowEventInfo,
                    showDispatchInfoButton = showDispatchInfoButton,
                    showEventInfoButton = showEventInfoButton,
                    onShowFeeTable = onShowFeeTable,
                    fadeFraction = titleVisibilityWeight,
                    contentHeight = containerHeight,
                    onContentHeightChanged = { containerHeight = it },
                    bottomBarHeight = bottomBarHeight,
                    paddingValues = paddingValues,
                )
            }
        )
        // The formatters are remembered here and captured by the indicator label lambdas below.
        val dateFormatter = rememberDateFormatter()
        val timeFormatter = rememberTimeFormatter()
        val currencyFormatter = rememberCurrencyFormatter()

        // Comes from the selected event date, so it is null until a date is chosen. A null symbol
        // makes every price text below empty.
        val currencySymbol = eventSelectionState.selectedEventDate?.currencySymbol
        // True when the selected category holds at least one ticket; no selected category counts
        // as 0. The lambda reads a plain property rather than state, so the value updates only
        // when the remember key, the selected model, changes.
        val isAnyTicketsSelected by remember(priceCategoryState.selectedPriceCategoryUiModel) {
            derivedStateOf {
                (priceCategoryState.selectedPriceCategoryUiModel?.totalAmountOfTickets ?: 0).let { it > 0 }
            }
        }
        // These three indicators exist only to build the CTA text, and rememberCTAButtonText reads
        // only their isFullFilled flags. The bottom button is given its own separate trio with
        // step labels.
        val dateSelectionIndicator = TimeslotsProcessIndicator(
            labelDefault = { TextRes.Timeslots.CTA_SELECT_DATE.asTranslatable() },
            labelFullFilled = {
                eventSelectionState.selectedEventDate?.let { event ->
                    dateFormatter.formatEventSeries(event.date, null, event.timeZone)
                }.toString().asTranslatable()
            },
            isFullFilled = eventSelectionState.selectedEventDate != null
        )
        val timeslotSelectionIndicator = TimeslotsProcessIndicator(
            labelDefault = { TextRes.Timeslots.CTA_SELECT_TIME.asTranslatable() },
            labelFullFilled = {
                timeslotSelectionState.selectedTimeslot?.let {
                    // A time range is formatted only when a timeslot is selected, using that
                    // timeslot's own start, end and time zone.
                    timeFormatter.formatTimeRange(
                        fromDate = it.startTime,
                        toDate = it.endTime,
                        timeZone = it.timeZone
                    )
                }.toString().asTranslatable()
            },
            isFullFilled = timeslotSelectionState.selectedTimeslot != null
        )
        // The fulfilled label is the formatted total price, or empty when there is no price or no
        // currency symbol (see timeslotsContentPriceText).
        val ticketSelectionIndicator = TimeslotsProcessIndicator(
            labelDefault = { TextRes.Timeslots.CTA_SELECT_TICKETS.asTranslatable() },
            labelFullFilled = {
                timeslotsContentPriceText(
                    currencySymbol,
                    priceCategoryState,
                    currencyFormatter
                )
            },
            isFullFilled = isAnyTicketsSelected
        )
        // Stays disabled until a date, a timeslot and at least one ticket are all selected.
        // Clicking with no selected category does nothing, because onProceedToCheckout runs only
        // for a non-null category id.
        TimeslotsBottomButton(
            dateSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = { TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable() },
                labelFullFilled = {
                    (eventState as? TimeslotEventState.Data)?.let {
                        // This step shows the date of the loaded event state rather than the
                        // selected date, while isFullFilled still follows the selected date.
                        dateFormatter.formatEventSeries(
                            it.dateAsInstant,
                            null,
                            it.timeZone
                        )
                    }.toString().asTranslatable()
                },
                isFullFilled = eventSelectionState.selectedEventDate != null
            ),
            timeSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = { TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable() },
                labelFullFilled = {
                    timeslotSelectionState.selectedTimeslot?.let {
                        // Arguments are passed by position here as fromDate, toDate and timeZone,
                        // matching the named call used for the other timeslot indicator.
                        timeFormatter.formatTimeRange(
                            it.startTime,
                            it.endTime,
                            it.timeZone
                        )
                    }.toString().asTranslatable()
                },
                isFullFilled = timeslotSelectionState.selectedTimeslot != null,
            ),
            ticketSelectedIndicator = TimeslotsProcessIndicator(
                labelDefault = { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() },
                labelFullFilled = { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() },
                isFullFilled = isAnyTicketsSelected,
            ),
            enabled = (eventSelectionState.selectedEventDate != null) &&
                    (timeslotSelectionState.selectedTimeslot != null) && isAnyTicketsSelected,
            buttonText = rememberCTAButtonText(
                dateSelectedIndicator = dateSelectionIndicator,
                timeSelectedIndicator = timeslotSelectionIndicator,
                ticketSelectedIndicator = ticketSelectionIndicator,
                selectedPriceCategory = priceCategoryState.selectedPriceCategoryUiModel,
                currencySymbol = eventSelectionState.selectedEventDate?.currencySymbol
            ),
            isLoading = checkoutState.isLoading,
            onClick = {
                priceCategoryState
                    .selectedPriceCategoryUiModel
                    ?.let { onProceedToCheckout(it.id) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    bottomBarHeight = with(density) { coordinates.size.height.toDp() }
                }
        )
    }
}

/**
 * A 75% black overlay with a centred progress indicator. It fills whatever container it is placed
 * in: the whole screen Box in TimeslotsScreen, or the content area in the loading scaffold.
 */
@Composable
internal fun FullscreenLoadingSpinner() {
    Surface(
        color = ColorPrimitives.Mono.blackAlpha75
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = LocalColors.current.custom.tokens.loadingIndicator,
            )
        }
    }
}

/**
 * The fallback layout for the Loading and Error series states: an empty-titled toolbar in the
 * opaque token colours, with only a back button and no basket action or scroll fading.
 */
@Composable
private fun TimeslotsContentUnavailableScaffold(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = onNavigateBack,
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    )
                },
                colors = TopAppBarColors(
                    containerColor = LocalColors.current.custom.tokens.toolbarBackground,
                    scrolledContainerColor = LocalColors.current.custom.tokens.toolbarBackground,
                    navigationIconContentColor = LocalColors.current.custom.tokens.toolbarContent,
                    titleContentColor = Color.Transparent,
                    actionIconContentColor = LocalColors.current.custom.tokens.toolbarContent,
                ),
            )
        },
        content = content,
    )
}

/**
 * The series loading layout: the plain toolbar with the full-area loading overlay as its content.
 * The back arrow still works while loading.
 */
@Composable
internal fun TimeslotsEventSeriesLoadingContent(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    TimeslotsContentUnavailableScaffold(
        modifier = modifier,
        onNavigateBack = onNavigateBack, content = {
            FullscreenLoadingSpinner()
        })
}

/**
 * The series error layout. The error box is placed below the toolbar using the Scaffold's top
 * padding plus 16 dp, with 16 dp on both sides.
 */
@Composable
internal fun TimeslotsErrorContent(
    errorMessage: Translatable,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // onRetry is passed as the back navigation action, so the toolbar arrow is the only way the
    // user acts on this error.
    TimeslotsContentUnavailableScaffold(
        modifier = modifier,
        onNavigateBack = onRetry, content = { innerPadding ->
            ErrorBoxView(
                errorMessage = errorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = innerPadding.calculateTopPadding() + LocalSpacing.current.s16,
                        start = LocalSpacing.current.s16,
                        end = LocalSpacing.current.s16,
                    )
            )
        })
}

private fun timeslotsContentLambda2(state: MutableIntState): Int = state.intValue

private fun timeslotsContentLambda5(state: MutableState<Dp>): Float = state.value.value

private fun timeslotsContentLambda6(state: MutableState<Dp>, value: Float) {
    state.value = value.dp
}

private fun timeslotsContentLambda8(state: MutableIntState): Int = state.intValue

/**
 * Lifts snackbars above the overlaid bottom button. For example, a 96 dp button with a 24 dp
 * navigation inset gives 72 dp of bottom padding. If the inset exceeds the button height, the
 * padding is clamped to 0.
 */
@Composable
private fun TimeslotsSnackbar(
    snackbarHostState: SnackbarHostState,
    toolbarOffsetDp: Dp,
    toolbarHeightDp: Dp,
) {
    // Bottom padding is the remaining height, never negative.
    val offsetDp = (toolbarHeightDp - toolbarOffsetDp).coerceAtLeast(0.dp)
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.padding(bottom = offsetDp),
    )
}

/**
 * Toolbar title. Its alpha comes from titleVisibilityWeight, so it fades in as the header's own
 * title fades out.
 */
@Composable
private fun TimeslotsEventName(
    data: TimeslotsEventSeriesState.Data,
    eventNameAlpha: Float,
) {
    // Limited to one line so a long event name cannot grow the toolbar; the alpha lets it fade.
    DravirixText(
        text = data.eventName,
        style = LocalTypographies.current.heading.xSmall,
        maxLines = 1,
        color = LocalColors.current.custom.tokens.toolbarContent,
        modifier = Modifier
            .alpha(eventNameAlpha),
    )
}

/**
 * The basket entry in the toolbar. Tapping it calls onBasketIconClick, which TimeslotsScreen binds
 * to showBasket.
 */
@Composable
private fun RowScope.TimeslotsTopBarActions(
    onBasketIconClick: () -> Unit,
    state: TimeslotsCheckoutState,
) {
    Row {
        IconButton(
            onClick = onBasketIconClick,
            modifier = Modifier.size(48.dp),
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Icon(
                    painter = painterResource(R.drawable.ic_shopping_cart),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
                // The badge appears only for a count above 0, so an empty basket shows the bare
                // cart icon.
                state.basketCount.takeIf { it > 0 }?.let { count ->
                    Badge(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(
                                x = (-4).dp,
                                y = 8.dp,
                            ),
                        containerColor = LocalColors.current.content.accent.themeDefault,
                        contentColor = LocalColors.current.content.accent.themeDefaultLight,
                    ) {
                        DravirixText(
                            text = count.toString(),
                            style = LocalTypographies.current.label.xSmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The scrolling body, in this order: the header, an optional banner for non-timeslot events, the
 * date picker section, the selected event's content and a spacer. Each item has a fixed key, so
 * the list keeps the identity and scroll position of each item when other items change.
 */
@Composable
private fun TimeslotsContentPage(
    lazyListState: LazyListState,
    eventSeriesData: TimeslotsEventSeriesState.Data,
    toolBarContentColor: Color,
    onShowEventSeriesInfo: () -> Unit,
    onClick: () -> Unit,
    eventSelectionState: TimeslotEventSelectionState,
    onTimeslotEventDateSelected: (TimeslotSeriesEventUiModel) -> Unit,
    eventState: TimeslotEventState,
    ticketSelectionState: TicketSelectionState,
    timeslotSelectionState: TimeslotSelectionState,
    priceCategoryState: PriceCategoryState,
    onTimeslotSelected: (TimeslotUiModel) -> Unit,
    onPromotionSelected: (TimeslotEventPromotionUiModel?) -> Unit,
    onActivatePromotion: (PromotionCode) -> Unit,
    onCategorySelected: (TimeslotPriceCategoryUiModel?) -> Unit,
    onSubtractTicketFromBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onAddTicketToBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onShowVenueInfo: (eventId: String) -> Unit,
    onShowTicketSelectionInfo: (priceCategoryId: String) -> Unit,
    onShowDispatchInfo: () -> Unit,
    onShowEventInfo: () -> Unit,
    showDispatchInfoButton: Boolean,
    showEventInfoButton: Boolean,
    onShowFeeTable: (eventId: String) -> Unit,
    fadeFraction: Float,
    contentHeight: Int,
    onContentHeightChanged: (Int) -> Unit,
    bottomBarHeight: Dp,
    paddingValues: PaddingValues,
) {
    // Uses the shared list state, so its scroll offsets drive the toolbar weights computed in
    // TimeslotsContent.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header
        item(key = "TimeslotsHeader") {
            // The header content fades out as the toolbar title fades in, because its alpha is 1
            // minus the title weight. For example, a weight of 0.3 gives 0.7.
            val headerAlpha: State<Float> = remember(fadeFraction) {
                derivedStateOf { 1f - fadeFraction }
            }

            // This placement reports the header's height, which TimeslotsContent stores as
            // containerHeight for the scroll math. The top padding keeps header content clear of
            // the transparent toolbar.
            TimeslotsEventSeriesHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    // Records the header's measured height
                    .onGloballyPositioned { coordinates ->
                        onContentHeightChanged(coordinates.size.height)
                    },
                headerImageUrl = eventSeriesData.eventImageUrl,
                contentColor = toolBarContentColor,
                eventMarketingLabels = eventSeriesData.marketingLabels,
                title = eventSeriesData.eventName,
                location = eventSeriesData.locationName,
                fromDate = eventSeriesData.firstDate,
                toDate = eventSeriesData.lastDate,
                timeZoneId = eventSeriesData.timeZoneId,
                showMoreInfoButton = eventSeriesData.showMoreInfoButton,
                onShowEventSeriesInfo = onShowEventSeriesInfo,
                outerLazyListState = lazyListState,
                contentTopPadding = paddingValues.calculateTopPadding(),
                contentColorAlpha = headerAlpha.value,
            )
        }

        // Mixed Events Banner
        item(key = "MixedEventsBanner") {
            // The item always exists in the list, but it is empty unless the series also has
            // events without timeslots. Its button calls onClick, which opens the event series
            // screen.
            if (eventSeriesData.containsNonTimeslotEvents) {
                val spacing = LocalSpacing.current
                NonTimeslotEventsBanner(
                    modifier = Modifier
                        .padding(
                            horizontal = spacing.s16,
                            vertical = spacing.s16,
                        ),
                    title = rememberLocalizedTextRes(TextRes.NonTimeslotEvents.BANNER_TITLE),
                    description = rememberLocalizedTextRes(TextRes.NonTimeslotEvents.BANNER_DESCRIPTION),
                    cta = rememberLocalizedTextRes(TextRes.NonTimeslotEvents.BANNER_CTA),
                    onClick = onClick,
                )
            }
        }

        // 1. Date Selection Section - Always shown
        item(key = "TimeslotsSection") {
            // Prices in the calendar are hidden when the fee hint is COMMISSION. A null fee info
            // counts as "not commission", so prices are shown.
            TimeslotsSection(
                sectionTitle = TextRes.Timeslots.DATE_SELECTION_TITLE,
                modifier = Modifier
                    .widthIn(
                        max = CONTENT_MAX_WIDTH,
                    ),
            ) {
                // The picker's callback is remembered per onTimeslotEventDateSelected, so it stays
                // the same instance while the parent's callback does not change.
                EventDateCalendarPicker(
                    modifier = Modifier
                        .fillMaxWidth(),
                    eventSeriesId = eventSeriesData.eventSeriesId,
                    eventSeriesTimeZone = eventSeriesData.timeZoneId,
                    selectedEventDate = eventSelectionState.selectedEventDate,
                    onEventSelected = remember(onTimeslotEventDateSelected) {
                        { selectedDate -> onTimeslotEventDateSelected(selectedDate) }
                    },
                    timeslotMonthWithEventUiModels = eventSeriesData.monthsWithAvailableTimeslotEvents,
                    showPrices = eventSeriesData.feeInfo?.feeHint != FeeHint.COMMISSION,
                )
            }
        }

        // 2. Timeslot Selection
        item(key = "Timeslot Selection") {
            // Arguments are passed by position, so their order must match the parameter order of
            // TimeslotsContentItem exactly. Several neighbouring arguments share a type, such as
            // the two ticket callbacks, so swapping them would still compile.
            TimeslotsContentItem(
                eventState,
                eventSelectionState,
                eventSeriesData,
                ticketSelectionState,
                timeslotSelectionState,
                priceCategoryState,
                onTimeslotSelected,
                onPromotionSelected,
                onActivatePromotion,
                onCategorySelected,
                onSubtractTicketFromBasket,
                onAddTicketToBasket,
                onShowVenueInfo,
                onShowTicketSelectionInfo,
                onShowDispatchInfo,
                onShowEventInfo,
                showDispatchInfoButton,
                showEventInfoButton,
                onShowFeeTable,
            )
        }

        // The spacer matches the overlaid bottom button's height, so the last content can scroll
        // above the button instead of staying hidden under it.
        item(key = "bottomSpacer") {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bottomBarHeight)
                    .background(LocalColors.current.background.page.main),
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Content renderers
// ---------------------------------------------------------------------------

/**
 * Renders the current event state: an empty box when idle, an error box, a loading
 * indicator, or the event content once data is available.
 */
@Composable
private fun LazyItemScope.TimeslotsContentItem(
    state: TimeslotEventState,
    eventSelectionState: TimeslotEventSelectionState,
    seriesData: TimeslotsEventSeriesState.Data,
    ticketSelectionState: TicketSelectionState,
    timeslotSelectionState: TimeslotSelectionState,
    priceCategoryState: PriceCategoryState,
    onTimeslotSelected: (TimeslotUiModel) -> Unit,
    onPromotionSelected: (TimeslotEventPromotionUiModel?) -> Unit,
    onActivatePromotion: (PromotionCode) -> Unit,
    onCategorySelected: (TimeslotPriceCategoryUiModel?) -> Unit,
    onSubtractTicketFromBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onAddTicketToBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onShowVenueInfo: (eventId: String) -> Unit,
    onShowTicketSelectionInfo: (priceCategoryId: String) -> Unit,
    onShowDispatchInfo: () -> Unit,
    onShowEventInfo: () -> Unit,
    showDispatchInfoButton: Boolean,
    showEventInfoButton: Boolean,
    onShowFeeTable: (eventId: String) -> Unit,
) {
    // Animates between event states. Idle is an empty full-width box, Loading and Error use the
    // alternate page background, and Data renders TimeslotsEventContent with the series' fee info.
    AnimatedContent(
        targetState = state,
        modifier = Modifier.widthIn(max = CONTENT_MAX_WIDTH),
    ) { eventState ->
        when (eventState) {
            is TimeslotEventState.Idle -> Box(modifier = Modifier.fillMaxWidth())
            is TimeslotEventState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalColors.current.background.page.alternate),
                    contentAlignment = Alignment.Center,
                ) {
                    Column {
                        VerticalSpacer(LocalSpacing.current.s12)
                        EDSAppLoadingCircleView(
                            modifier = Modifier.fillMaxWidth(),
                        )
                        VerticalSpacer(LocalSpacing.current.s12)
                    }
                }
            }

            is TimeslotEventState.Error -> {
                // No retry callback is wired into the error branch, so this error view offers no
                // retry of its own.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalColors.current.background.page.alternate),
                ) {
                    // The message is always the generic unknown-error text; it does not depend on
                    // what failed.
                    ErrorBoxView(
                        errorMessage = CommonErrorMessage.UNKNOWN.asTranslatable(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalSpacing.current.s16),
                    )
                    Spacer(modifier = Modifier.height(LocalSpacing.current.s12))
                }
            }

            is TimeslotEventState.Data -> TimeslotsEventContent(
                timeslotEventState = eventState,
                ticketSelectionState = ticketSelectionState,
                timeslotSelectionState = timeslotSelectionState,
                priceCategoryState = priceCategoryState,
                onTimeslotSelected = onTimeslotSelected,
                onPromotionSelected = onPromotionSelected,
                onActivatePromotion = onActivatePromotion,
                onCategorySelected = onCategorySelected,
                onSubtractTicketFromBasket = onSubtractTicketFromBasket,
                onAddTicketToBasket = onAddTicketToBasket,
                onShowVenueInfo = onShowVenueInfo,
                onShowTicketSelectionInfo = onShowTicketSelectionInfo,
                onShowDispatchInfo = onShowDispatchInfo,
                onShowEventInfo = onShowEventInfo,
                showDispatchInfoButton = showDispatchInfoButton,
                showEventInfoButton = showEventInfoButton,
                promotionState = eventSelectionState.eventPromotionState,
                feeInfoDisplayText = seriesData.feeInfo,
                onShowFeeTable = onShowFeeTable,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Returns the selected category's total price in short currency form. It returns an empty text
 * when there is no selected category, no total price, or no currency symbol.
 */
private fun timeslotsContentPriceText(
    currencySymbol: String?,
    selectedPriceCategoryState: PriceCategoryState,
    currencyFormatter: AndroidCurrencyFormatter
): Translatable {
    val totalPrice = selectedPriceCategoryState.selectedPriceCategoryUiModel?.totalPrice
    return if (totalPrice != null && currencySymbol != null) {
        currencyFormatter.currencyShort(totalPrice, currencySymbol)
    } else {
        ""
    }.asTranslatable()
}

/**
 * Returns the CTA label as a prompt for the first step not yet done, checked in the order date,
 * time, tickets. Once all three are done, it returns the cart text with the ticket count and
 * price.
 */
@Composable
private fun rememberCTAButtonText(
    dateSelectedIndicator: TimeslotsProcessIndicator,
    timeSelectedIndicator: TimeslotsProcessIndicator,
    ticketSelectedIndicator: TimeslotsProcessIndicator,
    selectedPriceCategory: TimeslotPriceCategoryUiModel?,
    currencySymbol: String?,
    currencyFormatter: AndroidCurrencyFormatter = rememberCurrencyFormatter()
): String {
    // Each branch keeps its own remembered state. A prompt is a fixed text, while the cart branch
    // is recomputed only when selectedPriceCategory changes.
    val hintAndPrice: Translatable by when {
        !dateSelectedIndicator.isFullFilled -> remember { mutableStateOf(TextRes.Timeslots.CTA_SELECT_DATE.asTranslatable()) }
        !timeSelectedIndicator.isFullFilled -> remember { mutableStateOf(TextRes.Timeslots.CTA_SELECT_TIME.asTranslatable()) }
        !ticketSelectedIndicator.isFullFilled -> remember { mutableStateOf(TextRes.Timeslots.CTA_SELECT_TICKETS.asTranslatable()) }
        else -> remember(selectedPriceCategory) {
            // currencySymbol and currencyFormatter are captured from the composition that created
            // this state, so a change to them alone does not refresh the cart text.
            derivedStateOf {
                // Falls back to 0 tickets and a price of 0.0 when no category is selected,
                // although this branch is reached only when tickets are selected.
                val totalAmountOfTickets = selectedPriceCategory?.totalAmountOfTickets ?: 0
                val totalPrice = selectedPriceCategory?.totalPrice ?: 0.0
                // A null symbol gives an empty price. The long-or-short formatter may also return
                // null, which becomes empty as well.
                val priceText: String = when (currencySymbol) {
                    null -> ""
                    else -> currencyFormatter.currencyLongOrShort(totalPrice, currencySymbol) ?: ""
                }
                TextRes.Timeslots.CTA_CART.asTranslatable(
                    totalAmountOfTickets, priceText
                )
            }
        }
    }
    // The chosen text is localized here, so the button receives a plain String.
    return hintAndPrice.rememberLocalizedTextRes()

}

/**
 * A titled block on the alternate page background: top padding (36 dp scale by default), a
 * localized heading, a 24 dp scale gap, and then the content.
 */
@Composable
private fun TimeslotsSection(
    sectionTitle : TextRes,
    modifier: Modifier = Modifier,
    topPadding: Dp = LocalSpacing.current.s36,
    content: @Composable () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .background(LocalColors.current.background.page.alternate)
    ) {
        Spacer(modifier = Modifier.height(topPadding))
        DravirixText(
            text = rememberLocalizedTextRes(sectionTitle),
            style = LocalTypographies.current.heading.xSmall,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.s16),
            color = LocalColors.current.content.page.mainDefault
        )
        Spacer(modifier = Modifier.height(LocalSpacing.current.s24))
        content()
    }
}

//region previews
@Composable
private fun Preview_TimeslotsScreen_Data() {
    DravirixAppDesignTheme {
    }
}

@Composable
private fun Preview_TimeslotsScreenContent_Loading() {
    DravirixAppDesignTheme {
    }
}

@Composable
private fun Preview_TimeslotsScreenContent_Error() {
    DravirixAppDesignTheme {
    }
}

@Composable
private fun Preview_FullscreenLoadingSpinner() {
    DravirixAppDesignTheme {
        FullscreenLoadingSpinner()
    }
}
//endregion previews


/**
 * The selected event's content below the date picker: its timeslots, its promotions (when it has
 * any), the price categories of the chosen timeslot and the event's info section.
 */
@Composable
private fun TimeslotsEventContent(
    timeslotEventState: TimeslotEventState.Data,
    ticketSelectionState: TicketSelectionState,
    timeslotSelectionState: TimeslotSelectionState,
    priceCategoryState: PriceCategoryState,
    onTimeslotSelected: (TimeslotUiModel) -> Unit,
    onPromotionSelected: (TimeslotEventPromotionUiModel?) -> Unit,
    onActivatePromotion: (PromotionCode) -> Unit,
    onCategorySelected: (TimeslotPriceCategoryUiModel?) -> Unit,
    onSubtractTicketFromBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onAddTicketToBasket: (TimeslotsPriceCategoryId, TimeslotReductionUiModel) -> Unit,
    onShowVenueInfo: (eventId: String) -> Unit,
    onShowTicketSelectionInfo: (priceCategoryId: String) -> Unit,
    onShowDispatchInfo: () -> Unit,
    onShowEventInfo: () -> Unit,
    showDispatchInfoButton: Boolean,
    showEventInfoButton: Boolean,
    promotionState: TimeslotEventPromotionState,
    feeInfoDisplayText: FeeInfo?,
    onShowFeeTable: (eventId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The children are separated by the 24 dp spacing step and inset 16 dp horizontally on the
    // alternate background.
    Column(
        modifier = modifier
            .background(LocalColors.current.background.page.alternate)
            .padding(horizontal = LocalSpacing.current.s16),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s24),
    ) {
        // Shows both regular and flex timeslots. The selection is matched by the selected
        // timeslot's id, and null means none is highlighted.
        TimeslotsSelection(
            onTimeslotSelected = onTimeslotSelected,
            selectedTimeslotId = timeslotSelectionState.selectedTimeslot?.id,
            timeslots = timeslotEventState.timeslots,
            flexTickets = timeslotEventState.flexTimeslots,
            modifier = Modifier.fillMaxWidth(),
        )
        // Skipped when the event has no promotions, whether the list is null or empty. The
        // activated promotion is identified by the id of the first element of its pair.
        timeslotEventState.timeslotEventPromotions?.takeIf { it.isNotEmpty() }?.let { promotions ->
            TimeslotsPromotionSelection(
                selectedTimeslotEventPromotion = promotionState.selectedEventPromotion,
                timeslotEventPromotions = promotions,
                onPromotionSelected = onPromotionSelected,
                activatedPromotionId = promotionState.activatedPromotion?.first?.id,
                onActivatePromotion = onActivatePromotion,
                isActivatingPromotion = promotionState.isActivatingPromotion,
                hasInvalidPromotionCodeError = promotionState.hasInvalidPromotionCodeError,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Ticket categories stay hidden until a timeslot is selected. This matches the order of
        // steps the CTA text asks for.
        if (timeslotSelectionState.selectedTimeslot != null) {
            // When the commissions link gives a null url, the event's commissionUrl is used
            // instead, and an empty string when that is null too.
            TimeslotsTicketSelection(
                priceCategories = priceCategoryState.priceCategories,
                selectedCategoryId = ticketSelectionState.selectedTicketCategoryId,
                onCategorySelected = onCategorySelected,
                onSubtractTicketFromBasket = onSubtractTicketFromBasket,
                onAddTicketToBasket = onAddTicketToBasket,
                feeInfo = feeInfoDisplayText,
                commissionText = timeslotEventState.commissionText,
                onShowCommissions = { url -> onShowFeeTable(url ?: timeslotEventState.commissionUrl.orEmpty()) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Always shown for a loaded event, whether or not a timeslot is selected. Each info
        // button's visibility comes from the flags and texts passed in.
        TimeslotInfoView(
            onShowVenueInfoClicked = onShowVenueInfo,
            onShowTicketSelectionInfoClicked = onShowTicketSelectionInfo,
            onShowDispatchInfoClicked = onShowDispatchInfo,
            onShowEventInfoClicked = onShowEventInfo,
            eventLegalText = timeslotEventState.legalText,
            eventCommissionText = timeslotEventState.commissionText,
            feeHint = feeInfoDisplayText?.feeHint,
            eventPromoterText = timeslotEventState.promoterText,
            venueGroupId = timeslotEventState.venueGroupId,
            ticketInfoUrl = timeslotEventState.ticketInfoUrl,
            importantInfo = timeslotEventState.importantInfo,
            additionalInfo = timeslotEventState.additionalInfo,
            showDispatchInfoButton = showDispatchInfoButton,
            showEventInfoButton = showEventInfoButton,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
