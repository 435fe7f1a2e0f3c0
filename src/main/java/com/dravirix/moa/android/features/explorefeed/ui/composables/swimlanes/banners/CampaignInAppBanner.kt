/*
 * Renders a tappable campaign banner image at a fixed aspect ratio for the explore feed, with a
 * shimmer placeholder over it until the image load ends. Device type and orientation pick the
 * banner's width fraction and horizontal padding. The shimmer flag is state shared with the image
 * loader's callbacks, and a change of reload key or URL remounts the image so it loads again.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimlanes.banners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.dravirix.moa.android.core.ui.composables.helpers.isLandscape
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.util.addExploreFeedSemantics
import com.dravirix.moa.android.features.explorefeed.util.swimgroupPadding
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType

/**
 * Share of the available width that the banner takes; 1 means full width.
 */
private const val BASE_FRACTION = 1f
private const val LANDSCAPE_FRACTION = 0.6f
/**
 * Width divided by height; a 360dp wide banner gets a height of about 143.8dp.
 */
private const val ASPECT_RATIO = 2.5034964f

@Composable
fun CampaignInAppBanner(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onClick: () -> Unit,
    imageReloadKey: Int = 0,
    type: ExploreFeedSwimGroupLayoutType = ExploreFeedSwimGroupLayoutType.LIGHT,
) {
    // The device type feeds both the width fraction and the base padding below.
    val deviceType = rememberDeviceType()
    val isLandscape = isLandscape()

    // Only tablets in landscape narrow the banner; a 1000dp width there gives a 600dp banner about
    // 239.7dp tall, while phones always use the full width.
    val fraction = when (deviceType) {
        DeviceType.Tablet, DeviceType.LargeTablet -> if (isLandscape) LANDSCAPE_FRACTION else BASE_FRACTION
        else -> BASE_FRACTION
    }

    val baseHorizontalPadding = swimgroupPadding(deviceType)

    // Shimmer state that persists across recompositions
    var showShimmer by remember { mutableStateOf(true) }

    // In landscape the xxs page padding replaces swimgroupPadding for every device type, so
    // baseHorizontalPadding only applies in portrait.
    val horizontalPadding = if (isLandscape) localDimens.current.page.padding.xxs else baseHorizontalPadding

    BoxWithConstraints(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        propagateMinConstraints = false,
    ) {
        // maxWidth is the width left after the outer padding; pinning the inner Box to it makes
        // the fraction apply to that width, and Alignment.Center centres a narrower banner.
        val width = maxWidth
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.width(width),
        ) {
            // clip comes before clickable so the click indication is drawn inside the rounded lg
            // shape.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth(fraction = fraction)
                    .aspectRatio(ASPECT_RATIO)
                    .clip(shape = localShapes.current.lg)
                    .clickable(onClick = onClick)
                    .addExploreFeedSemantics(type, "CAMPAIGN_INAPP_BANNER"),
            ) {
                // Show shimmer while image is loading
                if (showShimmer) {
                    // The shimmer is declared before the image, so the image draws on top of it;
                    // matchParentSize fills the box without changing its measured size.
                    BoxShimmerShape(
                        modifier = Modifier.matchParentSize(),
                    )
                }

                // Restart the image load whenever the reload key or the url changes
                key("$imageReloadKey-$imageUrl") {
                    // Each callback writes the shared flag, so after a remount onLoading shows the
                    // shimmer again; on error the fallback drawable is shown in its place.
                    DravirixAsyncImage(
                        imageData = imageUrl,
                        onLoading = { showShimmer = true },                // Show shimmer while loading
                        onError = { showShimmer = false },             // Hide shimmer on error
                        onSuccess = { showShimmer = false },             // Hide shimmer on success
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds, // Fill the aspect ratio
                        errorImageRes = R.drawable.img_fallback_square, // Custom fallback
                    )
                }
            }
        }
    }
}

/**
 * Previews the banner in the app theme with the default reload key 0 and LIGHT layout type.
 */
@Preview
@Composable
private fun Banner_Preview() {
    EDSAppTheme {
        CampaignInAppBanner(
            imageUrl = "https://example.com/banner.jpg",
            onClick = {},
        )
    }
}
