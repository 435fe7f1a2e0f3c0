/*
 * Renders a compact, horizontally laid out content card with a square poster image, a title,
 * optional city and date lines and an optional bookmark toggle. Card width, image size and padding
 * all follow the device type. A remembered loading flag is set by the image's load callbacks and
 * decides whether a shimmer placeholder is drawn behind the image. The private previews render the
 * card under the default theme, two forced color schemes and four device specifications.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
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
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType

/**
 * Preview under the default theme, with the bookmark button visible in its unbookmarked state.
 */
@Composable
@Preview
private fun EDSAppCardXS_Preview() {
    EDSAppTheme {
        EDSAppCardXS(
            imageUrl = "https://picsum.photos/200",
            title = "Lorem Ipsum",
            city = "Berlin",
            date = "25.12.2025",
            onSwimLaneItemClick = {},
            hasBookmark = true,
            isBookmarked = false,
            onBookmarkClick = {},
            imageReloadKey = 1,
        )
    }
}

/**
 * Same card as the default preview, but under a forced color scheme so its color tokens can be
 * compared.
 */
@Composable
@Preview
private fun EDSAppCardXS_Preview_DravirixEncore() {
    EDSAppForceColorScheme(dravirixEncore) {
        EDSAppCardXS(
            imageUrl = "https://picsum.photos/200",
            title = "Lorem Ipsum",
            city = "Berlin",
            date = "25.12.2025",
            onSwimLaneItemClick = {},
            hasBookmark = true,
            isBookmarked = false,
            onBookmarkClick = {},
            imageReloadKey = 1,
        )
    }
}

/**
 * Same card again under a second forced color scheme.
 */
@Composable
@Preview
private fun EDSAppCardXS_Preview_FnacEncore() {
    EDSAppForceColorScheme(fnacEncore) {
        EDSAppCardXS(
            imageUrl = "https://picsum.photos/200",
            title = "Lorem Ipsum",
            city = "Berlin",
            date = "25.12.2025",
            onSwimLaneItemClick = {},
            hasBookmark = true,
            isBookmarked = false,
            onBookmarkClick = {},
            imageReloadKey = 1,
        )
    }
}

/**
 * Renders at four device specs so the device-type scaling of width, image size and padding can be
 * compared; isBookmarked and imageReloadKey keep their defaults.
 */
@Composable
@Preview(name = "lg", device = "spec:width=1280dp,height=800dp,dpi=240")
@Preview(name = "md", device = "spec:width=1080dp,height=960dp,dpi=240")
@Preview(name = "sm", device = "spec:width=600dp,height=960dp,dpi=480")
@Preview(name = "xs", device = "spec:width=360dp,height=640dp,dpi=480")
private fun EDSAppCardXS_Preview_ScreenSizes() {
    EDSAppCardXS(
        imageUrl = "https://example.com/image.jpg",
        title = "Lorem Ipsum",
        city = "Berlin",
        date = "15.12.2025",
        onSwimLaneItemClick = {},
        hasBookmark = true,
        onBookmarkClick = {},
    )
}

/**
 * Extra Small (XS) Card composable that displays content as list item
 * for use in swimlane content cards.
 *
 * The card adapts its size to the device type by scaling the card width
 * and image size using [scaleByDeviceType].
 *
 * @param modifier Modifier to be applied to the card
 * @param imageUrl Poster image url
 * @param title Title of the swimlane item
 * @param city City of the swimlane item
 * @param date Date of the swimlane item
 * @param onSwimLaneItemClick Callback when the card is clicked
 * @param hasBookmark Whether the bookmark button should be shown
 * @param isBookmarked Whether the item is currently bookmarked
 * @param onBookmarkClick Callback when the bookmark button is clicked
 * @param imageReloadKey Key to force image reload
 */
