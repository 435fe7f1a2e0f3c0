/*
 * Requires venueId and destination; imageUrl and text may be null.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo

data class VenueInfoNavArgs(
    val venueId: String,
    val imageUrl: String?,
    val text: String?,
    val destination: VenueDestination,
)
