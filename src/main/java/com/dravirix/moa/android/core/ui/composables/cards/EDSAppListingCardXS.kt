/*
 * Renders a compact listing card: a square image with a shimmer placeholder, a text column with
 * title, subtitle, a date/event-count row, a city/venue row and a rating row, and an optional
 * bookmark button on the right. Before layout, the text rows are built from optional inputs, with
 * a comma added only when another piece follows, so missing inputs hide whole rows and leave no
 * stray separators. The device type from rememberDeviceType sets both the image scale and the gaps
 * between elements. The only local state is an image-loading flag; the async image's callbacks
 * toggle it to show or hide the shimmer. Four previews render a card without a bookmark and one
 * with it, under the default theme and under forced color schemes.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.button.EDSAppBookmarkButton
import com.dravirix.moa.android.core.ui.composables.helpers.scaleByDeviceType
import com.dravirix.moa.android.core.ui.composables.helpers.scaleDp
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.BoxShimmerShape
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.formatting.date.rememberDateFormatter
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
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

import kotlin.time.Instant

import kotlinx.datetime.TimeZone

/**
 * Side length of the square image before device scaling; scaleDp applies the factor from
 * scaleByDeviceType to it. It is public, so code outside this file can read it.
 */
val BaseImageSize = 80.dp
/**
 * Weight 1 gives the text column all the row width left after the image and the bookmark column.
 */
private const val BASE_WEIGHT = 1.0f
private const val COMMA = ","
private const val DASH = "-"
private const val EMPTY_STRING = ""
/**
 * Suffix placed after the event count, so numEvents = 2 becomes "2 Events". The value is a fixed
 * literal and is not looked up through rememberLocalizedTextRes.
 */
private const val EVENTS = "Events"
/**
 * The title may wrap to two lines before it ellipsizes. Every other text line is cut to one line.
 */
private const val TEXT_MULTI_LINE = 2
private const val TEXT_SINGLE_LINE = 1

/**
 * XS variant of the EDS listing card.
 *
 * Responsibility:
 * - Render a compact listing card with image, headline, metadata, optional rating row and optional bookmark button.
 * - Keep metadata concise and visually balanced through device-type spacing/scaling.
 *
 * @param modifier Modifier for the card container.
 * @param title Primary headline.
 * @param subtitle Secondary headline.
 * @param eventSeries Optional series token appended to [title].
 * @param numEvents Optional event count rendered in Events row.
 * @param venue Optional venue value.
 * @param city Optional city value.
 * @param dateStart Optional start date for formatting.
 * @param dateEnd Optional end date for formatting.
 * @param timeZone Optional timezone for formatter.
 * @param rating Optional rating text.
 * @param numRatings Optional rating count; with non-empty [rating] this controls rating row visibility.
 * @param imageUrl Image URL.
 * @param onBookmarkClick Invoked when the bookmark button is tapped.
 * @param onItemClick Invoked when card body is tapped.
 * @param hasBookmark Whether the bookmark button is shown.
 * @param isBookmarked Whether the item is currently bookmarked.
 * @param imageReloadKey Changing this value forces the image to be reloaded.
 */
