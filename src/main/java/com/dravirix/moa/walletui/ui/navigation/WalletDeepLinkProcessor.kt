/*
 * Keeps its own coroutine scope on the given dispatcher, IO by default, so callers can post
 * navigation events from non-suspending code. The suspend lookup instead runs in the caller's
 * coroutine and turns a failed or external result into null.
 */
package com.dravirix.moa.walletui.ui.navigation

import com.dravirix.moa.walletui.domain.usecases.deeplink.ProcessWalletDeepLinkUseCase
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import com.dravirix.moa.walletui.events.NavigationEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The host app's way into the wallet's navigation: resolves a link to a wallet event and hands
 * events on to the NavigationEventBus.
 */
class WalletDeepLinkProcessor(
    private val navigationEventBus: NavigationEventBus,
    private val processWalletDeepLinkUseCase: ProcessWalletDeepLinkUseCase,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * SupervisorJob stops one failing emit from cancelling the scope and the emits that follow it.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Returns at once and emits each event in its own coroutine, so on a multi-threaded dispatcher
     * two quick events may reach the bus in either order.
     */
    fun processDeepLinkNavigationEvent(event: WalletDeepLinkEvent) {
        coroutineScope.launch { navigationEventBus.emit(event) }
    }

    /** The wallet event of a link that opens a wallet screen; null for other links, external ones included. */
    suspend fun getWalletOnlyDeepLink(link: String): WalletDeepLinkEvent? =
        processWalletDeepLinkUseCase.call(link).getOrNull()?.takeUnless { it is WalletDeepLinkEvent.ExternalUrl }
}
