/*
 * Renders one cell of a lazy grid. It casts the entry at the given index to a feed experience item
 * and maps that item to swiper data. When the mapping yields data, it draws an extra-small app
 * card. The card's modifier reports the first appearance and replaces the card's accessibility
 * tree with one combined description. Click, bookmark and appear handlers are wrapped in callback
 * objects remembered per index and item, so recomposition reuses them while those inputs stay the
 * same.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.clearAndSetSemantics

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardXS
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

@PublishedApi
internal class Landscape2RowsSwiperXSGridLandscape2RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure3x0x3x0x0x4(
    private val items: List<Any?>,
    private val itemsInlined: List<Any?>,
    private val onItemAppearInlined: (Int, ExploreFeedExperienceItem) -> Unit,
    private val onClickDescriptionInlined: String?,
    private val onItemClickInlined: (Int, ExploreFeedExperienceItem) -> Unit,
    private val hasBookmarkInlined: Boolean,
    private val isBookmarkedInlined: Boolean,
    private val onBookmarkClickInlined: (ExploreFeedExperienceItem) -> Unit,
    private val imageReloadKeyInlined: Int,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // The entry must be an ExploreFeedExperienceItem; any other value makes this cast throw.
        val typedItem = items[index] as ExploreFeedExperienceItem

        // Items that cannot be mapped to swiper data are not rendered
        val data = typedItem.toSwiperData()
        if (data != null) {
            // The position is 1-based and counted against itemsInlined, not items. For example,
            // index 2 in a 10-entry list gives the arguments 3 and 10, followed by the localized
            // events word.
            val positionText =
                rememberLocalizedTextRes(
                    TextRes.ExploreFeed.ITEM_POSITION,
                    index + 1,
                    itemsInlined.size,
                    rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS),
                )
            val dateInfo = data.dateInfo
            // When dateInfo is missing, all three date parts are passed to formatEventDate as
            // null.
            val dateText = formatEventDate(dateInfo?.start, dateInfo?.end, dateInfo?.timeZone)
            val modifier =
                Modifier
                    .onFirstVisible(
                        minFractionVisible = 0.5f,
                        callback =
                            remember(onItemAppearInlined, index, typedItem) {
                                ItemAppearCallback(onItemAppearInlined, index, typedItem)
                            },
                    ).clearAndSetSemantics(
                        remember(data, dateText, positionText, onClickDescriptionInlined) {
                            ClearAndSetSemantics(onClickDescriptionInlined, data, dateText, positionText)
                        },
                    )
            val imageUrl = data.imageUrl
            val title = data.title
            // A missing city becomes an empty string for the card, while the semantics description
            // leaves the city line out.
            val cityName = data.city?.name ?: ""
            val onClick =
                remember(onItemClickInlined, index, typedItem) {
                    ItemClickCallback(onItemClickInlined, index, typedItem)
                }
            val onBookmarkClick =
                remember(onBookmarkClickInlined, typedItem) {
                    BookmarkClickCallback(onBookmarkClickInlined, typedItem)
                }
            // The arguments are positional, so their order must follow the parameter order of
            // EDSAppCardXS.
            EDSAppCardXS(
                modifier,
                imageUrl,
                title,
                cityName,
                dateText,
                onClick,
                hasBookmarkInlined,
                isBookmarkedInlined,
                onBookmarkClick,
                imageReloadKeyInlined,
            )
        }
    }
}
