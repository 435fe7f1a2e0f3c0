/*
 * Wraps a wallet deep-link event for the bus and reports that event's own string as its info.
 */
package de.dravirix.app.bus

import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent

class WalletNavigationEvent(val walletDeepLinkEvent: WalletDeepLinkEvent) : RxBus.Event {
    override fun getEventInfo(): String =
        walletDeepLinkEvent.toString()
}
