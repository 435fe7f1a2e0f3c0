/*
 * Wraps onOptInChanged as a suspend function of a scope and a flag, and calls it with true only
 * when the flag is true.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import com.dravirix.moa.walletui.ui.utils.Log
import kotlinx.coroutines.CoroutineScope

// Accepts the opt-in automatically when there is no opt-in text to show.
internal class TicketReceiveScreenTicketReceiveScreenContentClosure3x1x1x2x1x4x1(
    private val onOptInChanged: (Boolean) -> Unit,
) : suspend (CoroutineScope, Boolean) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, optInChecked: Boolean) {
        // A false flag only logs, so the opt-in is never set to false here.
        if (optInChecked) {
            Log.d("TicketReceiveScreen", "optInText isBlank, set accept to true")
            onOptInChanged(true)
        } else {
            Log.d("TicketReceiveScreen", "no SettingSwitchItem ")
        }
    }
}
