package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.formatting.currency.rememberCurrencyFormatter
import com.dravirix.moa.android.core.ui.formatting.date.rememberDateFormatter
import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.TimeslotsBottomButton
import com.dravirix.moa.android.features.timeslots.timeslots.ui.bottomsection.TimeslotsProcessIndicator
import com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout.TimeslotsCheckoutState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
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
    val bottomPaddingInsets = WindowInsets.navigationBars.asPaddingValues()
    val bottomPaddingDp = bottomPaddingInsets.calculateBottomPadding()
    // Measured in pixels from the top bar's layout; the scroll weights depend on it, so they only
    // become meaningful after the first layout pass.
    var topBarHeight by remember { mutableIntStateOf(0) }
    // Kept in dp because it is passed on to the snackbar host and body padding, which work in dp
    // rather than raw pixels.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    // Reported back by the body content; it is the reference height for both scroll-driven fades
    // together with topBarHeight.
    var containerHeight by remember { mutableIntStateOf(0) }

    val lazyListState = rememberLazyListState()
    val density = LocalDensity.current

    val scrollProgressWeight by remember {
        derivedStateOf {
            // The name reads inverted: this flag is true once the first item has scrolled fully
            // out of view, and in that case the toolbar is fully opaque regardless of offset.
            val isNotScrolled = lazyListState.firstVisibleItemIndex != 0
            when (isNotScrolled) {
                true -> 1f
                false -> {
                    val offset = lazyListState.firstVisibleItemScrollOffset
                    val transitionDistancePart = .75f
                    // Threshold and end are measured over the header height below the toolbar.
                    // With containerHeight 1000 px and topBarHeight 200 px, the scrim stays at 0
                    // until 600 px of scroll and reaches 1 at 800 px; at 700 px it is (700 - 600)
                    // / 200 = 0.5.
                    val transitionThresholdPx: Float = ((containerHeight - topBarHeight) * transitionDistancePart)
                    // Before both heights are measured they are 0, so the denominator and
                    // threshold are 0 and any offset of 0 or more yields a full scrim; when the
                    // denominator is positive, the span above the threshold is at least a quarter
                    // of it, so the division below cannot hit zero.
                    val denominatorPx: Float = (containerHeight - topBarHeight).toFloat()
                    when {
                        offset.toFloat() < transitionThresholdPx -> 0f // Under threshold, no scrim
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
    val titleVisibilityWeight by remember {
        derivedStateOf {
            if (lazyListState.firstVisibleItemIndex != 0) {
                1f
            } else {
                val offset = lazyListState.firstVisibleItemScrollOffset.toFloat()
                // Same reference span as the scrim; with 1000 px container and 200 px top bar, the
                // title is invisible until 200 px of scroll, fully visible at 800 px, and half
                // visible at 500 px.
                val totalHeight = (containerHeight - topBarHeight).toFloat()
                // The title starts fading in after a quarter of the header has scrolled away
                val fadeStart = totalHeight * .25f
                when {
                    offset < fadeStart -> 0f
                    // Checked before the interpolation branch so that a zero span (heights not yet
                    // measured) returns 1 instead of dividing by zero.
                    offset >= totalHeight -> 1f
                    else -> ((offset - fadeStart) / (totalHeight - fadeStart)).coerceIn(0f, 1f)
                }
            }
        }
    }
    val toolBarContentColor by animateColorAsState(
        targetValue = if (eventSeriesData.eventImageUrl != null && scrollProgressWeight < 1) {
            localColors.current.content.container.staticLight
        } else {
            localColors.current.custom.tokens.toolbarContent
        }
    )
    val toolBarBackgroundColor by animateColorAsState(
        targetValue = localColors.current.custom.tokens.toolbarBackground.copy(alpha = scrollProgressWeight)
    )

    // The bottom button is overlaid on the scaffold rather than placed in its bottom bar, so its
    // measured height is passed to the body and snackbar host to keep content clear of it.
    Box(modifier = Modifier.fillMaxSize()) {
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
                    title = { topBarTitle(eventSeriesData, titleVisibilityWeight) },
                    colors = toolBarColors,
                    navigationIcon = {
                        IconButton(
                            onClick = onNavigateBack,
                            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                        )
                    },
                    actions = { topBarActions(onShowBasket, checkoutState) }
                )
            },
            snackbarHost = { snackbarHostContent(snackbarHostState, bottomPaddingDp, bottomBarHeight) },
            containerColor = Color.Transparent,
            content = { paddingValues: PaddingValues ->
                bodyContent(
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
        val dateFormatter = rememberDateFormatter()
        val timeFormatter = rememberTimeFormatter()
        val currencyFormatter = rememberCurrencyFormatter()

        val currencySymbol = eventSelectionState.selectedEventDate?.currencySymbol
        // Keyed on the selected price category so a newly selected model rebuilds the derived
        // state; a null model counts as zero tickets.
        val isAnyTicketsSelected by remember(priceCategoryState.selectedPriceCategoryUiModel) {
            derivedStateOf {
                (priceCategoryState.selectedPriceCategoryUiModel?.totalAmountOfTickets ?: 0).let { it > 0 }
            }
        }
        // These three indicators feed only the CTA label computation; the bottom button's step
        // indicators are built separately below with different labels.
        val dateSelectionIndicator = TimeslotsProcessIndicator(
            labelSelection = { TextRes.Timeslots.CTA_SELECT_DATE.asTranslatable() },
            selection = {
                eventSelectionState.selectedEventDate?.let { event ->
                    dateFormatter.formatEventSeries(event.date, null, event.timeZone)
                }.toString().asTranslatable()
            },
            isSelected = eventSelectionState.selectedEventDate != null
        )
        val timeslotSelectionIndicator = TimeslotsProcessIndicator(
            labelSelection = { TextRes.Timeslots.CTA_SELECT_TIME.asTranslatable() },
            selection = {
                timeslotSelectionState.selectedTimeslot?.let {
                    // Same null-to-text behaviour as the date indicator when no timeslot is
                    // selected.
                    timeFormatter.formatTimeRange(
                        startTime = it.startTime,
                        endTime = it.endTime,
                        timeZoneId = it.timeZone
                    )
                }.toString().asTranslatable()
            },
            isSelected = timeslotSelectionState.selectedTimeslot != null
        )
        val ticketSelectionIndicator = TimeslotsProcessIndicator(
            labelSelection = { TextRes.Timeslots.CTA_SELECT_TICKETS.asTranslatable() },
            selection = {
                priceCategoryText(
                    currencySymbol,
                    priceCategoryState,
                    currencyFormatter
                )
            },
            isSelected = isAnyTicketsSelected
        )
        // Proceeding requires a date, a timeslot and at least one ticket; the checkout callback is
        // skipped if no price category is selected.
        TimeslotsBottomButton(
            dateProcessIndicator = TimeslotsProcessIndicator(
                labelSelection = { TextRes.Timeslots.CTA_STEP_LABEL_DATE.asTranslatable() },
                selection = {
                    (eventState as? TimeslotEventState.Data)?.let {
                        // This step shows the date of the loaded event state rather than the
                        // selected date, while isSelected still follows the selected date.
                        dateFormatter.formatEventSeries(
                            it.dateAsInstant,
                            null,
                            it.timeZone
                        )
                    }.toString().asTranslatable()
                },
                isSelected = eventSelectionState.selectedEventDate != null
            ),
            timeslotProcessIndicator = TimeslotsProcessIndicator(
                labelSelection = { TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT.asTranslatable() },
                selection = {
                    timeslotSelectionState.selectedTimeslot?.let {
                        timeFormatter.formatTimeRange(
                            it.startTime,
                            it.endTime,
                            it.timeZone
                        )
                    }.toString().asTranslatable()
                },
                isSelected = timeslotSelectionState.selectedTimeslot != null,
            ),
            ticketProcessIndicator = TimeslotsProcessIndicator(
                labelSelection = { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() },
                selection = { TextRes.Timeslots.CTA_STEP_LABEL_TICKETS.asTranslatable() },
                isSelected = isAnyTicketsSelected,
            ),
            proceedTextEnabled = (eventSelectionState.selectedEventDate != null) &&
                    (timeslotSelectionState.selectedTimeslot != null) && isAnyTicketsSelected,
            label = rememberCTAButtonText(
                dateProcessIndicator = dateSelectionIndicator,
                timeslotProcessIndicator = timeslotSelectionIndicator,
                ticketProcessIndicator = ticketSelectionIndicator,
                selectedPriceCategory = priceCategoryState.selectedPriceCategoryUiModel,
                currencySymbol = eventSelectionState.selectedEventDate?.currencySymbol
            ),
            isLoading = checkoutState.isLoading,
            onSelected = {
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
