/*
 * Lays out explore feed items as a wrapping row of tiles and reports each tile's first appearance
 * and each click to the caller. The callbacks get the item's position in the full list. Items
 * whose toQuickTileData result is null produce no tile but still use up an index. So with items A,
 * B, C where B has no tile data, the two tiles report indexes 0 and 2.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.tiles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.features.explorefeed.ui.toQuickTileData
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

/**
 * At least half of a tile must be on screen before its appearance is reported.
 */
private const val MIN_FRACTION_VISIBLE = 0.5f

@Composable
internal fun QuickAccessTiles(
    items: List<ExploreFeedExperienceItem>,
    onItemAppear: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
    onItemClick: (index: Int, item: ExploreFeedExperienceItem) -> Unit,
) {
    // Tiles wrap onto new lines when the width runs out, with the same xxs gap between columns and
    // between rows.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = localDimens.current.container.padding.lg),
        horizontalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxs),
        verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxs),
    ) {
        // The index is the position in items; items without tile data are skipped.
        items.forEachIndexed { index, item ->
            item.toQuickTileData()?.let { data ->
                key(data.heading) {
                    // The appearance callback runs on first visibility. The click lambda captures
                    // the same index and item.
                    Tile(
                        modifier = Modifier.onFirstVisible(
                            minFractionVisible = MIN_FRACTION_VISIBLE,
                        ) { onItemAppear(index, item) },
                        data.heading,
                        onItemClick = { onItemClick(index, item) }
                    )
                }
            }
        }
    }
}

@Preview(name = "DravirixEncore")
@Composable
private fun QuickAccessTiles_Preview_DravirixEncore() {
    EDSAppForceColorScheme(colorScheme = dravirixEncore) {
        // With an empty list, only the padded, empty row is drawn under the forced color scheme.
        QuickAccessTiles(
            items = emptyList(),
            onItemAppear = { _, _ -> },
            onItemClick = { _, _ -> },
        )
    }
}
