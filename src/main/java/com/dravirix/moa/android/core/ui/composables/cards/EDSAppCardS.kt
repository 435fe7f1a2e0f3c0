/*
 * Renders a compact clickable card with a square image, a one-line title, optional city and date
 * lines and an optional bookmark button. Image size and padding both scale with the device type. A
 * single remembered flag, driven by the image loader's loading, success and error callbacks,
 * decides whether a shimmer placeholder shows beneath the image. The previews render the card
 * under the default theme, under two forced color schemes and with no theme wrapper.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.EDSAppBookmarkButton
import com.dravirix.moa.android.core.ui.composables.helpers.edsAppCardPadding
import com.dravirix.moa.android.core.ui.composables.helpers.scaleByDeviceType
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType

/**
 * Tapping anywhere on the card calls onSwimLaneItemClick. The bookmark button has its own handler,
 * onBookmarkClick, which defaults to a no-op.
 */
@Composable
fun EDSAppCardS(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String,
    date: String? = "",
    city: String? = "",
    onSwimLaneItemClick: () -> Unit,
    hasBookmark: Boolean = true,
    isBookmarked: Boolean = false,
    onBookmarkClick: () -> Unit = {},
    imageReloadKey: Int = 0,
) {
    val deviceType = rememberDeviceType()
    // The image square is baseImageSize multiplied by this device-dependent factor, and the title
    // and subtitle widths reuse it, so text never grows wider than the image.
    val scale = scaleByDeviceType(deviceType)
    val imageSize = baseImageSize.scaleDp(scale)
    // This starts true so the shimmer shows on the first frame, before the loader has reported
    // anything. It is not keyed on imageUrl, so it keeps its last value until the reloaded image
    // calls onLoading again.
    var showImageLoading by remember { mutableStateOf(true) }
    val padding = edsAppCardPadding(deviceType)
    // Modifier order matters here. Clipping before clickable keeps the click indication inside the
    // rounded corners. The border comes after so it draws over the content. Padding comes last so
    // the content sits inside the border, and the same padding value also spaces the image, text
    // and bookmark apart.
    Column(
        modifier = modifier
            .wrapContentSize()
            .background(
                LocalColors.current.container.background.primary,
                RoundedCornerShape(LocalDimens.current.container.radius.md)
            )
            .clip(RoundedCornerShape(LocalDimens.current.container.radius.md))
            .clickable(onClick = onSwimLaneItemClick)
            .border(
                width = LocalDimens.current.container.border.xs,
                color = LocalColors.current.container.border.tertiary,
                shape = RoundedCornerShape(LocalDimens.current.container.radius.md)
            )
            .padding(padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalAlignment = Alignment.Start
    ) {
        // The shimmer and the image are stacked at the same size and clipped together to the small
        // shape.
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(LocalShapes.current.sm),
            contentAlignment = Alignment.TopStart
        ) {
            // The shimmer is composed before the image, so once the image draws it paints over the
            // placeholder.
            if (showImageLoading) {
                BoxShimmerShape(
                    Modifier.size(imageSize)
                )
            }
            // Restarts the image request when the reload key or URL changes
            key("$imageReloadKey-$imageUrl") {
                // FillBounds stretches the picture to the exact square without keeping its aspect
                // ratio. On error the shimmer is hidden so the fallback drawable shows on its own.
                DravirixAsyncImage(
                    imageData = imageUrl,
                    modifier = Modifier.size(imageSize),
                    contentScale = ContentScale.FillBounds,
                    errorImageRes = R.drawable.img_fallback_square,
                    onLoading = {
                        showImageLoading = true
                    },
                    onSuccess = {
                        showImageLoading = false
                    },
                    onError = {
                        showImageLoading = false
                    }
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = LocalDimens.current.container.gap.xxxs,
                alignment = Alignment.CenterVertically
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed width plus maxLines = 1 keeps long titles from widening the card past the
            // image.
            EDSAppText(
                text = title,
                style = LocalTextStyles.current.title.emphasize.xxxSmall,
                color = LocalColors.current.content.primary,
                maxLines = 1,
                modifier = Modifier.width(imageSize)
            )
            // Both values must be non-empty, so if only one of city or date is present, neither is
            // shown. The isNullOrEmpty checks also smart-cast both to String for the calls below.
            if (!city.isNullOrEmpty() && !date.isNullOrEmpty()) {
                EDSAppText(
                    text = city,
                    color = LocalColors.current.content.secondary,
                    style = LocalTextStyles.current.label.default.medium,
                    maxLines = 1,
                    modifier = Modifier.align(Alignment.Start).width(imageSize)
                )
                EDSAppText(
                    text = date,
                    color = LocalColors.current.content.secondary,
                    style = LocalTextStyles.current.label.default.medium,
                    maxLines = 1,
                    modifier = Modifier.align(Alignment.Start).width(imageSize)
                )
            }
        }
        // When hasBookmark is false, no bookmark strings are resolved and no button is added.
        if (hasBookmark) {
            val watchlistStatusContent = if (isBookmarked) {
                rememberLocalizedTextRes(TextRes.ExploreFeed.ACTIVE)
            } else {
                rememberLocalizedTextRes(TextRes.ExploreFeed.INACTIVE)
            }

            val actionLabel = rememberLocalizedTextRes(TextRes.ExploreFeed.ADD_OR_REMOVE)
            // Accessibility services read the watchlist label, the title and the active or
            // inactive status, joined by newlines, as one announcement.
            val watchlistItemContentDescription = "${rememberLocalizedTextRes(TextRes.ExploreFeed.WATCHLIST)}\n${title}\n${watchlistStatusContent}"
            EDSAppBookmarkButton(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription = watchlistItemContentDescription
                    onClick(label = actionLabel, action = {
                        onBookmarkClick()
                        true
                    })
                },
                onBookmarkClick = onBookmarkClick,
                isBookmarked = isBookmarked
            )
        }
    }
}

/**
 * The default-theme preview relies on the default empty date and city, so only the image, title
 * and bookmark appear.
 */
@Preview
@Composable
private fun EDSAppCardS_Preview() {
    EDSAppTheme {
        EDSAppCardS(
            title = "Lorem ipsum dolor",
            imageUrl = "https://example.com/image.jpg",
            onSwimLaneItemClick = {}
        )
    }
}

@Preview
@Composable
private fun EDSAppCardS_Preview_DravirixEncore() {
    // Forces the dravirixEncore palette so its colors can be checked against this layout.
    EDSAppForceColorScheme(dravirixEncore) {
        EDSAppCardS(
            title = "Lorem ipsum dolor",
            imageUrl = "https://example.com/image.jpg",
            onSwimLaneItemClick = {}
        )
    }
}

@Preview
@Composable
private fun EDSAppCardS_Preview_FnacEncore() {
    // Forces the fnacEncore palette so its colors can be checked against this layout.
    EDSAppForceColorScheme(fnacEncore) {
        EDSAppCardS(
            title = "Lorem ipsum dolor",
            imageUrl = "https://example.com/image.jpg",
            onSwimLaneItemClick = {}
        )
    }
}

@Preview
@Composable
private fun EDSAppCardS_Preview_ScreenSizes() {
    // Renders with no theme wrapper, so it shows whatever the theme locals provide outside
    // EDSAppTheme.
    EDSAppCardS(
        title = "Lorem ipsum dolor",
        imageUrl = "https://example.com/image.jpg",
        onSwimLaneItemClick = {},
        onBookmarkClick = {}
    )
}

/**
 * This is the unscaled edge length of the square image before the device-type factor is applied.
 */
private val baseImageSize = 114.dp
