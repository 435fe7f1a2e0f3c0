/*
 * Renders the venue section of an event detail screen from a nullable VenueDetailModel and a
 * Venue, and picks one of two layouts from the isMOA flag of LocalAppUIFeatureToggle.
 * VenueInfoView draws the outer column and card, then delegates to DravirixVenueInfoView when
 * isMOA is true or to M26VenueInfoView otherwise. Both layouts build map taps that pass the
 * model's latitude, longitude and venue name to startGoogleMapsApp. They also build info taps that
 * wrap venue.id, a VenueDestination and a VenueInfoItem into VenueInfoClickData for the caller's
 * onVenueInfoClicked. The row composables P24VenueBox and VenueBox forward a click only when their
 * text is non-null, and addressToString flattens an address into one line.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueAdress
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueGeoLocation
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueInfoItem
import com.dravirix.moa.wallet.api.liveevent.models.event.Venue
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.dividers.HorizontalSpacer
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueDestination
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.p24only.RoundIconView
import com.dravirix.moa.walletui.ui.screens.subviews.RoundArrowView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.startGoogleMapsApp

/**
 * Log tag for the entry trace in VenueInfoView.
 */
private const val TAG = "VenueInfoView"

/**
 * Public entry point; modifier applies only to the outer Column. When venueDetails is null the
 * card is still drawn, but the M26 layout leaves it empty and the Dravirix layout shows only its
 * trailing spacer.
 */
@Composable
fun VenueInfoView(
    venueDetails: VenueDetailModel?,
    venue: Venue,
    onVenueInfoClicked: (VenueInfoClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Runs on every recomposition; string concatenation turns a null venueDetails or venueName
    // into the text "null".
    Log.d(TAG, "-> VenueInfoView :" + venueDetails?.venueName)
    // Read here, in composition, because the map click lambdas run later as event handlers, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // This single flag decides both whether the heading is shown and which inner layout is used,
    // so the two always change together.
    val isMoa = LocalAppUIFeatureToggle.current.isMOA
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading appears only in the non-MOA layout; the MOA layout starts directly with the
        // card.
        if (!isMoa) {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.detail_info_venue),
                modifier = Modifier.padding(bottom = LocalAppSizes.current.large),
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.h2,
            )
        }
        // In the MOA layout the VenueBox rows create WalletCards of their own, so those cards are
        // nested inside this one.
        WalletCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = LocalAppSizes.current.small,
                ),
        ) {
            if (isMoa) {
                DravirixVenueInfoView(venueDetails, context, onVenueInfoClicked, venue)
            } else {
                M26VenueInfoView(venueDetails, context, onVenueInfoClicked, venue)
            }
        }
    }
}

/**
 * Draws a map or placeholder area, a location row, a divider and an "all info" row. When model is
 * null the column stays empty.
 */
