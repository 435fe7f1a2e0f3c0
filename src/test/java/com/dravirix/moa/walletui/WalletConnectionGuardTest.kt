/*
 * Runs the real CoreSDK network service under Robolectric and makes it see the default network
 * lost through the callbacks registered on ShadowConnectivityManager. It then checks that
 * ConnectionGuard refuses the action and emits the no-connection error on the navigation bus.
 * runBlocking lets the bus listener run as an async coroutine next to the check.
 */
package com.dravirix.moa.walletui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.TestHost
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.waitUntil
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletConnectionGuardTest {

    // The wallet's guard on the core SDK's network service, after the default network is lost.
    @Test
    fun anActionWithoutNetworkIsStoppedAndTheNoConnectionErrorIsShown() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers the application as splitties' app context before the SDK is used.
        app.injectAsAppCtx()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The SDK is given a host and moved to the foreground; the network callbacks appear only
        // after that, hence the wait below.
        CoreSDK.sdkLifecycleService().setDelegateService(TestHost())
        CoreSDK.sdkLifecycleService().onForegrounding()
        waitUntil { shadowOf(manager).networkCallbacks.isNotEmpty() }
        // Every registered callback is told that the currently active network was lost.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }
        // Waits until the service reports Disconnected, since the guard reads its current status.
        waitUntil { CoreSDK.networkService().currentConnectivityStatus == ConnectivityStatus.Disconnected }
        val bus = NavigationEventBus()
        // The listener is set up before the guard runs; await returns the first event the bus
        // delivers.
        val shown = async { bus.navigationChannelFlow.first() }

        assertFalse(ConnectionGuard(CoreSDK.networkService(), bus).verifyConnection())
        assertEquals(
            WalletDeepLinkEvent.Error(WalletTextRes.ux_wallet_error_no_connection.asTranslatable()),
            shown.await()
        )
    }
}
