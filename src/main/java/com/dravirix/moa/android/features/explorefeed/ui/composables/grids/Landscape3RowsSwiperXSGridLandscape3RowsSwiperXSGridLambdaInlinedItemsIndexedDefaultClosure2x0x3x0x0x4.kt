/*
 * Renders one grid cell by casting the element at index to ExploreFeedExperienceItem and
 * converting it with toSwiperData. When that yields data, it draws an EDSAppCardXS. When it
 * returns null, nothing is emitted for that index. The appear, click and bookmark callbacks are
 * wrapped in remembered lambdas that capture the index and item. The card's accessibility is
 * replaced by one description combining title, city, date and a localized position.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.cards.EDSAppCardXS
import com.dravirix.moa.android.core.ui.composables.helpers.formatEventDate
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.explorefeed.ui.toSwiperData
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

class Landscape3RowsSwiperXSGridLandscape3RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x4(
    val items: List<Any?>,
    val itemsInlined: List<ExploreFeedExperienceItem>,
    val onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    val onClickDescription: String,
    val onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    val hasBookmark: Boolean,
    val isBookmarked: Boolean,
    val onBookmarkClick: (ExploreFeedExperienceItem) -> Unit,
    val imageReloadKey: Int,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // The cast throws if the element is not an ExploreFeedExperienceItem.
        val item = items[index] as ExploreFeedExperienceItem
        val data = item.toSwiperData()
        if (data != null) {
            // Position is one-based and counts itemsInlined, not items: index 0 with 5 inlined
            // items gives arguments 1, 5 and the localized events word.
            val positionText = rememberLocalizedTextRes(
                TextRes.ExploreFeed.ITEM_POSITION,
                arrayOf(
                    index + 1,
                    itemsInlined.size,
                    rememberLocalizedTextRes(TextRes.ExploreFeed.EVENTS),
                ),
            )
            val dateInfo = data.dateInfo
            val dateText = formatEventDate(dateInfo?.start, dateInfo?.end, dateInfo?.timeZone)
            // These keys mean the lambda is rebuilt only when the callback, index or item changes.
            val onAppear: () -> Unit = remember(onItemAppear, index, item) {
                { onItemAppear(index, item) }
            }
            // For title T, city C and date D this yields "T\n C\n D\nP", where P is the position
            // text. City and date lines get a leading space and are skipped when absent.
            val semantics: SemanticsPropertyReceiver.() -> Unit =
                remember(data, dateText, positionText, onClickDescription) {
                    {
                        val builder = StringBuilder()
                        builder.append(data.title)
                        val name = data.city?.name
                        if (name != null) {
                            builder.append("\n $name")
                        }
                        if (!dateText.isNullOrEmpty()) {
                            builder.append("\n $dateText")
                        }
                        contentDescription = builder.append("\n$positionText").toString()
                        // Passing a null action adds only the click label here.
                        onClick(label = onClickDescription, action = null)
                    }
                }
            // The appear callback runs the first time at least half the cell is visible.
            // clearAndSetSemantics drops the card's own semantics in favour of the block above.
            val modifier = Modifier
                .onFirstVisible(minFractionVisible = 0.5f, callback = onAppear)
                .clearAndSetSemantics(semantics)
            val cityName = data.city?.name ?: ""
            val onClick: () -> Unit = remember(onItemClick, index, item) {
                { onItemClick(index, item) }
            }
            val onBookmark: () -> Unit = remember(onBookmarkClick, item) {
                { onBookmarkClick(item) }
            }
            // Arguments are positional, so their order must match the card's parameters.
            EDSAppCardXS(
                modifier,
                data.imageUrl,
                data.title,
                cityName,
                dateText,
                onClick,
                hasBookmark,
                isBookmarked,
                onBookmark,
                imageReloadKey,
            )
        }
    }
}
