/*
 * Renders a timeslot chooser: a subtitle, a read-only field showing the selected slot's time
 * range, a bottom sheet picker that the field opens, and then a list of flex ticket cards.
 * Selection is not stored here. The caller passes selectedTimeslotId in, and picks from both the
 * sheet and the flex cards go back through onTimeslotSelected, so the field and cards change only
 * when the caller recomposes with a new id. The only local state is whether the sheet is showing.
 * Tapping the field sets it, and the sheet's dismiss callback clears it. Previews at the end
 * render the chooser with stub data.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.inputfield.DravirixReadOnlyTextField
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * Combines a read-only selection field with the [TimeslotsPickerBottomSheet] and lists the flex tickets.
 */
@Composable
fun TimeslotsSelection(
    onTimeslotSelected: (TimeslotUiModel) -> Unit,
    selectedTimeslotId: String?,
    timeslots: List<TimeslotUiModel>,
    flexTickets: List<TimeslotUiModel>,
    modifier: Modifier = Modifier,
    timeFormatter: AndroidTimeFormatter = rememberTimeFormatter()
) {
    // Sheet visibility lives only here and is held by plain remember, so it resets to hidden if
    // this composable leaves the composition; the caller can neither read nor force it.
    var showSheet by remember { mutableStateOf(false) }

    // The subtitle and everything after the Column are emitted as siblings into the caller's
    // layout, so the caller's modifier reaches only the field's Column and not these.
    DravirixText(
        text = TextRes.Timeslots.TIMESLOT_SELECTION_SUBTITLE.rememberLocalizedTextRes(),
        style = LocalTypographies.current.paragraph.small,
        color = LocalColors.current.content.page.alternateModerate,
        modifier = Modifier.padding(horizontal = LocalSpacing.current.s16)
    )

    VerticalSpacer(spacing = LocalSpacing.current.s16)

    Column(
        modifier = modifier
    ) {
        // A selected flex ticket is shown separately, so the field shows a dash instead of a time range
        val selectedTimeText = remember(timeslots, selectedTimeslotId, flexTickets) {
            // With the stub data, selecting "flex-Flex" gives "-", selecting "timeslot-2" gives
            // the formatted 12:00–13:00 UTC range, and an id matching nothing falls back to the
            // first timeslot; with no match and an empty timeslot list the text is "".
            when {
                // The flex list is checked first, so an id present in both lists shows the dash
                // rather than a time range.
                flexTickets.any { it.id == selectedTimeslotId } -> "-"
                else -> {
                    // When the id matches no timeslot, the field shows the first timeslot's range
                    // even though the sheet below still gets the caller's unmatched id.
                    val selectedTimeslot = timeslots
                        .firstOrNull { it.id == selectedTimeslotId } ?: timeslots.firstOrNull()

                    selectedTimeslot?.let { timeslot ->
                        timeFormatter.formatTimeRange(
                            fromDate = timeslot.startTime,
                            toDate = timeslot.endTime,
                            timeZone = timeslot.timeZone
                        )
                    } ?: ""
                }
            }
        }

        // Remembering the interaction source keeps one instance across recompositions, and
        // together with the ambient indication it gives the field the standard press feedback.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = LocalIndication.current

        DravirixReadOnlyTextField(
            text = selectedTimeText,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication
                ) {
                    // Tapping only raises the local flag; nothing here lowers it again except the
                    // sheet's onDismiss callback.
                    showSheet = true
                },
            painter = painterResource(id = R.drawable.ic_dropdown_arrow)
        )
    }

    // The sheet is always composed, and visibility is driven by the flag. It receives only regular
    // timeslots, not flex tickets, and gets the caller's callback directly, so this composable
    // hides it only when onDismiss fires.
    TimeslotsPickerBottomSheet(
        onDismiss = { showSheet = false },
        visible = showSheet,
        selectedTimeslotId = selectedTimeslotId,
        timeslots = timeslots,
        onTimeslotSelected = onTimeslotSelected,
    )

    // This gap and the closing one below are emitted whether or not there are flex tickets.
    Spacer(modifier = Modifier.height(LocalSpacing.current.s16))

    // The flex header and its gap appear only when at least one flex ticket exists; with an empty
    // list the loop below emits nothing either.
    if (flexTickets.isNotEmpty()) {
        DravirixText(
            text = TextRes.Timeslots.FLEXTIMESLOT_SUBTITLE.rememberLocalizedTextRes(),
            style = LocalTypographies.current.paragraph.small,
            color = LocalColors.current.content.page.alternateModerate,
            modifier = Modifier.padding(horizontal = LocalSpacing.current.s16)
        )
        Spacer(modifier = Modifier.height(LocalSpacing.current.s16))
    }

    // Each card compares its own id with the caller's id, so at most one card shows as selected
    // unless flex ids repeat.
    flexTickets.forEachIndexed { index, flexTicketTimeslot ->
        val isSelected = flexTicketTimeslot.id == selectedTimeslotId
        FlexTicketView(
            flexTicketTimeslot = flexTicketTimeslot,
            onClick = {
                if (!isSelected) {
                    // Tapping the already selected card does nothing, so the callback is not fired
                    // twice and a flex ticket cannot be deselected from here.
                    onTimeslotSelected(flexTicketTimeslot)
                }
            },
            isSelected = isSelected,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.s16)
        )

        // The 8dp gap goes only between cards: two tickets give card, gap, card, with nothing
        // after the last one.
        if (index != flexTickets.lastIndex) {
            Spacer(
                modifier = Modifier.height(LocalSpacing.current.s8)
            )
        }
    }

    Spacer(modifier = Modifier.height(LocalSpacing.current.s16))
}

