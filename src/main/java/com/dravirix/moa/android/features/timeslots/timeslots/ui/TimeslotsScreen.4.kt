package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotSeriesEventUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesHeader
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotSelectionState
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint

import unnamed.EventDateCalendarPicker

@Composable
private fun TimeslotsContentPage(
    listState: LazyListState,
    data: TimeslotsEventSeriesState.Data,
    headerColor: State<Color>,
    onShowMoreInfo: () -> Unit,
    onBannerClick: () -> Unit,
    eventSelection: TimeslotEventSelectionState,
    onEventDateSelected: (TimeslotSeriesEventUiModel) -> Unit,
    eventState: TimeslotEventState,
    ticketSelection: TicketSelectionState,
    timeslotSelection: TimeslotSelectionState,
    priceCategories: PriceCategoryState,
    onPriceCategoryChange: (Float) -> Unit,
    onTicketQuantityChange: (Triple<String, String, Int>) -> Unit,
    onTimeslotChange: (TimeslotSelectionState) -> Unit,
    onTimeslotConfirm: (TimeslotSelectionState) -> Unit,
    onPriceAction: (PriceAction, String) -> Unit,
    onTicketAction: (TicketQuantityAction, Triple<String, String, Int>) -> Unit,
    onDateNext: (MutableList<TicketSelectionState.Resolved.TicketSelection>) -> Unit,
    onDatePrevious: (MutableList<TicketSelectionState.Resolved.TicketSelection>) -> Unit,
    onContinue: () -> Unit,
    onBack: () -> Unit,
    isBookingEnabled: Boolean,
    isLoading: Boolean,
    onDismiss: (Triple<String, String, Int>) -> Unit,
    scrollOffset: State<Float>,
    headerHeight: MutableIntState,
    bottomSpacerHeight: MutableState<Dp>,
    innerPadding: PaddingValues,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header
        item(key = "TimeslotsHeader") {
            val headerAlpha: State<Float> = remember {
                // Alpha is 1 minus the scroll offset, so an offset of 0 gives 1 and an offset of
                // 0.25 gives 0.75. derivedStateOf makes readers recompose only when this result
                // changes, not on every scroll frame.
                derivedStateOf { 1f - scrollOffset.value }
            }

            TimeslotsEventSeriesHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    // Records the header's measured height
                    .onGloballyPositioned { coordinates ->
                        headerHeight.intValue = coordinates.size.height
                    },
                imageUrl = data.eventImageUrl,
                backgroundColor = headerColor.value,
                marketingLabels = data.marketingLabels,
                eventName = data.eventName,
                locationName = data.locationName,
                firstDate = data.firstDate,
                lastDate = data.lastDate,
                timeZoneId = data.timeZoneId,
                showMoreInfoButton = data.showMoreInfoButton,
                onShowMoreInfo = onShowMoreInfo,
                listState = listState,
                topPadding = innerPadding.calculateTopPadding(),
                headerHeightLowerBound = headerAlpha.value,
            )
        }

        // Mixed Events Banner
        item(key = "MixedEventsBanner") {
            // The item is always added, even when empty, so the list keeps the same set of keys
            // whether or not the banner shows, which keeps scroll positions stable.
            if (data.containsNonTimeslotEvents) {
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
                    onClick = onBannerClick,
                )
            }
        }

        // 1. Date Selection Section - Always shown
        item(key = "TimeslotsSection") {
            TimeslotsSection(
                res = TextRes.Timeslots.DATE_SELECTION_TITLE,
                modifier = Modifier
                    .widthIn(
                        max = CONTENT_MAX_WIDTH,
                    ),
            ) {
                EventDateCalendarPicker(
                    modifier = Modifier
                        .fillMaxWidth(),
                    eventSeriesId = data.eventSeriesId,
                    timeZoneId = data.timeZoneId,
                    selectedEventDate = eventSelection.selectedEventDate,
                    onEventDateSelected = remember(onEventDateSelected) {
                        { selectedDate -> onEventDateSelected(selectedDate) }
                    },
                    months = data.monthsWithAvailableTimeslotEvents,
                    showAvailabilityChecks = data.feeInfo?.feeHint != FeeHint.COMMISSION,
                )
            }
        }

        // 2. Timeslot Selection
        item(key = "Timeslot Selection") {
            // Arguments are passed by position, so their order must match the parameter order of
            // TimeslotSelectionItem exactly. Several neighbouring arguments share a type, such as
            // the three Triple callbacks, so swapping them would still compile.
            TimeslotSelectionItem(
                eventState,
                eventSelection,
                data,
                ticketSelection,
                timeslotSelection,
                priceCategories,
                onPriceCategoryChange,
                onTicketQuantityChange,
                onTimeslotChange,
                onTimeslotConfirm,
                onPriceAction,
                onTicketAction,
                onDateNext,
                onDatePrevious,
                onContinue,
                onBack,
                isBookingEnabled,
                isLoading,
                onDismiss,
            )
        }

        // The spacer height is set from outside and painted in the page background colour, which
        // leaves room at the end of the list so the last content can scroll clear of anything
        // drawn over the bottom of the screen.
        item(key = "bottomSpacer") {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bottomSpacerHeight.value)
                    .background(LocalColors.current.background.page.main),
            )
        }
    }
}

/**
 * This caps the width of the date section on wide screens. Content narrower than 600 dp is not
 * affected.
 */
private val CONTENT_MAX_WIDTH = 600.dp
