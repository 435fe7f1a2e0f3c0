/*
 * Draws a loading placeholder for a compact bookmark listing card: a square shimmering image
 * beside three shimmering text lines, inside a bordered, rounded card. Sizes start from the base
 * dp constants at the end of the file and are scaled by one device-type factor. Spacing comes from
 * dimension tokens picked per device type. The private functions render the skeleton under the
 * default theme or a forced colour scheme.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.helpers.scaleByDeviceType
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType

@Composable
fun ListingCardXSBookmarkSkeleton() {
    // Device type drives both the spacing choices and the scale factor below, so every size
    // follows the same device classification.
    val deviceType = rememberDeviceType()
    val dimens = LocalDimens.current
    val colors = LocalColors.current

    val cardShape = LocalShapes.current.sm
    val cardBackgroundShape = RoundedCornerShape(dimens.container.radius.md)

    // Gap between image and text column: LargeTablet uses sm, Tablet uses xs, and every other
    // device type, including phones, falls to xxs.
    val rowSpacing = when (deviceType) {
        DeviceType.LargeTablet -> dimens.container.padding.sm
        DeviceType.Tablet -> dimens.container.padding.xs
        else -> dimens.container.padding.xxs
    }

    // Vertical gap between the three shimmer lines, one padding step tighter than rowSpacing on
    // Tablet and on the fallback case.
    val columnSpacing = when (deviceType) {
        DeviceType.LargeTablet -> dimens.container.padding.sm
        DeviceType.Tablet -> dimens.container.padding.xxs
        else -> dimens.container.padding.xxxs
    }

    // A single factor is passed to every scaleDp call, so all parts resize together.
    val factor = scaleByDeviceType(deviceType)

    // Both base values are 80.dp and go through the same factor, so the text column's height
    // equals the image's side.
    val imageSize = BaseImageSize.scaleDp(factor)
    val rowHeight = BaseRowHeight.scaleDp(factor)
    val s1w = Shimmer1W.scaleDp(factor)
    val s2w = Shimmer2W.scaleDp(factor)
    val s3w = Shimmer3W.scaleDp(factor)
    val s1h = Shimmer1H.scaleDp(factor)
    val s2h = Shimmer2H.scaleDp(factor)

    // The background is painted with the rounded shape before clipping, the border is drawn on the
    // same shape, and padding comes last so the content sits inside the border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colors.container.background.primary,
                shape = cardBackgroundShape
            )
            .clip(cardBackgroundShape)
            .border(
                width = dimens.container.border.xs,
                color = colors.container.border.tertiary,
                shape = cardBackgroundShape,
            )
            .padding(dimens.container.padding.xxs)
    ) {
        // The image keeps its fixed square size, and the column's weight gives it all remaining
        // width. spacedBy with CenterVertically centers the three lines as a group within
        // rowHeight.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(rowSpacing, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // Media image
            Box(
                modifier = Modifier
                    .size(imageSize)
                    .clip(cardShape)
            ) {
                // matchParentSize fills the clipped box, so the shimmer takes the card's sm corner
                // shape.
                BoxShimmerShape(modifier = Modifier.matchParentSize())
            }

            // Column with 3 lines
            Column(
                modifier = Modifier
                    .weight(BASE_WEIGHT)
                    .height(rowHeight),
                verticalArrangement = Arrangement.spacedBy(columnSpacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // Line 1
                BoxShimmerShape(
                    modifier = Modifier
                        .width(s1w)
                        .height(s1h),
                    shape = LocalShapes.current.full
                )

                // Line 2
                BoxShimmerShape(
                    modifier = Modifier
                        .width(s2w)
                        .height(s2h),
                    shape = LocalShapes.current.full
                )

                // Line 3
                BoxShimmerShape(
                    modifier = Modifier
                        .width(s3w)
                        .height(s2h),
                    shape = LocalShapes.current.full
                )
            }
        }
    }
}


/**
 * Renders the skeleton under the default app theme.
 */
@Composable
private fun CardXSBookmark_Preview() {
    EDSAppTheme {
        ListingCardXSBookmarkSkeleton()
    }
}

@Composable
private fun CardXSBookmark_Preview_DravirixEncore() {
    // Forces the dravirixEncore colour scheme so the card's background and border tokens can be
    // checked in that palette.
    EDSAppForceColorScheme(colorScheme = dravirixEncore) {
        ListingCardXSBookmarkSkeleton()
    }
}

@Composable
private fun CardXSBookmark_Preview_FnacEncore() {
    EDSAppForceColorScheme(colorScheme = fnacEncore) {
        ListingCardXSBookmarkSkeleton()
    }
}

@Composable
private fun CardXSBookmark_Preview_MediumTablet() {
    EDSAppTheme {
        ListingCardXSBookmarkSkeleton()
    }
}

/**
 * Unscaled sizes. The line widths of 180, 90 and 45 dp each halve the one before, giving a long,
 * medium and short line.
 */
private val BaseImageSize = 80.dp
private val BaseRowHeight = 80.dp
private val Shimmer1W = 180.dp
private val Shimmer2W = 90.dp
private val Shimmer3W = 45.dp
private val Shimmer1H = 16.dp
private val Shimmer2H = 14.dp
/**
 * Weight for the text column, letting it take the Row's leftover width after the image.
 */
private const val BASE_WEIGHT = 1f