/**
 * Draws one flex ticket. An available ticket gets a filled card that is clickable and coloured by
 * selection, and an unavailable one gets a transparent outlined card with no click handler, so
 * isSelected and onClick have no effect on it.
 */
@Composable
private fun FlexTicketView(
    flexTicketTimeslot: TimeslotUiModel,
    onClick: () -> Unit,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    timeFormatter: AndroidTimeFormatter = rememberTimeFormatter()
) {
    // The content is built once as a lambda and invoked inside whichever card branch runs, so both
    // card styles show identical text.
    val flexTicketChipContent = @Composable {
        // Keyed on start, end and zone, so the range is reformatted only when one of them changes.
        val timeRange = remember(
            flexTicketTimeslot.startTime,
            flexTicketTimeslot.endTime,
            flexTicketTimeslot.timeZone
        ) {
            timeFormatter.formatTimeRange(
                fromDate = flexTicketTimeslot.startTime,
                toDate = flexTicketTimeslot.endTime,
                timeZone = flexTicketTimeslot.timeZone
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = LocalSpacing.current.s12),
            contentAlignment = Alignment.Center
        ) {
            // The text is the localized title, a spaced dash, then the formatted range; the
            // ticket's name field is not part of it.
            DravirixText(
                text = TextRes.Timeslots.FLEXTICKET_TITLE.rememberLocalizedTextRes() + " - " + timeRange,
                style = LocalTypographies.current.label.small,
            )
        }
    }

    when {
        flexTicketTimeslot.isAvailable -> {
            // Selection swaps both container and content colours to the accent pair, and elevation
            // falls from the s4 spacing token to s0 while pressed.
            Card(
                onClick = onClick,
                modifier = modifier,
                shape = LocalShapes.current.two,
                colors = CardDefaults.cardColors(
                    containerColor = if (isSelected) LocalColors.current.background.accent.themeDefault else LocalColors.current.background.container.alternateListingDefault,
                    contentColor = if (isSelected) LocalColors.current.content.accent.themeDefaultLight else LocalColors.current.content.container.alternateDefault
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = LocalSpacing.current.s4,
                    pressedElevation = LocalSpacing.current.s0
                )
            ) { flexTicketChipContent() }
        }

        else -> {
            // No onClick is passed, so this card takes no taps, and its border width comes from
            // the s1 spacing token.
            OutlinedCard(
                modifier = modifier,
                shape = LocalShapes.current.two,
                colors = CardDefaults.outlinedCardColors(
                    containerColor = Color.Transparent,
                    contentColor = LocalColors.current.content.accent.neutralDefault,
                ),
                border = BorderStroke(
                    width = LocalSpacing.current.s1,
                    color = LocalColors.current.content.accent.neutralSoft
                )
            ) { flexTicketChipContent() }
        }
    }
}

private val TIMESLOT_VIEW_WIDTH = 90.dp

/**
 * Each preview is rendered twice, on a Pixel 4a in portrait and in landscape.
 */
