/*
 * Draws a clickable landscape card that loads an image from a URL and covers it with a shimmer
 * until loading ends. The card keeps a fixed 16:10 ratio, a minimum height tied to the device
 * type, and a themed border and rounded corners. A remembered flag links the two layers: the async
 * image's load callbacks set it, and the Box draws the shimmer on top while it is true. Three
 * previews render the card inside a padded, full-width Box.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.posterwall

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.helpers.scaleByDeviceType
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.R

/**
 * Width divided by height, which is 1.6. A card 320dp wide is therefore 200dp tall.
 */
private const val IMAGE_ASPECT = 16f / 10f
private val BASE_IMAGE_HEIGHT = 224.dp

/**
 * Landscape-oriented poster-wall image that shows a shimmer while loading.
 */
@Composable
fun PosterWallLandscapeImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onItemClick: () -> Unit,
    // Changing this key recreates the image so it is loaded again.
    imageReloadKey: Int = 0,
) {
    // Minimum height is scaled according to the device type.
    val deviceType = rememberDeviceType()
    // The base height goes through scaleDp, using the factor that scaleByDeviceType returns for
    // the remembered device type.
    val height = BASE_IMAGE_HEIGHT.scaleDp(scaleByDeviceType(deviceType))

    // Starts as true so the shimmer shows before the first load callback runs. It is remembered
    // without a key, so it outlives URL changes; onLoading sets it back to true when a new image
    // starts.
    val shimmerVisible = remember { mutableStateOf(true) }

    // The border is drawn before the clip, on the same rounded shape, so its outline follows the
    // corners. The whole card is the click target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(IMAGE_ASPECT)
            .heightIn(min = height)
            .border(
                localDimens.current.container.border.xs,
                localColors.current.container.border.tertiary,
                RoundedCornerShape(localDimens.current.container.radius.md)
            )
            .clip(RoundedCornerShape(localDimens.current.container.radius.md))
            .clickable(onClick = onItemClick)

    ) {
        // The key combines the reload counter and the URL. Changing either one, for example from
        // "0-url" to "1-url", discards the old image composition and starts a new load.
        key("$imageReloadKey-$imageUrl") {
            // Padding by the border width keeps the image inside the drawn border. FillBounds
            // stretches the image to the 16:10 box rather than cropping it.
            DravirixAsyncImage(
                imageData = imageUrl,
                modifier = Modifier
                    .matchParentSize()
                    .padding(localDimens.current.container.border.xs)
                    .clip(RoundedCornerShape(localDimens.current.container.radius.md)),
                contentScale = ContentScale.FillBounds,
                errorImageRes = R.drawable.img_fallback_square,
                onLoading = {
                    shimmerVisible.value = true
                },
                onSuccess = {
                    shimmerVisible.value = false
                },
                onError = {
                    shimmerVisible.value = false
                },
            )
        }

        // The shimmer is declared after the image, so it draws on top and fully covers it. It is
        // hidden after both success and error, which lets the error image show.
        if (shimmerVisible.value) {
            BoxShimmerShape(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(localDimens.current.container.radius.md)),
            )
        }
    }
}


/**
 * Shows the default layout and the standard screen sizes, with the default reload key.
 */
@Preview(showBackground = true)
@PreviewScreenSizes
@Composable
private fun PosterWallLandscapeImage_Preview() = EDSAppForceColorScheme(dravirixEncore) {
    Box(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        PosterWallLandscapeImage(
            imageUrl = "https://picsum.photos/1200/900",
            onItemClick = {},
        )
    }
}

/**
 * A fixed 1280x800dp device, used to check the scaled minimum height on a wide screen.
 */
@Preview(name = "Medium Tablet Landscape", device = "spec:width=1280dp,height=800dp,dpi=240", showBackground = true)
@Composable
private fun PosterWallLandscapeImage_Preview_MediumTablet() = EDSAppForceColorScheme(dravirixEncore) {
    Box(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        PosterWallLandscapeImage(
            imageUrl = "https://picsum.photos/1200/900",
            onItemClick = {},
        )
    }
}

/**
 * A 720x1280dp portrait device at 160 dpi.
 */
@Preview(name = "Tablet Portrait", device = "spec:width=720dp,height=1280dp,dpi=160", showBackground = true)
@Composable
private fun PosterWallLandscapeImage_Preview_Tablet() = EDSAppForceColorScheme(dravirixEncore) {
    Box(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        PosterWallLandscapeImage(
            imageUrl = "https://picsum.photos/1200/900",
            onItemClick = {},
        )
    }
}
