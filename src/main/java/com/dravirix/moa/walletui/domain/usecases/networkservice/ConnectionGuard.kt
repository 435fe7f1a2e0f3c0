/*
 * Checks the network service's current connectivity status before an action. Any status other than
 * Connected emits a no-connection error event on the navigation bus and returns false so the
 * caller can stop.
 */
package com.dravirix.moa.walletui.domain.usecases.networkservice

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent

class ConnectionGuard(
    private val networkService: NetworkService,
    private val navigationEventBus: NavigationEventBus
) {
    suspend fun verifyConnection(): Boolean =
        when (networkService.currentConnectivityStatus) {
            is ConnectivityStatus.Connected -> true
            else -> {
                // Only the non-connected branch emits an event; a connected status returns true
                // silently.
                navigationEventBus.emit(
                    WalletDeepLinkEvent.Error(
                        WalletTextRes.ux_wallet_error_no_connection.asTranslatable()
                    )
                )
                false
            }
        }
}
