/*
 * Renders one selectable row of a promotion options list, called once per index from a lazy list
 * item. The constructor fixes the row data, the selection callback and the list used to decide
 * which row is last. invoke reads the model at the given index and shows its title between two s12
 * spacers inside a full-width clickable column. A tap passes that model to the callback.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.LocalIndication

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

class TimeslotPromotionOptionItemContent(
    private val items: List<TimeslotEventPromotionUiModel>,
    private val onPromotionSelected: (TimeslotEventPromotionUiModel) -> Unit,
    private val promotions: List<TimeslotEventPromotionUiModel>
) {

    @Composable
    fun invoke(thisObj: LazyItemScope, index: Int) {
        // The index must lie within items or the lookup throws; this same model is what a click
        // hands to onPromotionSelected.
        val message = items[index]
        // Remembered so the row keeps one interaction source across recompositions, which the
        // clickable uses to track press state.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = LocalIndication.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    indication = indication,
                    interactionSource = interactionSource,
                    onClick = { onPromotionSelected(message) }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            VerticalSpacer(LocalSpacing.current.s12)
            TimeslotPromotionItem(
                message.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacing.current.s12)
            )

            VerticalSpacer(LocalSpacing.current.s12)
            // Separator between options, left out after the last one
            if (index != promotions.lastIndex) {
                // Whether this row is last is judged by the size of promotions: with three
                // promotions lastIndex is 2, so rows 0 and 1 get a divider and row 2 does not.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s12),
                    thickness = LocalSpacing.current.s1,
                    color = LocalColors.current.border.container.alternateModerate
                )
            }
        }
    }
}
