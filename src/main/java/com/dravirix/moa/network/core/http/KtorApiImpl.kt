/*
 * Builds four Ktor HTTP clients through the platform factories and serves configuration values
 * read from the injected provider. Each client runs the shared user agent, timeout and content
 * negotiation helper, and adds logging only when the provider allows it. The cookie client adds
 * cookie storage, the caching client adds an HTTP cache, and the loading client adds API retry.
 * The user agent, language, telemetry and OAuth values are fetched from the provider on every
 * access rather than stored.
 */
package com.dravirix.moa.network.core.http

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.network.NetworkConfigProvider
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.network.core.platform.providePlatformHttpClient
import com.dravirix.moa.network.core.platform.providePlatformHttpClientWithCookieStore

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

class KtorApiImpl(
    private val networkConfigProvider: NetworkConfigProvider,
    override val networkRepository: NetworkRepository,
    override val logger: Logger,
) : KtorApi {
    /**
     * All four clients are built when the object is constructed, so shouldShowNetworkLogs is read
     * once per client and later changes to that setting have no effect on them.
     */
    override val client: HttpClient = providePlatformHttpClient {
        it.addUserAgentAndTimeoutAndContentNegotiation()
        if (networkConfigProvider.shouldShowNetworkLogs()) {
            it.addLogging()
        }
    }

    override val cookieClient: HttpClient = providePlatformHttpClientWithCookieStore {
        it.addUserAgentAndTimeoutAndContentNegotiation()
        it.installCookieStorage()
        if (networkConfigProvider.shouldShowNetworkLogs()) {
            it.addLogging()
        }
    }

    override val cachingClient: HttpClient = providePlatformHttpClient {
        it.addUserAgentAndTimeoutAndContentNegotiation()
        if (networkConfigProvider.shouldShowNetworkLogs()) {
            it.addLogging()
        }
        it.install(HttpCache)
    }

    override val loadingApiClient: HttpClient = providePlatformHttpClient {
        if (networkConfigProvider.shouldShowNetworkLogs()) {
            it.addLogging()
        }
        // Here logging and retry are installed before the shared helper runs, an order that
        // differs from the other three clients.
        it.addAPIRetry()
        it.addUserAgentAndTimeoutAndContentNegotiation()
    }

    // Internal
    private fun HttpClientConfig<*>.addLogging() {
        install(Logging) {
            // This adapter sends Ktor's log lines to the global Kermit logger at debug level, not
            // to the injected logger property.
            logger = object : io.ktor.client.plugins.logging.Logger {
                override fun log(message: String) {
                    co.touchlab.kermit.Logger.d { message }
                }
            }
            // ALL records headers and bodies as well as request and response lines.
            level = LogLevel.ALL
        }
    }

    override val dravirixUserAgent: String
        get() = networkConfigProvider.userAgent()

    override suspend fun getOAuthInfo(): OAuthInfo {
        // When the provider returns null, a value with all three fields null is returned instead,
        // so callers never receive null.
        return networkConfigProvider.fetchAuthorizationInfo() ?: OAuthInfo(null, null, null)
    }

    override val language: String?
        get() = networkConfigProvider.serverLanguage()

    override val telemetryInfo: String?
        get() = networkConfigProvider.telemetryData()
}
