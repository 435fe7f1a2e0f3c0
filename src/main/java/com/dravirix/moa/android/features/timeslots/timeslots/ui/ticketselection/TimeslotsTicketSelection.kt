package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors
import com.dravirix.moa.android.features.timeslots.ui.theme.localSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.localTypographies

// Card for one price category; the further reductions expand below the default one
// while the category is selected and its default reduction is available.
@Composable
private fun TicketCategoryView(
    model: TimeslotPriceCategoryUiModel,
    isSelected: Boolean,
    onCategorySelected: () -> Unit,
    onSubtractTicketFromBasket: (TimeslotReductionUiModel) -> Unit,
    onAddTicketToBasket: (TimeslotReductionUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The border colour fades between accent and neutral when the selection changes rather than
    // switching at once.
    val color by animateColorAsState(
        targetValue = when {
            isSelected -> localColors.current.background.accent.themeDefault
            else -> localColors.current.background.accent.neutralNone
        }
    )
    val reduction = model.defaultReduction
    // The card is enabled by availability alone, but the extra reductions expand only when it is
    // also selected, so an unavailable category never expands.
    val clickable = isSelected && reduction.isAvailable
    Card(
        onClick = onCategorySelected,
        modifier = modifier,
        enabled = reduction.isAvailable,
        border = BorderStroke(localSpacing.current.s2, color),
        colors = CardDefaults.cardColors(
            containerColor = localColors.current.background.container.alternateListingDefault,
            contentColor = localColors.current.content.page.alternateDefault,
            disabledContainerColor = localColors.current.background.container.alternateListingSoft,
            disabledContentColor = localColors.current.content.accent.neutralDefault,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = localSpacing.current.s4,
            pressedElevation = localSpacing.current.s2,
        ),
    ) {
        Column(
            modifier = Modifier.padding(localSpacing.current.s16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DravirixText(
                modifier = Modifier.fillMaxWidth(),
                style = localTypographies.current.heading.xSmall,
                text = model.name,
            )
            // An empty label list becomes null so that neither the spacer nor the label row is
            // drawn.
            val marketingLabels = model.marketingLabels.takeUnless(List<*>::isEmpty)
            marketingLabels?.let {
                Spacer(
                    modifier = Modifier.height(
                        height = localSpacing.current.s12,
                    ),
                )
                CategoryMarketingLabels(
                    modifier = Modifier.fillMaxWidth(),
                    list = it,
                )
            }
            // The divider below the default option shows only when the further reductions are
            // expanded and there is at least one; with an empty list the default option is the
            // last row and gets none.
            val shouldShowPriceDivider =
                clickable && model.reductions.isNotEmpty()
            // Keyed on the model as well as the callback, so a new default reduction rebuilds the
            // lambda instead of sending a stale one to the basket.
            val onSubtract = remember(onSubtractTicketFromBasket, model) {
                { onSubtractTicketFromBasket(model.defaultReduction) }
            }

            val onAdd = remember(onAddTicketToBasket, model) {
                { onAddTicketToBasket(model.defaultReduction) }
            }
            TimeslotTicketBookingOption(
                model = model.defaultReduction,
                onSubtract = onSubtract,
                onAdd = onAdd,
                hasReductions = shouldShowPriceDivider,
                isSelected = isSelected,
            )
            AnimatedVisibility(visible = clickable) {
                Column {
                    // Each reduction keeps its own remembered callbacks, keyed on that reduction,
                    // so a row's button always acts on the row it sits in.
                    model.reductions.forEachIndexed { index, reduction ->
                        val onSubtract = remember(onSubtractTicketFromBasket, reduction) {
                            { onSubtractTicketFromBasket(reduction) }
                        }

                        val onAdd = remember(onAddTicketToBasket, reduction) {
                            { onAddTicketToBasket(reduction) }
                        }
                        TimeslotTicketBookingOption(
                            model = reduction,
                            onSubtract = onSubtract,
                            onAdd = onAdd,
                            hasReductions = model.reductions.lastIndex != index,
                            isSelected = isSelected,
                        )
                    }
                }
            }
        }
    }
}
