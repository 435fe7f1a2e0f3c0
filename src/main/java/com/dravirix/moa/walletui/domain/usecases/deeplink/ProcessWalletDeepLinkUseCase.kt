/*
 * Turns a wallet deep-link string into a navigation event wrapped in a Result. call parses the
 * link as a URI on the injected dispatcher. It then picks the first path keyword that matches and
 * hands the URI to a private converter. The converters read query parameters, and the overlay
 * converter also fetches data through LoadOverlayDataUseCase. A null from a converter, or no
 * matching keyword, ends in a failed Result.
 */
package com.dravirix.moa.walletui.domain.usecases.deeplink

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.walletui.common.getQueryParamValue
import com.dravirix.moa.walletui.domain.usecases.crm.LoadOverlayDataUseCase
import com.dravirix.moa.walletui.domain.usecases.crm.LoadOverlayResult
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.dravirix.moa.walletui.ui.utils.Log
import java.net.URI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "ProcessWalletDeepLinkUseCase"
private const val URL_SCHEME_HTTPS = "https://"

class ProcessWalletDeepLinkUseCase(
    private val loadOverlayDataUseCase: LoadOverlayDataUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun call(link: String): Result<WalletDeepLinkEvent> = withContext(dispatcher) {
        Log.d(TAG, "procprocessing deep linkessing deep link '$link'")
        // A link that cannot be parsed as a URI fails here, before any path matching.
        val uri = runCatching { URI(link) }.getOrNull() ?: return@withContext Result.failure(Exception(""))
        val path = uri.path.orEmpty()
        val navigationEvent = when {
            path.contains("/openoverview") -> WalletDeepLinkEvent.EventOverview
            path.contains("/opendetail") -> convertToEventDetails(uri)
            path.contains("/opentanvalidation") -> WalletDeepLinkEvent.TanValidation
            path.contains("/opennews") -> convertToNews(uri)
            path.contains("/openexternal") -> convertToExternalUrl(uri)
            path.contains("/openoverlay") -> convertToCRMOverlay(uri)
            path.contains("/claim") -> convertToTicketClaim(uri)
            link.contains(URL_SCHEME_HTTPS) -> WalletDeepLinkEvent.ExternalUrl(link)
            else -> null
        }
        if (navigationEvent != null) {
            Log.d(TAG, "deep link processing result: $navigationEvent")
            Result.success(navigationEvent)
        } else {
            Log.d(TAG, "deep link processing resulted in a failure, no matching navigationEvent found")
            Result.failure(Exception(""))
        }
    }

    /**
     * Returns null, which makes call fail, when the id parameter is missing or the loader gives
     * anything other than OverlayAvailable.
     */
    private suspend fun convertToCRMOverlay(uri: URI): WalletDeepLinkEvent.CRMOverlay? {
        val overlayId: String = uri.getQueryParamValue("id") ?: return null
        val result = loadOverlayDataUseCase.call(overlayId) as? LoadOverlayResult.OverlayAvailable
        val overlayData = result?.overlay ?: return null
        return WalletDeepLinkEvent.CRMOverlay(overlayData)
    }

    /**
     * Always yields an event, even when tdlEventId is absent, so an opennews path never fails.
     */
    private fun convertToNews(uri: URI): WalletDeepLinkEvent.News =
        WalletDeepLinkEvent.News(uri.getQueryParamValue("tdlEventId"))

    private fun convertToExternalUrl(uri: URI): WalletDeepLinkEvent.ExternalUrl? =
        uri.getQueryParamValue("url")?.let { WalletDeepLinkEvent.ExternalUrl(it) }

    private fun convertToEventDetails(uri: URI): WalletDeepLinkEvent.EventDetailsWallet? =
        uri.getQueryParamValue("tdlEventId")?.let { WalletDeepLinkEvent.EventDetailsWallet(it) }

    /**
     * A parse exception or a failed require is caught and mapped to an Error event rather than a
     * failed Result, so a claim path always succeeds.
     */
    private fun convertToTicketClaim(uri: URI): WalletDeepLinkEvent = try {
        val item = RedeemItem.fromUrl(uri.toString())
        require(item.isValid) { "setTicketUrl RedeemItem is not valid $item" }
        WalletDeepLinkEvent.TicketClaim(item)
    } catch (t: Throwable) {
        Log.e(TAG, "Error convertToTicketReceive", t)
        WalletDeepLinkEvent.Error(CommonErrorMessage.UNKNOWN.asTranslatable())
    }
}
