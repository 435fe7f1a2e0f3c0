/*
 * Turns a deep-link URL into a pending navigation event and later publishes it on the navigation
 * bus. setDeepLinkUrl resolves the URL through the use case on an internal supervisor scope and
 * stores the outcome in deepLinkEvent; processDeepLinkEvent emits that stored event and then
 * clears it. The has* checks read the same field.
 */
package com.dravirix.moa.walletui.data

import com.dravirix.moa.walletui.domain.usecases.deeplink.ProcessWalletDeepLinkUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.utils.Log

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

private const val TAG = "DeepLinkProcessingService"

class DeepLinkProcessingService constructor(
    private val navigationEventBus: NavigationEventBus,
    private val processWalletDeepLinkUseCase: ProcessWalletDeepLinkUseCase,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun hasTicketRedeemEvent(): Boolean {
        return deepLinkEvent is WalletDeepLinkEvent.TicketClaim
    }

    fun hasDeepLinkEvent(): Boolean {
        return deepLinkEvent != null
    }

    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    private var deepLinkProcessingJob: Job? = null
    private var deepLinkEvent: WalletDeepLinkEvent? = null

    suspend fun setDeepLinkUrl(url: String) {
        Log.d(TAG, "--> setDeepLinkUrl: $url")
        val currentJob = deepLinkProcessingJob
        // While an earlier URL is still processing, the call returns at once and this URL is
        // dropped, not queued.
        if (currentJob != null && currentJob.isActive) return

        Log.d(TAG, "--> Start processing deepLink: $url")
        val deepLinkEventResultAsync = coroutineScope.async {
            val deepLinkEventResult = processWalletDeepLinkUseCase.call(url)
            if (deepLinkEventResult.isSuccess) {
                deepLinkEvent = deepLinkEventResult.getOrNull()
            }
            // Any failure sets a generic Error event, so processDeepLinkEvent still has an event
            // to emit.
            deepLinkEventResult.exceptionOrNull()?.let {
                deepLinkEvent = WalletDeepLinkEvent.Error()
            }
            deepLinkEventResult
        }
        deepLinkProcessingJob = deepLinkEventResultAsync
        deepLinkEventResultAsync.await()
    }

    fun processDeepLinkEvent() {
        deepLinkEvent?.let { event ->
            coroutineScope.launch {
                navigationEventBus.emit(event)
                // Cleared only after emit returns, so hasDeepLinkEvent stays true until the event
                // is delivered.
                deepLinkEvent = null
            }
        }
    }
}
