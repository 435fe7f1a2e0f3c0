/*
 * Draws the header of an event detail screen from a LiveEvent: an optional image, the attributed
 * title, a formatted and capitalised date line and an optional venue name, followed by five
 * previews. Data flows one way, from the event and the caller's colours into child composables,
 * and nothing is written back. Composition locals choose the variant. Split mode drops the image,
 * and the UI feature toggle picks the image source, corner shape and tint, and its MOA flag sets
 * the default for the venue line. Each part is skipped when its source value is null.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.Venue
import com.dravirix.moa.walletui.common.toFirstLetterCapitalized
import com.dravirix.moa.walletui.ui.rememberAttributedTitle
import com.dravirix.moa.walletui.ui.common.formatting.date.rememberEventDateFormatter
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.AppDisplayInformation
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.EssentialBlackHand
import com.dravirix.moa.walletui.ui.theme.EssentialGreen
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

import java.util.Locale

import kotlin.time.Instant

import kotlinx.datetime.TimeZone

/**
 * Renders the event header: optional image, title, date line and optional venue name, stacked and
 * centred over a full-width background. The default for showVenueInfo is read from
 * LocalAppUIFeatureToggle at the call site, so under MOA the venue line is hidden unless the
 * caller passes true.
 */
@Composable
public fun DetailEventView(
    contentTransparency: Float,
    contentTopPadding: Dp,
    liveEvent: LiveEvent,
    appLocale: Locale,
    fgColor: Color,
    bgColor: Color,
    modifier: Modifier = Modifier,
    showVenueInfo: Boolean = !LocalAppUIFeatureToggle.current.isMOA,
) {
    // The caller's modifier comes first and the background is painted on the Row, outside the
    // Column's padding and alpha. The padded margins are filled with bgColor, and fading the
    // content never fades the background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = bgColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Padding is applied before alpha, so contentTransparency changes only how the children
        // are drawn and not the space they take. A caller can fade the header out and the layout
        // below does not move.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSizes.current.default)
                .padding(
                    top = contentTopPadding,
                    bottom = LocalAppSizes.current.big,
                )
                .alpha(contentTransparency),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // In split mode the whole image block is left out, so the column starts with the
            // title. The title, date and venue still follow the same rules.
            if (!LocalAppDisplayInformation.current.isSplitMode) {
                // This is read separately from the showVenueInfo default, so a caller that
                // overrides that parameter does not change which image is chosen.
                val isMoa = LocalAppUIFeatureToggle.current.isMOA
                // ColorFilter.tint defaults to SrcIn blending, which repaints every opaque pixel
                // of the image in fgColor. The artwork then shows as a single-colour shape that
                // matches the text.
                val colorFilter =
                    if (LocalAppUIFeatureToggle.current.useTicketImageFilter) {
                        ColorFilter.tint(
                            color = fgColor,
                        )
                    } else {
                        // Without the toggle, the image keeps its own colours.
                        null
                    }

                // Both branches use the same 200 dp square and differ only in their source URL and
                // corner shape.
                val imageSizeDp = 200.dp

                // MOA UI: always use defaultImageUrl with small shapes
                if (isMoa) {
                    // When defaultImageUrl is null no image is drawn and no space is kept for it.
                    // The title's top padding then becomes the first gap under contentTopPadding.
                    liveEvent.defaultImageUrl?.let { eventImage ->
                        WalletAsyncImage(
                            modifier =
                                Modifier
                                    .clip(LocalAppShapes.current.small)
                                    .size(imageSizeDp),
                            contentDescription = null,
                            colorFilter = colorFilter,
                            imageData = eventImage,
                        )
                    }
                } else {
                    // Wallet UI: prefer artworkImageUrl, fall back to defaultImageUrl
                    val eventImage = liveEvent.artworkImageUrl ?: liveEvent.defaultImageUrl
                    // If artworkImageUrl is null, the fallback is used; if both URLs are null,
                    // nothing is drawn.
                    eventImage?.let { image ->
                        WalletAsyncImage(
                            modifier =
                                Modifier
                                    .clip(LocalAppShapes.current.medium)
                                    .size(imageSizeDp),
                            contentDescription = null,
                            colorFilter = colorFilter,
                            imageData = image,
                        )
                    }
                }
            }

            // The name is only checked for null here. The displayed text comes from
            // rememberAttributedTitle, which receives the whole event together with the h1 style
            // and fgColor.
            liveEvent.name?.let { name ->
                WalletText(
                    modifier =
                        Modifier
                            .padding(
                                top = LocalAppSizes.current.default,
                            ),
                    text = rememberAttributedTitle(liveEvent, LocalAppTypography.current.h1, fgColor),
                    color = fgColor,
                    textAlign = TextAlign.Center,
                )
            }

            // The formatter is obtained inside composition, so it must be called from this
            // composable body and not from a callback.
            val formatter = rememberEventDateFormatter()

            // No timeslot is passed, so the formatter uses the event's own range. showDate and
            // showTime come straight from the event. With the first preview's
            // 15:00Z–19:00Z and the Europe/Berlin zone id, a formatter that converts to that zone
            // would show 17:00–21:00 local time.
            val eventDate =
                formatter.formatEventDate(
                    startDate = liveEvent.startDate,
                    endDate = liveEvent.endDate,
                    timeZone = liveEvent.timeZone?.id,
                    timeslotStart = null,
                    timeslotEnd = null,
                    showDate = liveEvent.showEventDate,
                    showTime = liveEvent.showEventTime,
                    localeIdentifier = appLocale.language,
                )

            // A null result from formatEventDate removes the date line and its top padding. The
            // venue then sits directly under the title.
            eventDate?.let { text ->
                val firstLetterCapitalizedEventDate =
                    remember(text) {
                        // Keyed on the formatted text, so the capitalisation runs again only when
                        // the string changes and not on every recomposition.
                        text.toFirstLetterCapitalized()
                    }
                // Styled bodyLarge and centred like the title, so wrapped lines of a long date
                // range stay centred.
                WalletText(
                    modifier =
                        Modifier
                            .padding(
                                top = LocalAppSizes.current.default,
                            ),
                    text = firstLetterCapitalizedEventDate,
                    color = fgColor,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.bodyLarge,
                )
            }
            // With the default value, the venue line appears only when the toggle's isMOA is
            // false. This line is also the only one with bottom padding, so hiding it leaves just
            // the column's big bottom padding.
            if (showVenueInfo) {
                // Unlike the title and date, no textAlign is passed. The column centres the text
                // block, but wrapped lines keep WalletText's default alignment.
                liveEvent.venue?.let { venue ->
                    WalletText(
                        modifier =
                            Modifier
                                .padding(
                                    top = LocalAppSizes.current.default,
                                    bottom = LocalAppSizes.current.default,
                                ),
                        text = venue.name,
                        color = fgColor,
                        style = LocalAppTypography.current.bodyLarge,
                    )
                }
            }
        }
    }
}

