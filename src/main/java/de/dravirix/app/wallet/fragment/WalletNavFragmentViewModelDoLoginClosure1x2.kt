/*
 * Suspending lambda that sends an OAuthEvent built with true over the view model's
 * daggerKoinBridge and returns nothing.
 */
package de.dravirix.app.wallet.fragment

import de.dravirix.app.bus.OAuthEvent

internal class WalletNavFragmentViewModelDoLoginClosure1x2(
    private val model: WalletNavFragmentViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.daggerKoinBridge.sendBusEvent(OAuthEvent(true))
    }
}
