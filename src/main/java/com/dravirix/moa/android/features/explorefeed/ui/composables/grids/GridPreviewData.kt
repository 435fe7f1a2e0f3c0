package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedEventItem

/** Sample items and frame for the grids' previews. */
private fun previewEventItem(i: Int) = ExploreFeedEventItem(
    id = "$i", name = "Event $i", dateInfo = null, eventSeries = null, artist = null, venue = null, city = null,
    artwork = null, labels = null, target = null
)

internal val previewPortrait2RowsSwiperSGridItems: List<ExploreFeedEventItem> = List(8, ::previewEventItem)

internal fun previewSwiperXSBookmarkItems(): List<ExploreFeedEventItem> = List(10, ::previewEventItem)

internal object ExploreFeedPreviewData {
    fun items(): List<ExploreFeedEventItem> = List(12, ::previewEventItem)
}

@Composable
internal fun ExploreFeedPreviewGridContainer(
    placeholder: String,
    placeholderMinHeight: Dp,
    content: @Composable () -> Unit,
) = Box(Modifier.heightIn(min = placeholderMinHeight).semantics { contentDescription = placeholder }) { content() }
