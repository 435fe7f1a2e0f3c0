/*
 * Carries wallet deep-link navigation events from emitters to a collector of the exposed flow.
 * Each emit logs the event before sending it.
 */
package com.dravirix.moa.walletui.events

import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.ui.utils.Log
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

public class NavigationEventBus {

  private companion object {
    val TAG = "NavigationEventBus"
  }

  /**
   * Unbuffered rendezvous channel: send suspends until a collector takes the event, and with
   * several collectors each event reaches only one.
   */
  private val _navigationChannel = Channel<WalletDeepLinkEvent>()

  public val navigationChannelFlow: Flow<WalletDeepLinkEvent> =
    _navigationChannel.receiveAsFlow()

  public suspend fun emit(walletDeepLinkEvent: WalletDeepLinkEvent) {
    Log.d(TAG, "Sending navigationEvent: $walletDeepLinkEvent")
    _navigationChannel.send(walletDeepLinkEvent)
  }
}
