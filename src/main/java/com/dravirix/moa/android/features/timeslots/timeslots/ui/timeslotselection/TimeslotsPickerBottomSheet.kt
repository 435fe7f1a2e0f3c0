/*
 * Shows a modal bottom sheet that lists timeslots in a two-column grid, with a confirm button
 * pinned at the bottom. TimeslotsPickerBottomSheet handles the sheet chrome and layout,
 * TimeslotsGrid turns the list into keyed grid cells, and TimeslotView draws one cell as a
 * formatted time range plus an optional name. The caller owns the selection: it passes in
 * selectedTimeslotId, gets each new pick through onTimeslotSelected, and must send the updated id
 * back before the highlight moves. The visible flag and onDismiss together control whether the
 * sheet is shown at all.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixPrimaryButton
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * Modal bottom sheet displaying a grid of timeslots for selection.
 * A tapped timeslot is reported right away; the confirm button dismisses the sheet.
 */
@Composable
fun TimeslotsPickerBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismiss: () -> Unit,
    timeslots: List<TimeslotUiModel>,
    selectedTimeslotId: String?,
    onTimeslotSelected: (TimeslotUiModel) -> Unit,
) {
    // Returning before any remember call drops the sheet state and the remembered timeslot while
    // hidden, so each time the sheet opens again both start from scratch.
    if (!visible) return
    // With the partial stop skipped, the sheet opens straight to full height and hides in one
    // step.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val selectedTimeslot = remember { mutableStateOf<TimeslotUiModel?>(null) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = LocalShapes.current.four,
        containerColor = LocalColors.current.background.container.alternateListingDefault,
        contentColor = LocalColors.current.content.container.alternateDefault,
        dragHandle = { Box {} }, // No drag handle
    ) {
        // The grid column and the button row are siblings inside this Box, which is capped at
        // 500dp; the row is aligned to the bottom, so it is drawn over the lower edge of the
        // column.
        Box(
            modifier = Modifier
                .heightIn(
                    max = 500.dp
                ), contentAlignment = Alignment.TopStart
        ) {
            // The s48 bottom padding keeps the end of the grid content clear of the button drawn
            // over it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalSpacing.current.s48),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DravirixText(
                    text = rememberLocalizedTextRes(
                        textRes = TextRes.Timeslots.TIMESLOT_SELECTION_SHEET_TITLE
                    ),
                    style = LocalTypographies.current.label.medium,
                    modifier = Modifier
                        .padding(horizontal = LocalSpacing.current.s16),
                    color = LocalColors.current.content.page.alternateModerate
                )
                Spacer(modifier = Modifier.height(LocalSpacing.current.s16))
                // The highlight comes only from the selectedTimeslotId parameter; the value stored
                // in the local state here does not change which cell is drawn as selected.
                TimeslotsGrid(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalSpacing.current.s16),
                    timeslots = timeslots,
                    selectedTimeslotId = selectedTimeslotId,
                    onTimeslotSelected = {
                        selectedTimeslot.value = it
                        onTimeslotSelected(it)
                    })
            }

            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        horizontal = LocalSpacing.current.s16,
                        vertical = LocalSpacing.current.s16
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The button does nothing beyond closing the sheet, because each pick has already
                // been passed to the caller when its cell was tapped.
                DravirixPrimaryButton(
                    onClick = { onDismiss() },
                    text = rememberLocalizedTextRes(TextRes.Timeslots.CONFIRM_SELECTION_BUTTON),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Composable
fun TimeslotsGrid(
    modifier: Modifier = Modifier,
    timeslots: List<TimeslotUiModel>,
    selectedTimeslotId: String?,
    onTimeslotSelected: (TimeslotUiModel) -> Unit,
) {
    // Two fixed columns fill rows left to right; for example, 5 timeslots give 3 rows, and the
    // last row holds one card in the left column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalSpacing.current.s16
            ),
        contentPadding = PaddingValues(bottom = LocalSpacing.current.s16),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s16),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s16),
    ) {
        // Using ids as keys keeps each cell's remembered state tied to its timeslot when the list
        // changes; LazyVerticalGrid requires these keys to be unique.
        items(
            items = timeslots,
            key = { it.id }
        ) { timeslot ->
            val isSelected = timeslot.id == selectedTimeslotId
            TimeslotView(
                timeslot = timeslot,
                isSelected = isSelected,
                onClick = {
                    // Selecting the already selected timeslot is a no-op
                    if (!isSelected) {
                        // This runs only for available timeslots, because unavailable cells are
                        // drawn without any click handler.
                        onTimeslotSelected(timeslot)
                    }
                },
            )
        }
    }
}

