/*
 * Draws a clickable, single-line text tile styled entirely from theme composition locals, so its
 * look follows the enclosing color scheme; the two private functions render it under fixed color
 * schemes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/**
 * The caller's modifier comes first in the chain, so any size or position it sets wraps the whole
 * styled tile.
 */
@Composable
fun Tile(modifier: Modifier = Modifier, text: String, onItemClick: () -> Unit) {
    val shape = LocalShapes.current.full
    val colors = LocalColors.current
    val dimens = LocalDimens.current
    val textStyles = LocalTextStyles.current

    // Clip comes before clickable so the press feedback stays inside the shape. Padding comes last
    // so it insets the text within the border. The horizontal inset adds the xxxs and xxs tokens,
    // so it is wider than the vertical xxs inset.
    Box(
        modifier
            .background(colors.action.emphasized.background.selectable.default, shape)
            .clip(shape)
            .clickable(onClick = onItemClick)
            .border(
                dimens.container.border.xs,
                colors.action.emphasized.border.selectable.default,
                shape,
            )
            .padding(
                vertical = dimens.container.padding.xxs,
                horizontal = dimens.container.padding.let { it.xxxs + it.xxs },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Long labels are cut to one line ending in an ellipsis rather than making the tile
        // taller.
        EDSAppText(
            text = text,
            style = textStyles.label.emphasize.medium,
            maxLines = 1,
            color = colors.action.subtle.content.selectable.default,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Renders the tile under the dravirixEncore scheme with sample text and a click handler that does
 * nothing.
 */
@Composable
private fun Tile_Preview_DravirixEncore() {
    EDSAppForceColorScheme(colorScheme = dravirixEncore) { Tile(text = "Bolemos", onItemClick = {}) }
}

/**
 * Same tile and sample text as above, under the fnacEncore scheme.
 */
@Composable
private fun Tile_Preview_FnacEncore() {
    EDSAppForceColorScheme(colorScheme = fnacEncore) { Tile(text = "Bolemos", onItemClick = {}) }
}
