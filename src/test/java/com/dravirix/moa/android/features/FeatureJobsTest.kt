/*
 * Runs four feature view models end to end against one HTTP server that the whole class shares:
 * explore feed, onboarding city choice, timeslot booking and tracking consent. The server's answer
 * table serves the remote config first. Its base URLs all point back to the same port, so every
 * SDK that reads the config lands on the table's other paths. startSdks stores the config URL, a
 * delegate with a logged-in user, the device id and the language before each test. The tests then
 * drive view model methods and poll with waitUntil for navigation events or UI state.
 */
package com.dravirix.moa.android.features

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.addon.AddonSDK
import com.dravirix.moa.android.core.connect.feedback.DeviceHapticFeedbackService
import com.dravirix.moa.android.core.ui.l10n.PreviewTicketAppTranslator
import com.dravirix.moa.android.features.onboarding.location.LocationScreenViewModel
import com.dravirix.moa.android.features.onboarding.location.personallocation.data.LocationControllerImpl
import com.dravirix.moa.android.features.onboarding.location.personallocation.data.LocationRepositoryImpl
import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.PersonalLocationServiceImpl
import com.dravirix.moa.android.features.timeslots.timeslots.domain.GetBasketCountUseCase as TimesoltsBasketCount
import com.dravirix.moa.android.features.timeslots.timeslots.domain.TimeslotsAddToCartRequestUseCase
import com.dravirix.moa.android.features.timeslots.timeslots.ui.TimeslotsViewModel
import com.dravirix.moa.android.features.tracking.common.injection.trackingModule
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentService
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingConsentViewModel
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.api.oauth.OAuth2Delegate
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.shared.features.onboarding.sdk.OnboardingSDK
import com.dravirix.moa.shared.features.profile.sdk.ProfileSDK
import com.dravirix.moa.shared.features.timeslots.sdk.TimeslotsSDK
import kotlin.time.Clock
import org.junit.Assert.assertTrue
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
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
import com.dravirix.moa.core.waitUntil
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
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
    /**
     * The server and its state live in the companion, so they start once per class and the port
     * embedded in the config bodies stays the same across tests.
     */
    companion object {
        /**
         * Holds the body of every POST, in arrival order. Only the cart test reads it, and it
         * expects exactly one entry.
         */
        private val posted = mutableListOf<String>()
        /**
         * Set by also once the server is bound. answer reads it only at request time, after class
         * initialisation has finished.
         */
        private var port = 0

        /**
         * Returns a status and body for a method and path, or null for anything unknown, which the
         * handler turns into an empty 404. Only the cart path looks at the method: a POST gets 201
         * with an empty JSON object, and any other method there falls through to 404.
         */
        private fun answer(method: String, path: String): Pair<Int, String>? = when (path) {
            "/biz-war/offline/off_config" -> 200 to """{"host":"shop.local","affiliate":"AFF","webshopHostSSL":"shop.local",
                "exploreFeedBaseUrl":"http://127.0.0.1:$port","keycloakRealm":"realm","searchApiBaseUrl":"http://127.0.0.1:$port/search/",
                "timeslotBaseUrl":"http://127.0.0.1:$port/ts"}"""
            "/api/v1/explore/moa/realm/AFF/app_feed/it" -> 200 to """{"id":"feed1","swimGroups":[{"id":"g1","position":0,
                "layout":{"layoutType":"LIGHT"},"swimlanes":[{"id":"l1","position":0,"metadata":{"datasource":"editorial","trackingId":"t1"},
                "contents":{"type":"feed","source":"http://127.0.0.1:$port/lane1","layout":{"layoutType":"PORTRAIT_1_ROW_SWIPER_M"}}}]}]}"""
            "/lane1" -> 200 to """{"nextOffset":null,"items":[{"type":"ARTIST","id":"a1","name":"Band"},
                {"type":"VENUE","id":"v1","name":"Arena","city":{"id":"c1","name":"Wien"}}]}"""
            "/search/v1/cities" -> 200 to """{"cities":[{"cityId":"2","name":"Wien","topCity":true},{"cityId":"1","name":"Graz"}]}"""
            "/ts/v1/eventseries/es-1/it" -> 200 to """{"id":"es-1","name":"Museumsnacht","timezone":"Europe/Berlin",
                "events":[{"id":"ev-1","date":"2027-05-01T16:00:00Z","minPrice":15,"currency":"EUR","eventState":"available"}]}"""
            "/ts/v1/event/ev-1/it" -> 200 to """{"id":"ev-1","name":"Museumsnacht","timezone":"Europe/Berlin","currency":"EUR",
                "timeslots":[{"id":"ts-1","startTime":"2027-05-01T16:00:00Z","endTime":"2027-05-01T17:00:00Z","available":true,
                "priceCategories":[{"id":"pc-1","name":"Adult","reductions":[{"id":"r-1","name":"Full","defaultReduction":true,
                "minTickets":1,"maxTickets":5,"groupBy":1,"price":15}]}]}]}"""
            "/ts/v1/shoppingcart/it" -> if (method == "POST") 201 to "{}" else null
            else -> null
        }

        /**
         * Binding to port 0 lets the system choose a free port, and a backlog of 0 means the
         * default backlog.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                if (exchange.requestMethod == "POST") posted += exchange.requestBody.readBytes().decodeToString()
                // Only requestURI.path is matched, so query strings are ignored. For example, a
                // feed request carrying paging parameters still hits its plain path entry.
                val (status, body) = answer(exchange.requestMethod, exchange.requestURI.path) ?: (404 to "")
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // A length of -1 tells HttpServer that no body follows, which the empty 404 needs.
                // Otherwise the byte count of the UTF-8 body is sent, not its character count.
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                // Closing the response stream through use completes the exchange.
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }.also { port = it.address.port }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop(0)
    }

    /**
     * JUnit creates a new instance for every test, so each test starts with an empty list. The
     * tests assert on single(), so each expects exactly one navigation.
     */
    private val navigated = mutableListOf<NavigationEvent>()
    private val coordinator = object : Coordinator {
        // Reports success by returning add's result, which is always true for a list.
        override suspend fun navigate(event: NavigationEvent): Boolean = navigated.add(event)
    }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val haptics = object : DeviceHapticFeedbackService {
        override fun vibrate() {}
    }
    /**
     * basketCount is fixed at 2 and both refresh calls do nothing, so the basket never changes
     * during a test.
     */
    private val basket = object : BasketService {
        override val basketCount = 2
        override fun refreshBasketCount() {}
        override suspend fun refreshWebShopCookie() {}
    }

    // the host app hands over its login as DravirixApplication's delegate provider does
    private val host = object : DelegateProvider by TestHost() {
        // Only the login is overridden. Everything else, including the analytics tracker and
        // experiment flags, is delegated to a TestHost with no flags.
        override val oAuthDelegate = object : OAuth2Delegate {
            // Returns the same token, customer id and language on every call. The language matches
            // the server language set in startSdks.
            override suspend fun fetchAuthorizationInfo() = OAuthInfo("token-1", "cust-1", "it")
            override fun hasValidLogin() = true
        }
    }

    @Before
    fun startSdks() {
        // Every step here runs before a test builds its view model, because the SDK services read
        // this setup when they are first used.
        app.injectAsAppCtx()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        // The client is installed before the config is stored and before any service first makes a
        // request.
        CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(OkHttpClient())
        // Only the remote config endpoint is configured here. Every feature URL the tests reach
        // comes from the config body that this server returns.
        CoreSDK.sdkLifecycleService().storeSDKConfiguration(
            SDKConfiguration(remoteConfigApiConfig = SDKApiConfiguration("http://127.0.0.1:$port", "IT", null))
        )
        // The delegate is set before any view model exists, so login lookups go through host.
        CoreSDK.sdkLifecycleService().setDelegateService(host)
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

        // single() on groups and lanes asserts that the feed has exactly one group with one lane,
        // matching the feed body in the answer table.
        val lane = firstItems(viewModel.pagingDataFlow).single().swimlanes.single()
        // The first lane item is the artist a1. Clicking it should make the view model navigate
        // through coordinator.
        viewModel.handleSwimLaneItemClick(lane.feedItems.first())
        // Navigation happens in a coroutine, so the test polls instead of checking right after the
        // click.
        waitUntil { navigated.isNotEmpty() }

        assertEquals(listOf("a1", "v1"), lane.feedItems.map { it.id })
        // An ARTIST item leads to GoToArtistScreen with that item's id.
        assertEquals(NavigationEvent.GoToArtistScreen("a1"), navigated.single())
    }

    @Test
    fun onboardingChoosesACity() {
        val viewModel = LocationScreenViewModel(
            PersonalLocationServiceImpl(LocationRepositoryImpl(LocationControllerImpl(app, Clock.System)), ProfileSDK.userProfileService()),
            OnboardingSDK.onboardingCityService(), CoreSDK.languageService(), AddonSDK.trackingService(), SavedStateHandle(),
        )

        // The config is awaited here, so it is stored, along with searchApiBaseUrl, before the
        // view model asks for cities.
        runBlocking { CoreSDK.configService().getAffiliate() } // the remote config the app loads at start
        viewModel.onChooseCityClicked()
        // The city list loads asynchronously after the click.
        waitUntil { viewModel.uiState.value.chooseCitiesUiState.cities.isNotEmpty() }
        // Selects Graz by its cityId.
        viewModel.onCityToggled("1")

        val cities = viewModel.uiState.value.chooseCitiesUiState
        // The server sends Wien first, and the expected order Graz, Wien shows the cities are
        // reordered on the way to the UI state.
        assertEquals(listOf("Graz", "Wien"), cities.cities.map { it.name })
        // Wien's topCity flag does not preselect it. After the toggle, only Graz's id is in the
        // set.
        assertEquals(setOf("1"), cities.selectedCityIds)
    }

    @Test
    fun timeslotBookingPutsTicketsInTheCart() {
        val service = TimeslotsSDK.timeslotsService()
        // es-1 is the event series id the answer table serves under /ts.
        val viewModel = TimeslotsViewModel(
            service, coordinator, haptics, "es-1", null, PreviewTicketAppTranslator(app),
            TimeslotsAddToCartRequestUseCase(service, basket), TimesoltsBasketCount(basket),
        )
        val scope = CoroutineScope(Dispatchers.Main)
        // The collector keeps uiState updated for the whole booking, so the series and event loads
        // reach value. The scope is cancelled once navigation is seen.
        scope.launch { viewModel.uiState.collect {} }

        // A category is selected once the series' single event and its single timeslot have
        // loaded.
        waitUntil { viewModel.uiState.value.priceCategoryState.selectedPriceCategoryUiModel != null }
        val category = viewModel.uiState.value.priceCategoryState.selectedPriceCategoryUiModel!!
        // Adds one ticket of the default reduction r-1. With minTickets 1 and groupBy 1, the
        // amount is 1, which the posted body check expects.
        viewModel.addTicketToBasket(category.id.value, category.defaultReduction)
        // Proceeding posts the cart to the shopping cart path, which answers 201, and then
        // navigates.
        viewModel.proceedToCheckout(category.id.value)
        waitUntil { navigated.isNotEmpty() }
        scope.cancel()

        assertEquals(NavigationEvent.GoToDefaultCheckout, navigated.single())
        // posted.single() is also the failure message, so a failing run shows the whole body. The
        // check is a substring match, so other fields in the request don't affect it.
        assertTrue(posted.single(), posted.single().contains(
            """"tickets":[{"timeslotId":"ts-1","priceCategoryId":"pc-1","reductionId":"r-1","amount":1"""
        ))
    }

    @Test
    fun trackingConsentIsSavedAndClosesTheScreen() {
        // Koin is started only for this test, because the consent classes come from
        // trackingModule. stopKoin in finally keeps the global context from leaking into later
        // tests, where a second startKoin would throw.
        startKoin { androidContext(app); modules(trackingModule) }
        try {
            // init receives an id and this server's host and port, written without a scheme.
            GlobalContext.get().get<TrackingConsentService>().init("cmp-1", "127.0.0.1:$port")
            val viewModel = GlobalContext.get().get<TrackingConsentViewModel>()

            // what the consent layer's page posts when the user accepts the functional purposes
            GlobalContext.get().get<TrackingConsentController>().getConsentManagerInstance()
                .didReceiveConsentMessage("consent-1", mapOf("purposeConsents" to mapOf("c1" to true, "c2" to true, "c3" to false)))
            // The view model sets closeConsentEvent to Invoked once the consent message has been
            // handled.
            waitUntil { viewModel.uiState.value.closeConsentEvent is OneTimeEvent.Invoked }

            assertTrue(viewModel.uiState.value.closeConsentEvent is OneTimeEvent.Invoked)
            // Accepting c1 and c2 while refusing c3 is expected to store exactly ESSENTIAL and
            // FUNCTIONAL. Comparing as sets ignores order.
            assertEquals(
                setOf(TrackingConsentOption.ESSENTIAL, TrackingConsentOption.FUNCTIONAL),
                runBlocking { CoreSDK.permissionService().getPermittedTrackingConsents() }.toSet()
            )
        } finally {
            stopKoin()
        }
    }

    /** What a list showing the paged flow holds once its first page is in. */
    private fun <T : Any> firstItems(flow: Flow<PagingData<T>>): List<T> {
        // Both diff callbacks compare with equals, and the list callbacks ignore every change,
        // because only the differ's snapshot is read.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // Dispatchers.Main matches the differ's default main dispatcher. collectLatest abandons
        // submitting an older PagingData when a newer one arrives.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { flow.collectLatest { differ.submitData(it) } }
        // The first page counts as loaded once the differ holds any item. With this feed that
        // means its single group.
        waitUntil { differ.itemCount > 0 }
        // The collector is cancelled after the snapshot, so the paged flow stops loading.
        return differ.snapshot().items.also { scope.cancel() }
    }
}
