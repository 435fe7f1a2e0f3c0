/*
 * Shows an event poster as a fixed-size, rounded, bordered and clickable tile, with a shimmer
 * placeholder over the image until it finishes loading. The image's load callbacks drive a loading
 * flag, and that flag decides whether the shimmer is drawn. A reload key lets callers force the
 * image to be recreated and fetched again.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.explorefeed.R

/**
 * The tile and its shimmer placeholder share these fixed dimensions, so the placeholder covers the
 * tile exactly.
 */
private val IMAGE_HEIGHT = 224.dp
private val IMAGE_WIDTH = 177.dp

/**
 * Displays event image
 *
 * @param imageUrl URL of the event image
 * @param onSwimLaneItemClick Handle on swim lane item click
 * @param imageReloadKey Changing this value recreates the image so it is loaded again
 */
@Composable
internal fun PosterWallSwiperPortraitImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onSwimLaneItemClick: () -> Unit,
    imageReloadKey: Int = 0
) {
    // This flag is remembered outside the key block, so it survives a forced reload. Only the
    // image's loading, error and success callbacks change it, and it starts true so the shimmer
    // shows before the first callback.
    var isImageLoading by remember { mutableStateOf(true) }
    val shape = RoundedCornerShape(LocalDimens.current.container.radius.md)
    Box(
        modifier = modifier
            .width(IMAGE_WIDTH)
            .height(IMAGE_HEIGHT)
            .border(
                width = LocalDimens.current.container.border.xs,
                color = LocalColors.current.container.border.tertiary,
                shape = shape
            )
            .clip(shape = shape)
            .clickable(onClick = onSwimLaneItemClick),
        contentAlignment = Alignment.TopStart
    ) {
      // With key 0 and URL "a" the key is "0-a". Bumping the key to 1 gives "1-a", so the image
      // and its internal state are discarded and rebuilt, which starts a new load.
      key("$imageReloadKey-$imageUrl") {
        // Padding the image by the border width keeps it inside the border drawn by the tile.
        DravirixAsyncImage(
          imageData = imageUrl,
          modifier = Modifier
            .matchParentSize()
            .padding(LocalDimens.current.container.border.xs)
            .clip(shape = shape),
          contentScale = ContentScale.FillBounds,
          errorImageRes = R.drawable.img_fallback_square,
          onLoading = { isImageLoading = true },
          onError = { isImageLoading = false },
          onSuccess = { isImageLoading = false }
        )
      }
      // The shimmer is declared after the image, so it draws on top of it while loading. An error
      // also hides it and leaves the fallback drawable visible.
      if (isImageLoading) {
        BoxShimmerShape(
          modifier = Modifier
            .height(IMAGE_HEIGHT)
            .width(IMAGE_WIDTH)
        )
      }
    }
}

@Preview
@Composable
private fun PosterWallSwiperPortraitImage_Preview() {
    // The preview wraps the tile in a forced color scheme so the theme's color and dimension
    // locals have values.
    EDSAppForceColorScheme(dravirixEncore) {
        PosterWallSwiperPortraitImage(
            imageUrl = "https://cdn.example/poster.jpg",
            onSwimLaneItemClick = {}
        )
    }
}
