/*
 * Wraps onP24OptInChanged as a suspend function of a scope, and calls it with true every time it
 * is invoked.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import kotlinx.coroutines.CoroutineScope

internal class TicketReceiveScreenTicketReceiveScreenContentClosure3x1x2x1x1(
    private val onP24OptInChanged: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onP24OptInChanged(true)
    }
}
