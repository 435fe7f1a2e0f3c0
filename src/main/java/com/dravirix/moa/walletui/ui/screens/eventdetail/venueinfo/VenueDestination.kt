/*
 * Names three venue destinations; declaration order fixes each constant's ordinal.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo

enum class VenueDestination {
    PARKING,
    BARRIER_FREE,
    TRANSPORT
}
