package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Stateless: the caller holds the selection and must pass the new id back for the highlight to
 * move.
 */
@Composable
internal fun TimeslotsGrid(
    columns: GridCells,
    timeslots: List<TimeslotUiModel>,
    selectedTimeslotId: String?,
    onTimeslotSelected: (TimeslotUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
    ) {
        // Selection is matched by id, so a null selectedTimeslotId highlights no item.
        items(timeslots) { item ->
            val isSelected = item.id == selectedTimeslotId

            Box {
                TimeslotView(
                    model = item,
                    isSelected = isSelected,
                    onClick = {
                        // Selecting the already selected timeslot is a no-op
                        if (!isSelected) {
                            onTimeslotSelected(item)
                        }
                    }
                )
            }
        }
    }
}
