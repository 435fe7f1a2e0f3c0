/*
 * Shows a scrollable list of promotion choices. The first entry clears the selection by passing
 * null to the callback, and each promotion after it passes its own model. Every row is followed by
 * a spacer and a themed divider. The caller owns the selection state: this view keeps none,
 * highlights nothing and only forwards taps. When the list is empty, only the clearing entry
 * appears.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * The view does not know which promotion is current. The caller must apply the value it receives
 * through onPromotionSelected, which is either null or the tapped model.
 */
@Composable
fun TimeslotPromotionOptionsView(
    promotions: List<TimeslotEventPromotionUiModel>,
    onPromotionSelected: (TimeslotEventPromotionUiModel?) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        content = {
            item {
                // Adds s12 of top spacing before the clearing entry. This gap scrolls with the
                // list content.
                VerticalSpacer(spacing = LocalSpacing.current.s12)
            }
            // Entry that clears the current promotion selection
            item {
                // The click target is the whole column, so taps on its spacers or divider also
                // clear the selection. The remember call keeps one interaction source across
                // recompositions, so the pressed indication is not reset on each pass.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current,
                            onClick = { onPromotionSelected(null) },
                        ),
                ) {
                    VerticalSpacer(spacing = LocalSpacing.current.s12)
                    TimeslotPromotionItem(
                        title = rememberLocalizedTextRes(TextRes.PromoInline.SELECT_NONE),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = LocalSpacing.current.s12,
                            ),
                    )
                    VerticalSpacer(spacing = LocalSpacing.current.s12)
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = LocalSpacing.current.s12,
                            ),
                        thickness = LocalSpacing.current.s1,
                        color = LocalColors.current.border.container.alternateModerate,
                    )
                }
            }
            itemsIndexed(items = promotions) { index, item ->
                if (index > 0) {
                    // Index 0 gets no leading spacer, so the first promotion follows the clearing
                    // entry's divider directly. From index 1 on, each row gets s12 above it, after
                    // the previous row's divider.
                    VerticalSpacer(spacing = LocalSpacing.current.s12)
                }
                // Here the clickable modifier comes after the padding, so only the padded text
                // area reacts to taps. The clearing entry, by contrast, reacts across its full
                // column.
                TimeslotPromotionItem(
                    title = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalSpacing.current.s12,
                        )
                        .clickable(
                            onClick = { onPromotionSelected(item) },
                        ),
                )

                // This spacer and divider are added after every promotion, including the last one.
                VerticalSpacer(spacing = LocalSpacing.current.s12)
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalSpacing.current.s12,
                        ),
                    thickness = LocalSpacing.current.s1,
                    color = LocalColors.current.border.container.alternateModerate,
                )
            }
        }
    )
}

/**
 * Draws one option label in the medium paragraph typography. Because it is non-restartable, it
 * recomposes only when its caller does, never on its own.
 */
@Composable
@NonRestartableComposable
internal fun TimeslotPromotionItem(
    title: String,
    modifier: Modifier = Modifier,
) {
    DravirixText(
        style = LocalTypographies.current.paragraph.medium,
        text = title,
        modifier = modifier,
    )
}


/**
 * Wraps the list in the app theme with one sample promotion and a no-op callback, so the preview
 * shows the clearing entry and a single row.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_TimeslotPromotionOptionsView() {
    DravirixAppDesignTheme {
        TimeslotPromotionOptionsView(
            promotions = listOf(
                TimeslotEventPromotionUiModel("CMP1234", title = "CMP1234", closed = false, showTeaserBeforeActivation = false, teaserPromotion = null)
            ),
            onPromotionSelected = {}
        )
    }
}
