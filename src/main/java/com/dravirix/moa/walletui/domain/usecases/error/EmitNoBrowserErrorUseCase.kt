package com.dravirix.moa.walletui.domain.usecases.error

import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent

/**
 * Use Case responsible for emitting an error event when no browser is available on the device.
 *
 * This use case emits a [WalletDeepLinkEvent.Error] to the [NavigationEventBus] with a predefined
 * error message indicating that no suitable browser is available.
 *
 * @property navigationEventBus The event bus used to emit navigation-related events.
 */
class EmitNoBrowserErrorUseCase(private val navigationEventBus: NavigationEventBus) {
    /**
     * Suspends until the bus accepts the event; the error text is passed as a translatable
     * resource so it is resolved in the user's language when shown.
     */
    suspend fun call() {
        navigationEventBus.emit(WalletDeepLinkEvent.Error(WalletTextRes.error_no_browser_available.asTranslatable()))
    }
}