@Composable
public fun EDSAppCardXS(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    city: String = "",
    date: String? = "",
    onSwimLaneItemClick: () -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean = false,
    onBookmarkClick: () -> Unit = {},
    imageReloadKey: Int = 0,
) {
    // The device type drives three separate values: the scale factor, the card padding and,
    // through the scale, both scaled sizes below.
    val deviceType = rememberDeviceType()
    val scale = scaleByDeviceType(deviceType)
    val cardPadding = edsAppCardPadding(deviceType)

    // Both sizes start from the base constants (230dp card, 80dp image) and are scaled by the same
    // factor, so the image keeps its proportion to the card.
    val scaledCardWidth = scaleDp(baseCardWidth, scale)
    val scaledImageSize = scaleDp(baseImageSize, scale)
    // One shape instance is reused for background, clip and border so all three share the same
    // rounded outline.
    val cardShape = RoundedCornerShape(LocalDimens.current.container.radius.md)
    // Starts as true so the shimmer shows before the image reports anything; it is not keyed on
    // the URL, so after a reload the image's onLoading callback must set it back to true.
    val isImageLoading = remember { mutableStateOf(true) }

    // Modifier order matters: the caller's modifier comes first, clickable comes after clip so the
    // ripple stays inside the rounded shape, and padding comes last so the whole card, padding
    // included, remains the click target.
    Box(
        modifier = modifier
            .width(scaledCardWidth)
            .wrapContentHeight()
            .background(
                color = LocalColors.current.container.background.primary,
                shape = cardShape,
            )
            .clip(cardShape)
            .clickable(onClick = onSwimLaneItemClick)
            .border(
                width = LocalDimens.current.container.border.xs,
                color = LocalColors.current.container.border.tertiary,
                shape = cardShape,
            )
            .padding(cardPadding),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.xxs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed square container; both the shimmer and the image use matchParentSize, so they
            // overlap exactly.
            Box(
                modifier = Modifier
                    .size(scaledImageSize)
                    .clip(LocalShapes.current.sm),
                contentAlignment = Alignment.TopStart,
            ) {
                // Declared before the image, so the shimmer is drawn underneath it and is removed
                // on either success or error.
                if (isImageLoading.value) {
                    BoxShimmerShape(modifier = Modifier.matchParentSize())
                }

                // Changing the reload key or the url recreates the image
                key("$imageReloadKey-$imageUrl") {
                    // For example, a reload key of 1 with URL u gives the key "1-u"; changing
                    // either part yields a new key string. FillBounds stretches the picture to the
                    // square, and a failed load shows the fallback drawable instead.
                    DravirixAsyncImage(
                        modifier = Modifier.matchParentSize(),
                        imageData = imageUrl,
                        contentScale = ContentScale.FillBounds,
                        errorImageRes = R.drawable.img_fallback_square,
                        onLoading = {
                            isImageLoading.value = true
                        },
                        onSuccess = {
                            isImageLoading.value = false
                        },
                        onError = {
                            isImageLoading.value = false
                        },
                    )
                }
            }

            // Weight 1f makes the text column take whatever width the image and bookmark leave, so
            // long titles wrap or ellipsize instead of pushing the bookmark out.
            Column(
                modifier = Modifier.weight(BASE_WEIGHT),
                verticalArrangement = Arrangement.spacedBy(
                    space = LocalDimens.current.container.gap.xxxs,
                    alignment = Alignment.CenterVertically,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is limited to two lines and ellipsized beyond that.
                EDSAppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = LocalTextStyles.current.title.emphasize.xxxSmall,
                    maxLines = TEXT_MULTI_LINE,
                    color = LocalColors.current.content.primary,
                    overflow = TextOverflow.Ellipsis,
                )

                // City and date appear only together: if either one is empty, or date is null,
                // neither line is shown. With the defaults ("" and "") both are hidden. The
                // isNullOrEmpty check also smart-casts date to a non-null String for the text
                // below.
                if (city.isNotEmpty() && !date.isNullOrEmpty()) {
                    EDSAppText(
                        modifier = Modifier.fillMaxWidth(),
                        text = city,
                        style = LocalTextStyles.current.label.default.medium,
                        maxLines = TEXT_SINGLE_LINE,
                        color = LocalColors.current.content.secondary,
                    )

                    EDSAppText(
                        modifier = Modifier.fillMaxWidth(),
                        text = date,
                        style = LocalTextStyles.current.label.default.medium,
                        maxLines = TEXT_SINGLE_LINE,
                        color = LocalColors.current.content.secondary,
                    )
                }
            }

            if (hasBookmark) {
                // Chooses the localized state word that ends the accessibility description; it
                // reflects the isBookmarked value passed in.
                val toggleState = when (isBookmarked) {
                    true -> rememberLocalizedTextRes(TextRes.ExploreFeed.ACTIVE)
                    false -> rememberLocalizedTextRes(TextRes.ExploreFeed.INACTIVE)
                }
                val addOrRemoveUserActionText = rememberLocalizedTextRes(TextRes.ExploreFeed.ADD_OR_REMOVE)
                // Joins three parts with newlines. For example, with title "Lorem Ipsum" and
                // isBookmarked false, the result is the watchlist text, then "Lorem Ipsum", then
                // the inactive text.
                val itemDescription =
                    "${rememberLocalizedTextRes(TextRes.ExploreFeed.WATCHLIST)}\n$title\n$toggleState"
                // Matching the image height and aligning to BottomCenter puts the button level
                // with the bottom edge of the image.
                Box(
                    modifier = Modifier.height(scaledImageSize),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    EDSAppBookmarkButton(
                        modifier = Modifier.semantics {
                            contentDescription = itemDescription
                            onClick(addOrRemoveUserActionText) {
                                onBookmarkClick()
                                true
                            }
                        },
                        onBookmarkClick = onBookmarkClick,
                        isBookmarked = isBookmarked,
                    )
                }
            }
        }
    }
}

/**
 * Weight of the text column; 1f lets it take all remaining row width.
 */
private const val BASE_WEIGHT = 1f
/**
 * Unscaled sizes; scaleDp applies the device scale to them at composition time.
 */
private val baseCardWidth = 230.dp
private val baseImageSize = 80.dp
/**
 * Line limits: up to two lines for the title, one line each for city and date.
 */
private const val TEXT_MULTI_LINE = 2
private const val TEXT_SINGLE_LINE = 1
