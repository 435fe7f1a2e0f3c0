/*
 * Draws an event series header: a blurred background image behind foreground details made of an
 * optional square image, marketing labels, title, location, formatted date range and an optional
 * "more info" button. TimeslotsEventSeriesHeader formats the date range and stacks
 * TimeslotsHeaderBackgroundImage under TimeslotsHeaderContent in one Box. The background reads the
 * outer LazyListState to shift the image as the list scrolls. Both parts read LocalWindowSizeClass
 * independently and compare its width against 840. At that width or wider, the details sit in a
 * start-aligned row with a trailing text button; otherwise they form a centered column with an
 * outlined card button.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.ColorImage
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult

import com.dravirix.moa.android.core.connect.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.extensions.fromHex
import com.dravirix.moa.android.core.ui.formatting.date.rememberDateFormatter
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.windowsize.LocalWindowSizeClass
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

import kotlin.time.Instant

@Composable
fun TimeslotsEventSeriesHeader(
    headerImageUrl: String?,
    contentColor: Color,
    eventMarketingLabels: List<TimeslotMarketingLabelUiModel>?,
    title: String,
    location: String,
    fromDate: Instant?,
    toDate: Instant?,
    timeZoneId: String?,
    showMoreInfoButton: Boolean,
    onShowEventSeriesInfo: () -> Unit,
    outerLazyListState: LazyListState,
    contentTopPadding: Dp,
    contentColorAlpha: Float,
    modifier: Modifier = Modifier,
    eventDateFormatter: AndroidDateFormatter = rememberDateFormatter()
) {
    // The formatted string is cached and is recomputed only when fromDate or toDate changes. The
    // formatter may return null, and TimeslotsHeaderContent then skips the date line.
    val dateRange = remember(fromDate, toDate) {
        eventDateFormatter.formatEventSeries(
            firstDate = fromDate,
            lastDate = toDate,
            timeZone = timeZoneId
        )
    }
    // IntrinsicSize.Min sizes the Box to the content's minimum intrinsic height, so the
    // matchParentSize background covers exactly the height of the details. clipToBounds stops the
    // scrolled-down, blurred image from painting outside the header.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clipToBounds(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Box draws its children in order, so this first child sits underneath the details.
        TimeslotsHeaderBackgroundImage(
            headerImageUrl = headerImageUrl,
            outerLazyListState = outerLazyListState,
            modifier = Modifier.matchParentSize()
        )
        // The caller's modifier is applied only on the outer Box, so any padding or size it
        // carries takes effect once.
        TimeslotsHeaderContent(
            imageUrl = headerImageUrl,
            contentColor = contentColor,
            eventMarketingLabels = eventMarketingLabels,
            title = title,
            location = location,
            dateRange = dateRange,
            showMoreInfoButton = showMoreInfoButton,
            onShowEventSeriesInfo = onShowEventSeriesInfo,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = contentTopPadding)
                .padding(LocalSpacing.current.s16)
                .alpha(alpha = contentColorAlpha)
        )
    }
}

/**
 * Always paints the toolbar background color. The image layer is added only when headerImageUrl is
 * non-null, so a null URL leaves a plain colored area.
 */
@Composable
fun TimeslotsHeaderBackgroundImage(
    headerImageUrl: String?,
    outerLazyListState: LazyListState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.background(LocalColors.current.custom.tokens.toolbarBackground),
        contentAlignment = Alignment.TopStart
    ) {
        headerImageUrl?.let {
            // Moves the background at half the scroll speed while the first item is visible.
            val offsetY by remember {
                // derivedStateOf turns every scroll pixel into a single Int, and readers are
                // notified only when that Int changes. For example, with item 0 scrolled by 120 px
                // the image moves down 60 px and so trails the scroll. As soon as another item is
                // first visible, the offset drops to 0.
                derivedStateOf {
                    if (outerLazyListState.firstVisibleItemIndex == 0) {
                        outerLazyListState.firstVisibleItemScrollOffset / 2
                    } else {
                        0
                    }
                }
            }

            // Preview only: renders a plain color instead of loading the image.
            val handler = object : AsyncImagePreviewHandler {
                override suspend fun handle(loader: ImageLoader, request: ImageRequest): AsyncImagePainter.State {
                    // The handler returns a Success state wrapping a solid ColorImage painter, so
                    // previews show a flat fill instead of fetching the URL. The object is rebuilt
                    // on every composition of this block.
                    val image = ColorImage(color = Color(0xFF0090FF).toArgb())
                    return AsyncImagePainter.State.Success(image.asPainter(request.context), SuccessResult(image, request))
                }
            }
            val windowSizeClass = LocalWindowSizeClass.current
            // Wider windows get a stronger blur: 80.dp when the width is at least 840, else 50.dp.
            val blurRadius = if (windowSizeClass.isWidthAtLeastBreakpoint(840)) 80.dp else 50.dp

            // The handler is provided only to the image composed inside this block.
            CompositionLocalProvider(LocalAsyncImagePreviewHandler provides handler) {
                // Crop scales the image to cover the whole box. Because offsetY is read inside the
                // offset lambda, scroll changes only re-place the image instead of recomposing it.
                // The blur comes after the offset, so the shifted image is the one that gets
                // blurred.
                DravirixAsyncImage(
                    imageData = headerImageUrl,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .matchParentSize()
                        .offset { IntOffset(x = 0, y = offsetY) }
                        .blur(blurRadius),
                )
            }
        }
    }
}

