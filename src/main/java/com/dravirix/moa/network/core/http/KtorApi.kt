/*
 * Configures shared Ktor clients, builds requests and maps failures to SDK errors; implementations
 * supply the clients, user agent, connectivity repository and token source, while the default
 * members do the work. Client-setup extensions install a user agent, a 30000 ms request timeout,
 * lenient JSON negotiation, cookie storage and a fixed-delay retry policy. Request builders set
 * the base URL, an optional pre-encoded path, query parameters and authorization headers.
 * mapResponseException checks status codes first and falls back to mapException for connectivity,
 * parsing and I/O failures.
 */
package com.dravirix.moa.network.core.http

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.network.core.platform.isSystemTimeSetManually
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.serialization.JsonConvertException
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.serialization.json.Json

interface KtorApi {
    val client: HttpClient
    val cookieClient: HttpClient
    val cachingClient: HttpClient
    val loadingApiClient: HttpClient
    val logger: Logger
    val language: String?
    val telemetryInfo: String?
    val dravirixUserAgent: String
    val networkRepository: NetworkRepository
    /**
     * Default getter that implementations may override; the HttpTimeout plugin and each retried
     * request both use it.
     */
    val REQUEST_TIME_OUT_IN_MS: Long get() = 30000L
    /**
     * Used both as the plugin's maxRetries and as the retry count for exceptions.
     */
    val MAX_RETRY_EVE: Int get() = 3
    /**
     * The delay lambda ignores the attempt number, so each retry waits the full 10000 ms; three
     * retries add up to 30000 ms of waiting.
     */
    val MIN_RETRY_DELAY_IN_MS: Long get() = 10000L

    suspend fun getOAuthInfo(): OAuthInfo

    fun HttpRequestBuilder.apiUrl(
        baseUrl: String,
        path: String?,
        vararg queryParams: QueryParameter
    ) {
        url {
            this.takeFrom(baseUrl)
            // encodedPath replaces the whole path from baseUrl; a null path keeps it, and the path
            // must already be percent-encoded.
            if (path != null) encodedPath = path
            // append adds to any query taken from baseUrl, so a repeated key is sent twice rather
            // than overwritten.
            queryParams.forEach { parameters.append(it.key, it.value) }
        }
    }

    fun HttpRequestBuilder.secureApiUrl(
        baseUrl: String,
        path: String?,
        accessToken: String,
        telemetryData: String? = null,
        upperCasedBearer: Boolean = false
    ) {
        headers {
            // The header value is sent as written, so callers pick the scheme casing; lowercase is
            // the default.
            val bearer = if (upperCasedBearer) "Bearer" else "bearer"
            append("Authorization", "$bearer $accessToken")
            telemetryData?.let {
                // Added only when telemetryData is non-null.
                append("X-acf-sensor-data", it)
            }
        }
        // No query parameters are added here, unlike apiUrl.
        url {
            takeFrom(baseUrl)
            if (path != null) encodedPath = path
        }
    }

    fun HttpRequestBuilder.json() {
        contentType(ContentType.Application.Json)
    }

    fun HttpRequestBuilder.secureApiDeltaUrl(
        baseUrl: String,
        path: String?,
        accessToken: String,
        deltaValue: String?
    ) {
        headers {
            // Here the scheme is always lowercase.
            append("Authorization", "bearer $accessToken")
            deltaValue?.let {
                // The value is sent unchanged, so callers must pass an HTTP-date string.
                append("If-Modified-Since", it)
            }
        }
        url {
            takeFrom(baseUrl)
            if (path != null) encodedPath = path
        }
    }

    /**
     * Installs the user agent, timeout and content negotiation plugins
     */
    fun HttpClientConfig<*>.addUserAgentAndTimeoutAndContentNegotiation() {
        install(UserAgent) {
            agent = dravirixUserAgent
        }

        install(HttpTimeout) {
            requestTimeoutMillis = REQUEST_TIME_OUT_IN_MS
        }

        install(ContentNegotiation) {
            json(
                Json {
                    // Extra fields in responses are ignored, and properties equal to their
                    // defaults are still encoded.
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                }
            )
        }
    }

