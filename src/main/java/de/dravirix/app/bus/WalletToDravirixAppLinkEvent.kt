/*
 * Sealed set of bus events, one data class for each link target: e-ticket, ticket direct, artist
 * news, service news, artist and venue. Each reports its data-class string, which lists its field
 * values, as its info. Because the interface is sealed, a when over it can cover every variant
 * without an else branch.
 */
package de.dravirix.app.bus

import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueDestination

sealed interface WalletToDravirixAppLinkEvent : RxBus.Event {
    data class ETicketToDravirixAppLink(val eTicketUrl: String) : WalletToDravirixAppLinkEvent {
        override fun getEventInfo(): String =
            toString()
    }
    data class ShowTicketDirect(val ticketDirectUrl: String) : WalletToDravirixAppLinkEvent {
        override fun getEventInfo(): String =
            toString()
    }
    data class ArtistNewsToDravirixAppLink(val mag2NewsUrl: String, val artistId: String) : WalletToDravirixAppLinkEvent {
        override fun getEventInfo(): String =
            toString()
    }
    data class ServiceNewsToDravirixAppLink(val serviceNewsUrl: String) : WalletToDravirixAppLinkEvent {
        override fun getEventInfo(): String =
            toString()
    }
    data class ArtistToDravirixAppLink(val artistId: String) : WalletToDravirixAppLinkEvent {
        override fun getEventInfo(): String =
            toString()
    }
    /**
     * The venue info string contains the wallet-side venueDestination, so that type's toString
     * decides how the venue appears in it.
     */
    data class VenueToDravirixAppLink(val venueDestination: VenueDestination, val venueGroupId: String) : WalletToDravirixAppLinkEvent {
        override fun getEventInfo(): String =
            toString()
    }
}
