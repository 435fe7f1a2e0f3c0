/*
 * Checks that UserProfileRemoteApiImpl sends profile, like and bookmark requests to an in-process
 * JDK HttpServer, and that it reads back what it stored there. The handler records every request
 * as one line of method, URI and Authorization header in requests. For PUT requests it echoes the
 * body back and keeps it in storedLikes or storedBookmarks, which later GETs return. Each test
 * builds a fresh client with api(), which reads the server's port and the current oAuth value. The
 * server starts in startServer and stops in stopServer.
 */
package com.dravirix.moa.shared.features.profile.data.network

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.network.NetworkConfigProvider
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.common.network.UserAgentProvider
import com.dravirix.moa.core.data.sdkconfig.SDKConfigRepositoryImpl
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.network.core.http.createKtorApi
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileBookmarkDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileBookmarkStatusDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileExternalObjectRefDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileExternalObjectSysDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeStatusDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileObjectTypeDTO
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user profile client reads the profile and writes and reads likes on a UPS server at 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserProfileRemoteApiTest {
    /**
     * Port 0 lets the OS pick a free port, which api() later reads from server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Each entry is "METHOD URI AUTH", with the query kept in the URI, so tests can assert both
     * the request order and the exact parameters sent.
     */
    private val requests = mutableListOf<String>()
    /**
     * Starting at "[]" means a GET before any PUT decodes as an empty list rather than failing.
     */
    private var storedLikes = "[]"
    private var storedBookmarks = "[]"
    /**
     * A var because fetchAuthorizationInfo reads it on every call, so a test can change the login
     * before making a request, as noRequestWithoutLogin does.
     */
    private var oAuth = OAuthInfo("token-1", "cust-1", "de")

    @Before
    fun startServer() {
        // Only paths under this prefix reach the handler. The client's base URL ends in "/ups", so
        // it must add "/api/v1/" itself for requests to land here.
        server.createContext("/ups/api/v1/") { exchange ->
            val path = exchange.requestURI.path
            requests += "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Authorization")}"
            // Branch order matters: the PUT branch for a path is tested before the plain-path
            // branch, so any other method on that path reads the stored value.
            val body = when {
                path == "/ups/api/v1/profiles" ->
                    """{"id":"p1","externalUserRefs":[{"id":"cust-1","type":"WEB_CUSTOMER_NO"}],"status":"ACTIVE"}"""
                // The PUT body is stored verbatim and sent back, so updateLikes decodes exactly
                // what it serialized.
                path == "/ups/api/v1/likes/p1" && exchange.requestMethod == "PUT" ->
                    exchange.requestBody.readBytes().decodeToString().also { storedLikes = it }
                path == "/ups/api/v1/likes/p1" -> storedLikes
                path == "/ups/api/v1/bookmarks/p1" && exchange.requestMethod == "PUT" ->
                    exchange.requestBody.readBytes().decodeToString().also { storedBookmarks = it }
                path == "/ups/api/v1/bookmarks/p1" -> storedBookmarks
                else -> null
            }
            // An unmatched path yields null, which becomes an empty byte array and a 404.
            val bytes = (body ?: "").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // With HttpServer, a length of -1 means no body while 0 would mean chunked, so empty
            // replies pass -1. For example, a 404 sends headers only.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            // Closing the response body ends the exchange; without it the client would wait for
            // more data.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * The profile service base URL is built from the live port. The auth provider returns the
     * oAuth field at request time, and connectivity always reports Connected, so nothing blocks on
     * the network state.
     */
    private fun api(): UserProfileRemoteApiImpl {
        val sdkConfig = SDKConfigRepositoryImpl(object : UserAgentProvider {
            override fun provideUserAgent() = "test"
        })
        sdkConfig.setSDKConfiguration(
            SDKConfiguration(
                userProfileServiceApiConfig =
                    SDKApiConfiguration("http://127.0.0.1:${server.address.port}/ups", null, null)
            )
        )
        val config = object : NetworkConfigProvider {
            override fun userAgent() = "test"
            override fun serverLanguage() = "de"
            override fun shouldShowNetworkLogs() = false
            override fun telemetryData(): String? = null
            override suspend fun fetchAuthorizationInfo() = oAuth
        }
        val network = object : NetworkRepository {
            override fun watchConnectivityStatus() = MutableStateFlow<ConnectivityStatus>(ConnectivityStatus.Connected())
            override val currentConnectivityStatus: ConnectivityStatus = ConnectivityStatus.Connected()
            override val dravirixUserAgent = "test"
        }
        return UserProfileRemoteApiImpl(createKtorApi(config, network, Logger.withTag("test")), sdkConfig)
    }

    @Test
    fun readsProfileAndStoresLikes() = runBlocking {
        val api = api()
        // requests[0] is the profile GET, so index 1 below is the first like request.
        val profile = api.getProfile("WEB_CUSTOMER_NO", "cust-1").getOrThrow()
        assertEquals("p1", profile.id)
        // The request line is passed as the assertion message so a mismatch shows what was really
        // sent. The query names and the lower-case "bearer" scheme are asserted as sent.
        assertTrue(requests[0], requests[0].startsWith("GET /ups/api/v1/profiles?external_user_type=WEB_CUSTOMER_NO&external_user_id=cust-1 bearer token-1"))

        val like = UserProfileLikeDTO(
            status = UserProfileLikeStatusDTO.LIKE,
            externalObjectRef = UserProfileExternalObjectRefDTO("artist-7", UserProfileObjectTypeDTO.ARTIST, UserProfileExternalObjectSysDTO.MOA),
        )
        // The server echoes the PUT body, so the returned list equals the sent list only if
        // serializing and deserializing keep every field.
        assertEquals(listOf(like), api.updateLikes("p1", listOf(like)).getOrThrow())
        assertEquals(listOf(like), api.getLikes("p1").getOrThrow())
        // requests[1] is the PUT, which carries no query; requests[2] would be the GET of
        // getLikes.
        assertEquals("PUT /ups/api/v1/likes/p1 bearer token-1", requests[1])
    }

    @Test
    fun storedBookmarksAreReadBack() = runBlocking {
        val api = api()
        val bookmark = UserProfileBookmarkDTO(
            status = UserProfileBookmarkStatusDTO.ACTIVE,
            externalObjectRef = UserProfileExternalObjectRefDTO("30001", UserProfileObjectTypeDTO.PRODUCT, UserProfileExternalObjectSysDTO.MOA),
        )
        assertEquals(listOf(bookmark), api.updateBookmarks("p1", listOf(bookmark)).getOrThrow())
        assertEquals(listOf(bookmark), api.getBookmarks("p1").getOrThrow())
    }

    @Test
    fun noRequestWithoutLogin() = runBlocking {
        // An OAuthInfo with all fields null stands for no login.
        oAuth = OAuthInfo(null, null, null)
        val result = api().getLikes("p1")
        // The failure must be NoAccessToken, and the empty request log shows the client stops
        // before anything is sent.
        assertTrue(result.exceptionOrNull() is GeneralError.NoAccessToken)
        assertTrue(requests.isEmpty())
    }
}
