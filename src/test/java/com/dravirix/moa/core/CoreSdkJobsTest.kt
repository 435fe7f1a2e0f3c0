/*
 * Checks three CoreSDK services on Robolectric. The config service fetches remote config from a
 * local server and later answers from storage. The experiment service looks up TestHost flags
 * regardless of case. The network service follows the default network after foregrounding. Before
 * each test, setup injects the application context and switches on automatic time.
 */
package com.dravirix.moa.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import splitties.init.injectAsAppCtx
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreSdkJobsTest {

    // as DravirixApplication.onCreate does before it starts the SDKs, on a device with network time
    @Before
    fun startApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.injectAsAppCtx()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    }

    @Test
    fun remoteConfigIsFetchedFromTheConfigServiceStoredAndReadBack() {
        // Port 0 starts the server on a free port, and server.url() then gives its base.
        val server = StandInServer.start(0)
        try {
            // The client and configuration are stored before the first configService call, which
            // depends on both.
            CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(OkHttpClient())
            CoreSDK.sdkLifecycleService().storeSDKConfiguration(
                SDKConfiguration(remoteConfigApiConfig = SDKApiConfiguration(server.url(), "IT", null))
            )
            CoreSDK.languageService().setServerLanguage("it")

            runBlocking {
                // The affiliate comes from the server's config answer.
                assertEquals("DRX", CoreSDK.configService().getAffiliate())
                // the second read comes from the database: it still answers once the server is gone
                server.stop()
                // The URL is built from the server's base plus /session, with the stored affiliate
                // and the language set above as query parameters.
                assertEquals("${server.url()}/session?affiliate=DRX&language=it", CoreSDK.configService().getWebSessionUrl())
            }
        } finally {
            // Also reached after the stop inside runBlocking, so on the passing path the server is
            // stopped twice.
            server.stop()
        }
    }

    @Test
    fun experimentsAreLookedUpWithoutRegardToCase() {
        // TestHost turns each flag into a config entry whose asString is the raw value.
        CoreSDK.sdkLifecycleService().setDelegateService(TestHost(mapOf("consentmanager_new" to "variant")))

        // Both the name and the value differ in case from the stored flag, yet the lookup matches.
        assertTrue(CoreSDK.experimentService().isExperimentActive("ConsentManager_New", "VARIANT"))
        // The name matches but the value does not, so the experiment counts as inactive.
        assertFalse(CoreSDK.experimentService().isExperimentActive("consentmanager_new", "control"))
        // A name with no flag yields null rather than a default entry.
        assertNull(CoreSDK.experimentService().getExperiment("braze_enabled"))
    }

    @Test
    fun connectivityFollowsTheDefaultNetworkOnceTheAppIsInTheForeground() {
        val manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        // Only the internet capability is added. Without NET_CAPABILITY_NOT_METERED, the network
        // counts as metered, as the later assert expects.
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)

        CoreSDK.sdkLifecycleService().setDelegateService(TestHost())
        // Watching starts with foregrounding, so the status is polled rather than read at once.
        CoreSDK.sdkLifecycleService().onForegrounding()

        waitUntil { CoreSDK.networkService().currentConnectivityStatus == ConnectivityStatus.Connected(isMetered = true) }
        assertEquals(ConnectivityStatus.Connected(isMetered = true), CoreSDK.networkService().currentConnectivityStatus)
        // Every registered callback is told the active network was lost, as on a real disconnect.
        shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }

        waitUntil { CoreSDK.networkService().currentConnectivityStatus == ConnectivityStatus.Disconnected }
        // The flow from watchConnectivityStatus holds the same value as currentConnectivityStatus.
        assertEquals(ConnectivityStatus.Disconnected, CoreSDK.networkService().watchConnectivityStatus().value)
    }
}
