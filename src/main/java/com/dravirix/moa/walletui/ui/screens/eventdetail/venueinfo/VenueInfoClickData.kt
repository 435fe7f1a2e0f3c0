/*
 * Carries a venue id, a VenueDestination and a VenueInfoItem; all three fields are non-null.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo

import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueInfoItem

data class VenueInfoClickData(
    val venueId: String,
    val venueDestination: VenueDestination,
    val venueInfoItem: VenueInfoItem,
)
