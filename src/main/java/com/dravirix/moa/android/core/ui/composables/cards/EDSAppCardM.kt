/*
 * Renders a clickable medium card: a square image with a shimmer placeholder while it loads, then
 * a one-line title and, when both are given, one-line city and date labels. The current device
 * type sets the scale of the image size, the shared padding value and the label row height, so the
 * image and text widths stay equal. A remembered loading flag is shared between the shimmer, which
 * shows while it is true, and the image callbacks that set it. Four previews render the card under
 * the default theme, two forced color schemes and several screen sizes.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.helpers.edsAppCardPadding
import com.dravirix.moa.android.core.ui.composables.helpers.scaleByDeviceType
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.core.ui.windowsize.DeviceType
import com.dravirix.moa.android.core.ui.windowsize.rememberDeviceType

/**
 * Image edge length before device scaling; the scaled value also sets the width of each text row,
 * so text lines up with the image.
 */
private val baseImageSize = 214.dp
private val TEXT_HEIGHT_TABLET = 20.dp
private val TEXT_HEIGHT = 16.dp
private const val TEXT_MAX_LINES = 1
/**
 * Bottom padding of the title when city and date rows are expected below it.
 */
private val ZERO = 0.dp
@Composable
fun EDSAppCardM(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    date: String = "",
    city: String = "",
    onSwimLaneItemClick: () -> Unit,
    imageReloadKey: Int = 0,
) {
    // The device type is read once per composition and feeds the scale, the padding value and the
    // label height, so a change of device type updates all three together.
    val deviceType = rememberDeviceType()
    val scale = scaleByDeviceType(deviceType)
    val card = edsAppCardPadding(deviceType)
    val imageSize = baseImageSize.scaleDp(scale)
    // The theme's medium shape is used for the background, the clip and the border, so all three
    // share one outline.
    val background = localShapes.current.md
    val height = if (deviceType == DeviceType.Tablet) TEXT_HEIGHT_TABLET else TEXT_HEIGHT
    // Starts true so the shimmer shows before the image reports anything; remember has no key, so
    // the flag survives URL changes and only the image callbacks change it.
    var isImageLoading = remember { mutableStateOf(true) }

    // Background and clip come before clickable so the press indication is cut to the card shape,
    // and padding comes last so the padded area still responds to clicks. Padding is start, top,
    // end, bottom: the bottom uses the theme's medium padding instead of the device-derived value.
    Column(
        modifier = modifier
            .wrapContentSize()
            .background(localColors.current.container.background.primary, background)
            .clip(background)
            .clickable(onClick = onSwimLaneItemClick)
            .border(
                localDimens.current.container.border.xs,
                localColors.current.container.border.tertiary,
                background
            )
            .padding(card, card, card, localDimens.current.container.padding.md),
        verticalArrangement = Arrangement.spacedBy(
            card,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both children fill this fixed square; Box draws them in order, so the image lies over
        // the shimmer and the clip rounds the corners of both.
        Box(
            modifier = Modifier
                .size(imageSize)
                .clip(RoundedCornerShape(localDimens.current.container.radius.md)),
            contentAlignment = Alignment.TopStart,
        ) {
            if (isImageLoading.value) {
                BoxShimmerShape(
                    modifier = Modifier.matchParentSize()
                )
            }
            // Recreates the image whenever the reload key or the URL changes
            key("$imageReloadKey-$imageUrl") {
                // Each callback writes the shared flag: loading shows the shimmer, while success
                // or error hides it, so a failed load shows the fallback drawable instead of an
                // endless shimmer.
                DravirixAsyncImage(
                    imageData = imageUrl,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                    errorImageRes = R.drawable.img_fallback_square,
                    onLoading = { isImageLoading.value = true },
                    onSuccess = { isImageLoading.value = false },
                    onError = { isImageLoading.value = false },
                )

            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(localDimens.current.container.gap.xxxs),
            horizontalAlignment = Alignment.Start,
        ) {
            // The bottom padding depends on the labels: with city and date both empty the title
            // gets the padding value below it; otherwise it gets ZERO. For example, city set and
            // date empty gives ZERO bottom padding and, by the check below, no label rows.
            EDSAppText(
                modifier = Modifier
                    .width(imageSize)
                    .padding(
                        card,
                        card,
                        card,
                        if (city.isEmpty() && date.isEmpty()) card else ZERO
                    ),
                text = title,
                style = localTextStyles.current.title.emphasize.xxxSmall,
                maxLines = TEXT_MAX_LINES,
                color = localColors.current.content.primary
            )
            // The labels appear only as a pair; a city or a date given alone is not shown.
            if (city.isNotEmpty() && date.isNotEmpty()) {

                // A fixed height per device type keeps each label row the same size whatever its
                // text style, and maxLines limits it to one line.
                EDSAppText(
                    modifier = Modifier
                        .width(imageSize)
                        .height(height)
                        .padding(horizontal = card),
                    text = city,
                    style = localTextStyles.current.label.default.medium,
                    maxLines = TEXT_MAX_LINES,
                    color = localColors.current.content.secondary
                )
                EDSAppText(
                    modifier = Modifier
                        .width(imageSize)
                        .height(height)
                        .padding(horizontal = card),
                    text = date,
                    style = localTextStyles.current.label.default.medium,
                    maxLines = TEXT_MAX_LINES,
                    color = localColors.current.content.secondary
                )
            }
        }
    }
}


/**
 * Shows the card under the app theme with the sample texts below.
 */
@Preview(showBackground = true)
@Composable
private fun EDSAppCardM_Preview() {
    EDSAppTheme {
        EDSAppCardM(
            imageUrl = Previews.IMAGEURL,
            title = Previews.TITLE,
            date = Previews.DATE,
            city = Previews.CITY,
            onSwimLaneItemClick = { },

        )
    }
}

/**
 * The same card under a forced color scheme, on a preview background set for that scheme.
 */
@Preview(showBackground = true, backgroundColor = 0xFF5D1527)
@Composable
private fun EDSAppCardM_Preview_DravirixEncore() {
    EDSAppForceColorScheme(dravirixEncore)
    {
        EDSAppCardM(
            imageUrl = Previews.IMAGEURL,
            title = Previews.TITLE,
            date = Previews.DATE,
            city = Previews.CITY,
            onSwimLaneItemClick = { },

            )
    }
}

/**
 * The same card under a second forced color scheme and its own preview background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFE502)
@Composable
private fun EDSAppCardM_Preview_FnacEncore() {
    EDSAppForceColorScheme(fnacEncore)
    {
        EDSAppCardM(
            imageUrl = Previews.IMAGEURL,
            title = Previews.TITLE,
            date = Previews.DATE,
            city = Previews.CITY,
            onSwimLaneItemClick = { },

            )
    }
}

/**
 * Renders the card on each preview screen size so the device-type scaling can be compared; this
 * preview is not wrapped in a theme.
 */
@PreviewScreenSizes
@Composable
private fun EDSAppCardM_Preview_ScreenSizes() {
    EDSAppCardM(
        imageUrl = "https://example.com/image.jpg",
        title = "Lorem Ipsum",
        date = "15.12.2025",
        city = "Berlin",
        onSwimLaneItemClick = { },
    )
}

/** Sample texts of the previews above. */
private object Previews {
    const val IMAGEURL = ""
    const val TITLE = "Event title"
    const val DATE = "Sat, 01.08.2026"
    const val CITY = "City"
}