/**
 * Builds the child list once as a lambda and hosts it in a Row at widths of 840 and above, or in a
 * centered Column below that. The same children therefore flow side by side or stack without being
 * duplicated.
 */
@Composable
private fun TimeslotsHeaderContent(
    imageUrl: String?,
    contentColor: Color,
    eventMarketingLabels: List<TimeslotMarketingLabelUiModel>?,
    title: String,
    location: String,
    dateRange: String?,
    showMoreInfoButton: Boolean,
    onShowEventSeriesInfo: () -> Unit,
    modifier: Modifier = Modifier
) {
    val windowSizeClass = LocalWindowSizeClass.current
    val isDesktop = windowSizeClass.isWidthAtLeastBreakpoint(840)

    // This lambda has two top-level children, the optional image and the text Column, and they
    // become siblings in whichever Row or Column calls it.
    val content: @Composable () -> Unit = {
        imageUrl?.let {
            // A fixed 191.dp square is shown only when an image URL exists. Without it, the text
            // column takes the full width.
            DravirixAsyncImage(
                imageData = imageUrl,
                modifier = Modifier
                    .size(191.dp)
                    .aspectRatio(1f)
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = if (isDesktop) Alignment.Start else Alignment.CenterHorizontally
        ) {
            // The label block is emitted only for a non-null, non-empty list. Its leading 12-step
            // spacer sits inside the block, so no gap appears when there are no labels.
            eventMarketingLabels?.let {
                if (eventMarketingLabels.isNotEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = if (isDesktop) Alignment.Start else Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(LocalSpacing.current.s12))
                        EventPromoLabels(
                            labels = eventMarketingLabels,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(horizontal = LocalSpacing.current.s16)
                        )

                    }
                }
            }

            // Each text line is preceded by an s12 spacer. The spacer before the date stays even
            // when the date line is omitted.
            Spacer(modifier = Modifier.height(LocalSpacing.current.s12))

            // The title has no maxLines, so long titles wrap onto several 28.sp lines and grow the
            // header's intrinsic height. That in turn enlarges the background area.
            DravirixText(
                text = title,
                style = TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                ),
                modifier = Modifier.padding(horizontal = LocalSpacing.current.s16),
                color = contentColor
            )

            Spacer(modifier = Modifier.height(LocalSpacing.current.s12))
            DravirixText(
                text = location,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.padding(horizontal = LocalSpacing.current.s16),
                color = contentColor
            )
            Spacer(modifier = Modifier.height(LocalSpacing.current.s12))
            // The date line appears only when the formatter produced a non-null string.
            dateRange?.let {
                DravirixText(
                    text = it,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
                        textAlign = TextAlign.Center,
                    ),
                    modifier = Modifier.padding(horizontal = LocalSpacing.current.s16),
                    color = contentColor
                )
            }

            // The button gets s12 spacing above and below, and both spacers disappear together
            // when showMoreInfoButton is false.
            if (showMoreInfoButton) {
                Spacer(modifier = Modifier.height(LocalSpacing.current.s12))

                if (isDesktop) {
                    // A full-width Box with CenterEnd pushes the text button to the trailing edge,
                    // while the labels and texts above stay start-aligned.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        MoreInfoButtonExpanded(
                            onClick = onShowEventSeriesInfo
                        )
                    }
                } else {
                    // On narrow windows the outlined card is centered by the parent Column and
                    // uses contentColor so it matches the texts.
                    MoreInfoButtonCompact(
                        onClick = onShowEventSeriesInfo,
                        contentColor = contentColor,
                        modifier = Modifier.padding(horizontal = LocalSpacing.current.s16)
                    )
                }
                Spacer(modifier = Modifier.height(LocalSpacing.current.s12))
            }
        }
    }

    if (isDesktop) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    } else {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}

