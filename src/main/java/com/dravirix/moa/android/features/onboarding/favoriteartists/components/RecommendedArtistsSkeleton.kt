/*
 * Draws a loading placeholder card for a recommended artist: a rounded secondary-background column
 * with a square image placeholder above a full-width, pill-shaped text placeholder. The
 * placeholder sizes are fixed here, while radii, padding, gaps and colours are read at composition
 * from the theme's composition locals.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens

/**
 * Side of the square image placeholder; the text bar below has no fixed width and stretches to the
 * column's width instead.
 */
private val SkeletonCardImageSize = 80.dp
private val SkeletonCardTextHeight = 16.dp

@Composable
internal fun ArtistSkeletonCard(
    modifier: Modifier = Modifier,
) {
    // Background and clip share the medium radius so placeholders cannot paint past the rounded
    // corners; padding comes after them, so the background also covers the padded inset.
    Column(
        modifier = modifier
            .background(
                color = localColors.current.container.background.secondary,
                shape = RoundedCornerShape(localDimens.current.container.radius.md),
            ).clip(RoundedCornerShape(localDimens.current.container.radius.md))
            .padding(localDimens.current.container.padding.xs),
        verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xs, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Image skeleton
        BoxShimmerShape(
            modifier = Modifier.size(SkeletonCardImageSize),
            shape = RoundedCornerShape(localDimens.current.container.radius.sm),
        )

        // Text skeleton
        BoxShimmerShape(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(SkeletonCardTextHeight),
            shape = localShapes.current.full,
        )
    }
}

/**
 * Wraps the card in EDSAppTheme so the theme locals resolve to the app's values in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun ArtistSkeletonCardPreview() {
    EDSAppTheme {
        ArtistSkeletonCard()
    }
}
