package com.dravirix.moa.walletui.ui.screens.overview.views.eventview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.ui.rememberAttributedTitle
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.formatting.date.rememberEventDateFormatter
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.isEventPartOfParalympicsBasedOn

import java.util.Locale

import kotlin.time.Clock
import kotlin.time.Duration.Companion.days

@Composable
fun EventView(
    liveEvent: LiveEvent,
    fgColor: Color,
    bgColor: Color,
    appLocale: Locale,
    onEventClicked: (tdlEventId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    EventViewContent(
        modifier,
        onEventClicked,
        liveEvent,
        bgColor,
        fgColor,
        appLocale
    )
}

@Composable
private fun EventViewContent(
    modifier: Modifier,
    onEventClicked: (tdlEventId: String) -> Unit,
    liveEvent: LiveEvent,
    bgColor: Color,
    fgColor: Color,
    appLocale: Locale,
) {
    // Sets it up for accessibility
    val modifierClickable = modifier
        .clickable(
            onClickLabel = rememberLocalizedTextRes(WalletTextRes.a11y_open_session_screen),
            onClick = { onEventClicked(liveEvent.tdlEventId) }
        )
        .semantics(true) {}
    // WalletCard gets the same click handler as the modifier, so both paths report the same
    // tdlEventId.
    WalletCard(
        onClick = {
            onEventClicked(liveEvent.tdlEventId)
        },
        modifier = modifierClickable,
        backgroundColor = LocalAppColorScheme.current.background
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            EventImage(
                liveEvent = liveEvent,
                bgColor = bgColor,
                fgColor = fgColor
            )

            // Main Text
            Row(
                modifier = Modifier
                    .padding(
                        start = LocalAppSizes.current.default,
                        top = 20.dp,
                        end = 0.dp,
                        bottom = 20.dp
                    )
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Name, Date, Time Container
                Column(
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is built from the live event with link styling, so parts of it may
                    // show in the bold header color.
                    val attributedTitle = rememberAttributedTitle(
                        liveEvent = liveEvent,
                        linkStyle = LocalAppTypography.current.bodyLargeBold,
                        linkColor = LocalAppColorScheme.current.typoHeader
                    )
                    WalletText(text = attributedTitle, color = LocalAppColorScheme.current.typo)
                    val formatter = rememberEventDateFormatter()
                    // The formatter may return null, for instance when date and time are both
                    // hidden; then no date line is drawn at all.
                    formatter
                        .formatEventDate(
                            startDate = liveEvent.startDate,
                            endDate = liveEvent.endDate,
                            timeZoneId = liveEvent.timeZone?.id,
                            appLocale = appLocale.language,
                            showEventDate = liveEvent.showEventDate,
                            showEventTime = liveEvent.showEventTime
                        )
                        ?.let {
                            WalletText(
                                text = it,
                                color = LocalAppColorScheme.current.typo,
                                style = LocalAppTypography.current.bodyMediumExtraLineHeight,
                            )
                        }
                }

                // A weight of 0.01 against the column's 1 leaves the text about 99% of the row's
                // width.
                Spacer(modifier = Modifier.weight(0.01f))
            }
            // The venue strip is shown only when the event has a venue; without one the card ends
            // after the title and date.
            liveEvent.venue?.let {
                Row(
                    modifier = Modifier
                        .background(LocalAppColorScheme.current.cardBackgroundShade)
                        .padding(
                            start = LocalAppSizes.current.default,
                            end = LocalAppSizes.current.default,
                            top = LocalAppSizes.current.mini,
                            bottom = LocalAppSizes.current.mini
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // Only under MOA can the venue's own image replace the pin; a missing imageUrl
                    // still falls back to the pin, so the leading slot is always 40 dp.
                    if (LocalAppUIFeatureToggle.current.isMOA) {
                        it.imageUrl?.let {
                            WalletAsyncImage(
                                imageData = it,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                            )
                        } ?: LocationPinIconView()

                    } else {
                        LocationPinIconView()
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = LocalAppSizes.current.default,
                                bottom = LocalAppSizes.current.default,
                                start = LocalAppSizes.current.default
                            ),
                        horizontalAlignment = Alignment.Start
                    ) {
                        WalletText(
                            text = it.name,
                            color = LocalAppColorScheme.current.typoHeader,
                            style = LocalAppTypography.current.bodyMediumBold
                        )
                        // The city line is dropped when null, leaving the name alone in the
                        // column.
                        it.city?.let {
                            WalletText(
                                text = it,
                                color = LocalAppColorScheme.current.typo,
                                style = LocalAppTypography.current.bodyMediumExtraLineHeight
                            )
                        }
                    }
                }
            }

        }
    }


}