/**
 * The whole Row is the click target, covering both the label and the chevron. Both use the
 * toolbarContent token instead of the caller's contentColor. The icon has a null
 * contentDescription, so the label text is the only text this button provides.
 */
@Composable
private fun MoreInfoButtonExpanded(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DravirixText(
            text = rememberLocalizedTextRes(TextRes.DetailB.MAIN_EVENTINFO_LABEL),
            style = LocalTypographies.current.paragraph.medium,
            color = LocalColors.current.custom.tokens.toolbarContent,
        )

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = LocalColors.current.custom.tokens.toolbarContent
        )
    }
}

/**
 * A transparent card with a round shape and a border in contentColor, whose width comes from
 * spacing token s1. Card's onClick makes the entire card clickable.
 */
@Composable
private fun MoreInfoButtonCompact(
    onClick: () -> Unit,
    contentColor: Color,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = LocalShapes.current.round,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent, contentColor = contentColor),
        border = BorderStroke(LocalSpacing.current.s1, contentColor),
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = LocalSpacing.current.s16,
                vertical = LocalSpacing.current.s8
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // LocalContentColor here resolves to the contentColor passed into cardColors, because
            // the Card provides it to its content. The icon below has no tint argument and uses
            // the same color.
            DravirixText(
                text = rememberLocalizedTextRes(TextRes.DetailB.MAIN_EVENTINFO_LABEL),
                style = LocalTypographies.current.paragraph.medium,
                color = LocalContentColor.current,
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }
}

/**
 * FlowRow places labels in list order and starts a new line when the width runs out. Items are s8
 * apart in both directions, and each line is centered horizontally.
 */
@Composable
private fun EventPromoLabels(
    labels: List<TimeslotMarketingLabelUiModel>,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8),
    ) {
        labels.forEach { label ->
            Label(label)
        }
    }
}

/**
 * Both colors come from the model's hex strings through fromHex, and each Label parses them on
 * every composition. Only containerColor is replaced in the default card colors, and the text gets
 * textColor explicitly instead of relying on the card's content color.
 */
@Composable
private fun Label(model: TimeslotMarketingLabelUiModel, modifier: Modifier = Modifier) {
    val textColor: Color = Color.fromHex(model.textColor)
    val backgroundColor: Color = Color.fromHex(model.backgroundColor)

    Card(
        modifier = modifier,
        shape = LocalShapes.current.one,
        colors = CardDefaults.cardColors().copy(containerColor = backgroundColor)
    ) {
        DravirixText(
            text = model.text,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
            ),
            color = textColor,
            modifier = Modifier.padding(
                horizontal = LocalSpacing.current.s8,
                vertical = LocalSpacing.current.s4
            )
        )
    }
}

//
// Previews
//

@Preview(name = "Compact", widthDp = 560, heightDp = 260, showBackground = true)
@Preview(name = "Expanded", widthDp = 840, heightDp = 560, showBackground = true)
@Preview(name = "DarkModeCompact", widthDp = 560, heightDp = 260, uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Preview(name = "DarkModeExpanded", widthDp = 840, heightDp = 560, uiMode = UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun Preview_TimeslotsHeader() {
    DravirixAppDesignTheme {
        // The long title exercises line wrapping, and the two labels exercise the FlowRow. The
        // preview widths of 560 and 840 fall on either side of the 840 comparison used by the
        // layout code. All three date inputs are null, so the output depends on how
        // formatEventSeries handles missing dates.
        TimeslotsEventSeriesHeader(
            headerImageUrl = "https://images.example/event/header.jpg",
            contentColor = LocalColors.current.custom.tokens.onMainImage,
            eventMarketingLabels = listOf(
                TimeslotMarketingLabelUiModel(
                    id = "premiere",
                    text = "Premiere",
                    backgroundColor = "#ff0000",
                    textColor = "#ffffff"
                ),
                TimeslotMarketingLabelUiModel(
                    id = "today",
                    text = "Today",
                    backgroundColor = "#0000ff",
                    textColor = "#ffffff"
                )
            ),
            title = "The adventure of MOA, Multichannel Ordering Application, so it can order our event in an very efficient application",
            location = "Staatstheater Nürnberg Oper",
            fromDate = null,
            toDate = null,
            timeZoneId = null,
            showMoreInfoButton = true,
            onShowEventSeriesInfo = {},
            outerLazyListState = rememberLazyListState(),
            contentColorAlpha = 1f,
            contentTopPadding = 10.dp
        )
    }
}