@Composable
private fun M26VenueInfoView(
    model: VenueDetailModel?,
    context: Context,
    onVenueInfoClicked: (VenueInfoClickData) -> Unit,
    venue: Venue,
) {
    Column(
        modifier =
            Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda parameter shadows the nullable argument with a non-null one, so the click
        // lambdas below can read model fields without checks.
        model?.let { model ->
            GeoLocationOrPlaceholder(
                geoLocation = model.geoLocation,
                address = model.address.addressToString(),
                onClick =
                    remember(model, context) {
                        {
                            // Keyed on model and context, so the lambda is rebuilt only when
                            // either changes. A tap does nothing when geoLocation is null, and a
                            // null venueName is sent as an empty string.
                            model.geoLocation?.let { loc ->
                                context.startGoogleMapsApp(
                                    loc.latitude,
                                    loc.longitude,
                                    model.venueName ?: "",
                                )
                            }
                        }
                    },
            )
            // The arrow shows only when the toggle is on and coordinates exist, since the click
            // does nothing without coordinates. P24VenueBox calls back only when text is non-null,
            // so a null venueName also makes this row inert. The String passed back is ignored.
            P24VenueBox(
                iconEnum = IconResourceEnum.LOCATION,
                isFullIcon = false,
                isRoundNextScreenButtonVisible =
                    LocalAppUIFeatureToggle.current.roundNextScreenButton && model.geoLocation != null,
                text = model.venueName,
                content = model.address.addressToString(),
                onVenueInfoClicked =
                    remember(model, context) {
                        { value: String ->
                            model.geoLocation?.let { loc ->
                                context.startGoogleMapsApp(
                                    loc.latitude,
                                    loc.longitude,
                                    model.venueName ?: "",
                                )
                            }
                        }
                    },
            )
            // Separates the location row from the all-info row.
            HorizontalDivider(
                color = LocalAppColorScheme.current.cardOutline,
            )
            // The click always reaches onVenueInfoClicked with PARKING as destination. When
            // parking, barrierFree and transport are all null, an empty VenueInfoItem(null, null)
            // is sent instead of skipping the call.
            P24VenueBox(
                iconEnum = IconResourceEnum.CAR,
                isFullIcon = true,
                isRoundNextScreenButtonVisible =
                    LocalAppUIFeatureToggle.current.roundNextScreenButton,
                text = rememberLocalizedTextRes(WalletTextRes.ux_detail_venue_allinfo),
                content = null,
                onVenueInfoClicked =
                    remember(onVenueInfoClicked, venue, model) {
                        { value: String ->
                            // Opens the venue info with the first available info item
                            onVenueInfoClicked(
                                VenueInfoClickData(
                                    venue.id,
                                    VenueDestination.PARKING,
                                    model.parking ?: model.barrierFree ?: model.transport ?: VenueInfoItem(null, null),
                                ),
                            )
                        }
                    },
            )
        }
    }
}

/**
 * Shared row for the M26 layout. contentColor's default is read from the composition local at each
 * call, so it follows the active theme.
 */
@Composable
private fun P24VenueBox(
    iconEnum: IconResourceEnum,
    isFullIcon: Boolean = false,
    isRoundNextScreenButtonVisible: Boolean = false,
    text: String?,
    content: String? = null,
    onVenueInfoClicked: (String) -> Unit,
    contentColor: Color = LocalAppColorScheme.current.typoHeader,
) {
    // The padding comes before clickable in the chain, so the touch area and its ripple cover only
    // the inner area, not the padded margin.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppSizes.current.small,
                    end = LocalAppSizes.current.default,
                ).padding(
                    vertical = LocalAppSizes.current.default,
                ).clickable {
                    // Hands the row's own text to the callback; a null text makes the tap a no-op.
                    text?.let { onVenueInfoClicked(it) }
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The full icon is sized to xl + 8.dp, and the start padding is taken from inside that
            // size, so the painted icon is narrower by small.
            if (isFullIcon) {
                Icon(
                    painter = rememberIconResourceMapper().painterResourceFromEnum(iconEnum),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(LocalAppSizes.current.xl + 8.dp)
                            .padding(start = LocalAppSizes.current.small),
                    tint = LocalAppColorScheme.current.typoHeader,
                )
            } else {
                RoundIconView(iconEnum)
            }
            HorizontalSpacer(LocalAppSizes.current.default)
            // weight(1f) gives the text column all remaining width, which keeps the optional arrow
            // pinned to the end edge.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                text?.let {
                    WalletText(
                        text = it,
                        color = contentColor,
                        style = LocalAppTypography.current.bodyLargeBold,
                    )
                }
                // Skipped for null or empty content. Because addressToString returns "" for a
                // missing address, an absent address hides this line.
                if (!content.isNullOrEmpty()) {
                    WalletText(
                        text = content,
                        color = LocalAppColorScheme.current.typo,
                        style = LocalAppTypography.current.bodyExtraSmall,
                        textAlign = TextAlign.Start,
                    )
                }
            }
            // The small gap is added only together with the arrow, so rows without it end flush
            // with the text column.
            if (isRoundNextScreenButtonVisible) {
                HorizontalSpacer(LocalAppSizes.current.small)
                RoundArrowView()
            }
        }
    }
}

