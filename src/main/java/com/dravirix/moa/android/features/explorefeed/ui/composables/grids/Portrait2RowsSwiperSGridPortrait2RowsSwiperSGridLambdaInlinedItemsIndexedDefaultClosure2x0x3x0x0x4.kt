/*
 * Renders one lazy-grid cell as a small card for the experience item at the given index, and skips
 * items that yield no swiper data. The grid calls invoke with an index into items. The item is
 * converted, its date is formatted and its position text is built against inlinedItems.size; these
 * values feed both the card and one merged accessibility description. Visibility, item clicks and
 * bookmark clicks reach the caller through the constructor callbacks, with the index and item
 * attached. The bookmark flags and the image reload key are fixed per instance, so every card
 * drawn by one instance shows the same bookmark state.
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
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardS
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/**
 * Item content of the swiper grid: renders each experience item as a card.
 */
class Portrait2RowsSwiperSGridPortrait2RowsSwiperSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x4(
    private val items: List<ExploreFeedExperienceItem>,
    private val inlinedItems: List<ExploreFeedExperienceItem>,
    private val onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    private val onClickDescription: String,
    private val onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    private val hasBookmark: Boolean,
    private val isBookmarked: Boolean,
    private val onBookmarkClick: (ExploreFeedExperienceItem) -> Unit,
    private val imageReloadKey: Int
) : @Composable (
    LazyGridItemScope,
    Int,
) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val item = items[index]
        // A null conversion emits nothing and leaves the cell empty, while later items keep their
        // own index for positions and callbacks.
        when (val ui = item.toSwiperData()) {
            null -> Unit

            else -> {
                // The position is one-based: index 0 with five inlined items passes 1 and 5, plus
                // the localized events text, to the position template.
                val position = rememberLocalizedTextRes(
                    TextRes.ExploreFeed.ITEM_POSITION,
                    index.inc(),
                    inlinedItems.size,
                    rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS),
                )

                val dateInfo = ui.dateInfo
                // Missing date info passes nulls here. The result is computed once and reused for
                // the card and the spoken description, so both show the same date.
                val formattedDate = formatEventDate(
                    start = dateInfo?.start,
                    end = dateInfo?.end,
                    timeZone = dateInfo?.timeZone
                )

                with(ui) {
                    // onFirstVisible reports the item once, when at least half of the card first
                    // becomes visible. clearAndSetSemantics replaces the child semantics, so
                    // accessibility services read only the description built below.
                    EDSAppCardS(
                        modifier = Modifier
                            .onFirstVisible(
                                minFractionVisible = 0.5f,
                                callback = {
                                    onItemAppear(index, item)
                                }
                            )
                            .clearAndSetSemantics {
                                // The description is the title, then the city name when both the
                                // city and its name are set, then the date when it is not empty,
                                // then the position. For example, a title with no city and no date
                                // gives the title, a newline and the position.
                                val description = StringBuilder().apply {
                                    append(ui.title)
                                    city?.let { city ->
                                        city.name?.let { cityName ->
                                            append("\n $cityName")
                                        }
                                    }
                                    if (!formattedDate.isNullOrEmpty()) {
                                        append("\n $formattedDate")
                                    }
                                    append("\n$position")
                                }.toString()
                                contentDescription = description
                                // Sets onClickDescription as the accessibility label of the click
                                // action and passes no action lambda.
                                onClick(onClickDescription, null)
                            },
                        imageReloadKey = imageReloadKey,
                        title = title,
                        imageUrl = imageUrl,
                        city = city?.name ?: "",
                        date = formattedDate,
                        onSwimLaneItemClick = {
                            onItemClick(index, item)
                        },
                        hasBookmark = hasBookmark,
                        isBookmarked = isBookmarked,
                        onBookmarkClick = {
                            onBookmarkClick(item)
                        },
                    )
                }

            }
        }
    }
}
