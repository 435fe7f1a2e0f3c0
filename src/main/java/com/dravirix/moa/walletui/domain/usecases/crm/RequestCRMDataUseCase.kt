/*
 * Loads overlay data and, only when an overlay is available, posts it on the navigation bus as a
 * CRM overlay deep-link event.
 */
package com.dravirix.moa.walletui.domain.usecases.crm

import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestCRMDataUseCase(
    private val navigationEventBus: NavigationEventBus,
    private val loadOverlayDataUseCase: LoadOverlayDataUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Suspends the caller on the injected dispatcher, IO by default, until loading and any emit
     * complete.
     */
    suspend fun call() = withContext(dispatcher) {
        val result = loadOverlayDataUseCase.call()
        // Any other result emits nothing.
        if (result is LoadOverlayResult.OverlayAvailable) {
            val crmEvent = WalletDeepLinkEvent.CRMOverlay(result.overlay)
            navigationEventBus.emit(crmEvent)
        }
    }
}
