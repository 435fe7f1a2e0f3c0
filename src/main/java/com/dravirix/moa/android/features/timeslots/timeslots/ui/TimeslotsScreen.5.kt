package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models.TimeslotEventState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.TimeslotsEventSeriesState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotSelectionState
import com.dravirix.moa.android.features.timeslots.ui.composables.error.ErrorBoxView
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.core.api.error.CommonErrorMessage

/** Maximum width of the timeslots content. */
private val CONTENT_MAX_WIDTH = 600.dp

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
    onEventDateSelected: (String) -> Unit,
    onSeriesSelected: (String) -> Unit,
    onTimeslotSelected: (Int) -> Unit,
    onPriceCategoryChanged: (String) -> Unit,
    onTicketCountChanged: (String, Int) -> Unit,
    onTicketSelected: (String, String) -> Unit,
    onConfirm: (Int) -> Unit,
    onBack: (SeatSelectionStrategy?) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    isSeriesEnabled: Boolean,
    isTicketsEnabled: Boolean,
    onPromotionAction: (PromotionClickAction) -> Unit,
) {
    // AnimatedContent animates whenever targetState changes, so a new Data instance (for example
    // after a selection inside it) also triggers a transition, not only a switch between Idle,
    // Loading, Error and Data. The width cap keeps the content at most 600dp wide on large
    // screens.
    AnimatedContent(
        targetState = state,
        modifier = Modifier.widthIn(max = CONTENT_MAX_WIDTH),
    ) { eventState ->
        when (eventState) {
            is TimeslotEventState.Idle -> Box(modifier = Modifier.fillMaxWidth())
            is TimeslotEventState.Loading -> {
                // The loading box uses the same alternate page background as the error branch, so
                // switching between loading and error keeps the backdrop the same and only the
                // inner content changes.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalColors.current.background.page.alternate),
                    contentAlignment = Alignment.Center,
                ) {
                    // The spacers sit inside the Column, above and below the indicator, so the
                    // padding travels with the spinner and the Box only centers the whole group.
                    Column {
                        VerticalSpacer(LocalSpacing.current.s12)
                        // The indicator fills the width so that it is centered horizontally within
                        // the Column, which would otherwise wrap its content and sit at the start.
                        EDSAppLoadingCircleView(
                            modifier = Modifier.fillMaxWidth(),
                        )
                        VerticalSpacer(LocalSpacing.current.s12)
                    }
                }
            }

            is TimeslotEventState.Error -> {
                // The onRetry callback is not wired into the error branch; it only reaches the
                // Data content, so this error view offers no retry of its own.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalColors.current.background.page.alternate),
                ) {
                    // The message is always the generic unknown error, whatever caused the Error
                    // state; the state's own details are not shown here.
                    ErrorBoxView(
                        message = CommonErrorMessage.UNKNOWN.asTranslatable(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalSpacing.current.s16),
                    )
                    // This spacing sits only below the error box, with none above it, so the error
                    // message lines up with the top of the item.
                    Spacer(modifier = Modifier.height(LocalSpacing.current.s12))
                }
            }

            is TimeslotEventState.Data -> TimeslotsEventContent(
                timeslotEventState = eventState,
                ticketSelectionState = ticketSelectionState,
                timeslotSelectionState = timeslotSelectionState,
                priceCategoryState = priceCategoryState,
                onEventDateSelected = onEventDateSelected,
                onSeriesSelected = onSeriesSelected,
                onTimeslotSelected = onTimeslotSelected,
                onPriceCategoryChanged = onPriceCategoryChanged,
                onTicketCountChanged = onTicketCountChanged,
                onTicketSelected = onTicketSelected,
                onConfirm = onConfirm,
                onBack = onBack,
                onRetry = onRetry,
                onDismiss = onDismiss,
                isSeriesEnabled = isSeriesEnabled,
                isTicketsEnabled = isTicketsEnabled,
                promotionState = eventSelectionState.eventPromotionState,
                feeInfoDisplayText = seriesData.feeInfo,
                onPromotionAction = onPromotionAction,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