    fun HttpClientConfig<*>.installCookieStorage() {
        install(HttpCookies)
    }

    /**
     * Retries on server errors and exceptions (except timeouts) with a fixed delay
     */
    fun HttpClientConfig<*>.addAPIRetry() {
        install(HttpRequestRetry) {
            maxRetries = MAX_RETRY_EVE
            retryOnServerErrors()
            // Timeouts are excluded, so only other exceptions and 5xx responses are retried.
            retryOnException(maxRetries = MAX_RETRY_EVE, retryOnTimeout = false)
            delayMillis { retry -> MIN_RETRY_DELAY_IN_MS }
            // Reapplies the request timeout to each retried request.
            modifyRequest { httpRequestBuilder ->
                httpRequestBuilder.timeout {
                    requestTimeoutMillis = REQUEST_TIME_OUT_IN_MS
                }
            }
        }
    }

    /**
     * @param httpStatusCode
     *        The client couldn't find a response code for the request
     **/
    fun mapException(
        httpStatusCode: HttpStatusCode?,
        throwable: Throwable?
    ): SDKException {
        // Order matters: connectivity is checked first, so any failure while disconnected becomes
        // NoInternet, even an SDKException or a JsonConvertException.
        return when {
            hasNoNetworkConnection() -> GeneralError.NoInternet()
            throwable is SDKException -> throwable
            throwable is JsonConvertException -> GeneralError.InvalidAPIInterface
            // Runs before the IOException case because SocketTimeoutException is an IOException;
            // otherwise timeouts would become NoInternet or InvalidDevice.
            throwable != null && isTimeoutException(throwable) -> GeneralError.SystemNotAvailable()
            throwable is IOException -> {
                when {
                    // An I/O failure while the clock is set manually maps to InvalidDevice instead
                    // of NoInternet.
                    isSystemTimeSetManually() -> GeneralError.InvalidDevice()
                    else -> GeneralError.NoInternet()
                }
            }

            else -> GeneralError.Unknown(httpStatusCode?.value)
        }
    }

    /**
     * @param httpStatusCode
     * The client has received a status code from the server
     **/
    fun mapResponseException(
        httpStatusCode: HttpStatusCode?,
        throwable: Throwable?
    ): SDKException {
        // 429 and every code of 500 or above map to SystemNotAvailable before the throwable is
        // examined; 401 and 403 are only tested after timeouts.
        return when {
            // 429 Too Many Requests
            httpStatusCode == HttpStatusCode.TooManyRequests -> GeneralError.SystemNotAvailable()
            // 5xx server errors
            httpStatusCode != null && httpStatusCode.value >= 500 -> GeneralError.SystemNotAvailable()
            // timeout exceptions
            throwable != null && isTimeoutException(throwable) -> GeneralError.SystemNotAvailable()
            // Unauthorized or forbidden
            httpStatusCode != null && listOf(
                HttpStatusCode.Unauthorized,
                HttpStatusCode.Forbidden
            ).contains(httpStatusCode) ->
                GeneralError.ForbiddenOrNotAvailable()

            // Other status codes reach this point; for example, a 404 while online with no
            // throwable falls through to mapException and becomes Unknown(404).
            hasNoNetworkConnection() -> GeneralError.NoInternet()
            else -> mapException(httpStatusCode, throwable)
        }
    }

    /**
     * Reads the flow's current value, and only Disconnected counts as offline.
     */
    fun hasNoNetworkConnection() =
        networkRepository.watchConnectivityStatus().value == ConnectivityStatus.Disconnected

    /**
     * Whether the unwrapped throwable is a request, connect or socket timeout.
     */
    private fun isTimeoutException(throwable: Throwable): Boolean {
        // Unwraps a cancellation wrapper so that a timeout cause hidden inside it is still
        // recognized.
        val throwableUnwrapped = throwable.unwrapCancellationException()
        return throwableUnwrapped is HttpRequestTimeoutException ||
                throwableUnwrapped is ConnectTimeoutException ||
                throwableUnwrapped is SocketTimeoutException
    }
}