/**
 * Wallet preview with black on white. No isMOA argument is passed to the theme.
 */
@Preview(name = "Wallet")
@Composable
fun DetailEventView_Wallet_Preview() {
    DynamicWalletAppTheme {
        // This is a four-hour range on one day. Locale.GERMANY gives the language code "de", which
        // is the only part passed to the formatter, so the country is dropped.
        DetailEventView(
            contentTransparency = 1f,
            contentTopPadding = 5.dp,
            liveEvent =
                LiveEvent(
                    defaultImageUrl = "",
                    timeZone = TimeZone.of("Europe/Berlin"),
                    tdlEventId = "1",
                    name = "Rock Fest 2025",
                    startDate = Instant.parse("2025-10-10T15:00:00.000Z"),
                    endDate = Instant.parse("2025-10-10T19:00:00.000Z"),
                    showEventDate = true,
                    showEventTime = true,
                    venue = Venue(id = "1", name = "Stadium", city = null, imageUrl = null),
                    artworkImageUrl = "",
                ),
            appLocale = Locale.GERMANY,
            fgColor = Color.Black,
            bgColor = Color.White,
        )
    }
}

/**
 * This multi-day event has its time hidden and checks that only the dates remain.
 */
@Preview(name = "Wallet TimeRange HideTime")
@Composable
fun DetailEventViewPreview_Wallet_TimeRangeHideTime() {
    DynamicWalletAppTheme {
        // The range runs from 00:00Z on 1 December to 23:59Z on 3 December. In December Berlin is
        // at UTC+1, so a formatter that converts to the zone would see 01:00 on 1 December to
        // 00:59 on 4 December, which is one calendar day more.
        DetailEventView(
            contentTransparency = 1f,
            contentTopPadding = 5.dp,
            // TimeRange with Time=false (should NOT show time range)
            liveEvent =
                LiveEvent(
                    defaultImageUrl = "",
                    timeZone = TimeZone.of("Europe/Berlin"),
                    tdlEventId = "1",
                    name = "All Day Event 2025",
                    startDate = Instant.parse("2025-12-01T00:00:00.000Z"),
                    endDate = Instant.parse("2025-12-03T23:59:00.000Z"),
                    showEventDate = true,
                    showEventTime = false, // Hide time display
                    venue = Venue(id = "1", name = "Convention Center", city = null, imageUrl = null),
                    artworkImageUrl = "",
                ),
            appLocale = Locale.GERMANY,
            fgColor = Color.Black,
            bgColor = Color.White,
        )
    }
}

/**
 * MOA preview with full-screen layout and green on black colours.
 */