@Composable
fun EDSAppListingCardXS(
    modifier: Modifier = Modifier,
    title: String = EMPTY_STRING,
    subtitle: String = EMPTY_STRING,
    eventSeries: String = EMPTY_STRING,
    numEvents: Int = 0,
    venue: String = EMPTY_STRING,
    city: String = EMPTY_STRING,
    dateStart: Instant? = null,
    dateEnd: Instant? = null,
    timeZone: TimeZone? = null,
    rating: String = EMPTY_STRING,
    numRatings: Int = 0,
    imageUrl: String,
    onBookmarkClick: () -> Unit = {},
    onItemClick: () -> Unit,
    hasBookmark: Boolean = false,
    isBookmarked: Boolean,
    // state related
    imageReloadKey: Int = 0,
) {

    // One device type drives three values below: the image scale, the horizontal gap and the
    // vertical gap.
    val deviceType: DeviceType = rememberDeviceType()
    // Starts as true so the shimmer shows on the first frame, before any image callback has run.
    // It is remembered without a key, so a reload depends on onLoading to set it back to true.
    var imageIsLoading by remember { mutableStateOf(true) }
    val dateFormatter = rememberDateFormatter()
    val shapes = localShapes.current
    // The small theme shape clips only the image box. The card outline uses the medium-radius
    // shape on the next line.
    val normalShapes = shapes.sm
    val shape: Shape = RoundedCornerShape(localDimens.current.container.radius.md)
    // The painter is remembered and built once, then reused by every rating row the card draws.
    val voteStar: Painter = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.ic_rating_star))

    // Joins title and series with a dash when both are present: "title" and "event series" give
    // "title - event series". If title is empty, the series stands alone. If both are empty, the
    // title text is an empty string, and it is still rendered.
    val titleText =
        when {
            title.isNotEmpty() && eventSeries.isNotEmpty() -> "$title $DASH $eventSeries"
            title.isNotEmpty() -> title
            else -> eventSeries
        }

    // Formats only when both dateStart and dateEnd are non-null; otherwise date is null and the
    // date text is skipped. It is recomputed only when dateStart or dateEnd changes. A null
    // timeZone is passed as an empty id, and time display and timeslots are turned off.
    val date =
        remember(dateStart, dateEnd) {
            if (dateStart == null || dateEnd == null) null else dateFormatter.formatEventDate(
                startDate = dateStart,
                endDate = dateEnd,
                timeZone = timeZone?.id.orEmpty(),
                timeslotStart = null,
                timeslotEnd = null,
                showTime = false,
            )
        }

    // A comma follows the date if anything else is shown after it: a city, a venue or a positive
    // event count. For example, a date with numEvents = 0, an empty city and venue "Venue" still
    // gets a comma, even though the venue appears on the next row.
    val addCommaToDate =
        !date.isNullOrEmpty() &&
            (city.isNotEmpty() || venue.isNotEmpty() || numEvents > 0)
    // Stays null when no date was formatted. Both checks below use isNullOrEmpty, so null and ""
    // behave the same.
    val finalDateWithComma =
        if (addCommaToDate) {
            "$date$COMMA"
        } else {
            date
        }

    // The count gets a trailing comma only when a venue follows. numEvents = 2 with venue "Venue"
    // gives "2 Events,", and with no venue it gives "2 Events". Zero or a negative count gives an
    // empty string.
    val eventText =
        when {
            numEvents > 0 && venue.isNotEmpty() -> "$numEvents $EVENTS$COMMA"
            numEvents > 0 -> "$numEvents $EVENTS"
            else -> EMPTY_STRING
        }

    // The city gets a comma only when the venue follows it in the same row: "city" with "Venue"
    // shows "city, Venue". An empty city gives an empty string, and the row below is then hidden
    // even if a venue is set.
    val cityText =
        when {
            city.isNotEmpty() && venue.isNotEmpty() -> "$city$COMMA"
            else -> city
        }

    // Device-dependent factor. Here it only resizes the image through scaleDp.
    val scale = scaleByDeviceType(deviceType)

    // Horizontal gap between the image, the text column and the bookmark column: sm on large
    // tablets, xs on tablets, xxs on every other device type.
    val horizontalsSpacing =
        when (deviceType) {
            DeviceType.LargeTablet -> localDimens.current.container.padding.sm
            DeviceType.Tablet -> localDimens.current.container.padding.xs
            else -> localDimens.current.container.padding.xxs
        }
    // Vertical gap between the text lines in the column: sm on large tablets, xxs on tablets, xxxs
    // on other device types.
    val verticalSpacing =
        when (deviceType) {
            DeviceType.LargeTablet -> localDimens.current.container.padding.sm
            DeviceType.Tablet -> localDimens.current.container.padding.xxs
            else -> localDimens.current.container.padding.xxxs
        }

    // The order of the modifiers matters. Background and clip come before clickable, so the press
    // indication stays inside the rounded shape. The border is drawn over that area. Padding comes
    // last, so the content is inset while the whole card, padding included, responds to taps with
    // onItemClick.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = localColors.current.container.background.primary,
                    shape = shape,
                ).clip(shape)
                .clickable(
                    onClick = onItemClick,
                ).border(
                    width = localDimens.current.container.border.xs,
                    color = localColors.current.container.border.tertiary,
                    shape = shape,
                ).padding(
                    localDimens.current.container.padding.xxs,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image, the text column and the bookmark button are centered vertically, so a short
        // text column sits level with the middle of the image.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(horizontalsSpacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The shimmer and the image both match this box's size, so clipping the box gives both
            // the same small rounded corners.
            Box(
                modifier =
                    Modifier
                        .size(scaleDp(BaseImageSize, scale))
                        .clip(normalShapes),
            ) {
                // The shimmer is declared before the image, so it is drawn underneath. It
                // disappears once a success or error callback clears the flag.
                if (imageIsLoading) {
                    BoxShimmerShape(
                        modifier = Modifier.matchParentSize(),
                    )
                }
                // The key joins the reload counter and the URL, for example "0-url". Changing
                // either part, such as moving to "1-url", throws away the old image composable and
                // creates a new one, which starts a fresh load.
                key("$imageReloadKey-$imageUrl") {
                    // FillBounds stretches the picture to the square whatever its aspect ratio. On
                    // error the fallback drawable is shown, and the flag is still cleared so the
                    // shimmer does not stay.
                    DravirixAsyncImage(
                        imageData = imageUrl,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds,
                        errorImageRes = R.drawable.img_fallback_square,
                        onLoading = { imageIsLoading = true },
                        onSuccess = { imageIsLoading = false },
                        onError = { imageIsLoading = false },
                    )
                }
            }

            // The column takes the width left in the row and wraps its own height. Its children
            // are separated by the device-dependent vertical gap.
            Column(
                modifier =
                    Modifier
                        .weight(weight = BASE_WEIGHT)
                        .wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is always composed, even when titleText is empty, so it always takes
                // up a slot in the column.
                EDSAppText(
                    text = titleText,
                    style = localTextStyles.current.title.emphasize.xxxSmall,
                    maxLines = TEXT_MULTI_LINE,
                    overflow = TextOverflow.Ellipsis,
                    color = localColors.current.content.primary,
                )

                // The subtitle is composed only when it is non-empty, so a missing subtitle leaves
                // no blank line.
                if (subtitle.isNotEmpty()) {
                    EDSAppText(
                        text = subtitle,
                        style = localTextStyles.current.label.default.small,
                        maxLines = TEXT_SINGLE_LINE,
                        overflow = TextOverflow.Ellipsis,
                        color = localColors.current.content.secondary,
                    )
                }

                // The row appears if either a date or an event count is present. When both are
                // missing, the row is dropped entirely.
                if (!finalDateWithComma.isNullOrEmpty() || eventText.isNotEmpty()) {
                    Row(
                        horizontalArrangement =
                            Arrangement.spacedBy(
                                localDimens.current.container.gap.xxs,
                                Alignment.Start,
                            ),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The date is checked again here because the row can exist with only the
                        // event text.
                        if (!finalDateWithComma.isNullOrEmpty()) {
                            EDSAppText(
                                text = finalDateWithComma,
                                style = localTextStyles.current.label.default.small,
                                maxLines = TEXT_SINGLE_LINE,
                                overflow = TextOverflow.Ellipsis,
                                color = localColors.current.content.secondary,
                            )
                        }

                        // This text is composed whenever the row exists. It can be an empty string
                        // when only a date is present.
                        EDSAppText(
                            text = eventText,
                            style = localTextStyles.current.label.default.small,
                            maxLines = TEXT_SINGLE_LINE,
                            overflow = TextOverflow.Ellipsis,
                            color = localColors.current.content.secondary,
                        )
                    }
                }

                // The condition depends only on cityText. A venue without a city is therefore not
                // shown at all.
                if (cityText.isNotEmpty()) {
                    Row(
                        horizontalArrangement =
                            Arrangement.spacedBy(
                                localDimens.current.container.gap.xxxs,
                                Alignment.Start,
                            ),
                        verticalAlignment = Alignment.Top,
                    ) {
                        EDSAppText(
                            text = cityText,
                            style = localTextStyles.current.label.default.small,
                            maxLines = TEXT_SINGLE_LINE,
                            overflow = TextOverflow.Ellipsis,
                            color = localColors.current.content.secondary,
                        )

                        // The venue follows the city; the comma added earlier to cityText
                        // separates the two.
                        EDSAppText(
                            text = venue,
                            style = localTextStyles.current.label.default.small,
                            maxLines = TEXT_SINGLE_LINE,
                            overflow = TextOverflow.Ellipsis,
                            color = localColors.current.content.secondary,
                        )
                    }
                }

                // The row needs both a non-empty rating and a positive count. "4.5" with 2 shows
                // "4.5", the star and "(2)", while "4.5" with 0 hides the row.
                if (rating.isNotEmpty() && numRatings > 0) {
                    Row(
                        horizontalArrangement =
                            Arrangement.spacedBy(
                                localDimens.current.container.gap.xxxs,
                                Alignment.Start,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Localized word spoken after the rating value by accessibility services.
                        val star = rememberLocalizedTextRes(TextRes.ExploreFeed.STARS)
                        EDSAppText(
                            text = rating,
                            maxLines = TEXT_SINGLE_LINE,
                            overflow = TextOverflow.Ellipsis,
                            style = localTextStyles.current.label.default.small,
                            color = localColors.current.content.secondary,
                            modifier =
                                Modifier.semantics {
                                    // Overrides the spoken text of the rating, for example "4.5"
                                    // followed by the localized stars word, so the bare number is
                                    // not announced alone.
                                    contentDescription = "$rating $star"
                                },
                        )

                        // The star is decorative: its null description keeps it out of the
                        // accessibility announcement, and the rating text already names it.
                        Icon(
                            painter = voteStar,
                            contentDescription = null,
                            tint = localColors.current.content.rating.emphasized,
                        )

                        // The number of ratings is wrapped in parentheses, so 2 shows as "(2)".
                        EDSAppText(
                            text = "($numRatings)",
                            maxLines = TEXT_SINGLE_LINE,
                            overflow = TextOverflow.Ellipsis,
                            style = localTextStyles.current.label.default.small,
                            color = localColors.current.content.secondary,
                        )
                    }
                }
            }

            // The localized strings below are looked up only when the bookmark is shown.
            if (hasBookmark) {
                // The state word is chosen from isBookmarked, so the accessibility description
                // changes when the item is added or removed.
                val bookmarkState =
                    when (isBookmarked) {
                        true -> rememberLocalizedTextRes(TextRes.ExploreFeed.ACTIVE)
                        false -> rememberLocalizedTextRes(TextRes.ExploreFeed.INACTIVE)
                    }
                val bookmarkActionLabel = rememberLocalizedTextRes(TextRes.ExploreFeed.ADD_OR_REMOVE)
                // The description is three newline-separated parts: the watchlist label, the raw
                // title parameter (not titleText), and the state word.
                val bookmarkDescription =
                    "${rememberLocalizedTextRes(TextRes.ExploreFeed.WATCHLIST)}\n$title\n$bookmarkState"

                // The button is placed at the bottom and centered horizontally within its own
                // column.
                Column(
                    modifier = Modifier.wrapContentHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The semantics replace the button's description and add a labeled click
                    // action for accessibility. That action calls onBookmarkClick and returns true
                    // to report the action as handled. Regular taps reach the same callback
                    // through the onBookmarkClick parameter.
                    EDSAppBookmarkButton(
                        modifier =
                            Modifier.semantics {
                                contentDescription = bookmarkDescription
                                onClick(label = bookmarkActionLabel) {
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
 * Both dates are null, so the first card's date row shows only "2 Events,". The second card has no
 * event count, so that row is hidden, and it shows the bookmark in its bookmarked state.
 */
@Preview
@Composable
private fun EDSAppListingCardXS_Preview() {
    // The default app theme, in contrast to the forced color schemes used by the next two
    // previews.
    EDSAppTheme {
        Column(
            modifier = Modifier.padding(horizontal = localDimens.current.container.padding.md),
            verticalArrangement = Arrangement.spacedBy(localDimens.current.container.padding.xxxl)
        ) {
            EDSAppListingCardXS(
                title = "title",
                eventSeries = "event series",
                venue = "Venue",
                city = "city",
                numEvents = 2,
                dateStart = null,
                dateEnd = null,
                timeZone = null,
                rating = "4.5",
                numRatings = 2,
                imageUrl = "https://www.google.com",
                onItemClick = {},
                isBookmarked = false,
            )
            EDSAppListingCardXS(
                title = "title",
                eventSeries = "event series",
                venue = "Venue",
                city = "city",
                dateStart = null,
                dateEnd = null,
                timeZone = null,
                rating = "4.5",
                numRatings = 2,
                imageUrl = "https://www.google.com",
                onItemClick = {},
                hasBookmark = true,
                isBookmarked = true,
            )
        }
    }
}

/**
 * The same two cards as the first preview, drawn under a forced color scheme so both palettes can
 * be compared.
 */
@Preview
@Composable
private fun EDSAppListingCardXS_Preview_DravirixEncore() {
    // Forces the given color scheme on everything inside it, so the localColors values read by the
    // card come from that scheme.
    EDSAppForceColorScheme(
        colorScheme = dravirixEncore
    ) {
        Column(
            modifier = Modifier.padding(horizontal = localDimens.current.container.padding.md),
            verticalArrangement = Arrangement.spacedBy(localDimens.current.container.padding.xxxl)
        ) {
            EDSAppListingCardXS(
                title = "title",
                eventSeries = "event series",
                venue = "Venue",
                city = "city",
                numEvents = 2,
                dateStart = null,
                dateEnd = null,
                timeZone = null,
                rating = "4.5",
                numRatings = 2,
                imageUrl = "https://www.google.com",
                onItemClick = {},
                isBookmarked = false,
            )
            EDSAppListingCardXS(
                title = "title",
                eventSeries = "event series",
                venue = "Venue",
                city = "city",
                dateStart = null,
                dateEnd = null,
                timeZone = null,
                rating = "4.5",
                numRatings = 2,
                imageUrl = "https://www.google.com",
                onItemClick = {},
                hasBookmark = true,
                isBookmarked = true,
            )
        }
    }
}

/**
 * The same two cards again, under the other forced color scheme imported above.
 */
@Preview
@Composable
private fun EDSAppListingCardXS_Preview_FnacEncore() {
    EDSAppForceColorScheme(
        colorScheme = fnacEncore
    ) {
        Column(
            modifier = Modifier.padding(horizontal = localDimens.current.container.padding.md),
            verticalArrangement = Arrangement.spacedBy(localDimens.current.container.padding.xxxl)
        ) {
            EDSAppListingCardXS(
                title = "title",
                eventSeries = "event series",
                venue = "Venue",
                city = "city",
                numEvents = 2,
                dateStart = null,
                dateEnd = null,
                timeZone = null,
                rating = "4.5",
                numRatings = 2,
                imageUrl = "https://www.google.com",
                onItemClick = {},
                isBookmarked = false,
            )
            EDSAppListingCardXS(
                title = "title",
                eventSeries = "event series",
                venue = "Venue",
                city = "city",
                dateStart = null,
                dateEnd = null,
                timeZone = null,
                rating = "4.5",
                numRatings = 2,
                imageUrl = "https://www.google.com",
                onItemClick = {},
                hasBookmark = true,
                isBookmarked = true,
            )
        }
    }
}

/**
 * The same two cards under the default theme. The device type, and with it the scale and spacing,
 * comes from rememberDeviceType in the preview environment.
 */
@Preview
@Composable
private fun EDSAppListingCardXS_Preview_ScreenSizes() {
    EDSAppTheme {
        Column(
            modifier = Modifier.padding(horizontal = localDimens.current.container.padding.md),
            verticalArrangement = Arrangement.spacedBy(localDimens.current.container.padding.xxxl)
        ) {
            EDSAppListingCardXS(
                title = "title",
                eventSeries = "event series",
                venue = "Venue",
                city = "city",
                numEvents = 2,
                dateStart = null,
                dateEnd = null,
                timeZone = null,
                rating = "4.5",
                numRatings = 2,
                imageUrl = "https://www.google.com",
                onItemClick = {},
                isBookmarked = false,
            )
            EDSAppListingCardXS(
                title = "title",
                eventSeries = "event series",
                venue = "Venue",
                city = "city",
                dateStart = null,
                dateEnd = null,
                timeZone = null,
                rating = "4.5",
                numRatings = 2,
                imageUrl = "https://www.google.com",
                onItemClick = {},
                hasBookmark = true,
                isBookmarked = true,
            )
        }
    }
}
