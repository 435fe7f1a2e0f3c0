package com.dravirix.moa.shared.features.explorefeed.sdk

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.CoreSDKAndroidSetup
import com.dravirix.moa.core.TestHost
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.localServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import splitties.init.injectAsAppCtx

/** J1 from the SDK entry point: the feed's host comes from the remote config, the page from the feed server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// a sandbox of its own, so the SDK singletons and the remote config it stores don't reach the other SDK tests
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreFeedSdkTest {
    @Test
    fun feedPageThroughTheSdk() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.injectAsAppCtx()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        val requests = mutableListOf<String>()
        var port = 0
        val server = localServer(requests) { path ->
            when (path) {
                "/biz-war/offline/off_config" -> """{"host":"shop.local","affiliate":"AFF","webshopHostSSL":"shop.local",
                    "exploreFeedBaseUrl":"http://127.0.0.1:$port","keycloakRealm":"realm"}"""
                "/api/v1/explore/moa/realm/AFF/app_feed/it" -> """{"id":"feed1","swimGroups":[{"id":"g1","position":0,
                    "layout":{"layoutType":"LIGHT"},"swimlanes":[{"id":"l1","position":0,"metadata":{"datasource":"editorial","trackingId":"t1"},
                    "contents":{"type":"feed","source":"http://127.0.0.1/lane1","layout":{"layoutType":"PORTRAIT_1_ROW_SWIPER_M"}}}]}]}"""
                else -> null
            }
        }
        port = server.address.port
        try {
            CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(OkHttpClient())
            CoreSDK.sdkLifecycleService().storeSDKConfiguration(
                SDKConfiguration(remoteConfigApiConfig = SDKApiConfiguration("http://127.0.0.1:$port", "IT", null))
            )
            CoreSDK.sdkLifecycleService().setDelegateService(TestHost())
            CoreSDK.sdkLifecycleService().storeDeviceId("device-1")
            CoreSDK.languageService().setServerLanguage("it")
            ExploreFeedSDK.configure(isSandbox = false)

            val result = runBlocking { ExploreFeedSDK.exploreFeedService().getExploreFeed(0) }

            val feed = (result as ServiceResult.Success).resultObject
            assertEquals("http://127.0.0.1/lane1", feed.swimGroups.single().swimlanes.single().contents.source)
            assertEquals(
                "/api/v1/explore/moa/realm/AFF/app_feed/it?layoutVersion=1&limit=3&offset=0&deviceId=device-1&personalized=false",
                requests.last()
            )
        } finally {
            server.stop(0)
        }
    }
}
