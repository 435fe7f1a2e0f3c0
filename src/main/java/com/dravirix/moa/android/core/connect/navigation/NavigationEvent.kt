/*
 * Defines a closed set of navigation requests, each case carrying only the identifiers or URLs its
 * destination needs. Because the interface is sealed, a `when` over it can be exhaustive, so
 * adding a case forces every such `when` to handle it.
 */
package com.dravirix.moa.android.core.connect.navigation

sealed interface NavigationEvent {
    data class GoToPromoPageScreen(val additionalQuery: String) : NavigationEvent
    /**
     * Unlike GoToPromoPageScreen, additionalQuery may be null here, so handlers must cope with its
     * absence.
     */
    data class GoToEventScreen(val eventId: String, val additionalQuery: String?) : NavigationEvent
    data class GoToWebView(val url: String, val title: String) : NavigationEvent
    data class GotoExternalChromeTabBrowser(val url: String) : NavigationEvent
    data class GoToExternalWebBrowser(val url: String) : NavigationEvent
    /**
     * basketType defaults to BasketType.BASKET, so callers pass it only for another basket kind.
     */
    data class GoToCheckout(
        val checkoutUrl: String,
        val title: String,
        val basketType: BasketType = BasketType.BASKET
    ) : NavigationEvent

    data class InternalLink(val url: String) : NavigationEvent

    data class GoToArtistScreen(val artistId: String) : NavigationEvent
    data class GoToVenueScreen(val venueGroupId: String) : NavigationEvent
    data class GoToCampaignScreen(val campaignId: String) : NavigationEvent
    data class GoToEventSeriesScreen(
        val eventSeriesId: String,
        val promosOnly: Boolean,
        val additionalQuery: String?
    ) : NavigationEvent

    data class GoToEventSeriesDetailBInfo(val eventSeriesId: String, val title: String) :
        NavigationEvent

    data class GoToEventSeriesInfo(val eventSeriesId: String) : NavigationEvent

    /**
     * Data objects carry no payload and exist as a single instance each.
     */
    data object GoToBasketScreen : NavigationEvent
    data object GoToDefaultCheckout : NavigationEvent
    data object GoToNewsListScreen : NavigationEvent

    data class GoToNewsEntryScreen(val newsId: String) : NavigationEvent

    data object ShowDebugMenu : NavigationEvent
}