@Composable
fun TimeslotView(
    modifier: Modifier = Modifier,
    timeslot: TimeslotUiModel,
    isSelected: Boolean,
    onClick: () -> Unit,
    timeFormatter: AndroidTimeFormatter = rememberTimeFormatter(),
) {
    // The inner layout is defined once and placed inside whichever card variant the availability
    // check picks below.
    val content = @Composable {
        // The formatted range is recomputed only when the start, end, or time zone changes.
        val timeRange = remember(
            timeslot.startTime, timeslot.endTime, timeslot.timeZone
        ) {
            timeFormatter.formatTimeRange(
                fromDate = timeslot.startTime,
                toDate = timeslot.endTime,
                timeZone = timeslot.timeZone
            )
        }

        // The caller's modifier is applied to this inner Box rather than to the card, and the s64
        // minimum height gives cells a common floor even when the name is absent.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = LocalSpacing.current.s64
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(horizontal = LocalSpacing.current.s4, vertical = LocalSpacing.current.s8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DravirixText(
                    text = timeRange,
                    style = LocalTypographies.current.label.medium,
                    maxLines = 2,
                )

                // A null, empty, or whitespace-only name adds no second line, so those cells show
                // only the time range.
                timeslot.name?.takeIf { it.isNotBlank() }?.let { timeslotName ->
                    DravirixText(
                        text = timeslotName,
                        style = LocalTypographies.current.label.medium.copy(
                            fontWeight = FontWeight.W400
                        ),
                        modifier = Modifier.padding(top = LocalSpacing.current.s4),
                        maxLines = 1,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    // Only available timeslots get a clickable Card with selected and unselected colours; an
    // unavailable one is drawn as a transparent, non-clickable outlined card whatever isSelected
    // says.
    if (timeslot.isAvailable) {
        // Spacing tokens set the elevation here: s4 at rest and s0 while pressed, so the card
        // flattens under the finger.
        Card(
            onClick = onClick,
            shape = LocalShapes.current.two,
            colors = CardDefaults.cardColors(
                containerColor = if (isSelected) {
                    LocalColors.current.background.accent.themeDefault
                } else {
                    LocalColors.current.background.container.alternateListingDefault
                },
                contentColor = if (isSelected) {
                    LocalColors.current.content.accent.themeDefaultLight
                } else {
                    LocalColors.current.content.container.alternateDefault
                }
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = LocalSpacing.current.s4,
                pressedElevation = LocalSpacing.current.s0
            ),
        ) {
            content()
        }
    } else {
        // No onClick is passed, so taps on an unavailable timeslot are never reported.
        OutlinedCard(
            shape = LocalShapes.current.two,
            colors = CardDefaults.outlinedCardColors(
                containerColor = Color.Transparent,
                contentColor = LocalColors.current.content.accent.neutralDefault,
            ),
            border = BorderStroke(
                LocalSpacing.current.s1,
                LocalColors.current.content.accent.neutralSoft
            ),
        ) {
            content()
        }
    }
}

/**
 * The preview draws a 320 by 320 dp area with a background inside the app theme.
 */
@Preview(
    widthDp = 320,
    heightDp = 320,
    showBackground = true
)
@Composable
fun PreviewFixedFooterBottomSheet() {
    DravirixAppDesignTheme {
    }
}