@Preview(name = "MOA SingleScreenMode")
@Composable
fun DetailEventViewPreview_MOA_SingleScreenMode() {
    // The theme is given isMOA = true. If it provides that flag through LocalAppUIFeatureToggle,
    // the venue default becomes false and "Stadium" is not shown.
    DynamicWalletAppTheme(isMOA = true) {
        DetailEventView(
            contentTransparency = 1f,
            contentTopPadding = 5.dp,
            liveEvent =
                LiveEvent(
                    defaultImageUrl = "",
                    timeZone = TimeZone.of("Europe/Berlin"),
                    tdlEventId = "1",
                    name = "Rock Fest 2025",
                    startDate = Instant.parse("2025-10-10T15:00:00.000Z"),
                    endDate = Instant.parse("2025-10-10T19:00:00.000Z"),
                    showEventDate = true,
                    showEventTime = true,
                    venue = Venue(id = "1", name = "Stadium", city = null, imageUrl = null),
                    artworkImageUrl = "",
                ),
            appLocale = Locale.GERMANY,
            fgColor = EssentialGreen,
            bgColor = EssentialBlackHand,
        )
    }
}

/**
 * Same event as the MOA single-screen preview, so the only difference is split mode, which removes
 * the image.
 */
@Preview(name = "MOA SplitScreenMode")
@Composable
fun DetailEventViewPreview_MOA_SplitScreenMode() {
    // The display information is provided around the theme, so isSplitMode = true reaches
    // DetailEventView unless the theme provides its own value.
    CompositionLocalProvider(
        LocalAppDisplayInformation provides
            AppDisplayInformation(
                isSplitMode = true,
                isDetailGraphActive = true,
            ),
    ) {
        DynamicWalletAppTheme(isMOA = true) {
            DetailEventView(
                contentTransparency = 1f,
                contentTopPadding = 5.dp,
                liveEvent =
                    LiveEvent(
                        defaultImageUrl = "",
                        timeZone = TimeZone.of("Europe/Berlin"),
                        tdlEventId = "1",
                        name = "Rock Fest 2025",
                        startDate = Instant.parse("2025-10-10T15:00:00.000Z"),
                        endDate = Instant.parse("2025-10-10T19:00:00.000Z"),
                        showEventDate = true,
                        showEventTime = true,
                        venue = Venue(id = "1", name = "Stadium", city = null, imageUrl = null),
                        artworkImageUrl = "",
                    ),
                appLocale = Locale.GERMANY,
                fgColor = EssentialGreen,
                bgColor = EssentialBlackHand,
            )
        }
    }
}

/**
 * The date is hidden and the time is shown, the reverse of the hide-time previews.
 */
@Preview(name = "MOA TimeRange")
@Composable
fun DetailEventViewPreview_MOA_TimeRange() {
    DynamicWalletAppTheme(isMOA = true) {
        // The range is 10:00Z to 18:00Z on 15 November, after the switch to winter time. A
        // formatter converting to Europe/Berlin would show 11:00 to 19:00.
        DetailEventView(
            contentTransparency = 1f,
            contentTopPadding = 5.dp,
            liveEvent =
                LiveEvent(
                    defaultImageUrl = "",
                    timeZone = TimeZone.of("Europe/Berlin"),
                    tdlEventId = "1",
                    name = "Music Festival 2025",
                    startDate = Instant.parse("2025-11-15T10:00:00.000Z"),
                    endDate = Instant.parse("2025-11-15T18:00:00.000Z"),
                    showEventDate = false,
                    showEventTime = true,
                    venue = Venue(id = "1", name = "Big Arena", city = null, imageUrl = null),
                    artworkImageUrl = "",
                ),
            appLocale = Locale.GERMANY,
            fgColor = EssentialGreen,
            bgColor = EssentialBlackHand,
        )
    }
}

/**
 * MOA colours with the same multi-day, time-hidden event as the Wallet hide-time preview, so the
 * two can be compared side by side.
 */
@Preview(name = "MOA TimeRange HideTime")
@Composable
fun DetailEventViewPreview_MOA_TimeRangeHideTime() {
    DynamicWalletAppTheme(isMOA = true) {
        DetailEventView(
            contentTransparency = 1f,
            contentTopPadding = 5.dp,
            // TimeRange with Time=false (should NOT show time range)
            liveEvent =
                LiveEvent(
                    defaultImageUrl = "",
                    timeZone = TimeZone.of("Europe/Berlin"),
                    tdlEventId = "1",
                    name = "All Day Event 2025",
                    startDate = Instant.parse("2025-12-01T00:00:00.000Z"),
                    endDate = Instant.parse("2025-12-03T23:59:00.000Z"),
                    showEventDate = true,
                    showEventTime = false, // Hide time display
                    venue = Venue(id = "1", name = "Convention Center", city = null, imageUrl = null),
                    artworkImageUrl = "",
                ),
            appLocale = Locale.GERMANY,
            fgColor = EssentialGreen,
            bgColor = EssentialBlackHand,
        )
    }
}