/**
 * Draws the map or placeholder area, the name and address lines, then up to three VenueBox cards
 * in the fixed order transport, parking, barrier-free, each only when its item is non-null.
 */
@Composable
private fun DravirixVenueInfoView(
    model: VenueDetailModel?,
    context: Context,
    onVenueInfoClicked: (VenueInfoClickData) -> Unit,
    venue: Venue,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        model?.let { model ->
            GeoLocationOrPlaceholder(
                geoLocation = model.geoLocation,
                address = model.address.addressToString(),
                onClick =
                    remember(model, context) {
                        {
                            model.geoLocation?.let { loc ->
                                context.startGoogleMapsApp(
                                    loc.latitude,
                                    loc.longitude,
                                    model.venueName ?: "",
                                )
                            }
                        }
                    },
            )
            // The two modifiers differ only in top padding: the name keeps a 12.dp gap below the
            // map area, and the address lines follow directly.
            val venueNameModifier =
                Modifier.padding(
                    start = LocalAppSizes.current.default,
                    top = 12.dp,
                    end = LocalAppSizes.current.small,
                    bottom = 0.dp,
                )
            val addressModifier =
                Modifier.padding(
                    start = LocalAppSizes.current.default,
                    top = 0.dp,
                    end = LocalAppSizes.current.small,
                    bottom = 0.dp,
                )
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                model.venueName?.let {
                    WalletText(
                        text = it,
                        modifier = venueNameModifier,
                        style = LocalAppTypography.current.bodyMediumBold,
                    )
                }
                // Unlike addressToString, the address is shown as separate untrimmed lines. For
                // zip "12345" and city "Sample City" the second line is "12345 Sample City"; with
                // zip null it is "Sample City"; with city null no zip line appears at all.
                model.address?.let { address ->
                    address.street1?.let {
                        WalletText(
                            text = it,
                            modifier = addressModifier,
                            style = LocalAppTypography.current.bodyMediumBold,
                        )
                    }
                    address.city?.let { city ->
                        WalletText(
                            text = listOfNotNull(address.zip, city).joinToString(" "),
                            modifier = addressModifier,
                            style = LocalAppTypography.current.bodyMediumBold,
                        )
                    }
                }
            }
        }
        // Each box's lambda is remembered on venue, callback and item, and ignores the String
        // argument that VenueBox passes in.
        model?.transport?.let { transport ->
            VenueBox(
                iconEnum = IconResourceEnum.DIRECTION_MAPS,
                text = rememberLocalizedTextRes(WalletTextRes.detail_venue_transport),
                onVenueInfoClicked =
                    remember(venue, onVenueInfoClicked, transport) {
                        { value: String ->
                            onVenueInfoClicked(
                                VenueInfoClickData(venue.id, VenueDestination.TRANSPORT, transport),
                            )
                        }
                    },
            )
        }
        // Same pattern as transport, sending the parking item with the PARKING destination.
        model?.parking?.let { parking ->
            VenueBox(
                iconEnum = IconResourceEnum.CAR,
                text = rememberLocalizedTextRes(WalletTextRes.detail_venue_parking),
                onVenueInfoClicked =
                    remember(venue, onVenueInfoClicked, parking) {
                        { value: String ->
                            onVenueInfoClicked(
                                VenueInfoClickData(venue.id, VenueDestination.PARKING, parking),
                            )
                        }
                    },
            )
        }
        // Same pattern, sending the barrierFree item with the BARRIER_FREE destination.
        model?.barrierFree?.let { barrierFree ->
            VenueBox(
                iconEnum = IconResourceEnum.FAQ,
                text = rememberLocalizedTextRes(WalletTextRes.detail_venue_barrierfree),
                onVenueInfoClicked =
                    remember(venue, onVenueInfoClicked, barrierFree) {
                        { value: String ->
                            onVenueInfoClicked(
                                VenueInfoClickData(venue.id, VenueDestination.BARRIER_FREE, barrierFree),
                            )
                        }
                    },
            )
        }
        // Drawn even when model is null, so the card never collapses to zero height in this
        // layout.
        VerticalSpacer(LocalAppSizes.current.default)
    }
}

