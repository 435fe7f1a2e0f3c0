/*
 * Draws one card for the item at a given index. The item is first turned into swiper data, and
 * when that yields null nothing is drawn. Otherwise the code builds a position label and a
 * formatted date. It reports the item the first time at least half of the card shows on screen. It
 * replaces the card's accessibility semantics with one spoken description plus a click label.
 * Clicks and first appearances both hand the index and item back to the caller's callbacks.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardM
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

class Portrait1RowSwiperMRowPortrait1RowSwiperMRowLambdaInlinedItemsIndexedDefaultClosure0x0x3x0x0x4(
    private val items: List<ExploreFeedExperienceItem>,
    private val itemsInlined: List<ExploreFeedExperienceItem>,
    private val onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    private val onClickDescription: String,
    private val onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    private val imageReloadKey: Int,
) {
    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]
        // The card's item comes from items, while itemsInlined only supplies the total for the
        // position text; for example, index 2 with 10 inlined items reads as position 3 of 10.
        item.toSwiperData()?.let { data ->
            val positionText = rememberLocalizedTextRes(
                TextRes.ExploreFeed.ITEM_POSITION,
                index + 1,
                itemsInlined.size,
                rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS)
            )
            val dateText = formatEventDate(
                data.dateInfo?.start,
                data.dateInfo?.end,
                data.dateInfo?.timeZone
            )

            EDSAppCardM(
                modifier = Modifier
                    .onFirstVisible(minFractionVisible = 0.5f) { onItemAppear(index, item) }
                    .clearAndSetSemantics {
                        // The description joins the title, the city name when it is not null and
                        // the date when it is not null or empty, each on a new line, and it always
                        // ends with the position text.
                        contentDescription = buildString {
                            append(data.title)
                            data.city?.name?.let { append("\n $it") }
                            if (!dateText.isNullOrEmpty()) append("\n $dateText")
                            append("\n$positionText")
                        }
                        // Gives the click a spoken label only, with no action attached here.
                        onClick(label = onClickDescription, action = null)
                    },
                imageUrl = data.imageUrl,
                title = data.title,
                date = dateText,
                city = data.city?.name.orEmpty(),
                onSwimLaneItemClick = { onItemClick(index, item) },
                imageReloadKey = imageReloadKey,
            )
        }
    }
}
