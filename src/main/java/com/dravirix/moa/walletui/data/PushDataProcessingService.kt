/*
 * Keeps the latest push payload as a string map and turns it into navigation events on a
 * background coroutine. A caller stores the payload with setPushData and later calls
 * processPushData. That call reads push_type. It either emits a CRM overlay event or resolves an
 * in-app link through the deep-link use case, then emits the resolved event or an error event.
 * When a run finishes, the payload is reset to empty, so hasPushData then reports false.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class PushDataProcessingService (
    private val navigationEventBus: NavigationEventBus,
    private val processWalletDeepLinkUseCase: ProcessWalletDeepLinkUseCase,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * An empty map means no pending push; both hasPushData and processPushData test only for
     * emptiness.
     */
    private val _pushData = MutableStateFlow<Map<String, String>>(hashMapOf())
    fun hasPushData(): Boolean = _pushData.value.isNotEmpty()

    /**
     * The SupervisorJob keeps one failed processing coroutine from cancelling the scope, so later
     * calls can still launch.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    private var pushDataProcessingJob: Job? = null

    fun setPushData(pushData: Map<String, String>) {
        _pushData.value = pushData
    }

    fun processPushData() {
        // The payload is read once here, so the coroutine works on this snapshot rather than on
        // the live flow value.
        val pushData = _pushData.value

        if (pushData.isNotEmpty()) {
            // A call made while a run is still active returns without doing anything; the payload
            // is not queued for another run.
            if (pushDataProcessingJob?.isActive == true) return
            pushDataProcessingJob = coroutineScope.launch {
                // For example, {push_type=Overlay, overlay_id=42} emits CRMOverlay("42"); if
                // overlay_id is missing, nothing is emitted but the payload is still cleared.
                when (pushData["push_type"]) {
                    "Overlay" -> {
                        val overlayId: String? = pushData["overlay_id"]
                        overlayId?.let {
                            navigationEventBus.emit(WalletDeepLinkEvent.CRMOverlay(overlayId = it))
                        }
                    }

                    "Notification" -> {
                        val inAppLink: String? = pushData["in_app_link"]
                        inAppLink?.let {
                            // The use case returns a Result: success emits the resolved event, and
                            // failure logs the link and emits a generic Error event.
                            val walletDeepLinkEventResult = processWalletDeepLinkUseCase.call(it)
                            walletDeepLinkEventResult.onSuccess {
                                navigationEventBus.emit(walletDeepLinkEvent = it)
                            }
                            walletDeepLinkEventResult.onFailure {
                                Log.e(TAG, "Tried to resolve inAppLink from Push: $inAppLink", it)
                                navigationEventBus.emit(WalletDeepLinkEvent.Error())
                            }

                        }
                    }

                    else -> Log.w(
                        TAG,
                        "----> Push type not implemented yet, PushData: $pushData"
                    )
                }
                // Push data is consumed once, whatever the outcome
                _pushData.value = hashMapOf()
            }
        }
    }

    companion object {
        private const val TAG = "PushDataProcessingService"
    }
}
