/*
 * Renders a Google Map centred at zoom 11 on the venue coordinates, with a single marker there.
 * Every gesture and on-map control is turned off, so the map acts as a still picture. The only
 * interaction it forwards is a tap, which goes to onClickCallback.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueGeoLocation
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun GeoLocationView(
    geoLocation: VenueGeoLocation,
    address: String? = null,
    onClickCallback: () -> Unit
) {
    val position = LatLng(geoLocation.latitude, geoLocation.longitude)

    // The initializer sets the camera when the state is first created.
    val cameraPositionState = rememberCameraPositionState {
        this.position = CameraPosition.fromLatLngZoom(position, 11f)

    }

    // Disabling scroll, zoom and rotation gestures keeps the map from panning inside scrolling
    // screens. This leaves taps as the only input.
    val uiSettings = MapUiSettings(
        mapToolbarEnabled = false,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = false,
        rotationGesturesEnabled = false,
        scrollGesturesEnabled = false,
        scrollGesturesEnabledDuringRotateOrZoom = false,
        myLocationButtonEnabled = false,
        compassEnabled = false,
    )

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        uiSettings = uiSettings,
        onMapClick = {
            onClickCallback()
        },
    ) {
        Marker(
            state = MarkerState(position = position),
            title = address ?: ""
        )
    }
}
