/*
 * Draws a fixed-size landscape poster tile that loads an image from a URL and covers it with a
 * shimmer until loading ends. A remembered flag is set true by the image's loading callback and
 * false on success or error, and the shimmer is drawn only while the flag is true. The tile has a
 * thin rounded border, clips its content to the same shape and passes taps to the caller's click
 * callback.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.explorefeed.R

/**
 * The outer box and the shimmer both use these sizes, so the placeholder always covers the whole
 * tile.
 */
private val IMAGE_HEIGHT = 224.dp
private val IMAGE_WIDTH = 358.dp

@Composable
fun PosterWallSwiperLandscapeImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onSwimLaneItemClick: () -> Unit,
    imageReloadKey: Int = 0
) {
    // Starts true so the shimmer shows before the first callback fires; it sits outside the key
    // block, so a reload keeps it, and onLoading sets it true again.
    val showPlaceholder = remember { mutableStateOf(true) }
    val corner = LocalDimens.current.container.radius.md
    val imageShape = RoundedCornerShape(corner)
    // The clip comes before clickable, so the press ripple also stays inside the rounded shape.
    Box(
        modifier = modifier
            .width(IMAGE_WIDTH)
            .height(IMAGE_HEIGHT)
            .border(
                width = LocalDimens.current.container.border.xs,
                color = LocalColors.current.container.border.tertiary,
                shape = imageShape,
            )
            .clip(imageShape)
            .clickable(
                onClick = onSwimLaneItemClick,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // A new reload key or URL recreates the image so it loads again
        key("$imageReloadKey-$imageUrl") {
            // Insetting by the border width keeps the image off the border; FillBounds stretches
            // it to fill the tile whatever its aspect ratio.
            DravirixAsyncImage(
                imageData = imageUrl,
                modifier = Modifier
                    .matchParentSize()
                    .padding(LocalDimens.current.container.border.xs)
                    .clip(imageShape),
                contentScale = ContentScale.FillBounds,
                errorImageRes = R.drawable.img_fallback_square,
                onLoading = { showPlaceholder.value = true },
                onSuccess = { showPlaceholder.value = false },
                onError = { showPlaceholder.value = false },
            )
        }
        // Declared after the image in the Box, so it is drawn on top of it.
        if (showPlaceholder.value) {
            BoxShimmerShape(modifier = Modifier
                .width(IMAGE_WIDTH)
                .height(IMAGE_HEIGHT))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PosterWallSwiperLandscapeImage_Preview() {
    // The preview omits the reload key, so it uses the default of 0.
    EDSAppForceColorScheme(dravirixEncore) {
        PosterWallSwiperLandscapeImage(
            modifier = Modifier,
            imageUrl = "",
            onSwimLaneItemClick = {},
        )
    }
}
