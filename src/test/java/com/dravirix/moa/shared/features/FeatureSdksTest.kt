/*
 * Calls feature SDK services directly, without view models, against one localServer started per
 * class. It checks both the parsed results and the exact request URI each call produced. The
 * remote config from that server points the explore feed, search and timeslot base URLs at the
 * same port, while the user profile API is configured separately under /ups. Before every test,
 * startSdks repeats the core setup with a logged-in host and the new_onboarding flag set. The
 * profile test changes remoteLikes partway through to see a foreground sync fetch again.
 */
package com.dravirix.moa.shared.features

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.CoreSDKAndroidSetup
import com.dravirix.moa.core.TestHost
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.delegate.DelegateProvider
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.oauth.OAuth2Delegate
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.localServer
import com.dravirix.moa.core.waitUntil
import com.dravirix.moa.shared.features.profile.sdk.ProfileSDK
import com.dravirix.moa.shared.features.timeslots.sdk.TimeslotsSDK
import kotlin.time.Instant
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import com.dravirix.moa.shared.features.onboarding.sdk.OnboardingSDK
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import splitties.init.injectAsAppCtx

/** The feature SDKs from their entry points, with the remote config and the feature servers on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// a sandbox of its own, so the SDK singletons and the remote config they store don't reach the other SDK tests
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureSdksTest {
    companion object {
        /**
         * Holds full request URIs with query strings, in order. Tests read last(), so earlier
         * requests in the same test don't matter.
         */
        private val requests = mutableListOf<String>()
        private var port = 0
        /**
         * The likes the server returns. The profile answer's LIKE version is this list's size, so
         * growing the list raises the version.
         */
        private var remoteLikes = listOf("a-1")
        /**
         * Bodies are built at request time, so changes to port and remoteLikes show up on the next
         * request.
         */
        private val server = localServer(requests) { path ->
            when (path) {
                "/biz-war/offline/off_config" -> """{"host":"shop.local","affiliate":"AFF","webshopHostSSL":"shop.local",
                    "exploreFeedBaseUrl":"http://127.0.0.1:$port","keycloakRealm":"realm","searchApiBaseUrl":"http://127.0.0.1:$port/search/","timeslotBaseUrl":"http://127.0.0.1:$port/ts"}"""
                "/api/v1/explore/moa/realm/AFF/app_feed/it" -> """{"id":"feed1","swimGroups":[{"id":"g1","position":0,
                    "layout":{"layoutType":"LIGHT"},"swimlanes":[{"id":"l1","position":0,"metadata":{"datasource":"editorial","trackingId":"t1"},
                    "contents":{"type":"feed","source":"http://127.0.0.1/lane1","layout":{"layoutType":"PORTRAIT_1_ROW_SWIPER_M"}}}]}]}"""
                "/lane1" -> """{"nextOffset":null,"items":[{"type":"ARTIST","id":"a1","name":"Band"},
                    {"type":"VENUE","id":"v1","name":"Arena","city":{"id":"c1","name":"Wien"}}]}"""
                "/search/v1/cities" -> """{"cities":[{"cityId":" 2 ","name":"Wien","topCity":true},{"cityId":"1","name":"Graz"},
                    {"cityId":"3","name":"Linz","topCity":false}]}"""
                "/search/v1/attractions" -> """{"attractions":[{"attractionId":" a1 ","name":"Band"},{"attractionId":"a2","name":" "}]}"""
                "/ts/v1/eventseries/s1/it" -> """{"id":"s1","name":"Zoo","timezone":"Europe/Berlin","firstDate":"2026-12-20T00:00:00Z",
                    "events":[{"id":"e1","date":"2026-12-20T09:00:00Z","minPrice":12500,"currency":"EUR","eventState":"available"},
                    {"id":"e2","date":"2026-12-21T09:00:00Z","minPrice":9000,"currency":"EUR","eventState":"canceled"}]}"""
                "/ts/v1/event/e1/it" -> """{"id":"e1","name":"Zoo","currency":"EUR","timezone":"Europe/Berlin","timeslots":[
                    {"id":"ts2","startTime":"2026-12-20T11:00:00Z","endTime":"2026-12-20T12:00:00Z","available":true,"priceCategories":[]},
                    {"id":"ts1","startTime":"2026-12-20T09:00:00Z","endTime":"2026-12-20T10:00:00Z","available":true,"priceCategories":[
                      {"id":"cat1","name":"Entry","reductions":[{"id":"adult","name":"Adult","defaultReduction":true,"minTickets":1,"maxTickets":8,"groupBy":1,"price":12500}]}]}]}"""
                // the like list's version is its length
                "/ups/api/v1/profiles" -> """{"id":"p1","externalUserRefs":[{"id":"cust-1","type":"WEB_CUSTOMER_NO"}],"versions":[{"name":"LIKE","version":${remoteLikes.size}},{"name":"BOOKMARK","version":1}]}"""
                "/ups/api/v1/likes/p1" -> remoteLikes.joinToString(",", "[", "]") {
                    """{"id":"l-$it","profile":"p1","status":"LIKE","externalObjectRef":{"id":"$it","type":"ARTIST","system":"MOA"}}""" }
                "/ups/api/v1/bookmarks/p1" -> """[{"id":"b1","profile":"p1","status":"ACTIVE","externalObjectRef":{"id":"e-1","type":"PRODUCT","system":"MOA"}}]"""
                else -> null
            }
        }.also { port = it.address.port }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop(0)
    }

    // the host app hands over its login as DravirixApplication's delegate provider does
    private val host = object : DelegateProvider by TestHost(mapOf("new_onboarding" to "true")) {
        override val oAuthDelegate = object : OAuth2Delegate {
            override suspend fun fetchAuthorizationInfo() = OAuthInfo("token-1", "cust-1", "it")
            override fun hasValidLogin() = true
        }
    }

    @Before
    fun startSdks() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.injectAsAppCtx()
        Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
        CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(OkHttpClient())
        CoreSDK.sdkLifecycleService().storeSDKConfiguration(
            SDKConfiguration(
                remoteConfigApiConfig = SDKApiConfiguration("http://127.0.0.1:$port", "IT", null),
                userProfileServiceApiConfig = SDKApiConfiguration("http://127.0.0.1:$port/ups", null, null),
            )
        )
        CoreSDK.sdkLifecycleService().setDelegateService(host)
        CoreSDK.sdkLifecycleService().storeDeviceId("device-1")
        CoreSDK.languageService().setServerLanguage("it")
        ExploreFeedSDK.configure(isSandbox = false)
    }

    @Test
    fun exploreFeedPage() {
        val result = runBlocking { ExploreFeedSDK.exploreFeedService().getExploreFeed(0) }

        val feed = (result as ServiceResult.Success).resultObject
        // The lane's source comes back exactly as the feed gave it, without any port, so the feed
        // call passes lane URLs through unchanged.
        assertEquals("http://127.0.0.1/lane1", feed.swimGroups.single().swimlanes.single().contents.source)
        // offset 0 is the argument passed to getExploreFeed, and deviceId is the id stored in
        // startSdks. The service adds the other parameters.
        assertEquals(
            "/api/v1/explore/moa/realm/AFF/app_feed/it?layoutVersion=1&limit=3&offset=0&deviceId=device-1&personalized=false",
            requests.last()
        )
    }

    @Test
    fun laneItemsOfOnePage() {
        val items = runBlocking {
            // The lane URL is passed with its port. The offset 0 and limit 10 come back as query
            // parameters.
            ExploreFeedSDK.experienceService().getItemFeed("l1", "http://127.0.0.1:$port/lane1", 0, 10)
        }

        assertEquals(listOf("a1", "v1"), (items as ServiceResult.Success).resultObject.items.map { it.id })
        assertEquals("/lane1?offset=0&limit=10", requests.last())
    }

    @Test
    fun topCitiesFromTheSearchApi() {
        val result = runBlocking {
            // Fetching the affiliate first stores the remote config, so the search base URL is
            // known.
            CoreSDK.configService().getAffiliate()
            OnboardingSDK.onboardingCityService().loadTopCities("it")
        }

        // Linz, with topCity false, is left out, while Graz, which has no topCity field, stays.
        // The id " 2 " is trimmed to "2", and Graz comes before Wien even though the server sends
        // Wien first.
        assertEquals(listOf("1" to "Graz", "2" to "Wien"), (result as ServiceResult.Success).resultObject.map { it.id to it.name })
        // The language argument becomes the language query parameter.
        assertEquals("/search/v1/cities?language=it", requests.last())
    }

    @Test
    fun artistSearchForOnboarding() {
        // The term " Ba " is trimmed before sending, as the search_term in the URI shows, and page
        // 1 with page size 20 is added.
        val result = runBlocking { OnboardingSDK.onboardingService().searchArtists(" Ba ") }

        // a2, whose name is blank, is dropped, and " a1 " is trimmed.
        assertEquals(listOf("a1" to "Band"), (result as ServiceResult.Success).resultObject.map { it.id to it.name })
        assertEquals("/search/v1/attractions?search_term=Ba&page=1&page_size=20", requests.last())
    }

    @Test
    fun timeslotsOfAnEventSeries() {
        val service = TimeslotsSDK.timeslotsService()
        val series = runBlocking { service.getEventSeries("s1") } as ServiceResult.Success
        val event = runBlocking { service.getEvent("e1") } as ServiceResult.Success

        // The canceled event e2 is missing from the result. minPrice 12500 becomes 12.5, and
        // "available" maps to AVAILABLE.
        assertEquals(listOf("e1 12.5 AVAILABLE"), series.resultObject.events!!.map { "${it.id} ${it.minPrice} ${it.eventStatus}" })
        assertEquals(Instant.parse("2026-12-20T09:00:00Z"), series.resultObject.events!!.single().date)
        // The server sends ts2 before ts1, and the result lists the earlier-starting ts1 first.
        assertEquals(listOf("ts1", "ts2"), event.resultObject.timeslots!!.map { it.id })
        // The default reduction's price 12500 likewise becomes 12.5.
        assertEquals(12.5, event.resultObject.timeslots!!.first().priceCategories.single().defaultReduction.price!!, 0.001)
    }

    @Test
    fun profileSyncStoresRemoteLikesAndBookmarksAfterLoginAndALaterSync() {
        // Set up before handleLogin, because the likes and bookmarks polled below appear only
        // after the sync that follows the login.
        ProfileSDK.initialize()
        runBlocking {
            // The customer id matches both the login delegate and the externalUserRefs entry the
            // profile server returns.
            CoreSDK.userService().setCustomerInfo("Ann", "Lee", "ann@example.com", "cust-1")
            CoreSDK.userService().handleLogin()
        }
        val profile = ProfileSDK.userProfileService()
        // Each call reads the stored list afresh and turns a failed result into an empty list, so
        // both lambdas can be polled.
        val likes = { runBlocking { (profile.getUserLikes() as? ServiceResult.Success)?.resultObject.orEmpty().map { it.externalObjectRef.id } } }
        val bookmarks = { runBlocking { (profile.getUserBookmarks() as? ServiceResult.Success)?.resultObject.orEmpty().map { it.externalObjectRef.id } } }

        // The sync runs asynchronously after the login, so both lists are polled until filled.
        waitUntil { likes().isNotEmpty() && bookmarks().isNotEmpty() }
        assertEquals(listOf("a-1"), likes())
        assertEquals(listOf("e-1"), bookmarks())

        // the server's likes change; the sync when the app comes back stores the profile again and fetches only them
        remoteLikes = listOf("a-1", "a-2")
        // Going to the background and back to the foreground starts the later sync. The LIKE
        // version served is now 2, while BOOKMARK stays at 1.
        CoreSDK.sdkLifecycleService().onBackgrounding()
        CoreSDK.sdkLifecycleService().onForegrounding()
        // Waits until the second like is stored. Bookmarks, whose version did not change, stay as
        // they were.
        waitUntil { likes().size == 2 }
        assertEquals(listOf("a-1", "a-2"), likes())
        assertEquals(listOf("e-1"), bookmarks())
    }
}
