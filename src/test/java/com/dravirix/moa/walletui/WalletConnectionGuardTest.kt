package com.dravirix.moa.walletui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.TestHost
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
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletConnectionGuardTest {

    // The wallet's guard on the core SDK's network service, before any network is seen.
    @Test
    fun anActionWithoutNetworkIsStoppedAndTheNoConnectionErrorIsShown() = runBlocking {
        ApplicationProvider.getApplicationContext<Application>().injectAsAppCtx()
        CoreSDK.sdkLifecycleService().setDelegateService(TestHost())
        val bus = NavigationEventBus()
        val shown = async { bus.navigationChannelFlow.first() }

        assertFalse(ConnectionGuard(CoreSDK.networkService(), bus).verifyConnection())
        assertEquals(
            WalletDeepLinkEvent.Error(WalletTextRes.ux_wallet_error_no_connection.asTranslatable()),
            shown.await()
        )
    }
}
