package com.dravirix.moa.shared.features.explorefeed.data.explorefeed

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkConfigProvider
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.network.core.http.createKtorApi
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network.ExploreFeedRemoteApiImpl
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J1: one page of the explore feed is fetched from a feed server at 127.0.0.1 and mapped to swim groups and lanes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExploreFeedRemoteApiTest {
    private val feed = """{"id":"feed1","nextOffset":3,"swimGroups":[{"id":"g1","position":0,
        "layout":{"layoutType":"PETROLBLUE"},"swimlanes":[{"id":"l1","position":0,
        "contents":{"type":"feed","source":"http://127.0.0.1/lane1","layout":{"layoutType":"PORTRAIT_1_ROW_SWIPER_M"}},
        "metadata":{"datasource":"editorial","trackingId":"t1"}}]}]}"""

    @Test
    fun fetchesAndMapsFeedPage() = runBlocking {
        var query: String? = null
        var path: String? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v1/explore/") { exchange ->
            path = exchange.requestURI.path
            query = exchange.requestURI.query
            val bytes = feed.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val config = object : NetworkConfigProvider {
                override fun userAgent() = "test"
                override fun serverLanguage() = "de"
                override fun shouldShowNetworkLogs() = false
                override fun telemetryData(): String? = null
                override suspend fun fetchAuthorizationInfo(): OAuthInfo? = null
            }
            val network = object : NetworkRepository {
                override fun watchConnectivityStatus() = MutableStateFlow<ConnectivityStatus>(ConnectivityStatus.Connected())
                override val currentConnectivityStatus: ConnectivityStatus = ConnectivityStatus.Connected()
                override val dravirixUserAgent = "test"
            }
            val api = ExploreFeedRemoteApiImpl(createKtorApi(config, network, Logger.withTag("test")))
            val response = api.getExploreFeed(
                "http://127.0.0.1:${server.address.port}", "moa", "realm", "aff", "app_feed", "de",
                "1", 3, 0, "dev1", null, false,
            ).getOrThrow()

            assertEquals("/api/v1/explore/moa/realm/aff/app_feed/de", path)
            assertEquals("layoutVersion=1&limit=3&offset=0&deviceId=dev1&personalized=false", query)
            val mapped = response.dto.toDomainModel()
            val group = mapped.swimGroups.single()
            assertEquals(ExploreFeedSwimGroupLayoutType.PETROLBLUE, group.layout.layoutType)
            assertEquals("http://127.0.0.1/lane1", group.swimlanes.single().contents.source)
        } finally {
            server.stop(0)
        }
    }
}
