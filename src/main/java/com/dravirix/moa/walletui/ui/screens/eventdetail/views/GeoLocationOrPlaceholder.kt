/*
 * Shows a 150dp-tall venue slot that holds either a map of the venue or, when no geolocation is
 * known, a tinted box with a localized venue label. The caller's nullable click handler is wrapped
 * so the map always receives a non-null callback. The two previews cover the map branch and the
 * placeholder branch.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueGeoLocation
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Only geoLocation decides the branch. Address and onClick reach only the map branch, so the
 * placeholder shows no address and does nothing when tapped.
 */
@Composable
fun GeoLocationOrPlaceholder(
    geoLocation: VenueGeoLocation?,
    address: String?,
    onClick: (() -> Unit)?
) {

    // The fixed height bounds the children, and both branches fill the whole 150dp slot through
    // fillMaxSize.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        when (geoLocation) {
            null -> {
                // The placeholder is drawn when there are no coordinates, even if an address
                // string is present.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColorScheme.current.cardOutline.copy(0.2f)),
                    contentAlignment = Alignment.Center
                ) {
                    WalletText(
                        text = rememberLocalizedTextRes(WalletTextRes.detail_info_venue),
                        color = LocalAppColorScheme.current.typo,
                        style = LocalAppTypography.current.bodySmall
                    )
                }
            }
            else -> {
                // Smart cast makes geoLocation non-null here. When onClick is null, a map tap runs
                // the wrapper and nothing happens.
                GeoLocationView(
                    geoLocation = geoLocation,
                    address = address,
                    onClickCallback = { onClick?.invoke() }
                )
            }
        }

    }
}

@Preview
@Composable
private fun GeoLocationOrPlaceholderPreview_WithLocation() {
    // These are sample coordinates for the map-branch preview.
    val geoLocation = VenueGeoLocation(latitude = 52.52, longitude = 13.405)
    GeoLocationOrPlaceholder(
        geoLocation = geoLocation,
        address = "Berlin, Germany",
        onClick = {}
    )
}

@Preview
@Composable
private fun GeoLocationOrPlaceholderPreview_Placeholder() {
    // All nulls force the placeholder branch.
    GeoLocationOrPlaceholder(
        geoLocation = null,
        address = null,
        onClick = null
    )
}