/**
 * Round 40 dp badge with a 24 dp location icon, used when no venue image is shown.
 */
@Composable
private fun LocationPinIconView() {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(
                if (LocalAppUIFeatureToggle.current.isMOA) LocalAppColorScheme.current.disabled else LocalAppColorScheme.current.typoHeader
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.LOCATION),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (LocalAppUIFeatureToggle.current.isMOA) LocalAppColorScheme.current.primary else if (isSystemInDarkTheme()) LocalAppColorScheme.current.tint else LocalAppColorScheme.current.secondary
        )
    }
}

@Composable
private fun EventImage(
    liveEvent: LiveEvent,
    bgColor: Color,
    fgColor: Color,
) {
    // The MOA toggle decides three things below: whether artwork is shown at all, whether the
    // themed background art is drawn behind the default image, and which clip shape the default
    // image gets.
    val isMoa = LocalAppUIFeatureToggle.current.isMOA
    val useTicketImageFilter = LocalAppUIFeatureToggle.current.useTicketImageFilter
    // Tint the event images only when the feature toggle asks for it
    val colorFilter = remember(useTicketImageFilter) {
        // The filter is keyed only on the toggle, so a later change of fgColor with the toggle
        // unchanged keeps the tint from the first composition.
        if (useTicketImageFilter) ColorFilter.tint(fgColor) else null
    }
    val imageHeight = 250.dp

    // Image sources are tried in a fixed order: fan ticket image, then artwork (non-MOA only),
    // then default image, then the event name as text. Under MOA an artwork URL is ignored, so an
    // event with only artwork falls through to the default image or the name.
    if (liveEvent.fanTicketImgUrl != null) {
        // The fan ticket image has no fixed height; with FillWidth it takes its height from its
        // aspect ratio, unlike the 250 dp boxes of the other branches.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor),
        ) {
            WalletAsyncImage(
                imageData = liveEvent.fanTicketImgUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    } else if (liveEvent.artworkImageUrl != null && !isMoa) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .background(bgColor),
            contentAlignment = Alignment.Center
        ) {
            // The themed background art is drawn first so the artwork sits on top of it inside the
            // padded, clipped area.
            val backgroundImage = if (isEventPartOfParalympicsBasedOn(liveEvent))
                IconResourceEnum.EVENT_BACKGROUND_PARA else IconResourceEnum.EVENT_BACKGROUND_IMAGE
            Image(
                painter = rememberIconResourceMapper().painterResourceFromEnum(backgroundImage),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // fillMaxHeight with huge padding keeps the artwork inside the 250 dp box; the padding
            // is applied before the clip, so the rounded corners belong to the inset image, not
            // the box.
            WalletAsyncImage(
                imageData = liveEvent.artworkImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(LocalAppSizes.current.huge)
                    .clip(LocalAppShapes.current.medium),
                colorFilter = colorFilter
            )
        }
    } else if (liveEvent.defaultImageUrl != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .background(bgColor),
            contentAlignment = Alignment.Center
        ) {
            if (!isMoa) {
                val backgroundImage = if (isEventPartOfParalympicsBasedOn(liveEvent))
                    IconResourceEnum.EVENT_BACKGROUND_PARA else IconResourceEnum.EVENT_BACKGROUND_IMAGE
                Image(
                    painter = rememberIconResourceMapper().painterResourceFromEnum(backgroundImage),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            WalletAsyncImage(
                imageData = liveEvent.defaultImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(LocalAppSizes.current.huge)
                    .clip(if (isMoa) LocalAppShapes.current.small else LocalAppShapes.current.medium),
                colorFilter = colorFilter
            )
        }
    } else {
        // No image available: show the event name instead
        liveEvent.name?.let { name ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(bgColor)
                    .padding(LocalAppSizes.current.default),
                contentAlignment = Alignment.Center
            ) {
                WalletText(
                    text = name,
                    modifier = Modifier.padding(
                        top = LocalAppSizes.current.default,
                        bottom = LocalAppSizes.current.default
                    ),
                    color = fgColor,
                    style = LocalAppTypography.current.h1.merge(TextStyle(fontSize = 40.sp)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

// Preview of the Component

@Preview(showBackground = true)
@PreviewLightDark()
@Composable
private fun EventView_P24_NoImage() {
    // Uses the theme's default MOA setting, so the branch shown depends on that default.
    DynamicWalletAppTheme {
        EventView(
            liveEvent = LiveEventMOABuilder().build(),
            fgColor = LocalAppColorScheme.current.typo,
            bgColor = LocalAppColorScheme.current.background,
            appLocale = Locale.getDefault(),
            onEventClicked = {}
        )
    }
}

@Preview(showBackground = true)
@PreviewLightDark()
@Composable
private fun EventView_P24() {
    // Non-MOA with artwork set shows the background art plus artwork branch.
    DynamicWalletAppTheme(isMOA = false) {
        EventView(
            liveEvent =
            LiveEventMOABuilder().copy(
                artworkImageUrl = "https://images.example/artists/sample-artist.jpg"
            ).build(),
            fgColor = LocalAppColorScheme.current.typo,
            bgColor = LocalAppColorScheme.current.background,
            appLocale = Locale.getDefault(),
            onEventClicked = {}
        )
    }
}


@Preview(showBackground = true)
@PreviewLightDark()
@Composable
private fun EventView_MOA() {
    DynamicWalletAppTheme (isMoa = true){
        EventView(
            liveEvent = LiveEventMOABuilder()
                .build(),
            fgColor = LocalAppColorScheme.current.typo,
            bgColor = LocalAppColorScheme.current.background,
            appLocale = Locale.getDefault(),
            onEventClicked = {}
        )
    }
}

@Preview(showBackground = true)
@PreviewLightDark()
@Composable
private fun EventView_MOA_FanSaleTicketImage() {
    // The fan ticket image wins over every other image source, so this shows that branch even
    // under MOA.
    DynamicWalletAppTheme (isMoa = true){
        EventView(
            liveEvent = LiveEventMOABuilder()
                .copy(
                    fanTicketImgUrl = "https://images.example/tickets/sample-ticket.jpg"
                )
                .build(),
            fgColor = LocalAppColorScheme.current.typo,
            bgColor = LocalAppColorScheme.current.background,
            appLocale = Locale.getDefault(),
            onEventClicked = {}
        )
    }
}

@Preview(showBackground = true)
@PreviewLightDark()
@Composable
private fun EventView_MOA_NoImage() {
    DynamicWalletAppTheme (isMoa = true){
        // With both artwork and default image cleared, this shows the event name in place of an
        // image.
        EventView(
            liveEvent = LiveEventMOABuilder()
                .copy(artworkImageUrl = null, defaultImageUrl = null)
                .build(),
            fgColor = LocalAppColorScheme.current.typo,
            bgColor = LocalAppColorScheme.current.background,
            appLocale = Locale.getDefault(),
            onEventClicked = {}
        )
    }
}

@Preview(showBackground = false)
@PreviewLightDark()
@Composable
private fun EventView_MOA_HideDate() {
    DynamicWalletAppTheme (isMoa = true){
        EventView(
            liveEvent = LiveEventMOABuilder()
                .copy(showEventDate = false)
                .build(),
            fgColor = LocalAppColorScheme.current.typo,
            bgColor = LocalAppColorScheme.current.background,
            appLocale = Locale.getDefault(),
            onEventClicked = {}
        )
    }
}

@Preview(showBackground = false)
@PreviewLightDark()
@Composable
private fun EventView_MOA_HideTime() {
    DynamicWalletAppTheme (isMoa = true){
        EventView(
            liveEvent = LiveEventMOABuilder()
                .copy(showEventTime = false)
                .build(),
            fgColor = LocalAppColorScheme.current.typo,
            bgColor = LocalAppColorScheme.current.background,
            appLocale = Locale.getDefault(),
            onEventClicked = {}
        )
    }
}

@Preview(showBackground = false)
@PreviewLightDark()
@Composable
private fun EventView_MOA_DateRange() {
    DynamicWalletAppTheme (isMoa = true){
        EventView(
            liveEvent = LiveEventMOABuilder()
                .copy(
                    name = "Multi Day Event",
                    startDate = Clock.System.now() - 1.days,
                    endDate = Clock.System.now() + 9.days
                )
                .build(),
            fgColor = LocalAppColorScheme.current.typo,
            bgColor = LocalAppColorScheme.current.background,
            appLocale = Locale.getDefault(),
            onEventClicked = {}
        )
    }
}