// Joins street, zip and city into one line, skipping empty parts
private fun VenueAdress?.addressToString(): String {
    // Returning "" for a null receiver lets callers pass model.address directly.
    if (this == null) return ""
    val streetText = street1?.trim() ?: ""
    val zipText = zip?.trim() ?: ""
    val cityText = city?.trim() ?: ""
    // Example: street1 "Example Street 1", zip " 12345 ", city "Sample City" gives zipAndCity
    // "12345 Sample City" and the result "Example Street 1, 12345 Sample City". With zip blank and
    // city null, zipAndCity is "" and only "Example Street 1" remains.
    val zipAndCity = listOf(zipText, cityText).filter { it.isNotEmpty() }.joinToString(" ")
    return listOf(streetText, zipAndCity).filter { it.isNotEmpty() }.joinToString(", ")
}

/**
 * Card row for the MOA layout. The whole WalletCard takes the click through onClick rather than a
 * clickable modifier.
 */
@Composable
private fun VenueBox(
    iconEnum: IconResourceEnum,
    text: String?,
    onVenueInfoClicked: (String) -> Unit,
    contentColor: Color = LocalAppColorScheme.current.typo,
) {
    // Horizontal padding insets the card from the parent card's edges, and the top padding spaces
    // consecutive boxes.
    WalletCard(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSizes.current.default)
                .padding(top = LocalAppSizes.current.small),
        onClick =
            remember(text, onVenueInfoClicked) {
                {
                    // Remembered on text and callback. A null text turns the tap into a no-op and
                    // also leaves the row without a label.
                    text?.let { onVenueInfoClicked(it) }
                }
            },
    ) {
        Row(
            modifier = Modifier.padding(LocalAppSizes.current.default),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 25.dp icon tinted with the same contentColor as the label.
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(iconEnum),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = contentColor,
            )
            HorizontalSpacer(LocalAppSizes.current.default)
            text?.let {
                WalletText(
                    text = it,
                    color = contentColor,
                    style = LocalAppTypography.current.bodyMedium,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

/**
 * Shows the MOA branch by passing true to DynamicWalletAppTheme, with full address and
 * coordinates.
 */
@Preview
@Composable
private fun VenueInfoViewMoaPreview() {
    DynamicWalletAppTheme(true) {
        VenueInfoView(
            venueDetails =
                VenueDetailModel(
                    venueName = "Sample Hall",
                    address = VenueAdress(street1 = "Example Street 1", zip = "12345", city = "Sample City"),
                    geoLocation = VenueGeoLocation(latitude = 52.0, longitude = 13.0),
                ),
            venue = Venue(id = "1", name = "Sample Hall", city = "Sample City", imageUrl = null),
            onVenueInfoClicked = {},
        )
    }
}

/**
 * Same data with the theme's default argument, showing the other branch with heading and arrow
 * rows.
 */
@Preview
@Composable
private fun VenueInfoViewP24Preview() {
    DynamicWalletAppTheme {
        VenueInfoView(
            venueDetails =
                VenueDetailModel(
                    venueName = "Sample Hall",
                    address = VenueAdress(street1 = "Example Street 1", zip = "12345", city = "Sample City"),
                    geoLocation = VenueGeoLocation(latitude = 52.0, longitude = 13.0),
                ),
            venue = Venue(id = "1", name = "Sample Hall", city = "Sample City", imageUrl = null),
            onVenueInfoClicked = {},
        )
    }
}

/**
 * With geoLocation null, both map taps do nothing and the location row's arrow stays hidden.
 */
@Preview
@Composable
private fun VenueInfoView_No_Image_P24Preview() {
    DynamicWalletAppTheme {
        VenueInfoView(
            venueDetails =
                VenueDetailModel(
                    venueName = "Sample Hall",
                    address = VenueAdress(street1 = "Example Street 1", zip = "12345", city = "Sample City"),
                    geoLocation = null,
                ),
            venue = Venue(id = "1", name = "Sample Hall", city = "Sample City", imageUrl = null),
            onVenueInfoClicked = {},
        )
    }
}