@Preview(name = "Phone", device = Devices.PIXEL_4A, showBackground = true)
@Preview(
    name = "Phone landscape",
    device = "spec:parent=pixel_4a,orientation=landscape",
    showBackground = true
)
@Composable
private fun Preview_TimeslotSelection() {
    DravirixAppDesignTheme {
        // The first stub timeslot is selected, so the field shows the 10:00–11:00 UTC range and
        // both flex cards are unselected.
        TimeslotsSelection(
            onTimeslotSelected = { },
            selectedTimeslotId = stubTimeslots.first().id,
            timeslots = stubTimeslots,
            flexTickets = stubFlexTickets,
            timeFormatter = rememberTimeFormatter()
        )
    }
}

@Preview(name = "Phone", device = Devices.PIXEL_4A, showBackground = true)
@Preview(
    name = "Phone landscape",
    device = "spec:parent=pixel_4a,orientation=landscape",
    showBackground = true
)
@Composable
private fun Preview_TimeslotSelection_NotScrollableTimeslots() {
    DravirixAppDesignTheme {
        // Only the first three stub slots, timeslot-0 to timeslot-2, are passed to the sheet here.
        TimeslotsSelection(
            onTimeslotSelected = { },
            selectedTimeslotId = stubTimeslots.first().id,
            timeslots = stubTimeslots.subList(0, 3),
            flexTickets = stubFlexTickets,
            timeFormatter = rememberTimeFormatter()
        )
    }
}

@Preview(name = "Phone", device = Devices.PIXEL_4A, showBackground = true)
@Preview(
    name = "Phone landscape",
    device = "spec:parent=pixel_4a,orientation=landscape",
    showBackground = true
)
@Composable
private fun Preview_TimeslotSelection_UnavailableFlexTickets() {
    DravirixAppDesignTheme {
        // The first flex ticket stays a filled, tappable card, and the second renders outlined and
        // inert.
        TimeslotsSelection(
            onTimeslotSelected = { },
            selectedTimeslotId = stubTimeslots.first().id,
            timeslots = stubTimeslots.subList(0, 3),
            flexTickets = stubFlexTicketsWithUnavailable,
            timeFormatter = rememberTimeFormatter()
        )
    }
}

@Preview(name = "Phone", device = Devices.PIXEL_4A, showBackground = true)
@Preview(
    name = "Phone landscape",
    device = "spec:parent=pixel_4a,orientation=landscape",
    showBackground = true
)
@Composable
private fun Preview_TimeslotSelection_NoFlexTickets() {
    DravirixAppDesignTheme {
        // An empty flex list leaves only the field, the sheet and the two 16dp spacers.
        TimeslotsSelection(
            onTimeslotSelected = { },
            selectedTimeslotId = stubTimeslots.first().id,
            timeslots = stubTimeslots.subList(0, 3),
            flexTickets = emptyList(),
            timeFormatter = rememberTimeFormatter()
        )
    }
}

// Preview data: five hourly timeslots from 10:00 UTC on 1 June 2026, every second one sold out,
// and two flex tickets covering the whole day.
private val stubTimeslots = (0 until 5).map { hour ->
    TimeslotUiModel(
        id = "timeslot-$hour",
        startTime = Instant.parse("2026-06-01T10:00:00Z") + hour.hours,
        endTime = Instant.parse("2026-06-01T11:00:00Z") + hour.hours,
        name = null,
        timeZone = "UTC",
        isAvailable = hour % 2 == 0,
        ticketCategories = emptyList(),
    )
}

/**
 * Both tickets copy the first stub slot, so they start at 10:00 UTC, end at 18:00 UTC, and get the
 * ids "flex-Flex" and "flex-Flex Plus".
 */
private val stubFlexTickets = listOf("Flex", "Flex Plus").map { name ->
    stubTimeslots.first().copy(
        id = "flex-$name",
        endTime = Instant.parse("2026-06-01T18:00:00Z"),
        name = name,
        isAvailable = true,
    )
}

/**
 * Index 0 stays available and every later ticket becomes unavailable, so with two tickets the
 * second one is sold out.
 */
private val stubFlexTicketsWithUnavailable = stubFlexTickets.mapIndexed { index, flexTicket ->
    flexTicket.copy(isAvailable = index == 0)
}
