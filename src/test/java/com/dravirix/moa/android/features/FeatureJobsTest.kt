package com.dravirix.moa.android.features

import android.app.Application
import android.provider.Settings
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.android.core.connect.basket.BasketService
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.core.connect.navigation.NavigationEvent
import com.dravirix.moa.android.features.explorefeed.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.ExploreFeedViewModel
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimGroupState
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.CoreSDKAndroidSetup
import com.dravirix.moa.core.TestHost
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.localServer
import com.dravirix.moa.core.waitUntil
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import splitties.init.injectAsAppCtx

/** The feature screens' jobs through their view models, with the SDKs' servers on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// a sandbox of its own (the SDK singletons keep the remote config they first load); the main looper runs by itself
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class FeatureJobsTest {
    companion object {
        private val requests = mutableListOf<String>()
        private var port = 0
        private val server = localServer(requests) { path ->
            when (path) {
                "/biz-war/offline/off_config" -> """{"host":"shop.local","affiliate":"AFF","webshopHostSSL":"shop.local",
                    "exploreFeedBaseUrl":"http://127.0.0.1:$port","keycloakRealm":"realm"}"""
                "/api/v1/explore/moa/realm/AFF/app_feed/it" -> """{"id":"feed1","swimGroups":[{"id":"g1","position":0,
                    "layout":{"layoutType":"LIGHT"},"swimlanes":[{"id":"l1","position":0,"metadata":{"datasource":"editorial","trackingId":"t1"},
                    "contents":{"type":"feed","source":"http://127.0.0.1:$port/lane1","layout":{"layoutType":"PORTRAIT_1_ROW_SWIPER_M"}}}]}]}"""
                "/lane1" -> """{"nextOffset":null,"items":[{"type":"ARTIST","id":"a1","name":"Band"},
                    {"type":"VENUE","id":"v1","name":"Arena","city":{"id":"c1","name":"Wien"}}]}"""
                else -> null
            }
        }.also { port = it.address.port }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop(0)
    }

    private val navigated = mutableListOf<NavigationEvent>()
    private val coordinator = object : Coordinator {
        override suspend fun navigate(event: NavigationEvent): Boolean = navigated.add(event)
    }
    private val basket = object : BasketService {
        override val basketCount = 2
        override fun refreshBasketCount() {}
        override suspend fun refreshWebShopCookie() {}
    }

    @Before
    fun startSdks() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.injectAsAppCtx()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(OkHttpClient())
        CoreSDK.sdkLifecycleService().storeSDKConfiguration(
            SDKConfiguration(remoteConfigApiConfig = SDKApiConfiguration("http://127.0.0.1:$port", "IT", null))
        )
        CoreSDK.sdkLifecycleService().setDelegateService(TestHost())
        CoreSDK.sdkLifecycleService().storeDeviceId("device-1")
        CoreSDK.languageService().setServerLanguage("it")
        ExploreFeedSDK.configure(isSandbox = false)
    }

    @Test
    fun exploreFeedPageOpensAnItem() {
        val viewModel = ExploreFeedViewModel(
            ExploreFeedSDK.exploreFeedService(), ExploreFeedSDK.experienceService(), GetBasketCountUseCase(basket),
            coordinator, ExploreFeedSDK.exploreFeedTracker(), CoreSDK.permissionService(), CoreSDK.networkService(),
        )

        val lane = firstItems(viewModel.pagingDataFlow).single().swimlanes.single()
        viewModel.handleSwimLaneItemClick(lane.feedItems.first())
        waitUntil { navigated.isNotEmpty() }

        assertEquals(listOf("a1", "v1"), lane.feedItems.map { it.id })
        assertEquals(NavigationEvent.GoToArtistScreen("a1"), navigated.single())
    }

    /** What a list showing the paged flow holds once its first page is in. */
    private fun <T : Any> firstItems(flow: Flow<PagingData<T>>): List<T> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { flow.collectLatest { differ.submitData(it) } }
        waitUntil { differ.itemCount > 0 }
        return differ.snapshot().items.also { scope.cancel() }
    }
}
