/*
 * Turns each NavigationEvent from the Coordinator interface into an event posted on the RxBus,
 * using InAppNavigatorService to build the InAppLinkContent lists that screens need. Most screen
 * requests get content from the service and post it as a RoutingEvent. Checkout requests and
 * internal deep links post StartFurtherEventsEvent instead. Basket, browser and debug requests
 * post their own events without calling the service. navigate returns false only from branches
 * that check the service's result and find nothing to route; every other branch returns true.
 */
package de.dravirix.app.core.navigator

import com.dravirix.moa.android.core.connect.navigation.BasketType
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.core.connect.navigation.NavigationEvent
import de.dravirix.app.bus.OpenBrowserEvent
import de.dravirix.app.bus.RoutingEvent
import de.dravirix.app.bus.RxBus
import de.dravirix.app.bus.ShowBasketEvent
import de.dravirix.app.bus.ShowDebugMenuEvent
import de.dravirix.app.bus.ShowWebPageEvent
import de.dravirix.app.bus.StartFurtherEventsEvent
import de.dravirix.app.services.InAppLinkContent
import de.dravirix.app.services.InAppNavigatorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await

class CoordinatorImpl(
    private val rxBus: RxBus,
    private val inAppNavigatorService: InAppNavigatorService
) : Coordinator {
    /**
     * Branches that do not assign success leave it at true, even if the service call inside them
     * has no content. Only null or empty results from the checked branches turn it to false.
     */
    override suspend fun navigate(event: NavigationEvent): Boolean {
        var success = true
        // The escaped dollar signs in the placeholder keys below pass literal text such as
        // ${artistId}, which is the curly-bracket form extractInAppLinksForUrl expects to replace
        // with the id.
        when (event) {
            NavigationEvent.GoToBasketScreen -> goToBasketContent()
            NavigationEvent.GoToDefaultCheckout -> goToCheckout()
            is NavigationEvent.GoToCheckout -> goToCheckout(
                event.checkoutUrl,
                event.title,
                event.basketType
            )
            is NavigationEvent.GoToEventSeriesDetailBInfo -> success = goToEventSeriesDetailBInfo(
                event.eventSeriesId,
                event.title
            )
            is NavigationEvent.GoToEventSeriesInfo -> success = goToEventSeriesInfo(event.eventSeriesId)
            is NavigationEvent.GoToVenueScreen -> goToVenueDetails(event.venueGroupId)
            is NavigationEvent.GoToWebView -> goToWebView(event.url, event.title)
            is NavigationEvent.GoToExternalWebBrowser -> goToExternalWebBrowser(event.url)
            is NavigationEvent.GotoExternalChromeTabBrowser -> goToExternalChromeTabBrowser(event.url)
            is NavigationEvent.GoToArtistScreen -> success = evaluateAndSendInAppLinksForRouting(
                extractInAppLinksForUrl(
                    "varArtistHomeUX",
                    "\${artistId}",
                    event.artistId
                )
            )
            is NavigationEvent.GoToCampaignScreen -> success = evaluateAndSendInAppLinksForRouting(
                extractInAppLinksForUrl(
                    "varSeasonCampaignUX",
                    "\${seasonCampaignId}",
                    event.campaignId
                )
            )
            is NavigationEvent.GoToEventScreen -> success = evaluateAndSendInAppLinksForRouting(
                extractInAppLinksForUrl(
                    "varDetailBMainUX",
                    "\${eventId}",
                    event.eventId,
                    event.additionalQuery
                )
            )
            is NavigationEvent.GoToEventSeriesScreen -> success = evaluateAndSendInAppLinksForRouting(
                extractInAppLinksForUrl(
                    if (event.promosOnly) "varDetailASeriePromoOnlyUX" else "varDetailASerieUX",
                    "\${eventSeriesId}",
                    event.eventSeriesId,
                    event.additionalQuery
                )
            )
            is NavigationEvent.GoToNewsEntryScreen -> success = evaluateAndSendInAppLinksForRouting(
                extractInAppLinksForUrl(
                    "varNewsDetailUX",
                    "\${newsId}",
                    event.newsId
                )
            )
            // Only the type is given here, so no placeholder is substituted and no extra query is
            // added.
            NavigationEvent.GoToNewsListScreen -> success = evaluateAndSendInAppLinksForRouting(
                extractInAppLinksForUrl("pageNews")
            )
            is NavigationEvent.GoToPromoPageScreen -> success = evaluateAndSendInAppLinksForRouting(
                extractInAppLinksForUrl("varCampaignPromoUX", additionalQuery = event.additionalQuery)
            )
            is NavigationEvent.InternalLink -> {
                // The first item of the Rx stream is awaited on the IO dispatcher. If the stream
                // completes without an item, firstOrError makes await throw, and navigate does not
                // catch that here.
                val routingListForURL = withContext(Dispatchers.IO) {
                    return@withContext inAppNavigatorService.loadRoutingForDeepLink(event.url).firstOrError().await()
                }
                val inAppLinkContentList = inAppNavigatorService.convertAndfindPath(routingListForURL)
                // An unresolvable deep link yields an empty list, so nothing is posted and
                // navigate reports false.
                if (inAppLinkContentList.isEmpty()) {
                    success = false
                } else {
                    // Only this branch switches to Main before posting. The other branches post on
                    // whatever dispatcher calls navigate.
                    withContext(Dispatchers.Main) {
                        rxBus.post(StartFurtherEventsEvent(inAppLinkContentList))
                    }
                }
            }
            NavigationEvent.ShowDebugMenu -> rxBus.post(ShowDebugMenuEvent())
        }
        return success
    }

    private fun goToBasketContent() {
        rxBus.post(ShowBasketEvent())
    }

    private fun goToCheckout() {
        // The default checkout builds its content from addToCart and hands it on as further
        // events, not as a routing list.
        val basketContent = inAppNavigatorService.addToCart()
        rxBus.post(StartFurtherEventsEvent(basketContent))
    }

    private fun goToCheckout(checkoutUrl: String, title: String, basketType: BasketType = BasketType.BASKET) {
        // The checkout URL, title and basket type are passed straight from the event to the
        // service, which builds the content to post.
        val basketContent = inAppNavigatorService.goToCheckout(checkoutUrl, title, basketType)
        rxBus.post(StartFurtherEventsEvent(basketContent))
    }

    private fun goToWebView(url: String, title: String) {
        val webView = inAppNavigatorService.goToWebView(url, title)
        // The service returns a single item here, so it is wrapped in a one-element list because
        // sendRoutingEvent takes an ArrayList.
        sendRoutingEvent(arrayListOf(webView))
    }

    private fun goToVenueDetails(id: String) {
        // Unlike the info pages, the venue content is posted without a null or empty check, so
        // this branch always reports success.
        val venueDetailContent = inAppNavigatorService.goToVenueDetails(id)
        sendRoutingEvent(venueDetailContent)
    }

    private fun goToEventSeriesDetailBInfo(eventId: String, title: String): Boolean {
        val eventSeriesInfoPageList = inAppNavigatorService.goToEventBInfoPage(eventId, title)
        // A null result posts nothing and returns false, and navigate passes that on as its
        // result.
        if (eventSeriesInfoPageList != null) {
            sendRoutingEvent(eventSeriesInfoPageList)
            return true
        }
        return false
    }
    private fun goToEventSeriesInfo(eventId: String): Boolean {
        val genericInfoPageContent = inAppNavigatorService.goToEventInfoPage(eventId)
        // As with the B info page, a non-null result is wrapped into a one-element list before
        // routing.
        if (genericInfoPageContent != null ) {
            sendRoutingEvent(arrayListOf(genericInfoPageContent))
            return true
        }
        return false
    }

    private fun goToExternalWebBrowser(url: String) {
        // The external browser and the Chrome tab requests differ only in which event type is
        // posted with the URL.
        rxBus.post(OpenBrowserEvent(url, true))
    }

    private fun goToExternalChromeTabBrowser(url: String) {
        rxBus.post(ShowWebPageEvent(url, true))
    }

    /**
     * Extracts the relevant InApp link content for a given Type.
     *
     * @param type - The type (contextID) for that the links have to be provided.
     * @param placeholderKey - The placeholder key (should always be in curly brackets and $ e.g. ${artistId})
     * @param placeholderValue - Replacement string for the placeholder.
     * @param additionalQuery - An optional string with additional query parameters.
     * @return A list with in app links to navigate to the new content/screen.
     */
    private fun extractInAppLinksForUrl(
        type: String,
        placeholderKey: String? = null,
        placeholderValue: String? = null,
        additionalQuery: String? = null
    ): ArrayList<InAppLinkContent> {
        // Arguments the caller omits stay null. For example, GoToPromoPageScreen passes only the
        // type and its additionalQuery.
        return inAppNavigatorService.goToInternalScreen(type, placeholderKey, placeholderValue, additionalQuery)
    }

    private fun evaluateAndSendInAppLinksForRouting(inAppLinkRouting: ArrayList<InAppLinkContent>?): Boolean {
        // A null list and an empty list are both treated as failure, so a RoutingEvent never
        // carries an empty list from this path.
        if (inAppLinkRouting !=null && inAppLinkRouting.isNotEmpty()) {
            sendRoutingEvent(inAppLinkRouting)
            return true
        }
        return false
    }

    private fun sendRoutingEvent(inAppLinkRouting:  ArrayList<InAppLinkContent>) {
            // Every RoutingEvent in this class is built here, from lists already checked or
            // produced by the service.
            rxBus.post(RoutingEvent(inAppLinkRouting))
    }
}
